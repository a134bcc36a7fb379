/*
 * Declares a keyed store of recent items: saving text under a key, loading it back as a
 * SearchResult, listing, removing and clearing.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.SearchResult;

import java.util.List;

/**
 * Only loadEntry and saveEntry declare AppException. listEntries, removeEntry and clearAll
 * report no checked failure.
 */
public interface RecentItemStore
{

    /**
     * Entries come back as a raw List, so callers cast them.
     */
    public abstract List listEntries();

    public abstract SearchResult loadEntry(String key)
        throws AppException;

    public abstract void saveEntry(String key, String value)
        throws AppException;

    public abstract void removeEntry(String key);

    public abstract void clearAll();
}
