/*
 * Declares a holder for one Selection that can be set, read, tested for presence, cleared and
 * committed.
 */
package com.alibaba.android.aliexpress.buzi.service;

import com.alibaba.android.aliexpress.model.Selection;

public interface SelectionHolder
{

    public abstract void clearSelection();

    public abstract void commitSelection();

    public abstract Selection getSelection();

    public abstract boolean hasSelection();

    public abstract void setSelection(Selection selection);
}
