package com.alibaba.android.aliexpress.model;

import java.util.List;

/**
 * ItemPage Model.
 *
 */
public final class ItemPage {

    /**
     * Total count.
     */
    private int count;

    /**
     * Target ItemList.
     */
    private List items;

    /**
     * Loaded flag.
     */
    private boolean loaded = false;

    /**
     * Returns total count.
     *
     * @return int count
     */
    public final int getCount() {
        // count and items are set separately, and nothing here keeps count equal to the size of
        // items.
        return count;
    }

    /**
     * Set count value.
     *
     * @param value
     *            count value
     */
    public final void setCount(int value) {
        count = value;
    }

    /**
     * Set items value.
     *
     * @param value
     *            items value
     */
    public final void setItems(List value) {
        items = value;
    }

    /**
     * Return items value.
     *
     * @return items value
     */
    public final List getItems() {
        // Null until setItems is called. The list is returned without copying.
        return items;
    }

}
