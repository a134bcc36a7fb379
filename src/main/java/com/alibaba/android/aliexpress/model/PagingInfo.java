/*
 * Page number, page size, start index and total count on top of BaseResult, all 0 at first. The
 * four values are set independently: startIndex is not computed from page and size, so a caller
 * that changes one must set the related ones itself.
 */
package com.alibaba.android.aliexpress.model;

public final class PagingInfo extends BaseResult {

    private int page;
    private int size;
    private int startIndex;
    private int totalCount;

    public final int getPage() {
        return page;
    }

    public final void setPage(final int page) {
        this.page = page;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(final int size) {
        this.size = size;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setStartIndex(final int startIndex) {
        this.startIndex = startIndex;
    }

    public final void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

}
