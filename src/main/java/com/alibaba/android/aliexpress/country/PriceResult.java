/*
 * Plain holder of public fields that PriceCalculator.calculate fills in; nothing here checks their
 * values.
 */
package com.alibaba.android.aliexpress.country;

/**
 * What PriceCalculator works out for one SKU and quantity. originalPrice is null unless a bulk
 * discount lowered the price; stock -1 means no limit; bulkOrder 0 means no bulk discount.
 */
public final class PriceResult {
    /** unit price for the quantity */
    public float price;
    /** the same unit price, formatted with two decimals */
    public String unitPrice;
    /** unit price before the bulk discount, formatted */
    public String originalPrice;
    /**
     * Copied from the SKU's stock count as loaded.
     */
    public int stock;
    /** pieces from which the bulk discount applies */
    public int bulkOrder;
    /** bulk discount in percent */
    public int bulkDiscount;
}
