package com.alibaba.android.aliexpress.model;

/**
 * Key/value pair. Both values start null and are stored with no check or trimming.
 */
public final class PairInfo {

    private String key;

    private String value;

    /**
     * @return Returns the key.
     */
    public final String getKey() {
        return key;
    }

    /**
     * @param key The key to set
     */
    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * @return Returns the value.
     */
    public final String getValue() {
        return value;
    }

    /**
     * @param value The value to set
     */
    public final void setValue(String value) {
        this.value = value;
    }

}
