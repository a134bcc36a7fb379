/*
 * Public layout fields that can be serialized: width, four margins, visible and clickable flags,
 * scale, alpha and zIndex; all start at zero or false.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class StyleInfo implements Serializable {

    public int width;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    public boolean visible;
    public boolean clickable;
    public float scale;
    public float alpha;
    public int zIndex;

}
