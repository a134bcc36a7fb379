package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The trade message server and the order messages.
 *
 * Trade messages: a member gets a token for its e-mail and password (webatm), signs in with it
 * (lg) and is given a client id, which a later sign-in of the same member replaces. A message
 * sent (s) to an account waits for its receiver, who gets it on the next poll (ls): as an online
 * message if the receiver was signed in when it was sent, else in the offline block. Every message
 * is kept in the history. A poll waits a little while nothing is there, as the real one does.
 *
 * Order messages: each order's messages, the buyer's replies and the seller's, listed, counted
 * and added, for the member whose order it is (OrderApi).
 */
public final class MessageApi {

	/** How long a poll waits for a message before it answers with none. */
	static final long POLL_WAIT_MILLIS = 1500;

	/** One sent message. */
	static final class Message {
		final int seq;
		final String from;
		final String to;
		final String text;
		final String sendTime;
		/** Whether the receiver had a client signed in when it was sent. */
		final boolean online;

		Message(int seq, String from, String to, String text, String sendTime, boolean online) {
			this.seq = seq;
			this.from = from;
			this.to = to;
			this.text = text;
			this.sendTime = sendTime;
			this.online = online;
		}
	}

	private static final Object LOCK = new Object();
	/** Token to account, for one sign-in each. */
	private static final Map<String, String> TOKENS = new HashMap<>();
	/** Client id to account, for every client signed in and not signed out. */
	private static final Map<String, String> CLIENTS = new HashMap<>();
	/** Account to its current client id; an older client of the account has been replaced. */
	private static final Map<String, String> CURRENT = new HashMap<>();
	/** Messages not yet delivered, by receiving account. */
	private static final Map<String, List<Message>> WAITING = new HashMap<>();
	/** Every message sent, oldest first. */
	static final List<Message> HISTORY = new ArrayList<>();
	private static int nextSeq = 1;

	/** Order id to its messages, oldest first: senderType, content, gmtCreate. */
	private static final Map<String, List<JSONObject>> ORDER_MESSAGES = new LinkedHashMap<>();

	private MessageApi() {
	}

	static void register() {
		StubServer.route("webatm.alibaba.com/http/getTokenIdView.do", MessageApi::token);
		StubServer.route("atmserver2.alibaba.com/lg", MessageApi::signIn);
		StubServer.route("atmserver2.alibaba.com/s", MessageApi::send);
		StubServer.route("atmserver2.alibaba.com/ls", MessageApi::poll);
		StubServer.route("order.listOrderMsgList", MessageApi::listOrderMessages);
		StubServer.route("order.getOrderMsgCount", MessageApi::countOrderMessages);
		StubServer.route("order.msgReply", MessageApi::replyOrderMessage);
	}

