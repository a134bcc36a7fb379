/*
 * Plain mutable holder for shipping region settings; its public fields start at the defaults
 * assigned below and callers change them directly.
 */
package com.alibaba.android.aliexpress.settings;

@SuppressWarnings("unused")
public final class ShippingRegion {

    public int mode = 0;
    public String cityId = "-1";
    public String channel = "MAIN";
    public String regionName = "allRegion";
    public String divider = "-";
    public String suffix = "a";

    public ShippingRegion() {}
}
