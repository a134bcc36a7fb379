/*
 * Public-field holder with no logic; children is a raw ArrayList, so its element type is not
 * enforced.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One SKU attribute of a product (see WholeProductDetailParser). children starts empty but is
 * public, so it can be replaced.
 */
public final class SkuAttribute implements Serializable {

    public String name;
    public String iconUrl;
    public int index;
    public boolean expanded;
    public int id;
    public ArrayList children = new ArrayList();

}
