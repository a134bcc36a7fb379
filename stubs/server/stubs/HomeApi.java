/*
 * Answers the home screen's requests from home.json, which data() parses on first use and then
 * keeps as one shared, mutable object for the rest of the run. register() maps each request path
 * to a handler, and every handler reads that object and builds a fresh JSON, image or HTML
 * response from it. Tests change what later requests see through addPromotion, which appends to
 * the cached promotions, and serveLinkBanners, which flips the static flag that banners() reads.
 * Banners, promotion ids, promotion categories and the news page all read the same promotions
 * list, so one added promotion shows up in each of them. Every handler and both setters are
 * synchronized on the class, so a change never interleaves with a response being built.
 */
package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Home tab, categories and the lists of the home menu, answered from home.json: the banners, the
 * recommendations for a shipping country, the category tree, the best-selling groups, the super
 * deal promotions with their categories and products, and the Android accessories.
 */
public final class HomeApi {

	private static JSONObject data;

	private static boolean linkBanners = true;

	private HomeApi() {
	}

	static void register() {
		StubServer.route("mobi.shop.example/HttpHomeBanner.htm", request -> banners());
		StubServer.route("mobi.shop.example/HttpRecommendProduct.htm", HomeApi::recommend);
		StubServer.route("hotCategoryService", request -> hotCategories());
		StubServer.route("mobi.aliexpress.com/HttpBestSellingProduct.htm", request -> bestSelling());
		StubServer.route("mobi.shop.example/HttpSuperDealsPromotionIds.htm", request -> promotionIds());
		StubServer.route("www.shop.example/proengine/PromotionCategoryAjax.htm", HomeApi::promotionCategories);
		StubServer.route("www.shop.example/proengine/PromotionCategoryProductAjax.htm", HomeApi::promotionProducts);
		StubServer.route("mobi.shop.example/HttpAndroidAccessory.htm", HomeApi::accessories);
		StubServer.route("img.example/banner/", HomeApi::bannerImage);
		StubServer.route("m.store.example/app-news.html", request -> appNews());
	}

	static synchronized JSONObject data() throws Exception {
		if (data == null) {
			data = new JSONObject(StubServer.resource("home.json"));
		}
		return data;
	}

	/** Adds a promotion (its categories by id) that the home banners and super deals then show. */
	public static synchronized void addPromotion(String promotionId, String title, String... categoryIds) throws Exception {
		data().getJSONArray("promotions").put(new JSONObject().put("promotionId", promotionId).put("title", title)
				.put("categories", new JSONArray(categoryIds)));
	}

	/** Serves the banners that link to a web page, or leaves them out (served at start). */
	public static synchronized void serveLinkBanners(boolean serve) {
		linkBanners = serve;
	}

	private static JSONObject ok() throws Exception {
		return new JSONObject().put("code", "200").put("statusCode", 200).put("resultCode", 200);
	}

