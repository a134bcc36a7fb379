/*
 * Serves a fixed list of six accessory entries through the cached-item interface. Each is a
 * MessageDraft built from a label, the text "android" and a drawable resource id. No network or
 * database is touched.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.service.CachedItemService;
import com.alibaba.android.aliexpress.model.MessageDraft;

import java.util.ArrayList;

public final class MobileAccessoryProvider implements CachedItemService
{
    @Override
    public final ArrayList getCachedItems()
    {
        // A new list is made on every call, in the order shown, so one caller's changes never show
        // up in another's result.
        ArrayList list = new ArrayList();
        list.add(new MessageDraft("Battery", "android", R.drawable.jiqirenwane));
        list.add(new MessageDraft("Dataline", "android", R.drawable.yinxiang));
        list.add(new MessageDraft("Changer", "android", R.drawable.yifu));
        list.add(new MessageDraft("Bluetooth Headset", "android", R.drawable.blue));
        list.add(new MessageDraft("Memory card", "android", R.drawable.memory));
        list.add(new MessageDraft("Headphone wire", "android", R.drawable.line));
        return list;
    }

    @Override
    public final ArrayList loadItems(Context context, String categoryId, int offset)
    {
        return null;
    }
}
