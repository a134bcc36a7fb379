/*
 * Supplies a fixed list of two entries through the cached-item interface. getCachedItems builds
 * them from string labels and drawable resource ids, with no network or database access.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.service.CachedItemService;
import com.alibaba.android.aliexpress.model.MessageDraft;

import java.util.ArrayList;

public final class AndroidAccessoryProvider implements CachedItemService
{
    @Override
    public final ArrayList getCachedItems()
    {
        // A new list is built on every call, so a caller that changes it does not affect later
        // results.
        ArrayList list = new ArrayList();
        list.add(new MessageDraft("Android", "Android  Mobile Phone", R.drawable.android));
        list.add(new MessageDraft("Android Equippment", "Dataline/Charger/Memory", R.drawable.equippment));
        return list;
    }

    @Override
    public final ArrayList loadItems(Context context, String categoryId, int offset)
    {
        return null;
    }
}
