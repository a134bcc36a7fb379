package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * A result holding an address with its coordinates.
 */
public final class GeoResult extends BaseResult implements Serializable {

    /**
     * latitude
     */
    public double latitude;

    /**
     * longitude
     */
    public double longitude;

    /**
     * address
     */
    public String address;

}
