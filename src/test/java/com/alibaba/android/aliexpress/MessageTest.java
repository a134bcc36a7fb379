/*
 * Tests chat between members through TradeManagerService, sign-in conflicts, logout, order
 * messages, and how HttpUtil sends GET and POST, all against the stub server. member() signs a
 * fresh account in to the shop and to the message server. startService() starts the service from
 * the intent the sign-in screen builds and registers its binder, so screens that bind reach it.
 * running is shared state: stopService() destroys it after each test and waits for the worker
 * thread, so no poll reaches the next test.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.buzi.service.MessageType;
import com.alibaba.android.aliexpress.model.ItemPage;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;
import com.alibaba.android.aliexpress.net.HttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.OrderApi;
import stubs.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	private ServiceController<TradeManagerService> running;

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
	}

	/** Stops the service and lets its last poll finish here, so it can't touch the next test. */
	@After
	public void stopService() throws Exception {
		if (running != null) {
			// The worker handler is read first so that its thread can be joined once destroy has
			// run; the join is capped at ten seconds, and the main looper is then idled to run
			// anything posted back.
			Handler worker = running.get().workerHandler;
			running.destroy();
			worker.getLooper().getThread().join(10000);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A member signed in to the shop and the message server, as the sign-in screen's loader does. */
	static LoginData member() throws Exception {
		String email = WishListTest.signIn();
		// The loader is called directly on the test thread rather than through the sign-in screen,
		// and its login must report success.
		LoginData data = (LoginData) new LoginDataLoader(email, "secret1").call();
		assertTrue(data.userInfo.isSuccess());
		return data;
	}

	/** The message service started for the member as the sign-in screen starts it, bound for screens. */
	TradeManagerService startService(LoginData data) {
		Activity from = Robolectric.buildActivity(Activity.class).get();
		// The service intent is taken from what the static starter asked for, then created and
		// started by hand, because Robolectric does not run started services by itself.
		SignInActivity.startTradeManagerService(from, data.encodedToken, data);
		Intent start = shadowOf(from).getNextStartedService();
		running = Robolectric.buildService(TradeManagerService.class, start).create().startCommand(0, 1);
		TradeManagerService service = running.get();
		// Robolectric resolves bindService only to a binder registered this way, so later
		// activities bind to this same service instance.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), TradeManagerService.class), service.onBind(null));
		return service;
	}

	static List<TradeManagerMessage> poll(String clientId) {
		ItemPage page = ServiceRegistry.chatService.pollMessages(clientId);
		// A successful poll must return status 0; the logout test expects 403 once the client is
		// signed out.
		assertEquals(0, page.getStatus());
		return page.getItems();
	}

	@Test
	public void twoMembersChatThroughTheServiceAndTheHistoryKeepsIt() throws Exception {
		LoginData a = member();
		LoginData b = member();
		String aId = a.result.getBody();
		String bId = b.result.getBody();
		String bClient = b.userInfo.getMessage();
		startService(a);

		// b sends to a's id; the backslash checks that the text survives the round trip unchanged.
		assertTrue(ServiceRegistry.chatService.sendChatMessage(bClient, aId, "Hello \\ A", 0, MessageType.SendMessage));
		TradeManagerActivity contacts = Robolectric.buildActivity(TradeManagerActivity.class).setup().get();
		AppTestSupport.settle(() -> contacts.contacts.size() == 1);
		assertTrue(AppTestSupport.screenText(contacts.getContentLayout()).contains(bId));
		assertEquals(1, shadowOf((NotificationManager) contacts.getSystemService(Context.NOTIFICATION_SERVICE)).size());

		((ListView) contacts.findViewById(R.id.lvTradeManager)).performItemClick(null, 0, 0);
		ChatActivity chat = (ChatActivity) AppTestSupport.followStart(contacts);
		AppTestSupport.settle(() -> chat.messages.size() == 1);
		assertEquals("Hello \\ A", chat.messages.get(0).getContent());

		Button send = (Button) chat.findViewById(R.id.btnOrderMessageSend);
		assertFalse(send.isEnabled());
		chat.inputField.setText("Hi B: 2+2 & 100%");
		send.performClick();
		AppTestSupport.settle(() -> chat.messages.size() == 2 && chat.inputField.length() == 0);
		// the screen shows it at once; the send task delivers it later
		List<TradeManagerMessage> got = new ArrayList<>();
		// The condition adds b's polled messages and holds once a poll returns any, because addAll
		// reports whether the list changed.
		AppTestSupport.settle(() -> got.addAll(poll(bClient)));
		assertEquals("Hi B: 2+2 & 100%", got.get(0).getContent());
		assertEquals(aId, got.get(0).getSenderId());

		// A reply from b must appear after the message a sent, which is checked by the order of
		// the two texts on screen.
		ServiceRegistry.chatService.sendChatMessage(bClient, aId, "Bye", 0, MessageType.SendMessage);
		AppTestSupport.settle(() -> chat.messages.size() == 3);
		String text = AppTestSupport.screenText(chat.getContentLayout());
		assertTrue(text, text.indexOf("Hi B") >= 0 && text.indexOf("Hi B") < text.indexOf("Bye"));

		chat.getRightButton().performClick();
		Intent toHistory = shadowOf(chat).getNextStartedActivity();
		// The chat is paused before the history screen is built, as leaving the screen would do.
		chat.onPause();
		ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, toHistory).setup().get();
		AppTestSupport.settle(() -> history.messages.size() == 3);
		text = AppTestSupport.screenText(history.getContentLayout());
		int hello = text.indexOf("Hello \\ A");
		assertTrue(text, hello >= 0 && hello < text.indexOf("Hi B") && text.indexOf("Hi B") < text.indexOf("Bye"));
	}

	@Test
	public void aWrongPasswordGetsNoClientAndASecondSignInSignsTheFirstOut() throws Exception {
		LoginData a = member();
		// A token built from the right id but a wrong password must be refused by login.
		String token = ServiceRegistry.chatService.getTokenId(a.result.getBody(), "wrong-password");
		assertFalse(ServiceRegistry.chatService.login(token).isSuccess());

		TradeManagerService service = startService(a);
		// Signing the same member in again while the service runs must make the service stop
		// itself, show the kicked-out toast and drop the trade session.
		new LoginDataLoader(a.result.getBody(), "secret1").call();
		AppTestSupport.settle(() -> shadowOf(service).isStoppedBySelf());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_trade_manager_kid_out),
				ShadowToast.getTextOfLatestToast());
		assertFalse(ServiceRegistry.tradeSession.hasSession());
	}

	@Test
	public void logoutSignsTheClientOutOfTheMessageServer() throws Exception {
		LoginData a = member();
		startService(a);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		shadowOf(more).clickMenuItem(R.id.menuLogout);
		assertEquals(TradeManagerService.class.getName(), shadowOf(more).getNextStoppedService().getComponent().getClassName());
		// The service is stopped here and running is cleared, so the @After hook has nothing left
		// to do; the poll afterwards must get 403.
		stopService();
		running = null;
		assertEquals(403, ServiceRegistry.chatService.pollMessages(a.userInfo.getMessage()).getStatus());
		assertFalse(SessionManager.isLoggedIn() || ServiceRegistry.tradeSession.hasSession());
	}

	@Test
	public void orderMessagesAreListedSentAndChecked() throws Exception {
		String member = WishListTest.signIn();
		OrderApi.Order order = OrderApi.place(member, "Ann Lee", "1 Main St", "EMS", 0,
				Arrays.asList(new OrderApi.Line("1001", "Phone", 1, 79.0)));
		Intent open = new Intent().putExtra("orderId", order.id);
		OrderMessageActivity screen = Robolectric.buildActivity(OrderMessageActivity.class, open).setup().get();
		AppTestSupport.settle(() -> screen.adapter != null);
		assertEquals(0, screen.adapter.getCount());

		// A blank text is not sent; an alert is shown instead.
		screen.messageEdit.setText("  ");
		screen.findViewById(R.id.btnOrderMessageSend).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		for (String message : new String[] { "First question", "Second question" }) {
			screen.messageEdit.setText(message);
			screen.findViewById(R.id.btnOrderMessageSend).performClick();
			// Each successful send clears the field, and settle waits for that before the next
			// text is set.
			AppTestSupport.settle(() -> screen.messageEdit.length() == 0);
		}
		screen.messageEdit.setText("Ça va?");
		screen.findViewById(R.id.btnOrderMessageSend).performClick();
		// The third text must end in an error dialog with this title, and it is not among the
		// messages listed later.
		AppTestSupport.settle(() -> "Oops".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

		OrderMessageAdapter sent = screen.adapter;
		screen.getRightButton().performClick();
		// Refresh replaces the adapter, so settle waits for a different instance rather than for a
		// count.
		AppTestSupport.settle(() -> screen.adapter != sent);
		assertEquals(2, screen.adapter.getCount());
		String text = AppTestSupport.screenText(screen.getContentLayout());
		assertTrue(text, text.indexOf("First question") >= 0 && text.indexOf("First question") < text.indexOf("Second question"));
		assertEquals(2, ServiceRegistry.orderService.getOrderMessageCount(SessionManager.getLoginInfo().getAccessToken(),
				screen.orderId).getCount());

		// After signing in as another member, the same order's messages must not load: the screen
		// shows the empty-result toast and sets no adapter.
		WishListTest.signIn();
		OrderMessageActivity other = Robolectric.buildActivity(OrderMessageActivity.class, open).setup().get();
		AppTestSupport.settle(() -> WishListTest.text(R.string.error_result_isnull).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(other.adapter);
	}

	/** The message poll goes out as a GET, and a posted form carries each field once. */
	@Test
	public void pollsWithGetAndPostsEachFieldOnce() throws Exception {
		// The echo route answers with the method and the body text, so a GET shows an empty body
		// and the form shows msgBody=Hi exactly once.
		StubServer.route("/echo", request -> StubServer.Response.text(200, "text/plain",
				request.method + " " + request.bodyText()));
		assertEquals("GET \n", HttpUtil.doGetSimple("http://atmserver2.alibaba.com/echo", "UTF-8"));
		assertEquals("POST msgBody=Hi\n", HttpUtil.doPost("http://atmserver2.alibaba.com/echo", Map.of("msgBody", "Hi"), "utf-8"));
	}
}
