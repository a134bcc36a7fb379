package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Product detail: a small catalogue of products and their sellers, answered as the whole detail,
 * the description, the price of one SKU combination, the seller's store and its feedback pages;
 * the product pictures are drawn on request at their stored size.
 */
public final class ProductApi {

	/** One price option: its list prices, discount in percent (0 for none), text and minimum order. */
	static final class Option {
		final double minPrice;
		final double maxPrice;
		final int discount;
		final String description;
		final int minOrder;

		Option(double minPrice, double maxPrice, int discount, String description, int minOrder) {
			this.minPrice = minPrice;
			this.maxPrice = maxPrice;
			this.discount = discount;
			this.description = description;
			this.minOrder = minOrder;
		}
	}

	/** One feedback left for a seller: on which product, how many days ago, rating and text. */
	static final class Feedback {
		final String productId;
		final int daysAgo;
		final int stars;
		final String text;

		Feedback(String productId, int daysAgo, int stars, String text) {
			this.productId = productId;
			this.daysAgo = daysAgo;
			this.stars = stars;
			this.text = text;
		}
	}

	/** One SKU attribute value: id, name, price added to the base price, pieces in stock. */
	static final class Value {
		final int id;
		final String name;
		final double extra;
		final int stock;

		Value(int id, String name, double extra, int stock) {
			this.id = id;
			this.name = name;
			this.extra = extra;
			this.stock = stock;
		}
	}

	/** One SKU attribute (color, size...) with its values. */
	static final class Attribute {
		final int id;
		final String name;
		final List<Value> values = new ArrayList<>();

		Attribute(int id, String name, Value... values) {
			this.id = id;
			this.name = name;
			this.values.addAll(java.util.Arrays.asList(values));
		}
	}

	static final class Seller {
		final int adminSeq;
		final String clientId;
		final String storeName;
		final String location;
		final String openSince;
		final String companyId;
		final List<Feedback> feedback = new ArrayList<>();

		Seller(int adminSeq, String clientId, String storeName, String location, String openSince, String companyId) {
			this.adminSeq = adminSeq;
			this.clientId = clientId;
			this.storeName = storeName;
			this.location = location;
			this.openSince = openSince;
			this.companyId = companyId;
		}
	}

	static final class Product {
		final String id;
		final String subject;
		final Seller seller;
		final String unit;
		final String units;
		final int lotNum;
		final List<Option> options = new ArrayList<>();
		/** Picture sizes, width and height in pixels. */
		final List<int[]> images = new ArrayList<>();
		final Map<String, String> specifics = new LinkedHashMap<>();
		final Map<String, String> packageInfo = new LinkedHashMap<>();
		final List<Attribute> attributes = new ArrayList<>();
		/** From this many pieces on, a SKU's price is bulkDiscount percent lower (0: no bulk price). */
		int bulkOrder;
		int bulkDiscount;
		final String description;
		final int stock;

		Product(String id, String subject, Seller seller, String unit, String units, int lotNum, String description,
				int stock) {
			this.id = id;
			this.subject = subject;
			this.seller = seller;
			this.unit = unit;
			this.units = units;
			this.lotNum = lotNum;
			this.description = description;
			this.stock = stock;
		}
	}

	/** Sellers by admin sequence and products by id, in the order they were added. */
	static final Map<Integer, Seller> SELLERS = new LinkedHashMap<>();
	public static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();

