/*
 * Downloads best-selling data as one JSON object and turns it into a list. Each key, together with
 * the JSON array stored under it, is handed to CategoryParser, and each parse result becomes one
 * list element in the object's key iteration order. The request uses the plain GET, not the
 * retrying one.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.BestSellingSource;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.category.CategoryParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BestSellingCategoryFetcher implements BestSellingSource
{
    @Override
    public final ArrayList getBestSellingCategories()
            throws AppException
    {
        // This call sits outside the try block, so a request failure reaches the caller unwrapped.
        String json = HttpUtil.doGet("http://mobi.aliexpress.com/HttpBestSellingProduct.htm", "utf-8");
        try
        {
            // An empty JSON object yields an empty list rather than null.
            ArrayList list = new ArrayList();
            JSONObject object = new JSONObject(json);
            Iterator iterator = object.keys();
            while (true)
            {
                if (!iterator.hasNext())
                    return list;
                String key = (String) iterator.next();
                // The value is read as text and re-parsed as an array, so one key whose value is
                // not an array fails the whole result.
                JSONArray array = new JSONArray(object.getString(key));
                list.add(CategoryParser.parse(key, array));
            }
        }
        catch (Exception e)
        {
            // Every parse error, including one thrown by CategoryParser, is wrapped here.
            throw new ResponseParseException("failed to parse result from getBestSellingCategory response", e);
        }
    }
}
