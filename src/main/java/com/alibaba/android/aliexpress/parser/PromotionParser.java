/*
 * Static parsers for the promotion engine's three answers, used in order: the ids name the
 * promotions to ask about, parseCategories gives the categories of one promotion, and
 * parseCategoryProducts matches a product answer against those categories. Unlike the other
 * parsers, these use the throwing get methods, so any missing key or wrongly typed value fails the
 * whole call. Each JSONException is rethrown as a ResponseParseException carrying the raw answer.
 */
package com.alibaba.android.aliexpress.parser;

import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.DetailInfo;
import com.alibaba.android.aliexpress.model.PromotionCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the answers of the promotion engine: the running promotion ids, a promotion's categories,
 * and the products of those categories.
 */
public final class PromotionParser {

	/**
	 * No instances; every method is static.
	 */
	private PromotionParser() {
	}

	/**
	 * {"promotionIds":["p1","p2"]} gives {"p1", "p2"}.
	 */
	public static String[] parsePromotionIds(String json) throws ResponseParseException {
		try {
			// A missing "promotionIds" key throws instead of giving an empty array. An empty JSON
			// array gives a zero-length result.
			JSONArray array = new JSONObject(json).getJSONArray("promotionIds");
			String[] ids = new String[array.length()];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = array.getString(i);
			}
			return ids;
		} catch (JSONException e) {
			throw new ResponseParseException("failed to parse the promotion ids: " + json, e);
		}
	}

	/**
	 * The answer must be about the promotion asked for; its categories keep the server's order.
	 */
	public static List parseCategories(String json, String promotionId) throws ResponseParseException {
		try {
			JSONObject object = new JSONObject(json);
			// promotionId must not be null. The mismatch exception is thrown inside the try, but
			// only JSONException is caught, so it passes through unchanged.
			if (!promotionId.equals(object.getString("promotionId"))) {
				throw new ResponseParseException("categories of another promotion: " + json);
			}
			JSONArray array = object.getJSONArray("categories");
			List categories = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject category = array.getJSONObject(i);
				categories.add(new PromotionCategory(category.getString("categoryId"), category.getString("name")));
			}
			return categories;
		} catch (JSONException e) {
			throw new ResponseParseException("failed to parse the promotion categories: " + json, e);
		}
	}

	/**
	 * Gives one Pair a category, in the order of the given categories: the category name and the
	 * list of its products (DetailInfo). A category the answer leaves out gets an empty list.
	 */
	public static List parseCategoryProducts(String json, List categories) throws ResponseParseException {
		try {
			JSONArray array = new JSONObject(json).getJSONArray("categories");
			List sections = new ArrayList();
			// Each category scans every entry of the answer, so entries that share a categoryId
			// are joined. For example, with categories A and B and an answer that lists A twice
			// with 2 and 1 products, A gets 3 products and B an empty list. Entries for categories
			// not asked for are dropped.
			for (int i = 0; i < categories.size(); i++) {
				PromotionCategory category = (PromotionCategory) categories.get(i);
				List products = new ArrayList();
				for (int j = 0; j < array.length(); j++) {
					JSONObject entry = array.getJSONObject(j);
					if (category.getCategoryId().equals(entry.getString("categoryId"))) {
						JSONArray items = entry.getJSONArray("products");
						for (int k = 0; k < items.length(); k++) {
							products.add(parseProduct(items.getJSONObject(k)));
						}
					}
				}
				sections.add(new Pair(category.getName(), products));
			}
			return sections;
		} catch (JSONException e) {
			throw new ResponseParseException("failed to parse the promotion products: " + json, e);
		}
	}

	/**
	 * DetailInfo keeps a deal's fields under these names: title, subtitle = image URL, material =
	 * product id, model and color = price range, size and weight = original price range, origin =
	 * unit, packing = minimum order, warranty = free shipping flag, remark = price, note =
	 * discount flag, extraInfo = discount.
	 */
	private static DetailInfo parseProduct(JSONObject item) throws JSONException {
		// One missing required key fails the whole answer, not just this product.
		DetailInfo product = new DetailInfo();
		product.setTitle(item.getString("title"));
		product.setSubtitle(item.getString("imageUrl"));
		product.setMaterial(item.getString("productId"));
		product.setModel(item.getString("minPrice"));
		product.setColor(item.getString("maxPrice"));
		product.setSize(item.getString("originalMinPrice"));
		product.setWeight(item.getString("originalMaxPrice"));
		product.setOrigin(item.getString("unit"));
		product.setPacking(item.getString("minOrder"));
		product.setWarranty(String.valueOf(item.getBoolean("freeShipping")));
		product.setRemark(item.getString("price"));
		// note is "true" or "false" depending on whether "discount" is present. extraInfo is then
		// the discount's text, or null.
		product.setNote(String.valueOf(item.has("discount")));
		product.setExtraInfo(item.optString("discount", null));
		return product;
	}
}