	static {
		Seller phones = seller(new Seller(2001, "phonestore", "Phone Store", "Shenzhen, China", "2009", "300101"));
		Seller fashion = seller(new Seller(2002, "fashionhouse", "Fashion House", "Guangzhou, China", "2011", "300102"));
		phones.feedback.add(new Feedback("1001", 3, 5, "Fast delivery, works well"));
		phones.feedback.add(new Feedback("1001", 12, 4, "Good value"));
		phones.feedback.add(new Feedback("1002", 45, 3, "Average battery"));
		phones.feedback.add(new Feedback("1003", 90, 5, "Fits perfectly"));
		phones.feedback.add(new Feedback("1001", 200, 1, "Stopped working after a month"));
		phones.feedback.add(new Feedback("1004", 20, 5, "As described"));
		fashion.feedback.add(new Feedback("1005", 5, 5, "Lovely dress"));
		fashion.feedback.add(new Feedback("1007", 70, 2, "Strap broke"));

		Product phone = product(new Product("1001", "Smart phone 5 inch", phones, "piece", "pieces", 1,
				"<p>5 inch screen, dual core.</p><ul><li>4 GB storage</li><li>5 MP camera</li></ul>", 50));
		phone.options.add(new Option(79.00, 89.00, 30, "Black, 4 GB", 1));
		phone.options.add(new Option(84.00, 94.00, 0, "White, 8 GB", 1));
		details(phone, "Brand", "Volta", "Screen", "5 inch", "Camera", "5 MP");
		pictures(phone, 400, 400, 600, 400, 300, 450);
		parcel(phone, "5", "16", "0.40", "10");
		phone.attributes.add(new Attribute(14, "Color", new Value(201, "Black", 0, 30), new Value(202, "White", 0, 20)));
		phone.attributes.add(new Attribute(5, "Storage", new Value(301, "4 GB", 0, 40), new Value(302, "8 GB", 5.00, 0)));
		phone.bulkOrder = 10;
		phone.bulkDiscount = 5;

		Product dualSim = product(new Product("1002", "Dual SIM phone", phones, "piece", "pieces", 1,
				"<p>Two SIM slots, long battery life.</p>", 80));
		dualSim.options.add(new Option(55.00, 59.00, 0, "Black", 1));
		details(dualSim, "Brand", "Volta", "SIM", "Dual");
		pictures(dualSim, 500, 500, 500, 350);
		parcel(dualSim, "5", "15", "0.35", "9");

		Product phoneCase = product(new Product("1003", "Silicone phone case", phones, "piece", "pieces", 1,
				"<p>Soft silicone, six colors.</p>", 600));
		phoneCase.options.add(new Option(1.90, 2.50, 40, "Red", 5));
		phoneCase.options.add(new Option(1.90, 2.50, 40, "Blue", 5));
		details(phoneCase, "Material", "Silicone");
		pictures(phoneCase, 300, 600, 300, 600);
		parcel(phoneCase, "1", "16", "0.05", "9");

		Product cable = product(new Product("1004", "USB data cable", phones, "piece", "pieces", 10,
				"<p>Sold by the lot of ten.</p>", 900));
		cable.options.add(new Option(0.99, 1.20, 0, "1 m", 1));
		details(cable, "Length", "1 m");
		pictures(cable, 450, 300);
		parcel(cable, "2", "15", "0.30", "10");

		Product dress = product(new Product("1005", "Summer dress", fashion, "piece", "pieces", 1,
				"<p>Light cotton dress.</p>", 40));
		dress.options.add(new Option(12.00, 15.80, 20, "Size S", 1));
		dress.options.add(new Option(12.00, 15.80, 20, "Size M", 1));
		details(dress, "Material", "Cotton", "Season", "Summer");
		pictures(dress, 300, 450, 300, 450, 400, 400);
		parcel(dress, "2", "30", "0.25", "20");
		dress.attributes.add(new Attribute(10, "Size", new Value(401, "S", 0, 15), new Value(402, "M", 0, 15),
				new Value(403, "L", 1.00, 10)));
		dress.attributes.add(new Attribute(14, "Color", new Value(203, "Red", 0, 20), new Value(204, "Blue", 0, 20)));

		Product handbag = product(new Product("1006", "Leather handbag", fashion, "piece", "pieces", 1,
				"<p>Genuine leather.</p>", 25));
		handbag.options.add(new Option(30.00, 35.00, 0, "Brown", 1));
		details(handbag, "Material", "Leather");
		pictures(handbag, 500, 400);
		parcel(handbag, "10", "35", "0.90", "25");

		Product watch = product(new Product("1007", "Quartz watch", fashion, "piece", "pieces", 1,
				"<p>Water resistant quartz watch.</p>", 300));
		watch.options.add(new Option(8.50, 9.90, 35, "Silver", 2));
		details(watch, "Movement", "Quartz");
		pictures(watch, 400, 400, 400, 300);
		parcel(watch, "5", "10", "0.15", "8");

		Product lamp = product(new Product("1008", "LED desk lamp", phones, "piece", "pieces", 1,
				"<p>Three brightness levels.</p>", 70));
		lamp.options.add(new Option(11.00, 12.00, 0, "White", 1));
		details(lamp, "Power", "5 W");
		pictures(lamp, 300, 500);
		parcel(lamp, "10", "40", "0.80", "15");
	}

	private static void details(Product product, String... keysAndValues) {
		for (int i = 0; i < keysAndValues.length; i += 2) {
			product.specifics.put(keysAndValues[i], keysAndValues[i + 1]);
		}
	}

