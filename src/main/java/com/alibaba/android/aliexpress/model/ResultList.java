/*
 * ApiResponse that carries a raw, untyped List of items, stored as given.
 */
package com.alibaba.android.aliexpress.model;

import java.util.List;

public final class ResultList extends ApiResponse {

    private List items;

    public final List getItems() {
        return items;
    }

    public final void setItems(List items) {
        this.items = items;
    }

}
