/*
 * One page of entries as a raw List plus total count, page number and page size, on top of
 * BaseResult. The fields are package-private, only entries has a getter, and the three integers
 * stay 0 until set.
 */
package com.alibaba.android.aliexpress.model;

import java.util.List;

public final class PagedEntries extends BaseResult {

    List entries;
    int totalCount;
    int pageNo;
    int pageSize;

    public final List getEntries() {
        return this.entries;
    }

    public final void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    public final void setEntries(final List entries) {
        this.entries = entries;
    }

    public final void setPageNo(final int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

}
