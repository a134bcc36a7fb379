/*
 * Page number and page size on top of BaseResult, both 0 until set; nothing here checks that
 * either is positive or derives an offset from them.
 */
package com.alibaba.android.aliexpress.model;

public final class Pagination extends BaseResult {

    private int pageNo;
    private int pageSize;

    public final int getPageNo() {
        return this.pageNo;
    }

    public final void setPageNo(final int pageNo) {
        this.pageNo = pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

}