	private static void pictures(Product product, int... sizes) {
		for (int i = 0; i < sizes.length; i += 2) {
			product.images.add(new int[] { sizes[i], sizes[i + 1] });
		}
	}

	private static void parcel(Product product, String height, String length, String weight, String width) {
		product.packageInfo.put("height", height);
		product.packageInfo.put("length", length);
		product.packageInfo.put("weight", weight);
		product.packageInfo.put("width", width);
	}

	private static Seller seller(Seller seller) {
		SELLERS.put(seller.adminSeq, seller);
		return seller;
	}

	private static Product product(Product product) {
		PRODUCTS.put(product.id, product);
		return product;
	}

	private ProductApi() {
	}

	static void register() {
		StubServer.route("product.getWholeProductDetail", ProductApi::detail);
		StubServer.route("product.description", ProductApi::description);
		StubServer.route("product.getSKUPrice", ProductApi::skuPrice);
		StubServer.route("product.getSellerInfo", ProductApi::sellerInfo);
		StubServer.route("freight.calculateFreight", ProductApi::freight);
		StubServer.route("img.example/product/", ProductApi::image);
		StubServer.route("m.store.example/getProductEvaluation.htm", request -> feedbackPage(request,
				request.require("productId")));
		StubServer.route("mobi.store.example/getEvaluationList.htm", request -> feedbackPage(request, null));
	}

