/*
 * Coupon use and order discounts are kept only in static maps in this process, next to the
 * members, catalogue and order book of AccountApi, ProductApi and OrderApi, so they are lost when
 * the server stops. The payment endpoints move no money: a payment that is taken only changes the
 * orders' status.
 */
package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Buying: coupon checks, placing an order (priced from the catalogue in ProductApi, shipped to one
 * of the member's addresses in AccountApi, stored in OrderApi's order book awaiting payment), an
 * order's payment contracts, and the card gateway's two calls. The card gateway is a billing
 * service: this stand-in checks the orders and the amount but answers every card payment unpaid,
 * unless a test's own call to {@link #acceptCardPayments} lets it take them.
 */
public final class BuyApi {

	/** A coupon: how many US $ it takes off and the order amount (goods and shipping) it needs. */
	static final class Coupon {
		final double value;
		final double minOrder;

		Coupon(double value, double minOrder) {
			this.value = value;
			this.minOrder = minOrder;
		}
	}

	/** Coupons by code; each member may use each coupon once. */
	static final Map<String, Coupon> COUPONS = new LinkedHashMap<>();

	static {
		COUPONS.put("SAVE5", new Coupon(5, 30));
		COUPONS.put("WELCOME10", new Coupon(10, 60));
		COUPONS.put("BIG20", new Coupon(20, 150));
	}

	/** Member to the coupon codes used in placed orders. */
	private static final Map<String, Set<String>> USED = new HashMap<>();
	/** Order id to the coupon value taken off its amount. */
	private static final Map<String, Double> DISCOUNTS = new HashMap<>();

	private static volatile boolean cardPaymentsAccepted;

	private BuyApi() {
	}

	static void register() {
		StubServer.route("coupon.checkCouponCode", locked(BuyApi::checkCoupon));
		StubServer.route("order.placeOrder", locked(BuyApi::placeOrder));
		StubServer.route("order.listContracts", locked(BuyApi::contracts));
		// Signed gateway calls end in the app key, not a version: routed by their path.
		String escrow = "/openapi/param/1/com.alibaba.intl.escrow/";
		StubServer.route(escrow + "payment.checkoutService/", AccountApi.signed(BuyApi::checkout));
		StubServer.route(escrow + "payment.ccPaymentService/", AccountApi.signed(BuyApi::pay));
	}

	/**
	 * Every endpoint here runs under AccountApi's lock, as the signed ones already do, so the
	 * members, their coupons and their orders change together.
	 */
	static StubServer.Endpoint locked(StubServer.Endpoint endpoint) {
		return request -> {
			synchronized (AccountApi.class) {
				return endpoint.handle(request);
			}
		};
	}

	/** For tests only: whether the card gateway takes payments (it answers unpaid until set). */
	public static void acceptCardPayments(boolean accept) {
		cardPaymentsAccepted = accept;
	}

	static JSONObject ok() throws Exception {
		return AccountApi.ok();
	}

	static StubServer.Response fail(String code, String message) throws Exception {
		return AccountApi.fail(code, message);
	}

	/** The coupon's failure answer for this member and order amount, or null when it applies. */
	private static StubServer.Response refuse(String member, String code, double amount) throws Exception {
		Coupon coupon = COUPONS.get(code);
		if (coupon == null) {
			return fail("404", "No such coupon code.");
		}
		if (USED.containsKey(member) && USED.get(member).contains(code)) {
			return fail("409", "You have already used this coupon.");
		}
		if (amount > 0 && amount < coupon.minOrder) {
			return fail("403", "This coupon needs an order of at least US $" + ProductApi.money(coupon.minOrder) + ".");
		}
		return null;
	}