	private static JSONObject find(JSONArray array, String key, String value) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).optString(key).equals(value)) {
				return array.getJSONObject(i);
			}
		}
		return null;
	}

	private static List<JSONObject> productsIn(String categoryId) throws Exception {
		JSONArray products = data().getJSONArray("products");
		List<JSONObject> found = new ArrayList<>();
		for (int i = 0; i < products.length(); i++) {
			if (products.getJSONObject(i).getString("category").equals(categoryId)) {
				found.add(products.getJSONObject(i));
			}
		}
		return found;
	}

	/** A category's name, top level or child. */
	private static String categoryName(String categoryId) throws Exception {
		JSONArray tops = data().getJSONArray("categories");
		for (int i = 0; i < tops.length(); i++) {
			JSONObject child = find(tops.getJSONObject(i).getJSONArray("children"), "cateId", categoryId);
			if (child != null) {
				return child.getString("name");
			}
		}
		return null;
	}

	/** Banners of promotions that run (and link banners), with their count. */
	static synchronized StubServer.Response banners() throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray banners = data().getJSONArray("banners");
		for (int i = 0; i < banners.length(); i++) {
			JSONObject banner = banners.getJSONObject(i);
			if (banner.has("promotionId") && find(data().getJSONArray("promotions"), "promotionId", banner.getString("promotionId")) == null) {
				continue;
			}
			if (banner.has("linkUrl") && !linkBanners) {
				continue;
			}
			rows.put(new JSONObject(banner.toString()));
		}
		return StubServer.Response.json(ok().put("total", rows.length()).put("rows", rows));
	}

	/** The picture of a banner in home.json: a 640x108 PNG in a colour of its own. */
	static synchronized StubServer.Response bannerImage(StubServer.Request request) throws Exception {
		JSONArray banners = data().getJSONArray("banners");
		String url = "http://" + request.host + request.path;
		for (int i = 0; i < banners.length(); i++) {
			if (banners.getJSONObject(i).getString("imageUrl").equals(url)) {
				BufferedImage image = new BufferedImage(640, 108, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = image.createGraphics();
				g.setColor(new Color(Color.HSBtoRGB(i * 0.25f, 0.6f, 0.9f)));
				g.fillRect(0, 0, 640, 108);
				g.dispose();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(image, "png", out);
				return new StubServer.Response(200, "image/png", out.toByteArray());
			}
		}
		return StubServer.Response.text(404, "text/plain", "no such banner");
	}

	/** The page the link banner opens: the running promotions by title. */
	static synchronized StubServer.Response appNews() throws Exception {
		StringBuilder page = new StringBuilder("<html><body><h1>App news</h1><ul>");
		JSONArray promotions = data().getJSONArray("promotions");
		for (int i = 0; i < promotions.length(); i++) {
			page.append("<li>").append(promotions.getJSONObject(i).getString("title")).append("</li>");
		}
		return StubServer.Response.text(200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString());
	}

	/**
	 * Products that ship to the country; a signed-in member (memberSeq not -1) gets them starting
	 * at a place of their own. Six at most.
	 */
	static synchronized StubServer.Response recommend(StubServer.Request request) throws Exception {
		String country = request.require("country");
		int memberSeq = request.intParam("memberSeq", -1);
		List<JSONObject> shipping = new ArrayList<>();
		JSONArray products = data().getJSONArray("products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			JSONArray ships = product.getJSONArray("ships");
			for (int j = 0; j < ships.length(); j++) {
				if (ships.getString(j).equals(country)) {
					shipping.add(product);
				}
			}
		}
		JSONArray result = new JSONArray();
		int start = memberSeq < 0 || shipping.isEmpty() ? 0 : memberSeq % shipping.size();
		for (int i = 0; i < Math.min(6, shipping.size()); i++) {
			JSONObject product = shipping.get((start + i) % shipping.size());
			result.put(new JSONObject().put("productId", product.getString("productId"))
					.put("imageUrl", "http://img.example/product/" + product.getString("productId") + ".jpg"));
		}
		return StubServer.Response.json(ok().put("result", result));
	}

	/** The top categories, each with the text list (a JSON array) of its children. */
	static synchronized StubServer.Response hotCategories() throws Exception {
		JSONArray result = new JSONArray();
		JSONArray tops = data().getJSONArray("categories");
		for (int i = 0; i < tops.length(); i++) {
			JSONObject top = tops.getJSONObject(i);
			JSONArray children = new JSONArray();
			JSONArray given = top.getJSONArray("children");
			for (int j = 0; j < given.length(); j++) {
				children.put(new JSONObject().put("cateId", given.getJSONObject(j).getString("cateId"))
						.put("name", given.getJSONObject(j).getString("name")));
			}
			result.put(new JSONObject().put("cateId", top.getString("cateId")).put("name", top.getString("name"))
					.put("subList", children.toString()));
		}
		return StubServer.Response.json(ok().put("result", result));
	}

	/**
	 * Best sellers grouped by top category: each group names its child categories that have
	 * products, each with the URL of its list.
	 */
	static synchronized StubServer.Response bestSelling() throws Exception {
		JSONObject groups = new JSONObject();
		JSONArray tops = data().getJSONArray("categories");
		for (int i = 0; i < tops.length(); i++) {
			JSONArray nodes = new JSONArray();
			JSONArray children = tops.getJSONObject(i).getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				String id = children.getJSONObject(j).getString("cateId");
				if (!productsIn(id).isEmpty()) {
					nodes.put(new JSONObject().put("categoryName", children.getJSONObject(j).getString("name"))
							.put("categoryUrl", "http://mobi.shop.example/HttpBestSellingList.htm?cateId=" + id));
				}
			}
			if (nodes.length() > 0) {
				groups.put(tops.getJSONObject(i).getString("name"), nodes);
			}
		}
		return StubServer.Response.json(groups);
	}

	static synchronized StubServer.Response promotionIds() throws Exception {
		JSONArray ids = new JSONArray();
		JSONArray promotions = data().getJSONArray("promotions");
		for (int i = 0; i < promotions.length(); i++) {
			ids.put(promotions.getJSONObject(i).getString("promotionId"));
		}
		return StubServer.Response.json(new JSONObject().put("promotionIds", ids));
	}

	/** The promotion's categories that have products; none for an unknown promotion. */
	static synchronized StubServer.Response promotionCategories(StubServer.Request request) throws Exception {
		String promotionId = request.require("promotionId");
		JSONObject promotion = find(data().getJSONArray("promotions"), "promotionId", promotionId);
		JSONArray categories = new JSONArray();
		if (promotion != null) {
			JSONArray ids = promotion.getJSONArray("categories");
			for (int i = 0; i < ids.length(); i++) {
				if (!productsIn(ids.getString(i)).isEmpty()) {
					categories.put(new JSONObject().put("categoryId", ids.getString(i)).put("name", categoryName(ids.getString(i))));
				}
			}
		}
		return StubServer.Response.json(new JSONObject().put("promotionId", promotionId).put("categories", categories));
	}

	/**
	 * For each category id, as many of its products as the matching entry of nums asks for; ids
	 * and nums are ':'-separated and must pair up.
	 */
	static synchronized StubServer.Response promotionProducts(StubServer.Request request) throws Exception {
		String promotionId = request.require("promotionId");
		String[] ids = request.require("categoryIds").split(":");
		String[] nums = request.require("nums").split(":");
		if (ids.length != nums.length || find(data().getJSONArray("promotions"), "promotionId", promotionId) == null) {
			throw new StubServer.BadRequest("categoryIds and nums must pair up for a known promotion");
		}
		JSONArray categories = new JSONArray();
		for (int i = 0; i < ids.length; i++) {
			List<JSONObject> products = productsIn(ids[i]);
			JSONArray items = new JSONArray();
			for (int j = 0; j < Math.min(Integer.parseInt(nums[i]), products.size()); j++) {
				JSONObject product = products.get(j);
				JSONObject item = new JSONObject();
				for (String key : new String[] { "productId", "title", "price", "minPrice", "maxPrice", "originalMinPrice",
						"originalMaxPrice", "unit", "freeShipping" }) {
					item.put(key, product.get(key));
				}
				item.put("minOrder", String.valueOf(product.getInt("minOrder")));
				item.put("imageUrl", "http://img.example/product/" + product.getString("productId") + ".jpg");
				if (product.has("discount")) {
					item.put("discount", String.valueOf(product.getInt("discount")));
				}
				items.put(item);
			}
			categories.put(new JSONObject().put("categoryId", ids[i]).put("products", items));
		}
		return StubServer.Response.json(new JSONObject().put("promotionId", promotionId).put("categories", categories));
	}

	/** Accessories of one key, ten a page (page counts from 1). */
	static synchronized StubServer.Response accessories(StubServer.Request request) throws Exception {
		String key = request.require("key");
		int page = Math.max(1, request.intParam("page", 1));
		JSONArray all = data().getJSONArray("accessories");
		List<JSONObject> matching = new ArrayList<>();
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("key").equals(key)) {
				matching.add(all.getJSONObject(i));
			}
		}
		JSONArray result = new JSONArray();
		for (int i = (page - 1) * 10; i < Math.min(page * 10, matching.size()); i++) {
			result.put(matching.get(i));
		}
		return StubServer.Response.json(ok().put("total", matching.size()).put("result", result));
	}
}
