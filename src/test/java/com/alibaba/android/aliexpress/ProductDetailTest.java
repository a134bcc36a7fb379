/*
 * Exercises the product detail screen and every page it links to, against the server
 * AppTestSupport starts before each test. open builds the screen for a product id and waits until
 * the product has loaded or a toast reports a failure; tap clicks a view and returns the intent it
 * started, or null. From that one loaded product the tests follow images, photo wall, description,
 * specifics, supplier and feedback, shipping, chat, buying and wish list, checking the extras
 * passed on. Shipping methods are costed for a quantity and country, and an unknown product is
 * checked to open nothing.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.StorageUtils;
import com.alibaba.android.aliexpress.model.ContactInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 5: product detail and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	/**
	 * The wait ends on either outcome, so a missing product returns at once with productDetail
	 * still null.
	 */
	static ProductDetailActivity open(String productId) {
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("productId", productId)).setup().get();
		AppTestSupport.settle(() -> detail.productDetail != null || ShadowToast.getLatestToast() != null);
		return detail;
	}

	static String text(ProductDetailActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity consumes the intent, so each tap checks only the activity it started
	 * itself.
	 */
	static Intent tap(ProductDetailActivity detail, int id) {
		detail.findViewById(id).performClick();
		return shadowOf(detail).getNextStartedActivity();
	}

	@Test
	public void showsPriceAndDiscountPerOptionAndIsRecordedAsRecent() throws Exception {
		ProductDetailActivity detail = open("1001");
		assertEquals("Smart phone 5 inch", text(detail, R.id.product_detail_title));
		// 30 % off the first option's 79.00 - 89.00; the second option has no discount.
		assertEquals("US $55.30 - 62.30 / piece", text(detail, R.id.product_detail_price));
		// The struck-out old price shows the undiscounted range: 79.00 x 0.7 = 55.30 and 89.00 x
		// 0.7 = 62.30 above.
		assertEquals("US $79.00 - 89.00 / piece", text(detail, R.id.product_detail_old_price));
		assertEquals(2, detail.optionSpinner.getCount());
		detail.optionSpinner.setSelection(1);
		// Spinner selection reaches the screen through a posted callback, hence the wait.
		AppTestSupport.settle(() -> detail.selectedOptionIndex == 1);
		assertEquals("US $84.00 - 94.00 / piece", text(detail, R.id.product_detail_price));
		// The second option has no discount, so the old price is hidden rather than repeating the
		// price.
		assertEquals(android.view.View.GONE, detail.findViewById(R.id.product_detail_old_price).getVisibility());
		// Opening the product records it in the recent-items cache under its id, with the title
		// stored as the entry's category.
		assertEquals("Smart phone 5 inch", ServiceRegistry.createRecentItemCache(detail).loadEntry("1001").getCategory());
	}

	@Test
	public void opensImagesDescriptionSpecificsSupplierShippingAndChat() throws Exception {
		ProductDetailActivity detail = open("1001");
		((android.widget.Gallery) detail.findViewById(R.id.product_detail_gallery)).performItemClick(null, 2, 2);
		// Tapping gallery position 2 opens the viewer on that image and passes all three image
		// addresses.
		Intent images = shadowOf(detail).getNextStartedActivity();
		assertEquals(2, images.getIntExtra("currentImage", -1));
		assertEquals(3, images.getStringArrayExtra("imageUrls").length);
		ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, images).setup().get();
		android.webkit.WebView big = (android.webkit.WebView) viewer.findViewById(R.id.common_webview);
		// The viewer loads the address at currentImage, here the third one.
		assertEquals(images.getStringArrayExtra("imageUrls")[2], shadowOf(big).getLastLoadedUrl());

		detail.findViewById(R.id.product_detail_photowall).performClick();
		ActivityController<PhotoWallActivity> wallScreen = Robolectric.buildActivity(PhotoWallActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup();
		PhotoWallActivity wall = wallScreen.get();
		AppTestSupport.settle(() -> wall.photos != null);
		assertEquals(3, wall.photos.size());
		// Each tile keeps its picture in a file while the wall is open; closing the wall drops them.
		File kept = new File(StorageUtils.getStorageDir(), "images");
		// Tiles write their pictures in the background; wait until all three files exist.
		AppTestSupport.settle(() -> kept.list() != null && kept.list().length == 3);
		wall.getLeftButton().performClick();
		// Only the destroy step deletes the files, so the full lifecycle is run after the back
		// tap.
		wallScreen.pause().stop().destroy();
		assertEquals(0, kept.list().length);

		detail.findViewById(R.id.product_detail_description).performClick();
		ProductDescriptionActivity description = (ProductDescriptionActivity) AppTestSupport.followStart(detail);
		android.webkit.WebView web = (android.webkit.WebView) description.findViewById(R.id.product_description_webview);
		// The description is loaded as HTML data with a base address, not as an address, so that
		// is what the shadow records.
		AppTestSupport.settle(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("5 MP camera"));
		description.getRightButton().performClick();
		// The right button opens the product's web page as the data of a view intent.
		assertEquals("http://www.shop.example/item/1001.html", shadowOf(description).getNextStartedActivity().getDataString());

		detail.findViewById(R.id.product_detail_specifics).performClick();
		ItemSpecificsActivity specifics = (ItemSpecificsActivity) AppTestSupport.followStart(detail);
		// One table row per item specific, three for this product.
		assertEquals(3, ((TableLayout) specifics.findViewById(R.id.itemspecificsdetail)).getChildCount());

		detail.findViewById(R.id.product_detail_supplier).performClick();
		SupplierInfoActivity supplier = (SupplierInfoActivity) AppTestSupport.followStart(detail);
		// The supplier's name is set only once its profile has loaded.
		AppTestSupport.settle(() -> supplier.supplierName != null);
		assertEquals("Phone Store", supplier.supplierName);
		ListView rows = supplier.listView;
		String store = AppTestSupport.screenText(rows.getAdapter().getView(0, null, rows));
		// The first row summarizes the store, including its feedback score.
		assertTrue(store, store.contains("Feedback score: 3"));
		rows.performItemClick(null, 2, 2);
		SupplierFeedbackActivity feedback = (SupplierFeedbackActivity) AppTestSupport.followStart(supplier);
		AppTestSupport.settle(() -> shadowOf(feedback.webView).getLastLoadedUrl() != null);
		// Row 2 opens the supplier's evaluations, starting from page 1 for admin sequence 2001.
		assertTrue(shadowOf(feedback.webView).getLastLoadedUrl().endsWith("getEvaluationList.htm?adminSeq=2001&page=1"));

		Intent shipping = tap(detail, R.id.product_detail_shipping);
		// The shipping screen receives the package weight as text.
		assertEquals("0.40", shipping.getStringExtra("packageInfo_weight"));
		assertEquals("phonestore", tap(detail, R.id.product_detail_chat).getStringExtra("ClientId"));
		Intent buyerFeedback = tap(detail, R.id.product_detail_feedback);
		assertTrue(buyerFeedback.getStringExtra("url").contains("adminSeq=2001&productId=1001"));
		// The feedback intent names no class; resolving it shows which activity the manifest
		// routes it to.
		assertEquals(ImageWebViewActivity.class.getName(), detail.getPackageManager().resolveActivity(buyerFeedback, 0).activityInfo.name);
		// Buying opens the option picker for the product.
		assertEquals(PPSKUSKUActivity.class.getName(), tap(detail, R.id.product_detail_buy).getComponent().getClassName());
		// Signed out, the wish list button asks for sign-in first.
		assertEquals(SignInActivity.class.getName(), tap(detail, R.id.product_detail_wishlist).getComponent().getClassName());
	}

	@Test
	public void shippingMethodsAreCostedForTheCountryAndOneIsPicked() {
		Intent intent = new Intent().putExtra("productId", "1006").putExtra("quantity", "3")
				.putExtra("shippingCountry", "US").putExtra("initCompany", "EMS");
		// No server call is made before setup; the three methods are priced once the adapter
		// exists.
		ShippingMethodActivity methods = Robolectric.buildActivity(ShippingMethodActivity.class, intent).setup().get();
		AppTestSupport.settle(() -> methods.shippingAdapter != null);
		assertEquals(3, methods.shippingAdapter.getCount());
		// 3 x 0.9 kg to a far country: EMS is (12 + 18 x 2.7) x 1.5.
		assertEquals("90.90", methods.shippingAdapter.getSelectedMethod().getZipCode());
		ListView list = (ListView) methods.findViewById(R.id.listView);
		// Position 2 is DHL, the third method.
		list.performItemClick(null, 2, 2);
		// The pick is sent back 300 ms after the tap.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		assertTrue(methods.isFinishing());
		ContactInfo picked = (ContactInfo) shadowOf(methods).getResultIntent().getSerializableExtra("shippingMethod");
		// The picked method comes back serialized, with its name in the address field.
		assertEquals("DHL", picked.getAddress());
	}

	@Test
	public void anUnknownProductIsReportedAndOpensNothing() {
		// Clears toasts from earlier tests, or open would stop waiting on a stale one.
		ShadowToast.reset();
		ProductDetailActivity detail = open("999");
		assertEquals("No such product", ShadowToast.getTextOfLatestToast());
		// The failure leaves the product unset, which every link later checks.
		assertNull(detail.productDetail);
		// Cleared again so the next check sees only the toast raised by the tap.
		ShadowToast.reset();
		// Without a loaded product the description link starts nothing and reports a server error
		// instead.
		assertNull(tap(detail, R.id.product_detail_description));
		assertEquals(detail.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
	}
}
