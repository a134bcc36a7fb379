package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.model.StatusResponse;

/**
 * Looks up an entry by int position and declares no checked exception.
 */
public interface IndexedLookup
{

    public abstract StatusResponse getEntryAt(int index);
}
