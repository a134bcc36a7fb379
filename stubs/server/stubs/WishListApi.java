package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each member's wish list of catalogue products (ProductApi), newest first: add, remove, and
 * list in pages from an offset, with the count over all pages.
 */
public final class WishListApi {

	/** Member (login id) to product ids, newest first. */
	private static final Map<String, List<String>> LISTS = new HashMap<>();

	private WishListApi() {
	}

	static void register() {
		StubServer.route("wishlist.getProductList", WishListApi::list);
		StubServer.route("wishlist.addToWishList", WishListApi::add);
		StubServer.route("wishlist.removeWishList", WishListApi::remove);
	}

	private static List<String> listOf(String member) {
		return LISTS.computeIfAbsent(member, k -> new ArrayList<>());
	}

	/** One product as the list shows it: the price range over its options and the discounted one. */
	static JSONObject item(ProductApi.Product product) throws Exception {
		double min = Double.MAX_VALUE;
		double max = 0;
		int minOrder = Integer.MAX_VALUE;
		int discount = 0;
		for (ProductApi.Option option : product.options) {
			min = Math.min(min, option.minPrice);
			max = Math.max(max, option.maxPrice);
			minOrder = Math.min(minOrder, option.minOrder);
			discount = Math.max(discount, option.discount);
		}
		int[] size = product.images.get(0);
		JSONObject json = new JSONObject().put("productId", Long.parseLong(product.id)).put("subject", product.subject)
				.put("imageUrl", "/product/" + product.id + "-0-" + size[0] + "x" + size[1] + ".png")
				.put("minPrice", min).put("maxPrice", max).put("unit", product.unit)
				.put("minOrder", minOrder).put("orderUnit", minOrder == 1 ? product.unit : product.units);
		json.put("newPriceFlag", discount > 0 ? 1 : 0);
		if (discount > 0) {
			json.put("newMinPrice", Math.round(min * (100 - discount)) / 100.0)
					.put("newMaxPrice", Math.round(max * (100 - discount)) / 100.0).put("newUnit", product.unit);
		}
		return json;
	}

	/** A page of pageSize products from startNum on, with their total. */
	static synchronized StubServer.Response list(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return AccountApi.fail("401", "Please sign in again.");
		}
		List<String> ids = listOf(member);
		int start = Math.max(0, request.intParam("startNum", 0));
		int size = Math.max(1, request.intParam("pageSize", 10));
		JSONArray products = new JSONArray();
		for (int i = start; i < ids.size() && i < start + size; i++) {
			products.put(item(ProductApi.PRODUCTS.get(ids.get(i))));
		}
		return StubServer.Response.json(AccountApi.ok().put("products", products).put("pageNo", start / size + 1)
				.put("pageSize", size).put("totalCount", ids.size()));
	}

	static synchronized StubServer.Response add(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return AccountApi.fail("401", "Please sign in again.");
		}
		String id = request.require("itemId").trim();
		if (!ProductApi.PRODUCTS.containsKey(id)) {
			return AccountApi.fail("404", "No such product.");
		}
		List<String> ids = listOf(member);
		if (ids.contains(id)) {
			return AccountApi.fail("409", "The product is already on your wish list.");
		}
		ids.add(0, id);
		return StubServer.Response.json(AccountApi.ok().put("message", "Added to your wish list."));
	}

	static synchronized StubServer.Response remove(StubServer.Request request) throws Exception {
		String member = AccountApi.memberFor(request.param("access_token"));
		if (member == null) {
			return AccountApi.fail("401", "Please sign in again.");
		}
		if (!listOf(member).remove(request.require("itemId").trim())) {
			return AccountApi.fail("404", "The product is not on your wish list.");
		}
		return StubServer.Response.json(AccountApi.ok().put("message", "Removed from your wish list."));
	}
}
