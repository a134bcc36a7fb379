/*
 * Holds the process-wide selection in two slots, so a choice made by setSelection stays invisible
 * to getSelection and hasSelection until commitSelection promotes it. Every method synchronizes on
 * the single instance, so both slots always change together.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.SelectionHolder;
import com.alibaba.android.aliexpress.model.Selection;

/**
 * Keeps one selection in memory for the whole process: a set selection is pending until it is
 * committed, and only a committed one is handed out.
 */
public final class SelectionHolderImpl implements SelectionHolder {

    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    private static final SelectionHolderImpl INSTANCE = new SelectionHolderImpl();

    private Selection pending;
    private Selection committed;

    private SelectionHolderImpl() {
    }

    public static SelectionHolderImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public final synchronized void clearSelection() {
        // Drops both slots, so a pending choice can't be committed after a clear.
        pending = null;
        committed = null;
    }

    /**
     * Nothing pending leaves the committed selection as it is.
     */
    @Override
    public final synchronized void commitSelection() {
        if (pending != null) {
            committed = pending;
            pending = null;
        }
    }

    @Override
    public final synchronized Selection getSelection() {
        return committed;
    }

    @Override
    public final synchronized boolean hasSelection() {
        return committed != null;
    }

    @Override
    public final synchronized void setSelection(Selection selection) {
        // Setting null discards the pending choice but keeps the committed one: set A, commit, set
        // B, set null, commit still leaves A.
        pending = selection;
    }
}
