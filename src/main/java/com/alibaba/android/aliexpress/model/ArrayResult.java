/*
 * Response result that carries a string array, stored and returned as given without copying.
 */
package com.alibaba.android.aliexpress.model;

public final class ArrayResult extends BaseResult {

    private String[] values;

    public final void setValues(String[] itemList) {
        this.values = itemList;
    }

    public final String[] getValues() {
        return this.values;
    }

}
