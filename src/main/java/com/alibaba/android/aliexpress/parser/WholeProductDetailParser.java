/*
 * Builds a product's detail model in one pass over the answer. The base fill step runs first, then
 * the scalar fields, then the images, price options, SKU attributes and the three maps. Every part
 * is optional: an absent array gives an empty list and an absent object an empty map, so a sparse
 * answer still yields a complete model.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ali.andlabs.media.PriceFormatter;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.AttributeValue;
import com.alibaba.android.aliexpress.model.NavigationNode;
import com.alibaba.android.aliexpress.model.SearchResult;
import com.alibaba.android.aliexpress.model.SkuAttribute;
import com.alibaba.android.aliexpress.model.ThumbnailInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads one product's whole detail. SearchResult carries it: token the product id, category the
 * subject, locale the description URL, keyword and sortOrder the unit and its plural, sortField
 * the pieces per lot and currency "true" for a product sold by the lot; suggestions the image
 * URLs, items one NavigationNode per price option (iconUrl and name its lowest and highest price,
 * title its discount in percent or null, description its text, status and level its minimum
 * and maximum order, and with a discount one price tier, for any quantity, at the lowest price
 * less the discount); pageNo the product type (2 when priced per SKU) and recentItems its SKU
 * attributes (SkuAttribute: its name, its id and, as children, its AttributeValues);
 * attributes the item specifics, extras the package size, summary the seller's chat id under
 * "clientId", and adminSeq the seller.
 */
public final class WholeProductDetailParser extends BaseResultParser {

	public WholeProductDetailParser(String json) {
		super(json);
	}

	@Override
	public SearchResult parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		SearchResult product = new SearchResult();
		fill(product, object);
		product.setToken(object.optString("productId", null));
		product.setCategory(object.optString("subject", null));
		product.setLocale(object.optString("detailUrl", null));
		product.setAdminSeq(object.optInt("adminSeq"));
		product.setKeyword(object.optString("unit", null));
		product.setSortOrder(object.optString("units", null));
		// Without lotNum, a lot holds one piece; the value stays text.
		product.setSortField(object.optString("lotNum", "1"));
		// packSell becomes the string "true" or "false", and an absent key gives "false".
		product.setCurrency(String.valueOf(object.optBoolean("packSell")));
		// An absent productType counts as 1, not 2, so the product is then not marked as priced
		// per SKU.
		product.pageNo = object.optInt("productType", 1);

		ArrayList images = new ArrayList();
		JSONArray imageArray = object.optJSONArray("imageUrls");
		for (int i = 0; imageArray != null && i < imageArray.length(); i++) {
			images.add(imageArray.optString(i));
		}
		product.setSuggestions(images);

		ArrayList options = new ArrayList();
		JSONArray optionArray = object.optJSONArray("priceOptions");
		for (int i = 0; optionArray != null && i < optionArray.length(); i++) {
			JSONObject o = optionArray.optJSONObject(i);
			NavigationNode option = new NavigationNode();
			option.setIconUrl(o.optString("minPrice", null));
			option.setName(o.optString("maxPrice", null));
			option.setTitle(o.optString("discount", null));
			option.setDescription(o.optString("description", null));
			// An absent minOrder counts as 1, while an absent maxOrder reads as 0.
			option.setStatus(o.optInt("minOrder", 1));
			option.setLevel(o.optInt("maxOrder"));
			// The tier is added only when "discount" is present, since optString gives null for a
			// missing key.
			if (option.getTitle() != null) {
				ThumbnailInfo tier = new ThumbnailInfo(product);
				// Using Integer.MAX_VALUE as the height bounds the tier's quantity so that no
				// order exceeds it.
				tier.setHeight(Integer.MAX_VALUE);
				// The price is the lowest price times (100 − discount) / 100. For example, a
				// lowest price of 10 with a discount of 20 gives 10 × 80 / 100 = 8, which is then
				// formatted as text.
				tier.setLabel(PriceFormatter.formatPrice(PriceFormatter.parsePrice(option.getIconUrl())
						* ((100 - PriceFormatter.parsePrice(option.getTitle())) / 100)));
				option.getItems().add(tier);
			}
			options.add(option);
		}
		product.setItems(options);

		JSONArray attributeArray = object.optJSONArray("skuAttributes");
		for (int i = 0; attributeArray != null && i < attributeArray.length(); i++) {
			JSONObject o = attributeArray.optJSONObject(i);
			SkuAttribute attribute = new SkuAttribute();
			attribute.name = o.optString("name", null);
			attribute.id = o.optInt("id");
			JSONArray valueArray = o.optJSONArray("values");
			for (int j = 0; valueArray != null && j < valueArray.length(); j++) {
				JSONObject v = valueArray.optJSONObject(j);
				AttributeValue value = new AttributeValue();
				value.id = v.optInt("id");
				value.value = v.optString("name", null);
				value.imageUrl = v.optString("imageUrl", null);
				attribute.children.add(value);
			}
			// Attributes are appended to the product's existing recentItems list in the answer's
			// order, each with its values in order.
			product.recentItems.add(attribute);
		}

		// A missing specifics or packageInfo object gives an empty map.
		product.setAttributes(toMap(object.optJSONObject("specifics")));
		product.setExtras(toMap(object.optJSONObject("packageInfo")));
		HashMap seller = new HashMap();
		// The summary map always holds the "clientId" key, with a null value when the answer has
		// none.
		seller.put("clientId", object.optString("clientId", null));
		product.setSummary(seller);
		return product;
	}

	/**
	 * A missing object gives an empty map; values are kept as text.
	 */
	private static HashMap toMap(JSONObject o) {
		// A value of 1.5 is stored as "1.5", and a nested object as its JSON text.
		HashMap map = new HashMap();
		if (o != null) {
			Iterator keys = o.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				map.put(key, o.optString(key));
			}
		}
		return map;
	}
}
