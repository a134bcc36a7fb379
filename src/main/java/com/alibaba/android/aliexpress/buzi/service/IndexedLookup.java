package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.model.IndexedEntry;

/**
 * Looks up an entry by int position and declares no checked exception.
 */
public interface IndexedLookup
{

    public abstract IndexedEntry getEntryAt(int index);
}
