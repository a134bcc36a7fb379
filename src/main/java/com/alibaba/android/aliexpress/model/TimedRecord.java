/*
 * Mutable name and creation Date; the date has a setter but no getter.
 */
package com.alibaba.android.aliexpress.model;

import java.util.Date;

public final class TimedRecord {

    private Date createTime;
    private String name;

    public final String getName() {
        return name;
    }

    /**
     * Stores the caller's Date reference directly, so later changes to that Date object also
     * change this record's time.
     */
    public final void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public final void setName(final String name) {
        this.name = name;
    }

}
