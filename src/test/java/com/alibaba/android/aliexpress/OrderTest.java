/*
 * Drives the order screens under Robolectric against the server that AppTestSupport starts before
 * each test, with a member signed in first. The helpers chain home, list and detail: each taps a
 * view, follows the activity it started and waits until that screen's data has arrived, so later
 * assertions never see a half-loaded page. Orders are placed through OrderApi between steps, which
 * shows that the home counts change only after a refresh. Other tests cover a sent message
 * updating the count through an activity result, renewal or loss of an expired token, an empty
 * status, and a token the server rejects.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.model.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.AccountApi;
import stubs.OrderApi;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * Member id returned by sign-in; it owns the orders placed through OrderApi and is the member
	 * the renewed token must map to.
	 */
	String member;

	@Before
	public void signedIn() throws Exception {
		AppTestSupport.startServer();
		member = WishListTest.signIn();
	}

	/**
	 * Loading is asynchronous; orderCounts stays null until the server answers, so waiting for it
	 * means the four count labels are filled in.
	 */
	static OrderHomeActivity home() {
		OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class).setup().get();
		AppTestSupport.settle(() -> home.orderCounts != null);
		return home;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Taps one status row on the home screen, follows the list it opens and waits until exactly
	 * count orders have loaded, which also checks the size of the first page.
	 */
	static OrderListActivity list(OrderHomeActivity home, int row, int count) {
		home.findViewById(row).performClick();
		OrderListActivity list = (OrderListActivity) AppTestSupport.followStart(home);
		AppTestSupport.settle(() -> list.items.size() == count);
		return list;
	}

	/** Opens the list's first order and waits for its message count and tracking. */
	static OrderDetailActivity detail(OrderListActivity list, boolean tracked) {
		// Only the position matters here; the view argument is null and the id equals the
		// position.
		list.listView.performItemClick(null, 0, 0);
		OrderDetailActivity detail = (OrderDetailActivity) AppTestSupport.followStart(list);
		// The message count arrives separately and hides its progress bar when done; shipped
		// orders must also wait for shippingInfo, so tracked asks for both.
		AppTestSupport.settle(() -> detail.findViewById(R.id.pb_order_detail_message_num).getVisibility() == View.GONE
				&& (!tracked || detail.shippingInfo != null));
		return detail;
	}

	@Test
	public void countsPagedListsDetailTrackingAndCopy() {
		// Placed before the home screen loads, so this order is already in the first payment count
		// of 2.
		OrderApi.place(member, "Ann Lee", "1 Main St", "EMS", 0,
				Arrays.asList(new OrderApi.Line("1006", "Leather handbag", 1, 30.0)));
		OrderHomeActivity home = home();
		assertEquals("2 0 2 11", text(home, R.id.tvPaymentRequiredCount) + " " + text(home, R.id.tvShipmentRequiredCount)
				+ " " + text(home, R.id.tvUnconfirmedDeliveryCount) + " " + text(home, R.id.tvCompletedOrderCount));
		// Placed after loading, so the screen still shows 2 until the refresh button is tapped.
		OrderApi.place(member, "Ann Lee", "1 Main St", "EMS", 0,
				Arrays.asList(new OrderApi.Line("1005", "Summer dress", 2, 12.0)));
		assertEquals(View.VISIBLE, home.getRightButton().getVisibility());
		home.getRightButton().performClick();
		// 2 earlier unpaid orders plus the one just placed give 3.
		AppTestSupport.settle(() -> "3".equals(text(home, R.id.tvPaymentRequiredCount)));

		// Eleven completed orders but only ten arrive at first; the footer loads the rest.
		OrderListActivity completed = list(home, R.id.layoutCompletedOrder, 10);
		assertEquals(1, completed.listView.getFooterViewsCount());
		completed.footerView.performClick();
		AppTestSupport.settle(() -> completed.items.size() == 11);
		// With the eleventh order loaded nothing is left, so the footer is removed.
		assertEquals(0, completed.listView.getFooterViewsCount());

		OrderDetailActivity unpaid = detail(list(home, R.id.layoutPaymentRequired, 3), false);
		String screen = AppTestSupport.screenText(unpaid.getContentLayout());
		// The line was 2 dresses at 12.0 each, so the order total shown is 2 x 12.0 = 24.0.
		assertTrue(screen, screen.contains("Summer dress") && screen.contains("US $24.0") && screen.contains("Ann Lee"));
		unpaid.findViewById(R.id.order_detail_btn_paynow).performClick();
		// getNextStartedActivity consumes the intent, so the payment screen is checked without
		// being built.
		assertEquals(PaymentActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

		OrderDetailActivity shipped = detail(list(home, R.id.layoutUnconfirmedDelivery, 2), true);
		assertTrue(AppTestSupport.screenText(shipped.getContentLayout()).contains("Shipped, awaiting delivery"));
		shipped.findViewById(R.id.order_detail_layout_shipping).performClick();
		LogisticsListActivity parcels = (LogisticsListActivity) AppTestSupport.followStart(shipped);
		ListView rows = parcels.findViewById(R.id.logistics_list_listview1);
		// This shipped order has two parcels; tapping position 1 opens tracking for the second.
		assertEquals(2, rows.getAdapter().getCount());
		rows.performItemClick(null, 1, 1);
		LogisticsActivity tracking = (LogisticsActivity) AppTestSupport.followStart(parcels);
		ListView events = tracking.findViewById(R.id.logistics_listview2);
		assertEquals("3 events, the failed attempt left out", 3, events.getAdapter().getCount());
		View first = events.getAdapter().getView(0, null, events);
		assertEquals("Accepted by the carrier", ((TextView) first.findViewById(R.id.logistic_item2_textview_title)).getText().toString());
		assertEquals(View.VISIBLE, tracking.getRightButton().getVisibility());
		// The right button copies the tracking number, which must then be the first clip item.
		tracking.getRightButton().performClick();
		ClipboardManager clipboard = (ClipboardManager) tracking.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(tracking.trackingNumber, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void sentMessagesCountOnTheOrder() {
		// A new member has a single unpaid order, so the list settles at one row.
		OrderDetailActivity detail = detail(list(home(), R.id.layoutPaymentRequired, 1), false);
		assertEquals("0", text(detail, R.id.order_detail_text_messages_quantity));
		detail.findViewById(R.id.order_detail_messages).performClick();
		// Peeked, not consumed, so followStart can still take it; the same intent is needed to
		// hand the result back.
		Intent request = shadowOf(detail).peekNextStartedActivity();
		OrderMessageActivity messages = (OrderMessageActivity) AppTestSupport.followStart(detail);
		AppTestSupport.settle(() -> messages.adapter != null);
		messages.messageEdit.setText("Is it in stock?");
		messages.findViewById(R.id.btnOrderMessageSend).performClick();
		AppTestSupport.settle(() -> messages.messageEdit.length() == 0);
		// Robolectric does not pass a finished activity's result to its caller by itself, so it is
		// delivered here; the detail screen then shows the new count of 1.
		shadowOf(detail).receiveResult(request, shadowOf(messages).getResultCode(), shadowOf(messages).getResultIntent());
		AppTestSupport.settle(() -> "1".equals(text(detail, R.id.order_detail_text_messages_quantity)));
	}

	@Test
	public void refreshRenewsAnExpiredTokenOrAsksForSignIn() throws Exception {
		OrderHomeActivity home = home();
		LoginInfo session = SessionManager.getLoginInfo();
		String token = session.getAccessToken();
		// Moving the authorization time back by the token lifetime makes the session look expired
		// without waiting.
		session.setAuthorizedTimeLocal(session.getAuthorizedTimeLocal() - session.getAccessTokenTimeOut());
		OrderApi.place(member, "Ann Lee", "1 Main St", "EMS", 0,
				Arrays.asList(new OrderApi.Line("1005", "Summer dress", 2, 12.0)));
		home.getRightButton().performClick();
		AppTestSupport.settle(() -> "2".equals(text(home, R.id.tvPaymentRequiredCount)));
		// The refresh had to renew the token before loading, so the token changed yet still
		// belongs to the same member.
		assertNotEquals(token, session.getAccessToken());
		assertEquals(member, AccountApi.memberFor(session.getAccessToken()));

		// Signed in on another phone, which takes the refresh token this one holds.
		ServiceRegistry.memberService.login(member, "secret1");
		// Expired again, but the refresh token is now gone, so renewal fails.
		session.setAuthorizedTimeLocal(session.getAuthorizedTimeLocal() - session.getAccessTokenTimeOut());
		home.getRightButton().performClick();
		// Peeked so the wait does not consume the intent the next assertion reads.
		AppTestSupport.settle(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// A failed renewal also ends the local session.
		assertFalse(SessionManager.isLoggedIn());
	}

	@Test
	public void aStatusWithoutOrdersOpensNothing() {
		OrderHomeActivity home = home();
		home.findViewById(R.id.layoutShipmentRequired).performClick();
		// A status with no orders shows a toast instead of opening an empty list.
		assertEquals("No Awaiting Shipment Orders", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aSessionTheServerNoLongerKnowsIsTurnedAway() {
		// Replaces the token with one the server does not know, while the session still counts as
		// signed in.
		SessionManager.getLoginInfo().setAccessToken("expired");
		OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class).setup().get();
		AppTestSupport.settle(() -> "Please sign in again.".equals(ShadowToast.getTextOfLatestToast()));
		// The rejected load leaves orderCounts unset rather than filling in zeros.
		assertEquals(null, home.orderCounts);
	}
}
