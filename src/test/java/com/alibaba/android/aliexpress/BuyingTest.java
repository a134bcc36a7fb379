/*
 * Runs the purchase flow end to end against the stub server: SKU options and quantity, checkout
 * with address, shipping method and coupon, card payment, and the shipping cost table. Before each
 * test a member signs in through WishListTest and gets one US address through the service, so
 * checkout finds it without the form. After each test, card payments are set back to declined so
 * that no later test is left accepting cards. Screens are chained with followStart, and results
 * are handed back with receiveResult. Prices are compared as formatted strings, so both the
 * arithmetic and the rounding are checked.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.AttributeGroupView;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.model.Address;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import stubs.BuyApi;
import stubs.OrderApi;

/** Job 10: SKU choice, checkout with address, shipping and coupon, card payment and its result. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

	/**
	 * The id returned by sign-in; OrderApi.find uses it to look up the orders this member placed.
	 */
	String member;

	@Before
	public void signedInWithAddress() throws Exception {
		AppTestSupport.startServer();
		member = WishListTest.signIn();
		Address address = new Address();
		address.setStreetAddress("Ann Lee");
		address.setCity("US");
		address.setFirstName("1 Main St");
		address.setPhone("Springfield");
		address.setProvince("Ohio");
		address.setAddressLine2("45501");
		address.setCountryCode("1");
		address.setPostalCode("937");
		address.setCountryName("5550100");
		// The address is added straight through the service with the signed-in token.
		String token = ServiceRegistry.sessionManager.getLoginInfo().getAccessToken();
		assertTrue(ServiceRegistry.addressService.addAddress(token, address).isSuccess());
	}

	@After
	public void declineCards() {
		BuyApi.acceptCardPayments(false);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void toast(String expected) {
		AppTestSupport.settle(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Picks the value at index of the attribute group at index (label and group alternate). */
	static void pick(PPSKUSKUActivity sku, int group, int value) {
		// The children alternate label, group, label, group, so group g is child 2g+1; for
		// example, group 1 is child 3.
		ViewGroup area = (ViewGroup) sku.findViewById(R.id.ll_ppsku_area);
		((AttributeGroupView) area.getChildAt(2 * group + 1)).getChildAt(value).performClick();
	}

	static AlertDialog couponDialog(PlaceOrderActivity order, String code) {
		order.findViewById(R.id.btn_po_coupon_code).performClick();
		// The latest dialog is the coupon entry that the click just opened.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_po_coupon_code)).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	/** Picks the shipping method at position from the checkout's method list. */
	static void chooseMethod(PlaceOrderActivity order, int position) {
		order.findViewById(R.id.layout_po_shipping_method).performClick();
		// Peeking leaves the intent queued for followStart, and the same intent is the request
		// answered below.
		Intent request = shadowOf(order).peekNextStartedActivity();
		ShippingMethodActivity methods = (ShippingMethodActivity) AppTestSupport.followStart(order);
		// Waits until the method list has loaded from the server.
		AppTestSupport.settle(() -> methods.shippingAdapter != null);
		((ListView) methods.findViewById(R.id.listView)).performItemClick(null, position, position);
		// The method screen finishes after a short delay; 400 ms of looper time lets it set its
		// result intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		shadowOf(order).receiveResult(request, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
	}

	@Test
	public void choosesSkuShipsWithCouponAndPlacesTheOrder() throws Exception {
		ProductDetailActivity detail = ProductDetailTest.open("1001");
		detail.findViewById(R.id.product_detail_buy).performClick();
		PPSKUSKUActivity sku = (PPSKUSKUActivity) AppTestSupport.followStart(detail);
		// White with 8 GB is out of stock: ordering it is refused.
		pick(sku, 0, 1);
		pick(sku, 1, 1);
		// The stock label and the SKU price both load in the background; waiting for both keeps
		// the next click predictable.
		AppTestSupport.settle(() -> "(Out of Stock)".equals(text(sku, R.id.tv_ppsku_stock)) && sku.selectedSkuPrice != null);
		sku.findViewById(R.id.btnNext).performClick();
		// An out-of-stock choice is refused by a toast and starts no screen.
		assertEquals(sku.getString(R.string.ppsku_quantiy_out_of_stock), ShadowToast.getTextOfLatestToast());
		// Back to 4 GB, which has stock.
		pick(sku, 1, 0);
		AppTestSupport.settle(() -> "(Stock: 20 pieces)".equals(text(sku, R.id.tv_ppsku_stock)));
		assertEquals("White, 4 GB", text(sku, R.id.tv_selected_skus));
		// From 10 pieces 5 % off 55.30 = 52.535, rounded half up to 52.54
		sku.quantityEdit.setText("12");
		// 12 x 52.54 = 630.48: the rounded unit price is multiplied, where 12 x 52.535 would give
		// 630.42.
		assertEquals("US $630.48\n(US $52.54/piece)", text(sku, R.id.tv_ppsku_subTotalValue));
		sku.quantityEdit.setText("2");
		// Below 10 pieces there is no discount: 2 x 55.30 = 110.60.
		assertEquals("US $110.60\n(US $55.30/piece)", text(sku, R.id.tv_ppsku_subTotalValue));
		sku.findViewById(R.id.btnNext).performClick();

		PlaceOrderActivity order = (PlaceOrderActivity) AppTestSupport.followStart(sku);
		// The default address loads in the background.
		AppTestSupport.settle(() -> order.addressItem != null);
		assertEquals("Ann Lee", text(order, R.id.txt_po_shipto_name));
		assertEquals("United States", text(order, R.id.txt_po_shipto_country));
		assertEquals("US $110.60", text(order, R.id.txt_po_subtotal_value));
		order.findViewById(R.id.btn_po_place_order).performClick();
		// Without a shipping method the order is refused by a toast.
		assertEquals(order.getString(R.string.po_validate_shippingMethod_null), ShadowToast.getTextOfLatestToast());

		chooseMethod(order, 1);
		// EMS to the US: (12 + 18 x 0.8 kg) x 1.5
		assertEquals("US $39.60", text(order, R.id.txt_po_shipping_cost_total_value));
		// 110.60 + 39.60 = 150.20.
		assertEquals("US $150.20", text(order, R.id.txt_po_total_value));

		// A quantity with more digits than an int holds is over the stock.
		order.quantityEdit.setText("12345678901");
		order.findViewById(R.id.btn_po_place_order).performClick();
		// The message names the stock limit of 20 pieces rather than reporting a number it cannot
		// read.
		assertEquals("The quantity must be at most 20 pieces.", ShadowToast.getTextOfLatestToast());
		// The quote was for 2 pieces: another quantity needs the method chosen again.
		order.quantityEdit.setText("12");
		// Changing the quantity reprices at once, using the 52.54 price for 12 pieces, and clears
		// the earlier shipping quote to 0.00.
		assertEquals("US $630.48", text(order, R.id.txt_po_subtotal_value));
		assertEquals("US $0.00", text(order, R.id.txt_po_shipping_cost_total_value));
		chooseMethod(order, 1);
		// 630.48 and EMS (12 + 18 x 4.8 kg) x 1.5 = 147.60
		assertEquals("US $778.08", text(order, R.id.txt_po_total_value));

		couponDialog(order, "NOPE");
		// An unknown code sets couponInvalid, and the order button then refuses with a toast.
		AppTestSupport.settle(() -> order.couponInvalid);
		order.findViewById(R.id.btn_po_place_order).performClick();
		assertEquals(order.getString(R.string.po_validate_coupon_result_not_valid), ShadowToast.getTextOfLatestToast());
		couponDialog(order, "SAVE5");
		AppTestSupport.settle(() -> order.orderEnabled);
		// SAVE5 takes 5.00 off: 778.08 - 5.00 = 773.08.
		assertEquals("US $773.08", text(order, R.id.txt_po_total_value));
		Locale phone = Locale.getDefault();
		// The locale changes only around this call and is restored in finally, so other tests keep
		// theirs.
		Locale.setDefault(Locale.GERMANY); // writes decimals as "0,00"
		try {
			assertTrue(ServiceRegistry.orderService.checkCoupon("SAVE5", SessionManager.getLoginInfo().getAccessToken()).isSuccessCode());
		} finally {
			Locale.setDefault(phone);
		}

		order.findViewById(R.id.btn_po_place_order).performClick();
		AppTestSupport.settle(order::isFinishing);
		// The checkout finishes by starting the next screen with the new order id.
		String orderId = shadowOf(order).getNextStartedActivity().getStringExtra("orderId");
		OrderApi.Order placed = OrderApi.find(member, orderId);
		// A new order waits for payment.
		assertEquals(OrderApi.PAYMENT_REQUIRED, placed.status);
		assertEquals("EMS", placed.logisticsType);
		// The order has 12 pieces, the quantity edited at checkout, not the 2 the SKU screen sent.
		assertEquals(12, placed.quantity());
		// charged as the checkout showed it before the coupon
		assertEquals(778.08, placed.amount(), 0.001);
	}

	/** Places an order of the phone case through the simple option form and the checkout. */
	static String orderPhoneCase() {
		// This product opens the simple option screen, PPSKUActivity, rather than the attribute
		// screen.
		ProductDetailActivity detail = ProductDetailTest.open("1003");
		// 40 % off 1.90 - 2.50
		assertEquals("US $1.14 - 1.50 / piece", text(detail, R.id.product_detail_price));
		detail.findViewById(R.id.product_detail_buy).performClick();
		PPSKUActivity option = (PPSKUActivity) AppTestSupport.followStart(detail);
		// A quantity that is not a number is refused by a toast.
		option.quantityEdit.setText("x");
		option.findViewById(R.id.btnNext).performClick();
		assertEquals(option.getString(R.string.ppsku_quantiy_not_correct), ShadowToast.getTextOfLatestToast());
		option.quantityEdit.setText("5");
		// 5 x 1.14 = 5.70.
		assertEquals("US $5.70  (US $1.14/piece)", text(option, R.id.tv_ppsku_subTotalValue));
		option.findViewById(R.id.btnNext).performClick();
		PlaceOrderActivity order = (PlaceOrderActivity) AppTestSupport.followStart(option);
		AppTestSupport.settle(() -> order.addressItem != null);
		// Method 0 costs nothing for this order, so the total stays at the 5.70 subtotal.
		chooseMethod(order, 0);
		AppTestSupport.settle(() -> order.orderEnabled);
		assertEquals("US $5.70", text(order, R.id.txt_po_total_value));
		order.findViewById(R.id.btn_po_place_order).performClick();
		AppTestSupport.settle(order::isFinishing);
		return shadowOf(order).getNextStartedActivity().getStringExtra("orderId");
	}

	static PaymentActivity payment(String orderId) {
		PaymentActivity pay = (PaymentActivity) org.robolectric.Robolectric.buildActivity(PaymentActivity.class,
				new Intent().putExtra("orderId", orderId)).setup().get();
		// amount is set once the order has loaded, and the card fields are filled in after that.
		AppTestSupport.settle(() -> pay.amount != null);
		pay.firstNameEdit.setText("Ann");
		pay.lastNameEdit.setText("Lee");
		pay.expMonthEdit.setText("12");
		pay.expYearEdit.setText("30");
		pay.securityCodeEdit.setText("123");
		return pay;
	}

	@Test
	public void cardPaymentIsDeclinedUnlessTheGatewayTakesIt() throws Exception {
		String orderId = orderPhoneCase();
		PaymentActivity pay = payment(orderId);
		assertEquals(orderId, text(pay, R.id.tvOrderNo));
		// 5 x 1.14 and China Post, free under 2 kg
		assertEquals("USD $5.70", text(pay, R.id.textViewOrderAmount));

		// This number is refused by a toast as soon as pay is clicked.
		pay.cardNumberEdit.setText("4111111111111112");
		pay.findViewById(R.id.payBtn).performClick();
		assertEquals(pay.getString(R.string.payment_card_num_invalid), ShadowToast.getTextOfLatestToast());
		// Dashes are taken out before the number is checked and sent.
		pay.cardNumberEdit.setText("4111-1111-1111-1111");
		pay.findViewById(R.id.payBtn).performClick();
		// A declined payment ends in an alert with the failure title, and the order still needs
		// payment.
		AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& pay.getString(R.string.payment_failed_title).equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
		assertEquals(OrderApi.PAYMENT_REQUIRED, OrderApi.find(member, orderId).status);
		assertEquals(null, shadowOf(pay).getNextStartedActivity());

		// From here the stub gateway accepts cards; the @After method switches this back.
		BuyApi.acceptCardPayments(true);
		PaymentActivity again = payment(orderId);
		again.cardNumberEdit.setText("4111111111111111");
		again.findViewById(R.id.payBtn).performClick();
		// A successful payment starts the result screen.
		AppTestSupport.settle(() -> shadowOf(again).peekNextStartedActivity() != null);
		PaymentResultActivity result = (PaymentResultActivity) AppTestSupport.followStart(again);
		// Payment moves the order on to awaiting shipment.
		assertEquals(OrderApi.SHIPMENT_REQUIRED, OrderApi.find(member, orderId).status);
		result.findViewById(R.id.buttonOrder).performClick();
		Intent tabs = shadowOf(result).getNextStartedActivity();
		assertEquals(AliTabActivity.class.getName(), tabs.getComponent().getClassName());
		// Extra value 3 selects the orders tab of the tab host.
		assertEquals(3, tabs.getIntExtra("com.alibaba.action.ACTION_TAB_CHANGE", -1));
		// singleTask hands it to the running tab host, which shows Orders.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, result.getPackageManager().getActivityInfo(tabs.getComponent(), 0).launchMode);
		// A separately built tab host gets the intent through newIntent, the way a singleTask
		// activity receives it.
		ActivityController<AliTabActivity> host = org.robolectric.Robolectric.buildActivity(AliTabActivity.class).setup();
		host.newIntent(tabs);
		assertEquals(3, host.get().getCurrentTab());

		// A paid order is no longer payable.
		org.robolectric.Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("orderId", orderId)).setup();
		// Opening payment for an order that is already paid shows an alert with the sorry title.
		AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& pay.getString(R.string.sorry).equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
	}

	@Test
	public void shippingAndPackagingListsCompaniesPerCountryAndQuantity() {
		ShippingAndPackagingActivity shipping = org.robolectric.Robolectric.buildActivity(ShippingAndPackagingActivity.class,
				new Intent().putExtra("productId", "1005").putExtra("packageInfo_weight", "0.25")
						.putExtra("packageInfo_width", "20").putExtra("packageInfo_length", "30")
						.putExtra("packageInfo_height", "2").putExtra("unit", "kg")).setup().get();
		TableLayout table = (TableLayout) shipping.findViewById(R.id.packaging_table);
		// Waits until the table has loaded; seven children is the full table for this product.
		AppTestSupport.settle(() -> table.getChildCount() == 7);
		// Row 1, column 2 is the cost cell; for one piece it is free.
		assertEquals("Free Shipping", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(2)).getText().toString());
		shipping.quantity = "10";
		// The quantity is set directly and the load rerun instead of typing it into the screen.
		shipping.loadShippingMethods();
		AppTestSupport.settle(() -> "10".equals(text(shipping, R.id.quantity)));
		// 2.5 kg is over China Post's free weight
		assertTrue(((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(2)).getText().toString().startsWith("Shipping cost"));
		// US $33.75 to the United States; Japan is near: no far-country surcharge, shorter delivery.
		AppTestSupport.pick(shipping.findViewById(R.id.lsvShippingOrders), "Japan");
		// Choosing Japan reloads the table, so the test waits for the new cost to appear.
		AppTestSupport.settle(() -> "Shipping cost: US $22.50".equals(((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(2)).getText().toString()));
		assertEquals("Delivery time: 15-30 days", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(1)).getText().toString());
	}

	@Test
	public void couponIsRefusedBelowItsMinimumAndOnlyOnce() throws Exception {
		String token = ServiceRegistry.sessionManager.getLoginInfo().getAccessToken();
		// 200 means the code exists and has not been used.
		assertEquals("200", ServiceRegistry.codeService.queryCode(token, "welcome10", "coupon").getCode());
		// An unknown coupon is answered with 404.
		assertEquals("404", ServiceRegistry.orderService.checkCoupon("NOPE", token).getCode());
		// This is the address added in the @Before method.
		int addressId = ((Address) ServiceRegistry.addressService.getAddressList(token).getItems().get(0)).getId();
		// 1 x 55.00 with free China Post is under WELCOME10's 60.00
		assertEquals("403", ServiceRegistry.orderCreationService.createOrder("1002", 1, null, "China Post Air Mail",
				String.valueOf(addressId), "WELCOME10", "", "USD", "en").getCode());
		// Two pieces, 2 x 55.00 = 110.00, clear the 60.00 minimum, and the order is created with
		// the coupon.
		assertEquals("200", ServiceRegistry.orderCreationService.createOrder("1002", 2, null, "China Post Air Mail",
				String.valueOf(addressId), "WELCOME10", "", "USD", "en").getCode());
		// Once used, the coupon is answered with 409.
		assertEquals("409", ServiceRegistry.codeService.queryCode(token, "WELCOME10", "coupon").getCode());
	}
}
