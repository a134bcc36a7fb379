/*
 * One page of a list result: pageNo and pageSize describe the page, items holds its entries, and
 * totalCount counts items across all pages.
 */
package com.alibaba.android.aliexpress.model;

import java.util.List;

public final class ListResponse extends BaseResult {

    private int pageNo;

    private int pageSize;

    private List items;
    /**
     * Number of items on the server, over all pages.
     */
    private int totalCount;

    public final int getPageNo() {
        return pageNo;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getItems.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    public final List getItems() {
        return items;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
