package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Product search over the catalogue of HomeApi (home.json: category, prices, shipping countries)
 * and ProductApi (seller, units, lots, feedback), with the sales figures of search.json: filtered,
 * sorted and paged as asked, with the related categories and their counts; keyword suggestions
 * made from the product names; and the best-selling list of a category.
 */
public final class SearchApi {

	private static JSONObject sales;

	private static volatile boolean down;

	private SearchApi() {
	}

	static void register() {
		StubServer.route("mobi.shop.example/HttpSearch.htm", SearchApi::search);
		StubServer.route("mobi.shop.example/HttpBestSellingList.htm", SearchApi::search);
		StubServer.route("mobi.shop.example/HttpSearchSuggest.htm", SearchApi::suggest);
	}

	/** For tests only: whether searches fail as while the search server is down (answered until set). */
	public static void searchDown(boolean isDown) {
		down = isDown;
	}

	static synchronized JSONObject sales(String productId) throws Exception {
		if (sales == null) {
			sales = new JSONObject(StubServer.resource("search.json")).getJSONObject("sales");
		}
		return sales.getJSONObject(productId);
	}

	private static List<JSONObject> catalogue() throws Exception {
		JSONArray products = HomeApi.data().getJSONArray("products");
		List<JSONObject> all = new ArrayList<>();
		for (int i = 0; i < products.length(); i++) {
			all.add(products.getJSONObject(i));
		}
		return all;
	}

