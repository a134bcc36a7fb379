/*
 * BaseResult extended with display text, a numeric status, a flag and a detail string. All values
 * are set and read through plain accessors.
 */
package com.alibaba.android.aliexpress.model;

public final class StatusResponse extends BaseResult {

    private String label;

    private String name;

    private String title;

    /**
     * Stays 0 until setStatus runs.
     */
    private int status;

    private boolean flag;

    private String detail;

    private boolean downloaded;

    public final String getLabel() {
        return label;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getStatus() {
        return status;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final boolean isFlag() {
        return flag;
    }

    /**
     * Returns the value stored by setDetail; there is no separate description field.
     */
    public final String getDescription() {
        return detail;
    }

    /**
     * Only sets downloaded to true, and nothing in this class sets it back to false.
     */
    public final void markDownloaded() {
        this.downloaded = true;
    }

}
