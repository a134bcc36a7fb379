/*
 * Fetches accessory entries from a fixed server address and keeps the first page in memory.
 * getCachedItems is the entry point the screens use: it runs loadItems at most once under a lock,
 * then hands out copies. loadItems does the HTTP GET and the JSON parse, and it can be called
 * directly for other keys or pages without touching the cache.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.service.CachedItemService;
import com.alibaba.android.aliexpress.common.DrawableLookup;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.MessageDraft;
import com.alibaba.android.aliexpress.net.HttpUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android accessories served by the server, kept once loaded. Each item is a MessageDraft of name,
 * description and the id of its icon, found among the app's drawables by the icon name the server
 * sends.
 */
public final class CachedItemServiceImpl implements CachedItemService
{
    /**
     * Guarded by its own monitor, and only getCachedItems reads or writes it.
     */
    private final ArrayList cache = new ArrayList();

    /**
     * Loads the first page on first use. A failed load gives null, which the screens report.
     */
    @Override
    public final ArrayList getCachedItems()
    {
        synchronized (cache)
        {
            // An empty first page leaves the cache empty, so every call fetches again.
            if (cache.isEmpty())
            {
                try
                {
                    cache.addAll(loadItems(AERunTime.getInstance(), "android", 1));
                }
                catch (AppException e)
                {
                    e.printStackTrace();
                    return null;
                }
            }
            // A copy is returned so callers cannot change the cache.
            return new ArrayList(cache);
        }
    }

    @Override
    public final ArrayList loadItems(Context context, String key, int page)
            throws AppException
    {
        // page goes in as a String because MessageFormat would format an int with locale grouping,
        // turning 1000 into "1,000".
        String json = HttpUtil.doGet(MessageFormat.format("http://mobi.shop.example/HttpAndroidAccessory.htm?key={0}&page={1}",
                new Object[] { key, String.valueOf(page) }), "utf-8");
        try
        {
            JSONArray array = new JSONObject(json).getJSONArray("result");
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject item = array.getJSONObject(i);
                int icon = DrawableLookup.getDrawableId(context.getResources(), "", item.getString("icon"));
                list.add(new MessageDraft(item.getString("name"), item.getString("description"), icon));
            }
            return list;
        }
        catch (JSONException e)
        {
            throw new ResponseParseException("failed to parse the accessories: " + json, e);
        }
    }
}
