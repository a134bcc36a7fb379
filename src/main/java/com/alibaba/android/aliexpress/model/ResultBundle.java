package com.alibaba.android.aliexpress.model;

import java.util.ArrayList;

/**
 * Public facet and item lists, both created empty in the constructor so they are non-null by
 * default, plus a total count that starts at 0.
 */
public final class ResultBundle {

    public ArrayList facets;
    public ArrayList items;
    public int totalCount;

    public ResultBundle() {
        this.items = new ArrayList();
        this.facets = new ArrayList();
    }

}