	/** The category's own id and, for a child category, its parent's. */
	private static List<String> categoryPath(String categoryId) throws Exception {
		List<String> path = new ArrayList<>();
		JSONArray tops = HomeApi.data().getJSONArray("categories");
		for (int i = 0; i < tops.length(); i++) {
			JSONArray children = tops.getJSONObject(i).getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				if (children.getJSONObject(j).getString("cateId").equals(categoryId)) {
					path.add(categoryId);
					path.add(tops.getJSONObject(i).getString("cateId"));
				}
			}
		}
		return path;
	}

	private static String categoryName(String categoryId) throws Exception {
		JSONArray tops = HomeApi.data().getJSONArray("categories");
		for (int i = 0; i < tops.length(); i++) {
			JSONArray children = tops.getJSONObject(i).getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				if (children.getJSONObject(j).getString("cateId").equals(categoryId)) {
					return children.getJSONObject(j).getString("name");
				}
			}
		}
		return categoryId;
	}

	private static boolean matchesKeyword(JSONObject product, String keyword) {
		if (keyword == null || keyword.trim().isEmpty()) {
			return true;
		}
		String title = product.optString("title").toLowerCase(Locale.US);
		for (String word : keyword.toLowerCase(Locale.US).trim().split("\\s+")) {
			if (!title.contains(word)) {
				return false;
			}
		}
		return true;
	}

	/** "10-20", "10-" or "-20" against the product's lowest price; "-" lets everything through. */
	private static boolean inPriceRange(JSONObject product, String range) {
		if (range == null || !range.contains("-")) {
			return true;
		}
		double price = Double.parseDouble(product.optString("minPrice"));
		String min = range.substring(0, range.indexOf('-')).trim();
		String max = range.substring(range.indexOf('-') + 1).trim();
		return (min.isEmpty() || price >= Double.parseDouble(min)) && (max.isEmpty() || price <= Double.parseDouble(max));
	}

	private static boolean ships(JSONObject product, String country) throws Exception {
		JSONArray ships = product.getJSONArray("ships");
		for (int i = 0; i < ships.length(); i++) {
			if (ships.getString(i).equals(country)) {
				return true;
			}
		}
		return false;
	}

	private static int positiveFeedback(String productId) {
		ProductApi.Product product = ProductApi.PRODUCTS.get(productId);
		int count = 0;
		for (ProductApi.Feedback feedback : product.seller.feedback) {
			if (feedback.productId.equals(productId) && feedback.stars >= 4) {
				count++;
			}
		}
		return count;
	}

	private static Comparator<JSONObject> order(String sort) {
		Comparator<JSONObject> byPrice = Comparator.comparingDouble(p -> Double.parseDouble(p.optString("minPrice")));
		switch (sort == null ? "MAIN" : sort) {
		case "HS_D":
			return Comparator.comparingInt((JSONObject p) -> figure(p, "recentPieces")).reversed();
		case "HST_D":
			return Comparator.comparingInt((JSONObject p) -> figure(p, "totalOrders")).reversed();
		case "PGO_D":
			return Comparator.comparingInt((JSONObject p) -> positiveFeedback(p.optString("productId"))).reversed();
		case "PP_A":
			return byPrice;
		case "PP_D":
			return byPrice.reversed();
		case "PT_D":
			return Comparator.comparing((JSONObject p) -> text(p, "added")).reversed();
		default:
			// best match: the catalogue's own order
			return (a, b) -> 0;
		}
	}

	private static int figure(JSONObject product, String name) {
		try {
			return sales(product.getString("productId")).getInt(name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String text(JSONObject product, String name) {
		try {
			return sales(product.getString("productId")).getString(name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Parameters: page (from 1) and pageSize; keyword, categoryId ("-1" for all), sort, shipTo
	 * ("allRegion" for all), price ("min-max"), filter ("f" for free shipping only), companyId
	 * (the seller's), productIds (comma-separated, answered in that order) and, for the best-selling
	 * list, cateId (its products, most sold first; the keyword is the list's name and not a filter).
	 */
	static StubServer.Response search(StubServer.Request request) throws Exception {
		if (down) {
			return StubServer.Response.text(503, "text/plain", "search is down");
		}
		int page = request.intParam("page", 1);
		int pageSize = request.intParam("pageSize", 20);
		if (page < 1 || pageSize < 1) {
			throw new StubServer.BadRequest("page and pageSize must be positive");
		}
		boolean bestSelling = request.path.endsWith("HttpBestSellingList.htm");
		String keyword = bestSelling ? null : request.param("keyword");
		String categoryId = bestSelling ? request.require("cateId") : request.param("categoryId");
		String shipTo = request.param("shipTo");
		String companyId = request.param("companyId");
		String ids = request.param("productIds");

		List<JSONObject> candidates = new ArrayList<>();
		if (ids != null) {
			Map<String, JSONObject> byId = new LinkedHashMap<>();
			for (JSONObject product : catalogue()) {
				byId.put(product.getString("productId"), product);
			}
			for (String id : ids.split(",")) {
				if (byId.containsKey(id.trim())) {
					candidates.add(byId.get(id.trim()));
				}
			}
		} else {
			candidates = catalogue();
		}

		// the keyword and the other filters, but not the category: the related categories count these
		List<JSONObject> matching = new ArrayList<>();
		for (JSONObject product : candidates) {
			String id = product.getString("productId");
			if (matchesKeyword(product, keyword) && inPriceRange(product, request.param("price"))
					&& (!"f".equals(request.param("filter")) || product.getBoolean("freeShipping"))
					&& (shipTo == null || "allRegion".equals(shipTo) || ships(product, shipTo))
					&& (companyId == null || ProductApi.PRODUCTS.get(id).seller.companyId.equals(companyId))) {
				matching.add(product);
			}
		}
		Map<String, Integer> related = new LinkedHashMap<>();
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject product : matching) {
			related.merge(product.getString("category"), 1, Integer::sum);
			if (categoryId == null || "-1".equals(categoryId)
					|| categoryPath(product.getString("category")).contains(categoryId)) {
				found.add(product);
			}
		}
		found.sort(order(bestSelling ? "HS_D" : request.param("sort")));

		JSONArray products = new JSONArray();
		for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
			products.put(answer(found.get(i)));
		}
		JSONArray categories = new JSONArray();
		for (Map.Entry<String, Integer> entry : related.entrySet()) {
			categories.put(new JSONObject().put("categoryId", entry.getKey()).put("name", categoryName(entry.getKey()))
					.put("count", entry.getValue()));
		}
		return StubServer.Response.json(new JSONObject().put("code", "200").put("total", found.size())
				.put("products", products).put("categories", categories));
	}

	private static JSONObject answer(JSONObject product) throws Exception {
		String id = product.getString("productId");
		ProductApi.Product detail = ProductApi.PRODUCTS.get(id);
		JSONObject figures = sales(id);
		String price = product.getString("minPrice").equals(product.getString("maxPrice")) ? product.getString("minPrice")
				: product.getString("minPrice") + " - " + product.getString("maxPrice");
		return new JSONObject().put("productId", id).put("subject", product.getString("title")).put("price", price)
				.put("imageUrl", "http://img.example/product/" + id + ".jpg")
				.put("saleUnit", detail.lotNum > 1 ? "lot" : "piece").put("unit", detail.unit).put("units", detail.units)
				.put("minOrder", product.getInt("minOrder")).put("lotNum", detail.lotNum)
				.put("recentOrders", figures.getInt("recentOrders")).put("recentPieces", figures.getInt("recentPieces"))
				.put("totalOrders", figures.getInt("totalOrders")).put("freeShipping", product.getBoolean("freeShipping"));
	}

	/**
	 * Up to ten keywords for what was typed: product names and the words in them that start with
	 * it (or, for names, contain it), each with the number of products it finds, most first.
	 */
	static StubServer.Response suggest(StubServer.Request request) throws Exception {
		String typed = request.require("keyword").toLowerCase(Locale.US).trim();
		Map<String, Integer> counts = new LinkedHashMap<>();
		List<JSONObject> all = catalogue();
		for (JSONObject product : all) {
			String title = product.getString("title").toLowerCase(Locale.US);
			List<String> candidates = new ArrayList<>();
			if (title.contains(typed)) {
				candidates.add(title);
			}
			for (String word : title.split("\\s+")) {
				if (word.startsWith(typed)) {
					candidates.add(word);
				}
			}
			for (String candidate : candidates) {
				if (!counts.containsKey(candidate)) {
					int n = 0;
					for (JSONObject other : all) {
						if (matchesKeyword(other, candidate)) {
							n++;
						}
					}
					counts.put(candidate, n);
				}
			}
		}
		List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
		sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		JSONArray keywords = new JSONArray();
		for (int i = 0; i < Math.min(10, sorted.size()); i++) {
			keywords.put(new JSONObject().put("keyword", sorted.get(i).getKey()).put("count", sorted.get(i).getValue()));
		}
		return StubServer.Response.json(new JSONObject().put("code", "200").put("keywords", keywords));
	}
}
