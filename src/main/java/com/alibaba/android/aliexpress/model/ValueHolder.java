/*
 * Single private string value on top of BaseResult, null until setValue runs.
 */
package com.alibaba.android.aliexpress.model;

public final class ValueHolder extends BaseResult {

    private String value;

    public final String getValue() {
        return this.value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

}
