/*
 * Members, their sessions, partner bindings and mailing addresses live only in static maps inside
 * this process, so every account, token and address is lost when the server stops, unlike a real
 * member service, which keeps them. All endpoints share AccountApi's class lock, directly or
 * through signed.
 */
package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Members and their mailing addresses: sign-up, sign-in, access-token refresh, partner (Facebook)
 * binding, and each member's addresses (list, add, edit, delete; the address saved last is the
 * default). Business failures answer 200 with a code other than "200" and a message, as the app's
 * ErrorHandler expects; refused credentials and tokens fail the call itself (result code 401).
 */
public final class AccountApi {

	/** How long an access token lasts; the sign-in answer reports it. */
	static final long TOKEN_LIFETIME = 3600L * 1000L;

	/** How many addresses one member may keep. */
	static final int ADDRESS_LIMIT = 5;

	/** The gateway's registered apps: app key to secret, for the signed partner calls. */
	static final Map<String, String> APPS = Map.of("YOUR_APP_KEY", "YOUR_APP_SECRET");

	static final class Member {
		int seq;
		String email;
		String firstName;
		String lastName;
		String password;
		String countryCode;
		String accessToken;
		String refreshToken;
		long tokenExpires;
		final Map<String, String> partners = new TreeMap<>();
		final List<JSONObject> addresses = new ArrayList<>();
	}

	private static final Map<String, Member> MEMBERS = new LinkedHashMap<>();
	private static int nextSeq = 1000;
	private static int nextAddressId = 1;
	private static long saveCounter;

	private AccountApi() {
	}

	static void register() {
		StubServer.route("member.register", AccountApi::signUp);
		StubServer.route("member.login", AccountApi::login);
		StubServer.route("member.askAccessToken", AccountApi::refresh);
		// Signed calls end in the app key, not a version: routed by their path.
		String gateway = "/openapi/param/1/aliexpress.mobile/";
		StubServer.route(gateway + "member.isPartnerUserBound/", signed(AccountApi::partnerBound));
		StubServer.route(gateway + "member.bindPartnerUser/", signed(AccountApi::bindPartner));
		StubServer.route(gateway + "member.createAndBindPartnerUser/", signed(AccountApi::createAndBindPartner));
		StubServer.route("mobi.aliexpress.com/ipLocationService.htm", AccountApi::location);
		StubServer.route("mailingAddress.listMailingAddresses", AccountApi::listAddresses);
		StubServer.route("mailingAddress.addMailingAddress", AccountApi::addAddress);
		StubServer.route("mailingAddress.editMailingAddress", AccountApi::editAddress);
		StubServer.route("mailingAddress.deleteMailingAddress", AccountApi::deleteAddress);
	}

	/** The member's login id (e-mail) for a current access token, or null: for other areas. */
	public static synchronized String memberFor(String accessToken) {
		Member member = byToken(accessToken);
		return member == null ? null : member.email;
	}

	/** A copy of the member's stored address with this id, or null: for the buying flow. */
	public static synchronized JSONObject addressOf(String accessToken, int id) throws Exception {
		Member member = byToken(accessToken);
		JSONObject address = member == null ? null : find(member, id);
		return address == null ? null : new JSONObject(address.toString());
	}

	/** Whether the member with this login id (e-mail) has this password: for other areas. */
	public static synchronized boolean passwordMatches(String email, String password) {
		Member member = email == null ? null : MEMBERS.get(email.trim().toLowerCase());
		return member != null && member.password.equals(password);
	}

	static JSONObject ok() throws Exception {
		return new JSONObject().put("code", "200").put("message", "ok").put("statusCode", 200).put("resultCode", 200);
	}

	/**
	 * A refused sign-in or token: the call itself fails (result code 401), which the app's
	 * checkers report before they look at the business code.
	 */
	static StubServer.Response refuse(String message) throws Exception {
		return StubServer.Response.json(ok().put("resultCode", 401).put("resultMessage", message).put("code", "401")
				.put("message", message));
	}

	static StubServer.Response fail(String code, String message) throws Exception {
		return StubServer.Response.json(ok().put("code", code).put("message", message));
	}

	private static Member byToken(String token) {
		for (Member member : MEMBERS.values()) {
			if (token != null && token.equals(member.accessToken) && System.currentTimeMillis() < member.tokenExpires) {
				return member;
			}
		}
		return null;
	}

