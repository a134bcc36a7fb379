package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each member's orders: counted per status, listed a page at a time for one status, and the
 * tracking events of their shipments. A member's book of orders starts, when first asked for, with
 * a history of past orders of catalogue products (ProductApi) in every status; orders placed
 * through the buying flow (BuyApi, by {@link #place}) join it awaiting payment. Order pictures are
 * the products' pictures.
 */
public final class OrderApi {

	/** The statuses, as the app names them. */
	public static final String PAYMENT_REQUIRED = "paymentRequired";
	public static final String SHIPMENT_REQUIRED = "shipmentRequired";
	public static final String UNCONFIRMED_DELIVERY = "unconfirmedDelivery";
	public static final String COMPLETED = "completedOrder";

	/** Status to the text the order shows. */
	static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

	static {
		STATUS_TEXT.put(PAYMENT_REQUIRED, "Awaiting payment");
		STATUS_TEXT.put(SHIPMENT_REQUIRED, "Awaiting shipment");
		STATUS_TEXT.put(UNCONFIRMED_DELIVERY, "Shipped, awaiting delivery");
		STATUS_TEXT.put(COMPLETED, "Completed");
	}

	/** One product of an order: how many, at what unit price. */
	public static final class Line {
		public final String productId;
		public final String productName;
		public final int quantity;
		public final double price;

		public Line(String productId, String productName, int quantity, double price) {
			this.productId = productId;
			this.productName = productName;
			this.quantity = quantity;
			this.price = price;
		}
	}

	/** One step of a shipment; status "fail" marks a failed delivery attempt. */
	public static final class Event {
		final Date date;
		final String description;
		final String place;
		final String status;

		Event(Date date, String description, String place, String status) {
			this.date = date;
			this.description = description;
			this.place = place;
			this.status = status;
		}
	}

	/** A parcel of an order with its carrier, tracking number and events, oldest first. */
	public static final class Shipment {
		final String company;
		final String trackingNo;
		final Date shipped;
		final List<Event> events = new ArrayList<>();

		Shipment(String company, String trackingNo, Date shipped) {
			this.company = company;
			this.trackingNo = trackingNo;
			this.shipped = shipped;
		}
	}

	public static final class Order {
		public final String id;
		public final String member;
		public final Date created;
		public final String seller;
		public final String receiver;
		public final String address;
		public final String logisticsType;
		public final double freight;
		public final List<Line> lines;
		public final List<Shipment> shipments = new ArrayList<>();
		public String status;

		Order(String id, String member, Date created, String seller, String receiver, String address,
				String logisticsType, double freight, List<Line> lines, String status) {
			this.id = id;
			this.member = member;
			this.created = created;
			this.seller = seller;
			this.receiver = receiver;
			this.address = address;
			this.logisticsType = logisticsType;
			this.freight = freight;
			this.lines = lines;
			this.status = status;
		}

		/** The products' prices times their quantities, plus the freight. */
		public double amount() {
			double sum = freight;
			for (Line line : lines) {
				sum += line.price * line.quantity;
			}
			return Math.round(sum * 100) / 100.0;
		}

		public int quantity() {
			int count = 0;
			for (Line line : lines) {
				count += line.quantity;
			}
			return count;
		}
	}

	/** Member (login id) to the member's orders, newest first. */
	private static final Map<String, List<Order>> BOOKS = new HashMap<>();
	private static long nextId = 3000000001L;

	private OrderApi() {
	}

	static void register() {
		StubServer.route("order.countOrderNum", OrderApi::count);
		StubServer.route("order.listBusinessOrderList", OrderApi::list);
		StubServer.route("order.getLogisticsInfo", OrderApi::logistics);
		StubServer.route("img.escrow.alibaba.com/ordersnapshot/", ProductApi::image);
	}

	/**
	 * Places a new order for the member, awaiting payment; its seller is the first product's. For
	 * the buying flow.
	 */
	public static synchronized Order place(String member, String receiver, String address, String logisticsType,
			double freight, List<Line> lines) {
		ProductApi.Product first = ProductApi.PRODUCTS.get(lines.get(0).productId);
		Order order = new Order(String.valueOf(nextId++), member, new Date(),
				first == null ? "" : first.seller.storeName, receiver, address, logisticsType, freight,
				new ArrayList<>(lines), PAYMENT_REQUIRED);
		bookOf(member).add(0, order);
		return order;
	}

	/** The member's order with this id, or null. */
	public static synchronized Order find(String member, String orderId) {
		for (Order order : bookOf(member)) {
			if (order.id.equals(orderId)) {
				return order;
			}
		}
		return null;
	}

	/** The member's orders, newest first; a member seen for the first time gets a history. */
	static List<Order> bookOf(String member) {
		List<Order> book = BOOKS.get(member);
		if (book == null) {
			book = new ArrayList<>();
			BOOKS.put(member, book);
			history(member, book);
		}
		return book;
	}

	private static final long DAY = 24L * 3600 * 1000;

	/** The carriers of past orders: the shipping service code that the order keeps, and the name. */
	private static final String[][] CARRIERS = { { "CPAM", "China Post Air Mail" }, { "EMS", "EMS" },
			{ "DHL", "DHL" } };

	/**
	 * Past orders, one a product in turn, the oldest first: eleven completed, two shipped (the
	 * later one in two parcels) and one awaiting payment; none awaits shipment.
	 */
	private static void history(String member, List<Order> book) {
		String[] statuses = new String[14];
		for (int i = 0; i < statuses.length; i++) {
			statuses[i] = i < 11 ? COMPLETED : i < 13 ? UNCONFIRMED_DELIVERY : PAYMENT_REQUIRED;
		}
		List<ProductApi.Product> products = new ArrayList<>(ProductApi.PRODUCTS.values());
		String receiver = member.substring(0, member.indexOf('@') < 0 ? member.length() : member.indexOf('@'));
		long now = System.currentTimeMillis();
		for (int i = 0; i < statuses.length; i++) {
			ProductApi.Product product = products.get(i % products.size());
			ProductApi.Option option = product.options.get(0);
			List<Line> lines = new ArrayList<>();
			lines.add(new Line(product.id, product.subject, option.minOrder * (1 + i % 3), option.minPrice));
			if (i % 4 == 3) {
				ProductApi.Product other = products.get((i + 3) % products.size());
				lines.add(new Line(other.id, other.subject, other.options.get(0).minOrder,
						other.options.get(0).minPrice));
			}
			String[] carrier = CARRIERS[i % CARRIERS.length];
			Date created = new Date(now - (60 - 4 * i) * DAY);
			Order order = new Order(String.valueOf(nextId++), member, created, product.seller.storeName, receiver,
					(100 + i) + " Harbour Road, Sydney, Australia", carrier[0], i % 2 == 0 ? 0 : 4.5, lines,
					statuses[i]);
			if (statuses[i].equals(COMPLETED) || statuses[i].equals(UNCONFIRMED_DELIVERY)) {
				int parcels = i == 12 ? 2 : 1;
				for (int p = 0; p < parcels; p++) {
					Shipment shipment = new Shipment(carrier[1], "RR" + order.id.substring(2) + p + "CN",
							new Date(created.getTime() + 2 * DAY));
					track(shipment, product.seller.location, statuses[i].equals(COMPLETED), p == 1);
					order.shipments.add(shipment);
				}
			}
			book.add(0, order);
		}
	}

	/** The events of a parcel from the seller's city to the buyer, delivered or still on its way. */
	private static void track(Shipment shipment, String from, boolean delivered, boolean failedOnce) {
		long t = shipment.shipped.getTime();
		shipment.events.add(new Event(new Date(t), "Accepted by the carrier", from, "ok"));
		shipment.events.add(new Event(new Date(t + DAY), "Departed from the sorting centre", from, "ok"));
		shipment.events.add(new Event(new Date(t + 6 * DAY), "Arrived in the destination country", "Sydney, Australia",
				"ok"));
		if (failedOnce) {
			shipment.events.add(new Event(new Date(t + 7 * DAY), "Delivery attempt failed", "Sydney, Australia",
					"fail"));
		}
		if (delivered) {
			shipment.events.add(new Event(new Date(t + 9 * DAY), "Delivered", "Sydney, Australia", "ok"));
		}
	}

	static String date(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmmssSSSZ", Locale.US).format(date);
	}

	private static StubServer.Response unauthorized() throws Exception {
		return AccountApi.fail("401", "Please sign in again.");
	}

	/** How many of the member's orders are in each status. */
	static synchronized StubServer.Response count(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		Map<String, Integer> counts = new HashMap<>();
		for (Order order : bookOf(member)) {
			counts.merge(order.status, 1, Integer::sum);
		}
		return StubServer.Response.json(AccountApi.ok()
				.put("paymentRequiredCount", counts.getOrDefault(PAYMENT_REQUIRED, 0))
				.put("shipmentRequiredCount", counts.getOrDefault(SHIPMENT_REQUIRED, 0))
				.put("unconfirmedDeliveryCount", counts.getOrDefault(UNCONFIRMED_DELIVERY, 0))
				.put("completedOrderCount", counts.getOrDefault(COMPLETED, 0)));
	}

	/** One page of the member's orders in one status, newest first, with their total. */
	static synchronized StubServer.Response list(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		String status = request.require("status");
		int page = request.intParam("currentPage", 1);
		int size = request.intParam("pageSize", 10);
		if (!STATUS_TEXT.containsKey(status)) {
			return AccountApi.fail("400", "Unknown order status " + status + ".");
		}
		if (page < 1 || size < 1) {
			return AccountApi.fail("400", "Invalid page.");
		}
		List<Order> matching = new ArrayList<>();
		for (Order order : bookOf(member)) {
			if (order.status.equals(status)) {
				matching.add(order);
			}
		}
		JSONArray orders = new JSONArray();
		for (int i = (page - 1) * size; i < matching.size() && i < page * size; i++) {
			orders.put(json(matching.get(i)));
		}
		return StubServer.Response.json(AccountApi.ok().put("totalItem", matching.size()).put("currentPage", page)
				.put("pageSize", size).put("orderList", orders));
	}

	static JSONObject json(Order order) throws Exception {
		JSONArray products = new JSONArray();
		for (Line line : order.lines) {
			products.put(new JSONObject().put("productId", Long.parseLong(line.productId))
					.put("productName", line.productName).put("quantity", line.quantity)
					.put("snapshotPath", "/" + line.productId + ".jpg"));
		}
		return new JSONObject().put("orderId", order.id).put("orderStatus", STATUS_TEXT.get(order.status))
				.put("logisticsType", order.logisticsType).put("receiverName", order.receiver)
				.put("receiverAddress", order.address).put("sellerName", order.seller)
				.put("gmtCreate", date(order.created)).put("orderAmount", order.amount())
				.put("productCount", order.quantity()).put("productList", products);
	}

	/** The parcels of one of the member's orders with their events; none before it ships. */
	static synchronized StubServer.Response logistics(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return unauthorized();
		}
		Order order = find(member, request.require("orderId"));
		if (order == null) {
			return AccountApi.fail("404", "No such order.");
		}
		JSONArray shippings = new JSONArray();
		for (Shipment shipment : order.shipments) {
			JSONArray events = new JSONArray();
			for (Event event : shipment.events) {
				events.put(new JSONObject().put("eventDate", date(event.date)).put("eventDesc", event.description)
						.put("address", event.place).put("status", event.status));
			}
			shippings.put(new JSONObject().put("shippingCompany", shipment.company)
					.put("trackingNum", shipment.trackingNo).put("shippingTime", date(shipment.shipped))
					.put("events", events));
		}
		return StubServer.Response.json(AccountApi.ok().put("shippings", shippings));
	}
}
