/*
 * Fetches super-deal products over HTTP from a promotion engine, for a promotion id taken either
 * from the runtime extras map or from a promotion-id request. Both public methods get a category
 * list through fetchCategoryList. They then build a parallel list of per-category counts, always
 * 50, and pass both lists to fetchCategoryProducts, which joins each into colon-separated query
 * parameters. The extras map is shared state: listSuperDeals reads its first entry and, after a
 * non-empty product result, stores the promotion id with its categories there, so later calls skip
 * the id and category requests. Null or blank responses yield an empty list rather than an error.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.service.SuperDealsSource;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.model.PromotionCategory;
import com.alibaba.android.aliexpress.parser.PromotionParser;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SuperDealsCategoryService
    implements SuperDealsSource
{

    /**
     * Joins category ids with ':' and no trailing separator, so ids 7, 9 and 12 give "7:9:12" and
     * an empty list gives "". Elements that are not PromotionCategory fail the cast with
     * ClassCastException.
     */
    private static String joinCategoryIds(List categories)
    {
        StringBuilder builder = new StringBuilder();
        int size = categories.size();
        for(int i = 0; i < size; i++)
        {
            PromotionCategory category = (PromotionCategory)categories.get(i);
            if(i == size - 1)
                builder.append(category.getCategoryId());
            else
                builder.append(category.getCategoryId()).append(":");
        }
        return builder.toString();
    }

    private static List fetchCategoryProducts(String promotionId, List categories, List counts)
        throws AppException
    {
        // Position i in counts pairs with category i, so an empty list or unequal sizes are
        // rejected with an unchecked RuntimeException before any request is made.
        if(categories.size() == 0 || categories.size() != counts.size())
            throw new RuntimeException("in valid argument");
        // MessageFormat fills {0}, {1} and {2} in order: the promotion id, the joined category ids
        // and the joined counts. The parser also receives the category list along with the
        // response.
        String response = HttpUtil.doGet(MessageFormat.format("http://www.shop.example/proengine/PromotionCategoryProductAjax.htm?promotionId={0}&categoryIds={1}&nums={2}", new Object[] {
            promotionId, joinCategoryIds(categories), joinProductCounts(counts)
        }), "utf-8");
        // A null or whitespace-only body counts as no data and gives the immutable empty list, so
        // callers must not add to the result.
        if(response != null && response.trim().length() != 0)
            return PromotionParser.parseCategoryProducts(response, categories);
        return Collections.emptyList();
    }

    /**
     * Joins the counts the same way as joinCategoryIds, so [50, 50] gives "50:50".
     */
    private static String joinProductCounts(List counts)
    {
        StringBuilder builder = new StringBuilder();
        int size = counts.size();
        for(int i = 0; i < size; i++)
        {
            Integer count = (Integer)counts.get(i);
            if(i == size - 1)
                builder.append(count.toString());
            else
                builder.append(count.toString()).append(":");
        }
        return builder.toString();
    }

    private static List fetchCategoryList(String promotionId) throws AppException
    {
        // The parser receives the promotion id along with the response body.
        String response = HttpUtil.doGet("http://www.shop.example/proengine/PromotionCategoryAjax.htm?promotionId=" + promotionId, "utf-8");
        if(response != null && response.trim().length() != 0)
            return PromotionParser.parseCategories(response, promotionId);
        return Collections.emptyList();
    }

    @Override
    public final List listSuperDeals()
        throws AppException
    {
        // The extras map caches promotion id to category list; when it is empty, the id and
        // categories are fetched remotely instead.
        Map map = AERunTime.getInstance().getExtras();
        String promotionId;
        List categories;
        if(map.size() == 0)
        {
            String response = HttpUtil.doGet("http://mobi.shop.example/HttpSuperDealsPromotionIds.htm", "utf-8");
            String[] promotionIds;
            if(response != null && response.trim().length() != 0)
                promotionIds = PromotionParser.parsePromotionIds(response);
            else
                promotionIds = new String[0];
            if(promotionIds.length == 0)
                return Collections.emptyList();
            // Only the first parsed promotion id is used.
            promotionId = promotionIds[0];
            categories = fetchCategoryList(promotionId);
            // Returning here matters because fetchCategoryProducts throws on an empty category
            // list.
            if(categories.size() == 0)
                return Collections.emptyList();
        } else
        {
            // use the first cached promotion
            Iterator iterator = map.entrySet().iterator();
            if(iterator.hasNext())
            {
                // Casts the key to String and the value to List; entries of other types fail with
                // ClassCastException.
                Map.Entry entry = (Map.Entry)iterator.next();
                promotionId = (String)entry.getKey();
                categories = (List)entry.getValue();
            } else
            {
                categories = null;
                promotionId = null;
            }
        }
        List products;
        if(promotionId != null && categories != null)
        {
            // 50 products are requested per category
            List counts = new ArrayList();
            for(int i = 0; i < categories.size(); i++)
                counts.add(Integer.valueOf(50));
            products = fetchCategoryProducts(promotionId, categories, counts);
            // Caching only after a non-empty result keeps a promotion that returned no products
            // out of the map; the stored entry is read back on the next call.
            if(products.size() > 0)
                AERunTime.getInstance().getExtras().put(promotionId, categories);
        } else
        {
            products = Collections.emptyList();
        }
        return products;
    }

    @Override
    public final List listCategories(String promotionId)
        throws AppException
    {
        // Null, empty or blank ids return without any network request.
        if(promotionId == null || promotionId.trim().length() == 0)
            return Collections.emptyList();
        List categories = fetchCategoryList(promotionId);
        // This guard keeps fetchCategoryProducts from throwing; unlike listSuperDeals, this method
        // never writes to the extras map.
        if(categories.size() == 0)
            return Collections.emptyList();
        List counts = new ArrayList();
        for(int i = 0; i < categories.size(); i++)
            counts.add(Integer.valueOf(50));

        return fetchCategoryProducts(promotionId, categories, counts);
    }
}
