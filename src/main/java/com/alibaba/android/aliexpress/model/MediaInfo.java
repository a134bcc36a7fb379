package com.alibaba.android.aliexpress.model;

/**
 * Public mutable fields with no validation. Numeric fields default to 0 and strings to null until
 * they are assigned.
 */
public final class MediaInfo {

    /**
     * name
     */
    public String name;

    /**
     * path
     */
    public String path;

    /**
     * mimeType
     */
    public String mimeType;

    /**
     * url
     */
    public String url;

    /**
     * width
     */
    public float width;

    /**
     * height
     */
    public float height;

    public long size;

    /**
     * type
     */
    public int type;

    public int orientation;

    /**
     * latitude
     */
    public float latitude;

    /**
     * longitude
     */
    public float longitude;

    /**
     * description
     */
    public String description;

    /**
     * duration
     */
    public int duration;

    /**
     * thumbnail path
     */
    public String thumbnail;

    /**
     * Wish-list product fields: the product's id, its price range and unit, the new (discount)
     * price range and unit shown when newPriceFlag is 1, and the minimum order with its unit.
     */
    public long productId;
    public float minPrice;
    public float maxPrice;
    public String unit;
    public int newPriceFlag;
    public float newMinPrice;
    public float newMaxPrice;
    public String newUnit;
    public int minOrder;
    public String orderUnit;
}
