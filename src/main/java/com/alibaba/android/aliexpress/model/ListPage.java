/*
 * One page of rows as a raw List plus a total count, on top of BaseResult; rows is null and total
 * is 0 until set, and getRows returns the stored list itself.
 */
package com.alibaba.android.aliexpress.model;

import java.util.List;

public final class ListPage extends BaseResult {

    private List rows;
    private int total;

    public final List getRows() {
        return rows;
    }

    public final void setTotal(final int total) {
        this.total = total;
    }

    public final void setRows(final List rows) {
        this.rows = rows;
    }

    public final int getTotal() {
        return total;
    }

}