	static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSSZ", Locale.US).format(new Date());
	}

	/** A Base64 query value. */
	static String decode(String base64) {
		return new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
	}

	/** The message text as the server writes it: a text segment, its backslashes doubled. */
	static String escape(String text) {
		return "\\T" + text.replace("\\", "\\\\");
	}

	/** A token for a member's e-mail and password (both Base64), or "error" when they don't match. */
	static StubServer.Response token(StubServer.Request request) throws Exception {
		String id = decode(request.require("id")).trim().toLowerCase();
		String password = decode(request.require("pwd"));
		if (!AccountApi.passwordMatches(id, password)) {
			return StubServer.Response.text(200, "text/plain", "error");
		}
		String token = UUID.randomUUID().toString();
		synchronized (LOCK) {
			TOKENS.put(token, id);
		}
		return StubServer.Response.text(200, "text/plain", token);
	}

	/** Signs the token's member in under the client id it sent: pRetCode 0, or 1 for an unknown token. */
	static StubServer.Response signIn(StubServer.Request request) throws Exception {
		String token = request.require("tokenId").trim();
		String clientId = request.param("clientID");
		if (clientId == null || clientId.isEmpty()) {
			clientId = UUID.randomUUID().toString();
		}
		synchronized (LOCK) {
			String account = TOKENS.remove(token);
			if (account == null) {
				return StubServer.Response.json(new JSONObject().put("pRetCode", 1).put("clientID", ""));
			}
			CLIENTS.put(clientId, account);
			CURRENT.put(account, clientId);
			LOCK.notifyAll();
		}
		return StubServer.Response.json(new JSONObject().put("pRetCode", 0).put("clientID", clientId));
	}

	/**
	 * pRetCode of a client: 0 while it is its account's current one, 404 once a newer sign-in
	 * replaced it, 403 when it never signed in or signed out.
	 */
	private static int state(String clientId) {
		String account = clientId == null ? null : CLIENTS.get(clientId);
		if (account == null) {
			return 403;
		}
		return clientId.equals(CURRENT.get(account)) ? 0 : 404;
	}

	/** One request of a client (body "msg=" and the URL-encoded JSON): send (1), acknowledge (2, 6) or sign out (7). */
	static StubServer.Response send(StubServer.Request request) throws Exception {
		String clientId = request.require("clientID");
		String body = request.bodyText();
		if (!body.startsWith("msg=")) {
			throw new StubServer.BadRequest("missing msg");
		}
		JSONObject msg = new JSONObject(URLDecoder.decode(body.substring(4), StandardCharsets.UTF_8));
		synchronized (LOCK) {
			int code = state(clientId);
			if (code != 0) {
				return StubServer.Response.json(new JSONObject().put("pRetCode", code));
			}
			String account = CLIENTS.get(clientId);
			switch (msg.optString("mType")) {
			case "1":
				String target = msg.optString("targetId", "").trim().toLowerCase();
				String text = msg.optString("msg", "");
				if (target.isEmpty() || text.isEmpty()) {
					return StubServer.Response.json(new JSONObject().put("pRetCode", 2));
				}
				Message message = new Message(nextSeq++, account, target, text, now(), CURRENT.containsKey(target));
				HISTORY.add(message);
				WAITING.computeIfAbsent(target, k -> new ArrayList<>()).add(message);
				LOCK.notifyAll();
				break;
			case "2":
			case "6":
				// Delivered messages already left the waiting list on the poll that carried them.
				break;
			case "7":
				CLIENTS.remove(clientId);
				CURRENT.remove(account);
				// A poll of this client that is waiting ends now.
				LOCK.notifyAll();
				break;
			default:
				return StubServer.Response.json(new JSONObject().put("pRetCode", 2));
			}
		}
		return StubServer.Response.json(new JSONObject().put("pRetCode", 0));
	}

	/** The messages waiting for the client's account, waiting a little for one when there are none. */
	static StubServer.Response poll(StubServer.Request request) throws Exception {
		String clientId = request.require("clientID");
		JSONObject answer = new JSONObject();
		synchronized (LOCK) {
			long end = System.currentTimeMillis() + POLL_WAIT_MILLIS;
			while (state(clientId) == 0 && WAITING.getOrDefault(CLIENTS.get(clientId), List.of()).isEmpty()
					&& System.currentTimeMillis() < end) {
				LOCK.wait(Math.max(1, end - System.currentTimeMillis()));
			}
			int code = state(clientId);
			answer.put("pRetCode", code);
			if (code != 0) {
				return StubServer.Response.json(answer);
			}
			List<Message> waiting = WAITING.remove(CLIENTS.get(clientId));
			JSONArray msgs = new JSONArray();
			JSONArray offline = new JSONArray();
			for (Message message : waiting == null ? List.<Message>of() : waiting) {
				if (message.online) {
					msgs.put(new JSONObject().put("mType", 50).put("senderId", message.from)
							.put("msgContent", escape(message.text)).put("sendTime", message.sendTime)
							.put("ackSeq", String.valueOf(message.seq)));
				} else {
					offline.put(new JSONObject().put("fromId", message.from).put("sendTime", message.sendTime)
							.put("message", escape(message.text)));
				}
			}
			if (offline.length() > 0) {
				msgs.put(new JSONObject().put("mType", 9).put("retCode", 0).put("offLineMsgs", offline));
			}
			answer.put("msgs", msgs);
		}
		return StubServer.Response.json(answer);
	}

	/** The member behind the request's access token, or null. */
	private static String member(StubServer.Request request) {
		return AccountApi.memberFor(request.param("access_token"));
	}

	/** Why the request may not see the order's messages, or null when it is the member's own order. */
	private static StubServer.Response refused(StubServer.Request request) throws Exception {
		String member = member(request);
		if (member == null) {
			return AccountApi.fail("401", "Please sign in again.");
		}
		if (OrderApi.find(member, request.require("orderId")) == null) {
			return AccountApi.fail("404", "No such order.");
		}
		return null;
	}

	/** Adds a message to an order: from its buyer, or from the seller (for the seller's side). */
	public static void addOrderMessage(String orderId, String senderType, String content) throws Exception {
		synchronized (ORDER_MESSAGES) {
			ORDER_MESSAGES.computeIfAbsent(orderId, k -> new ArrayList<>()).add(new JSONObject()
					.put("senderType", senderType).put("content", content).put("gmtCreate", now()));
		}
	}

	static List<JSONObject> orderMessages(String orderId) {
		synchronized (ORDER_MESSAGES) {
			return new ArrayList<>(ORDER_MESSAGES.getOrDefault(orderId, List.of()));
		}
	}

	static StubServer.Response listOrderMessages(StubServer.Request request) throws Exception {
		StubServer.Response refused = refused(request);
		if (refused != null) {
			return refused;
		}
		List<JSONObject> messages = orderMessages(request.require("orderId"));
		return StubServer.Response.json(AccountApi.ok().put("currentPage", 1).put("msgList", new JSONArray(messages)));
	}

	static StubServer.Response countOrderMessages(StubServer.Request request) throws Exception {
		StubServer.Response refused = refused(request);
		if (refused != null) {
			return refused;
		}
		return StubServer.Response.json(AccountApi.ok().put("msgCount", orderMessages(request.require("orderId")).size()));
	}

	/**
	 * The buyer's reply. The text arrives URL-encoded once more by the app; the server takes
	 * English letters, digits, spaces and plain punctuation only, as the app's hint tells the user.
	 */
	static StubServer.Response replyOrderMessage(StubServer.Request request) throws Exception {
		StubServer.Response refused = refused(request);
		if (refused != null) {
			return refused;
		}
		String orderId = request.require("orderId");
		String text = java.net.URLDecoder.decode(request.require("msgBody"), StandardCharsets.UTF_8).trim();
		if (text.isEmpty() || !text.matches("[A-Za-z0-9 .,!?'()\\-]+")) {
			return AccountApi.fail("400", "Only English letters, digits and spaces can be sent.");
		}
		addOrderMessage(orderId, "buyer", text);
		return StubServer.Response.json(AccountApi.ok());
	}
}
