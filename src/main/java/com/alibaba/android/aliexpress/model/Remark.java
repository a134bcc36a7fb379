/*
 * Single public content string on top of BaseResult, null until assigned.
 */
package com.alibaba.android.aliexpress.model;

public final class Remark extends BaseResult {
    public String content;

}
