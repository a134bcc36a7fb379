/*
 * Public-field record of one download's name, URL, path and byte counts; nothing here computes
 * progress.
 */
package com.alibaba.android.aliexpress.model;

public final class DownloadRecord {

    public long downloadedBytes;
    public String name;
    public String path;
    public long totalBytes;
    public String url;

}
