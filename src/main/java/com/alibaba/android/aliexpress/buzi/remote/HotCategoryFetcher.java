/*
 * Provides hot categories in two ways. getHotCategories fetches them with a retrying GET and
 * leaves parsing to HotCategoryParser. The static parseCategories turns JSON array text straight
 * into Category objects.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.HotCategorySource;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.Category;
import com.alibaba.android.aliexpress.model.CategoryList;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.parser.HotCategoryParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HotCategoryFetcher implements HotCategorySource
{
    /**
     * Expects an array of objects, each with name and cateId, and converts every element in order.
     */
    public static List parseCategories(String json)
    {
        try
        {
            JSONArray array = new JSONArray(json);
            ArrayList list = new ArrayList();
            for (int i = 0; ; i++)
            {
                if (i >= array.length())
                    return list;
                JSONObject object = array.getJSONObject(i);
                Category category = new Category();
                category.setName(object.getString("name"));
                category.setCateId(object.getString("cateId"));
                try
                {
                    // subList is optional: when the key is missing the category gets an empty
                    // string, and the parse goes on.
                    category.setSubList(object.getString("subList"));
                }
                catch (JSONException e)
                {
                    category.setSubList("");
                }
                list.add(category);
            }
        }
        catch (JSONException e)
        {
            // Any other JSON error, such as a missing name or cateId, prints the trace and leads
            // to a null return, never a partial list.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final CategoryList getHotCategories()
            throws AppException
    {
        // Nothing here catches, so request and parse failures reach the caller as thrown.
        String json = HttpUtil.doGetRetry("http://gw.api.alibaba.com/openapi/param/1/aliexpress.mobile/hotCategoryService/6", "utf-8");
        HotCategoryParser parser = new HotCategoryParser(json);
        return parser.parse();
    }
}
