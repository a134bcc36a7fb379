/*
 * Serves a fixed list of six accessory entries through the cached-item interface. Each entry is a
 * MessageDraft made from a label, the text "android" and a drawable resource id. Nothing is read
 * from the network or from storage.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.service.CachedItemService;
import com.alibaba.android.aliexpress.model.MessageDraft;

import java.util.ArrayList;

public final class ChargerAccessoryProvider implements CachedItemService
{
    @Override
    public final ArrayList getCachedItems()
    {
        // The list is built fresh on each call in the order shown, so callers may sort or change
        // it without affecting later calls.
        ArrayList list = new ArrayList();
        list.add(new MessageDraft("Battery", "android", R.drawable.battery));
        list.add(new MessageDraft("Cable", "android", R.drawable.dataline));
        list.add(new MessageDraft("Charger", "android", R.drawable.charger));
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
