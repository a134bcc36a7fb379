/*
 * Serves a fixed list of three phone-accessory entries through the cached-item interface. Each is
 * a MessageDraft made from a label, the text "android" and a drawable resource id.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.service.CachedItemService;
import com.alibaba.android.aliexpress.model.MessageDraft;

import java.util.ArrayList;

public final class PhoneCaseProvider implements CachedItemService
{
    @Override
    public final ArrayList getCachedItems()
    {
        // A new list is made on every call, so callers may change it freely.
        ArrayList list = new ArrayList();
        list.add(new MessageDraft("Phone Case", "android", R.drawable.phoneset));
        list.add(new MessageDraft("Pendant", "android", R.drawable.pendant));
        list.add(new MessageDraft("Screen Protector", "android", R.drawable.mobilefile));
        return list;
    }

    @Override
    public final ArrayList loadItems(Context context, String categoryId, int offset)
    {
        return null;
    }
}