	/**
	 * The gateway's envelope: code "200" and result 200 when the request succeeded, else its code
	 * and reason.
	 */
	static JSONObject envelope(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message).put("statusCode", 200)
				.put("resultCode", "200".equals(code) ? 200 : 400).put("resultMessage", message);
	}

	static JSONObject notFound(String what) throws Exception {
		return envelope("404", "No such " + what);
	}

	/**
	 * For the product's own pages, a missing product is a business answer: the call went through
	 * (result 200) and code and message say what is wrong, which the app shows as it is.
	 */
	static JSONObject noProduct() throws Exception {
		return notFound("product").put("resultCode", 200);
	}

	static Product find(StubServer.Request request) throws StubServer.BadRequest {
		return PRODUCTS.get(request.require("productId").trim());
	}

	static StubServer.Response detail(StubServer.Request request) throws Exception {
		Product product = find(request);
		if (product == null) {
			return StubServer.Response.json(noProduct());
		}
		JSONObject json = envelope("200", "OK");
		json.put("productId", product.id).put("subject", product.subject);
		json.put("detailUrl", "http://www.shop.example/item/" + product.id + ".html");
		json.put("adminSeq", product.seller.adminSeq).put("clientId", product.seller.clientId);
		json.put("unit", product.unit).put("units", product.units).put("lotNum", String.valueOf(product.lotNum));
		json.put("packSell", product.lotNum > 1);
		json.put("productType", product.attributes.isEmpty() ? 1 : 2);
		JSONArray attributes = new JSONArray();
		for (Attribute attribute : product.attributes) {
			JSONArray values = new JSONArray();
			for (Value value : attribute.values) {
				values.put(new JSONObject().put("id", value.id).put("name", value.name));
			}
			attributes.put(new JSONObject().put("id", attribute.id).put("name", attribute.name).put("values", values));
		}
		json.put("skuAttributes", attributes);
		JSONArray images = new JSONArray();
		for (int i = 0; i < product.images.size(); i++) {
			int[] size = product.images.get(i);
			images.put("http://img.example/product/" + product.id + "-" + i + "-" + size[0] + "x" + size[1] + ".png");
		}
		json.put("imageUrls", images);
		JSONArray options = new JSONArray();
		for (Option option : product.options) {
			JSONObject o = new JSONObject().put("minPrice", money(option.minPrice)).put("maxPrice", money(option.maxPrice))
					.put("description", option.description).put("minOrder", option.minOrder)
					.put("maxOrder", product.stock);
			if (option.discount > 0) {
				o.put("discount", String.valueOf(option.discount));
			}
			options.put(o);
		}
		json.put("priceOptions", options);
		json.put("specifics", new JSONObject(product.specifics));
		json.put("packageInfo", new JSONObject(product.packageInfo));
		return StubServer.Response.json(json);
	}

	static StubServer.Response description(StubServer.Request request) throws Exception {
		Product product = find(request);
		if (product == null) {
			return StubServer.Response.json(noProduct());
		}
		StringBuilder html = new StringBuilder("<h3>").append(product.subject).append("</h3>").append(product.description);
		html.append("<table>");
		for (Map.Entry<String, String> entry : product.specifics.entrySet()) {
			html.append("<tr><td>").append(entry.getKey()).append("</td><td>").append(entry.getValue()).append("</td></tr>");
		}
		html.append("</table>");
		return StubServer.Response.json(envelope("200", "OK").put("description", html.toString()));
	}

	/**
	 * The unit price of one combination, skuAttr "attributeId:valueId;..." with one value of every
	 * attribute (a custom name after '#' is ignored): the first option's price less its discount plus
	 * what the values add; its stock is the smallest stock of its values.
	 */
	static StubServer.Response skuPrice(StubServer.Request request) throws Exception {
		Product product = find(request);
		String skuAttr = request.require("skuAttr");
		if (product == null) {
			return StubServer.Response.json(notFound("product"));
		}
		Option option = product.options.get(0);
		double price = option.minPrice * (100 - option.discount) / 100;
		int stock = Integer.MAX_VALUE;
		java.util.Set<Integer> given = new java.util.HashSet<>();
		for (String pair : skuAttr.split(";")) {
			String[] ids = pair.split("#")[0].split(":");
			Value chosen = null;
			for (Attribute attribute : product.attributes) {
				if (ids.length == 2 && ids[0].trim().equals(String.valueOf(attribute.id)) && given.add(attribute.id)) {
					for (Value value : attribute.values) {
						if (ids[1].trim().equals(String.valueOf(value.id))) {
							chosen = value;
						}
					}
				}
			}
			if (chosen == null) {
				return StubServer.Response.json(notFound("SKU combination"));
			}
			price += chosen.extra;
			stock = Math.min(stock, chosen.stock);
		}
		if (given.size() != product.attributes.size()) {
			return StubServer.Response.json(notFound("SKU combination"));
		}
		return StubServer.Response.json(envelope("200", "OK").put("skuAttr", skuAttr).put("skuPrice", money(price))
				.put("availQuantity", stock).put("bulkOrder", product.bulkOrder).put("bulkDiscount", product.bulkDiscount));
	}

	/**
	 * The seller's store with its feedback counted from the stored feedback: positive (4 or 5
	 * stars), neutral (3) and negative (1 or 2) over the last month, six months and overall.
	 */
	static StubServer.Response sellerInfo(StubServer.Request request) throws Exception {
		Seller seller = SELLERS.get(request.intParam("adminSeq", -1));
		if (seller == null) {
			return StubServer.Response.json(notFound("seller"));
		}
		JSONObject feedback = new JSONObject();
		feedback.put("one", counts(seller, 30)).put("six", counts(seller, 180)).put("overall", counts(seller, Integer.MAX_VALUE));
		JSONObject overall = feedback.getJSONObject("overall");
		int positive = overall.getInt("positive");
		int rated = positive + overall.getInt("negative");
		int score = positive - overall.getInt("negative");
		String rate = rated == 0 ? "0.0" : String.format(java.util.Locale.US, "%.1f", 100.0 * positive / rated);
		JSONObject info = new JSONObject().put("storeName", seller.storeName).put("location", seller.location)
				.put("openSince", seller.openSince).put("feedbackScore", String.valueOf(score))
				.put("badgeLevel", score >= 3 ? "2-diamonds" : "1-diamonds").put("positiveFeedback", rate + "%")
				.put("tsrPercentage", rate).put("tsrLevel", positive >= 4 ? "Top-rated Seller" : "Seller")
				.put("companyId", seller.companyId).put("feedback", feedback);
		return StubServer.Response.json(envelope("200", "OK").put("sellerInfo", info));
	}

	static JSONObject counts(Seller seller, int days) throws Exception {
		int positive = 0, neutral = 0, negative = 0;
		for (Feedback feedback : seller.feedback) {
			if (feedback.daysAgo <= days) {
				if (feedback.stars >= 4) {
					positive++;
				} else if (feedback.stars == 3) {
					neutral++;
				} else {
					negative++;
				}
			}
		}
		return new JSONObject().put("positive", positive).put("neutral", neutral).put("negative", negative);
	}

	/** A page of ten feedback entries of a seller, newest first, optionally of one product only. */
	static StubServer.Response feedbackPage(StubServer.Request request, String productId) throws Exception {
		Seller seller = SELLERS.get(request.intParam("adminSeq", -1));
		if (seller == null) {
			return StubServer.Response.text(404, "text/html; charset=utf-8", "<p>No such seller</p>");
		}
		List<Feedback> matching = new ArrayList<>();
		for (Feedback feedback : seller.feedback) {
			if (productId == null || productId.equals(feedback.productId)) {
				matching.add(feedback);
			}
		}
		matching.sort((a, b) -> Integer.compare(a.daysAgo, b.daysAgo));
		int page = Math.max(1, request.intParam("page", 1));
		StringBuilder html = new StringBuilder("<html><body><h3>").append(seller.storeName).append(": ")
				.append(matching.size()).append(" feedback</h3><ul>");
		for (int i = (page - 1) * 10; i < Math.min(matching.size(), page * 10); i++) {
			Feedback feedback = matching.get(i);
			html.append("<li>").append(feedback.stars).append(" stars, ").append(feedback.daysAgo).append(" days ago: ")
					.append(feedback.text).append("</li>");
		}
		html.append("</ul></body></html>");
		return StubServer.Response.text(200, "text/html; charset=utf-8", html.toString());
	}

	/**
	 * A picture named id-index-WxH.png, drawn at that size if the product has such a picture;
	 * id.jpg, as the lists name it, is the product's first picture.
	 */
	static StubServer.Response image(StubServer.Request request) throws Exception {
		String name = request.path.substring(request.path.lastIndexOf('/') + 1);
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)-(\\d+)-(\\d+)x(\\d+)\\.png").matcher(name);
		java.util.regex.Matcher first = java.util.regex.Pattern.compile("(\\d+)\\.jpg").matcher(name);
		Product product = m.matches() || first.matches() ? PRODUCTS.get((m.matches() ? m : first).group(1)) : null;
		int index = product == null ? -1 : m.matches() ? Integer.parseInt(m.group(2)) : 0;
		if (index < 0 || index >= product.images.size() || m.matches()
				&& (product.images.get(index)[0] != Integer.parseInt(m.group(3))
						|| product.images.get(index)[1] != Integer.parseInt(m.group(4)))) {
			return StubServer.Response.text(404, "text/plain", "no such picture");
		}
		int[] size = product.images.get(index);
		BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(Color.HSBtoRGB((index * 0.3f + Integer.parseInt(product.id) * 0.1f) % 1f, 0.5f, 0.9f)));
		g.fillRect(0, 0, size[0], size[1]);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new StubServer.Response(200, "image/png", out.toByteArray());
	}

	static String money(double value) {
		return String.format(java.util.Locale.US, "%.2f", value);
	}

	/** Shipping companies: name, base fee, fee per kg, delivery days near and far, and free weight. */
	static final Object[][] CARRIERS = {
			{ "China Post Air Mail", 0.0, 9.0, "15-30", "20-45", 2.0 },
			{ "EMS", 12.0, 18.0, "7-12", "10-20", 0.0 },
			{ "DHL", 25.0, 30.0, "3-5", "4-7", 0.0 },
	};

	/** Countries counted as near for delivery times and fees. */
	static final java.util.Set<String> NEAR = new java.util.HashSet<>(java.util.Arrays.asList("JP", "KR", "RU", "SG",
			"TH", "MY", "AU", "IN"));

	/**
	 * The shipping methods for count pieces of a product to a country: the fee grows with the
	 * package weight times the count, far countries pay half as much again, and China Post carries
	 * light parcels free.
	 */
	static StubServer.Response freight(StubServer.Request request) throws Exception {
		Product product = find(request);
		String country = request.require("country").trim().toUpperCase(java.util.Locale.US);
		int count = request.intParam("count", 0);
		if (product == null) {
			return StubServer.Response.json(notFound("product"));
		}
		if (count < 1 || !country.matches("[A-Z]{2}")) {
			return StubServer.Response.json(envelope("400", "Invalid quantity or country"));
		}
		double weight = Double.parseDouble(product.packageInfo.get("weight")) * count;
		boolean near = NEAR.contains(country);
		JSONArray freights = new JSONArray();
		for (Object[] carrier : CARRIERS) {
			double fee = ((Double) carrier[1] + (Double) carrier[2] * weight) * (near ? 1.0 : 1.5);
			boolean free = weight <= (Double) carrier[5];
			freights.put(new JSONObject().put("company", carrier[0]).put("cost", free ? "0" : money(fee))
					.put("deliveryTime", near ? carrier[3] : carrier[4]));
		}
		return StubServer.Response.json(envelope("200", "OK").put("freights", freights));
	}
}