	/** A new session for the member: fresh tokens, answered with the member's fields. */
	private static StubServer.Response signedIn(Member member, JSONObject answer) throws Exception {
		member.accessToken = UUID.randomUUID().toString();
		member.refreshToken = UUID.randomUUID().toString();
		member.tokenExpires = System.currentTimeMillis() + TOKEN_LIFETIME;
		answer.put("memberSeq", member.seq).put("loginId", member.email).put("email", member.email)
				.put("firstName", member.firstName).put("lastName", member.lastName).put("isAdmin", "false")
				.put("accessToken", member.accessToken).put("refreshToken", member.refreshToken)
				.put("accessTokenTimeout", TOKEN_LIFETIME)
				.put("timestamp", new java.text.SimpleDateFormat("yyyyMMddHHmmssSSSZ", java.util.Locale.US).format(new java.util.Date()));
		return StubServer.Response.json(answer);
	}

	/** Checks a new member's fields; null when they are fine, else the failure answer. */
	private static StubServer.Response checkNew(String email, String password, String repassword, String firstName,
			String lastName) throws Exception {
		if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			return fail("400", "Please enter a valid e-mail address.");
		}
		if (MEMBERS.containsKey(email.toLowerCase())) {
			return fail("409", "An account with this e-mail address already exists.");
		}
		if (password == null || password.length() < 6) {
			return fail("400", "The password must have at least 6 characters.");
		}
		if (!password.equals(repassword)) {
			return fail("400", "The two passwords do not match.");
		}
		if (firstName == null || firstName.isEmpty() || lastName == null || lastName.isEmpty()) {
			return fail("400", "Please enter your first and last name.");
		}
		return null;
	}

	private static Member create(StubServer.Request request) throws Exception {
		Member member = new Member();
		member.seq = nextSeq++;
		member.email = request.param("email").toLowerCase();
		member.password = request.param("password");
		member.firstName = request.param("firstName");
		member.lastName = request.param("lastName");
		member.countryCode = request.param("countryCode");
		MEMBERS.put(member.email, member);
		return member;
	}

	static synchronized StubServer.Response signUp(StubServer.Request request) throws Exception {
		StubServer.Response refused = checkNew(request.param("email"), request.param("password"),
				request.param("repassword"), request.param("firstName"), request.param("lastName"));
		if (refused != null) {
			return refused;
		}
		Member member = create(request);
		return StubServer.Response.json(ok().put("message", "Account " + member.email + " created."));
	}

	static synchronized StubServer.Response login(StubServer.Request request) throws Exception {
		Member member = MEMBERS.get(request.require("name").trim().toLowerCase());
		if (member == null || !member.password.equals(request.require("password"))) {
			return refuse("Wrong e-mail address or password.");
		}
		return signedIn(member, ok());
	}

	static synchronized StubServer.Response refresh(StubServer.Request request) throws Exception {
		int seq = request.intParam("memberSeq", -1);
		String refreshToken = request.require("refreshToken");
		for (Member member : MEMBERS.values()) {
			if (member.seq == seq && refreshToken.equals(member.refreshToken)) {
				return signedIn(member, ok());
			}
		}
		return refuse("The session has expired, please sign in again.");
	}

	/** Wraps a partner call: refused unless its _aop_signature matches the app's secret. */
	static StubServer.Endpoint signed(StubServer.Endpoint endpoint) {
		return request -> {
			String[] parts = request.path.split("/");
			String appKey = parts[parts.length - 1];
			String secret = APPS.get(appKey);
			// The signed path is the URL path after the gateway's own first segment.
			String path = request.path.substring(request.path.indexOf('/', 1) + 1);
			Map<String, String> params = new TreeMap<>(request.params);
			String signature = params.remove("_aop_signature");
			StringBuilder data = new StringBuilder(path);
			params.forEach((name, value) -> data.append(name).append(value));
			if (secret == null || signature == null || !signature.equals(hmac(secret, data.toString()))) {
				return StubServer.Response.text(401, "text/plain", "bad signature");
			}
			synchronized (AccountApi.class) {
				return endpoint.handle(request);
			}
		};
	}

	static String hmac(String secret, String data) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}

	private static String partnerKey(StubServer.Request request) throws Exception {
		return request.require("partnerType") + ":" + request.require("partnerUserId");
	}

	static StubServer.Response partnerBound(StubServer.Request request) throws Exception {
		String key = partnerKey(request);
		for (Member member : MEMBERS.values()) {
			if (member.partners.containsKey(key)) {
				return signedIn(member, ok().put("bound", true));
			}
		}
		String email = request.param("email");
		return StubServer.Response.json(ok().put("bound", false)
				.put("emailRegistered", email != null && MEMBERS.containsKey(email.toLowerCase())));
	}

	static StubServer.Response bindPartner(StubServer.Request request) throws Exception {
		Member member = MEMBERS.get(request.require("loginId").trim().toLowerCase());
		if (member == null || !member.password.equals(request.require("password"))) {
			return refuse("Wrong e-mail address or password.");
		}
		member.partners.put(partnerKey(request), request.require("partnerUserId"));
		return signedIn(member, ok());
	}

	static StubServer.Response createAndBindPartner(StubServer.Request request) throws Exception {
		String key = partnerKey(request);
		StubServer.Response refused = checkNew(request.param("email"), request.param("password"),
				request.param("repassword"), request.param("firstName"), request.param("lastName"));
		if (refused != null) {
			return refused;
		}
		Member member = create(request);
		member.partners.put(key, request.require("partnerUserId"));
		return signedIn(member, ok());
	}

	/** Address blocks the server knows the country of; anything else is at its own site. */
	static final Map<String, String> BLOCKS = Map.of("203.0.113.", "CN", "198.51.100.", "DE", "192.0.2.", "GB");

	/** The country of the caller's address (the forwarded one when a proxy gives it). */
	static StubServer.Response location(StubServer.Request request) throws Exception {
		// Only an address that starts with one of the prefixes in BLOCKS gets that block's
		// country. Every other address answers US, including the loopback default used when no
		// X-Forwarded-For header is sent, whereas an IP location service resolves any public
		// address.
		String ip = request.headers.getOrDefault("X-Forwarded-For", "127.0.0.1");
		String code = "US";
		for (Map.Entry<String, String> block : BLOCKS.entrySet()) {
			if (ip.startsWith(block.getKey())) {
				code = block.getValue();
			}
		}
		return StubServer.Response.json(new JSONObject().put("code", code));
	}

	// ----- mailing addresses -----

	private static final String[] REQUIRED = { "contactPerson", "country", "address", "city", "province", "zip",
			"phoneCountry", "phoneArea", "phoneNumber" };

	private static final String[] FIELDS = { "contactPerson", "country", "address", "address2", "city", "province",
			"zip", "phoneCountry", "phoneArea", "phoneNumber", "mobileNo", "faxCountry", "faxArea", "faxNumber" };

	private static StubServer.Response unauthorized() throws Exception {
		return refuse("Please sign in again.");
	}

	/** Copies the request's address fields; null when all required ones are there, else the failure. */
	private static StubServer.Response fill(JSONObject address, StubServer.Request request) throws Exception {
		for (String field : REQUIRED) {
			String value = request.param(field);
			if (value == null || value.trim().isEmpty()) {
				return fail("400", "Missing " + field + ".");
			}
		}
		for (String field : FIELDS) {
			if (request.param(field) != null) {
				address.put(field, request.param(field));
			}
		}
		address.put("saved", ++saveCounter);
		return null;
	}

	private static JSONObject remaining(Member member, JSONObject answer) throws Exception {
		return answer.put("remaining", ADDRESS_LIMIT - member.addresses.size()).put("count", member.addresses.size());
	}

	static synchronized StubServer.Response listAddresses(StubServer.Request request) throws Exception {
		Member member = byToken(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		List<JSONObject> sorted = new ArrayList<>(member.addresses);
		sorted.sort((a, b) -> Long.compare(b.optLong("saved"), a.optLong("saved")));
		JSONArray array = new JSONArray();
		for (int i = 0; i < sorted.size(); i++) {
			array.put(new JSONObject(sorted.get(i).toString()).put("isDefault", i == 0));
		}
		return StubServer.Response.json(remaining(member, ok()).put("addresses", array));
	}

	static synchronized StubServer.Response addAddress(StubServer.Request request) throws Exception {
		Member member = byToken(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		if (member.addresses.size() >= ADDRESS_LIMIT) {
			return fail("403", "You have reached the maximum number of shipping addresses.");
		}
		JSONObject address = new JSONObject().put("id", nextAddressId);
		StubServer.Response refused = fill(address, request);
		if (refused != null) {
			return refused;
		}
		nextAddressId++;
		member.addresses.add(address);
		return StubServer.Response.json(remaining(member, ok()).put("id", address.getInt("id")));
	}

	private static JSONObject find(Member member, int id) throws Exception {
		for (JSONObject address : member.addresses) {
			if (address.getInt("id") == id) {
				return address;
			}
		}
		return null;
	}

	static synchronized StubServer.Response editAddress(StubServer.Request request) throws Exception {
		Member member = byToken(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		JSONObject address = find(member, request.intParam("id", -1));
		if (address == null) {
			return fail("404", "No such address.");
		}
		StubServer.Response refused = fill(address, request);
		if (refused != null) {
			return refused;
		}
		return StubServer.Response.json(remaining(member, ok()).put("id", address.getInt("id")));
	}

	static synchronized StubServer.Response deleteAddress(StubServer.Request request) throws Exception {
		Member member = byToken(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		JSONObject address = find(member, request.intParam("id", -1));
		if (address == null) {
			return fail("404", "No such address.");
		}
		member.addresses.remove(address);
		return StubServer.Response.json(remaining(member, ok()).put("id", address.getInt("id")));
	}
}
