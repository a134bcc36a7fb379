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
     * Return code of the request; 0 means the items were read.
     */
    private int status;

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

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int value) {
        status = value;
    }

}
