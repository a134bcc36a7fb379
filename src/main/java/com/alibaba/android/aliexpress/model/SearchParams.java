/*
 * Search request criteria: keyword, category, sort order, page number and page size, all
 * package-private and null or 0 until set.
 */
package com.alibaba.android.aliexpress.model;

public final class SearchParams {

    String keyword;
    String category;
    String sortOrder;
    int pageNo;
    int pageSize;

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setPageNo(final int pageNo) {
        this.pageNo = pageNo;
    }
    
    public final void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public final String getCategory() {
        return category;
    }
    
    public final void setCategory(final String category) {
        this.category = category;
    }

    public final String getSortOrder() {
        return sortOrder;
    }
    
    public final void setSortOrder(final String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * The only way to change pageSize, which has no setter. A fresh instance reports 0 from
     * getPageSize until this runs, and 10 afterwards.
     */
    public final void resetPageSize() {
        this.pageSize = 10;
    }
}
