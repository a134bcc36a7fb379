/*
 * Pair of public int width and height that can be serialized, both 0 until assigned.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class SizeInfo implements Serializable {

    public int width;
    public int height;

}
