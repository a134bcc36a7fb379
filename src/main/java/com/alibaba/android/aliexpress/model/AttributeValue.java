/*
 * Plain public-field holder with no logic; fields start at 0 and null until a parser sets them.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * One value of a SkuAttribute: its id, its name and, for a value shown as a picture, the
 * picture's URL.
 */
public final class AttributeValue implements Serializable {

    public int id;
    public String value;
    public String imageUrl;

}