	/** Whether a coupon code is valid for the member: its value and the order amount it needs. */
	static StubServer.Response checkCoupon(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return fail("401", "Please sign in again.");
		}
		String code = request.require("couponCode").trim().toUpperCase(Locale.US);
		// no amount given: only the code is checked
		double amount = 0;
		try {
			amount = request.param("orderAmount") == null ? 0 : Double.parseDouble(request.param("orderAmount"));
		} catch (NumberFormatException e) {
			throw new StubServer.BadRequest("orderAmount is no number");
		}
		StubServer.Response refused = refuse(member, code, amount);
		if (refused != null) {
			return refused;
		}
		Coupon coupon = COUPONS.get(code);
		return StubServer.Response.json(ok().put("couponCode", code).put("couponValue", ProductApi.money(coupon.value))
				.put("minOrderAmount", ProductApi.money(coupon.minOrder)));
	}

	/** Answers another area's endpoint in-process, as the app would have asked it. */
	private static JSONObject ask(StubServer.Endpoint endpoint, Map<String, String> params) throws Exception {
		StubServer.Response response = endpoint.handle(new StubServer.Request("GET", "gw.api.alibaba.com", "/", params,
				new byte[0]));
		return new JSONObject(new String(response.body, StandardCharsets.UTF_8));
	}

	/**
	 * Places one order: the product's price for the quantity (its SKU's when skuAttr is given,
	 * else the lowest price, less its discount, of the option named by standard, within its
	 * minimum order and the stock), the chosen company's freight to the address's country, less a
	 * coupon when one is given and the order reaches its minimum.
	 */
	static StubServer.Response placeOrder(StubServer.Request request) throws Exception {
		String token = request.param("access_token");
		String member = AccountApi.memberFor(token);
		if (member == null) {
			return fail("401", "Please sign in again.");
		}
		ProductApi.Product product = ProductApi.PRODUCTS.get(request.require("objectId").trim());
		if (product == null) {
			return fail("404", "No such product.");
		}
		int quantity = request.intParam("quantity", 0);
		if (quantity < 1) {
			return fail("400", "Please enter a quantity.");
		}
		JSONObject address = AccountApi.addressOf(token, request.intParam("mailingAddressId", -1));
		if (address == null) {
			return fail("400", "Please choose a ship-to address.");
		}
		String company = request.require("shippingCompany");

		double price;
		String name = product.subject;
		String skuAttr = request.param("skuAttr");
		if (skuAttr != null && !skuAttr.isEmpty()) {
			Map<String, String> params = new HashMap<>();
			params.put("productId", product.id);
			params.put("skuAttr", skuAttr);
			JSONObject sku = ask(ProductApi::skuPrice, params);
			if (!"200".equals(sku.optString("code"))) {
				return fail("400", sku.optString("message"));
			}
			if (quantity > sku.getInt("availQuantity")) {
				return fail("400", "Only " + sku.getInt("availQuantity") + " " + product.units + " are in stock.");
			}
			price = Double.parseDouble(sku.getString("skuPrice"));
			if (sku.optInt("bulkOrder") > 0 && quantity >= sku.optInt("bulkOrder")) {
				price = price * (100 - sku.optInt("bulkDiscount")) / 100;
			}
		} else {
			ProductApi.Option option = product.options.get(0);
			for (ProductApi.Option candidate : product.options) {
				if (candidate.description.equals(request.param("standard"))) {
					option = candidate;
				}
			}
			if (quantity < option.minOrder) {
				return fail("400", "The minimum order is " + option.minOrder + " " + product.units + ".");
			}
			if (quantity > product.stock) {
				return fail("400", "Only " + product.stock + " " + product.units + " are in stock.");
			}
			// In float, as the app shows it: 8.50 less 35% is 5.52 there, not 5.525 rounded up.
			price = (float) option.minPrice * ((100 - option.discount) / 100f);
			name = product.subject + " (" + option.description + ")";
		}
		price = Math.round(price * 100) / 100.0;

		Map<String, String> params = new HashMap<>();
		params.put("productId", product.id);
		params.put("country", address.optString("country"));
		params.put("count", String.valueOf(quantity));
		JSONObject freights = ask(ProductApi::freight, params);
		Double freight = null;
		JSONArray methods = freights.optJSONArray("freights");
		for (int i = 0; methods != null && i < methods.length(); i++) {
			if (methods.getJSONObject(i).getString("company").equals(company)) {
				freight = Double.valueOf(methods.getJSONObject(i).getString("cost"));
			}
		}
		if (freight == null) {
			return fail("400", company + " does not ship this order to " + address.optString("country") + ".");
		}

		String coupon = request.param("couponCode");
		coupon = coupon == null || coupon.trim().isEmpty() ? null : coupon.trim().toUpperCase(Locale.US);
		if (coupon != null) {
			StubServer.Response refused = refuse(member, coupon, price * quantity + freight);
			if (refused != null) {
				return refused;
			}
		}

		List<OrderApi.Line> lines = new ArrayList<>();
		lines.add(new OrderApi.Line(product.id, name, quantity, price));
		String place = address.optString("address") + ", " + address.optString("city") + ", "
				+ address.optString("province") + " " + address.optString("zip") + ", " + address.optString("country");
		OrderApi.Order order = OrderApi.place(member, address.optString("contactPerson"), place, company, freight, lines);
		if (coupon != null) {
			USED.computeIfAbsent(member, key -> new HashSet<>()).add(coupon);
			DISCOUNTS.put(order.id, COUPONS.get(coupon).value);
		}
		return StubServer.Response.json(ok().put("orderIds", new JSONArray().put(order.id)));
	}

	/** What is left to pay for an order: its amount less its coupon. */
	static double due(OrderApi.Order order) {
		double discount = DISCOUNTS.containsKey(order.id) ? DISCOUNTS.get(order.id) : 0;
		return Math.max(0, Math.round((order.amount() - discount) * 100) / 100.0);
	}

	/** The payment contracts of one of the member's orders: one, named by the order's id. */
	static StubServer.Response contracts(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return fail("401", "Please sign in again.");
		}
		OrderApi.Order order = OrderApi.find(member, request.require("orderId").trim());
		if (order == null) {
			return fail("404", "No such order.");
		}
		return StubServer.Response.json(ok().put("values", new JSONArray().put(order.id)));
	}

	/** Decodes the Base64 JSON text that a gateway parameter carries. */
	private static JSONObject decode(StubServer.Request request, String name) throws Exception {
		try {
			return new JSONObject(new String(Base64.getDecoder().decode(request.require(name)), StandardCharsets.UTF_8));
		} catch (IllegalArgumentException | org.json.JSONException e) {
			throw new StubServer.BadRequest("malformed " + name);
		}
	}

	private static JSONObject gateway(String code, String message) throws Exception {
		return new JSONObject().put("statusCode", 200).put("resultCode", 200).put("code", code).put("resultMessage", message);
	}

	/**
	 * The member's orders behind the contracts, or the gateway's refusal: code "1002" for an
	 * unknown contract, "1003" for an order that no longer awaits payment.
	 */
	private static Object orders(String member, JSONArray contractIds) throws Exception {
		List<OrderApi.Order> orders = new ArrayList<>();
		for (int i = 0; contractIds != null && i < contractIds.length(); i++) {
			OrderApi.Order order = member == null ? null : OrderApi.find(member, contractIds.getString(i));
			if (order == null) {
				return gateway("1002", "No such contract.");
			}
			if (!OrderApi.PAYMENT_REQUIRED.equals(order.status)) {
				return gateway("1003", "The order does not await payment.");
			}
			orders.add(order);
		}
		if (orders.isEmpty()) {
			return gateway("1002", "No contract given.");
		}
		return orders;
	}

	/**
	 * Whether the contracts can be paid by card: code "8000" with the amount due, the first order's
	 * id and, as its option, the time it was placed; "1010" when the amount is over US $500.
	 */
	static StubServer.Response checkout(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		JSONObject info = decode(request, "requestInfo");
		Object found = orders(member, info.optJSONArray("contractIds"));
		if (found instanceof JSONObject) {
			return StubServer.Response.json(found);
		}
		List<OrderApi.Order> orders = (List<OrderApi.Order>) found;
		double amount = 0;
		for (OrderApi.Order order : orders) {
			amount += due(order);
		}
		if (amount > 500) {
			return StubServer.Response.json(gateway("1010", "Amount over the card limit."));
		}
		String placed = new SimpleDateFormat("yyyyMMddHHmmssSSSZ", Locale.US).format(orders.get(0).created);
		return StubServer.Response.json(gateway("8000", "OK").put("orderId", orders.get(0).id)
				.put("amount", ProductApi.money(amount)).put("options", new JSONArray().put(new JSONObject().put("value", placed)))
				.put("contractIds", info.optJSONArray("contractIds")));
	}

	/**
	 * A card payment: the orders and the amount must match what is due; then the payment is taken
	 * (errorCode "8000", the orders await shipment) only while a test lets the gateway take
	 * payments, else it is declined and the orders stay unpaid.
	 */
	static StubServer.Response pay(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		JSONObject payment = decode(request, "paymentInfo");
		Object found = orders(member, payment.optJSONArray("contractIds"));
		if (found instanceof JSONObject) {
			JSONObject refused = (JSONObject) found;
			return StubServer.Response.json(refused.put("errorCode", refused.get("code")).put("errorDetail", refused.get("resultMessage")));
		}
		List<OrderApi.Order> orders = (List<OrderApi.Order>) found;
		double amount = 0;
		for (OrderApi.Order order : orders) {
			amount += due(order);
		}
		JSONObject answer = new JSONObject().put("statusCode", 200).put("resultCode", 200);
		if (!ProductApi.money(amount).equals(payment.optString("paymentAmount"))) {
			return StubServer.Response.json(answer.put("errorCode", "1011").put("errorDetail", "The amount does not match the order."));
		}
		if (!cardPaymentsAccepted) {
			return StubServer.Response.json(answer.put("errorCode", "4005").put("errorDetail", "The card was declined.")
					.put("errorList", new JSONArray().put("Card payments are not taken by this billing stand-in.")));
		}
		for (OrderApi.Order order : orders) {
			order.status = OrderApi.SHIPMENT_REQUIRED;
		}
		return StubServer.Response.json(answer.put("errorCode", "8000").put("errorDetail", "Paid"));
	}
}
