/*
 * Declares a history of strings that can be listed, appended to, removed from by value, and
 * cleared.
 */
package com.alibaba.android.aliexpress.buzi.service;

import java.util.List;

public interface HistoryStore
{

    public abstract List listHistory();

    public abstract void addHistory(String entry);

    public abstract void removeHistory(String entry);

    public abstract void clearHistory();
}
