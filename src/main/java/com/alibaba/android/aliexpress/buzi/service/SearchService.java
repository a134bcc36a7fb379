/*
 * Builds search addresses from optional filters, fetches them and folds the JSON answer into a
 * ResultBundle. search turns an item offset into a page number, while searchProducts takes the
 * page directly and can ask for an explicit page size or a fixed list of product ids.
 * buildSearchUrl and fillResult are static, so other screens can build or read an address without
 * an instance. Each searchProducts call starts a fresh bundle, whereas fillResult only adds to the
 * bundle it is given.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.Category;
import com.alibaba.android.aliexpress.model.ProductFilter;
import com.alibaba.android.aliexpress.model.ResultBundle;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.util.ParamUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product search: by keyword, category, seller (company id), a list URL such as a best-selling
 * group's, or a list of product ids; with a sort key, a ship-to country, a price range and a
 * free-shipping flag. Answers come a page of PAGE_SIZE products at a time.
 */
public final class SearchService {

    /**
     * Used both in search's offset-to-page arithmetic and as the default pageSize sent, so the two
     * stay in step when it changes.
     */
    public static final int PAGE_SIZE = 5;

    /**
     * The address used whenever no listUrl is given.
     */
    private static final String SEARCH_URL = "http://mobi.shop.example/HttpSearch.htm";

    public SearchService() {
    }

    /**
     * offset is the number of results already shown; it is sent as the page that follows them,
     * so 0 asks for page 1 and 5 for page 2. An offset that ends inside a page (8) means that page
     * was the last, and asks for the one after it, which is empty.
     */
    public final ResultBundle search(String keyword, int offset, String categoryId, String rankKey,
            String shipToCode, String priceRange, String filterFlag, String companyId, String listUrl)
            throws AppException {
        // Rounds offset up to whole pages and adds one, e.g. offset 10 gives (10 + 4) / 5 + 1 = 3.
        return searchProducts(keyword, categoryId, (offset + PAGE_SIZE - 1) / PAGE_SIZE + 1, rankKey, shipToCode, priceRange,
                filterFlag, companyId, listUrl, null, null);
    }

    public final ResultBundle searchProducts(String keyword, String categoryId, int page, String rankKey,
            String shipToCode, String priceRange, String filterFlag, String companyId, String listUrl,
            String pageSize, String productIds) throws AppException {
        ResultBundle result = new ResultBundle();
        fillResult(buildSearchUrl(keyword, categoryId, page, rankKey, shipToCode, priceRange, filterFlag,
                companyId, listUrl, pageSize, productIds), result);
        return result;
    }

    /**
     * listUrl, when given, is asked instead of the search address; every null value is left out,
     * and a null pageSize asks for PAGE_SIZE, or for all of productIds, a comma-separated list of
     * ids, when they are given.
     */
    public static String buildSearchUrl(String keyword, String categoryId, int page, String rankKey,
            String shipToCode, String priceRange, String filterFlag, String companyId, String listUrl,
            String pageSize, String productIds) {
        // A given listUrl replaces the search address but still receives every parameter below.
        StringBuilder url = new StringBuilder(listUrl != null ? listUrl : SEARCH_URL);
        // Joins with "&" when the address already has a query, so list.htm?group=3 becomes
        // list.htm?group=3&page=2.
        url.append(url.indexOf("?") < 0 ? "?" : "&").append("page=").append(page);
        // A given pageSize is sent as it is; otherwise productIds "11,12,13" asks for 3, and since
        // split drops trailing empty parts, "11,12," asks for 2.
        url.append("&pageSize=").append(pageSize != null ? pageSize
                : String.valueOf(productIds != null ? productIds.split(",").length : PAGE_SIZE));
        // Only these values go through ParamUtil.toQueryValue; page and pageSize are appended raw.
        appendParam(url, "keyword", keyword);
        appendParam(url, "categoryId", categoryId);
        appendParam(url, "sort", rankKey);
        appendParam(url, "shipTo", shipToCode);
        appendParam(url, "price", priceRange);
        appendParam(url, "filter", filterFlag);
        appendParam(url, "companyId", companyId);
        appendParam(url, "productIds", productIds);
        return url.toString();
    }

    /**
     * null leaves the parameter out entirely, while an empty string is still sent as "name=".
     */
    private static void appendParam(StringBuilder url, String name, String value) {
        if (value != null) {
            url.append('&').append(name).append('=').append(ParamUtil.toQueryValue(value));
        }
    }

    /**
     * Adds the answer's products to result.items (ProductFilter), its related categories to
     * result.facets (Category, with the number of results in each) and its total to
     * result.totalCount.
     *
     * ProductFilter keeps a product's fields under these names, as the product lists read them:
     * category = product id, color = subject, title = price, priceMax = image URL, origin = sale
     * unit ("piece" or "lot"), model = piece name, tag = piece name plural, sort = minimum order,
     * brand = pieces a lot, pageCount = recent orders, pageIndex = pieces in them, priceMin = all
     * orders, weight = "y" for free shipping.
     */
    public static void fillResult(String url, ResultBundle result) throws AppException {
        // Only JSON errors are caught below; anything doGet throws passes straight to the caller.
        String json = HttpUtil.doGet(url, "utf-8");
        try {
            JSONObject object = new JSONObject(json);
            // A missing code reads as "" and counts as a refusal carrying the server's message.
            if (!"200".equals(object.optString("code"))) {
                throw new ResponseParseException("search refused: " + object.optString("message"));
            }
            // products is required, so an answer without it fails to parse.
            JSONArray products = object.getJSONArray("products");
            // Products are added one by one, so a bad field partway through aborts with the
            // earlier products already in result.items.
            for (int i = 0; i < products.length(); i++) {
                JSONObject item = products.getJSONObject(i);
                ProductFilter product = new ProductFilter();
                product.setCategory(item.getString("productId"));
                product.setColor(item.getString("subject"));
                product.setTitle(item.getString("price"));
                product.setPriceMax(item.getString("imageUrl"));
                product.setOrigin(item.getString("saleUnit"));
                product.setModel(item.getString("unit"));
                product.setTag(item.getString("units"));
                // Counts are read as ints and stored as text, e.g. minOrder 2 becomes "2".
                product.setSort(String.valueOf(item.getInt("minOrder")));
                product.setBrand(String.valueOf(item.getInt("lotNum")));
                product.pageCount = String.valueOf(item.getInt("recentOrders"));
                product.pageIndex = String.valueOf(item.getInt("recentPieces"));
                product.setPriceMin(String.valueOf(item.getInt("totalOrders")));
                // true gives "y" and false "n"; a missing flag fails the parse.
                product.setWeight(item.getBoolean("freeShipping") ? "y" : "n");
                result.items.add(product);
            }
            // categories is optional: without it no facets are added.
            JSONArray categories = object.optJSONArray("categories");
            for (int i = 0; categories != null && i < categories.length(); i++) {
                JSONObject item = categories.getJSONObject(i);
                Category category = new Category();
                category.setCateId(item.getString("categoryId"));
                category.setName(item.getString("name"));
                category.setCount(item.getInt("count"));
                result.facets.add(category);
            }
            // Added rather than set, so a bundle filled twice holds the sum of both totals;
            // searchProducts avoids this by starting a fresh bundle each time.
            result.totalCount += object.getInt("total");
        } catch (JSONException e) {
            // The raw body goes into the message to show what failed to parse.
            throw new ResponseParseException("failed to parse the search result: " + json, e);
        }
    }
}
