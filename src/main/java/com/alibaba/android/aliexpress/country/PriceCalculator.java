/*
 * Works out the unit price of an SKU at a given quantity, lowering it once the quantity reaches
 * the bulk threshold, and packs price, stock and bulk terms into a PriceResult.
 */
package com.alibaba.android.aliexpress.country;

import com.ali.andlabs.media.PriceFormatter;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ShipmentDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices a quantity of one SKU from its loaded price (ShipmentDetail as ProductSkuParser fills
 * it: remark the unit price, quantity the stock, rank the bulk order and priority the bulk
 * discount in percent).
 */
public final class PriceCalculator {

    private PriceCalculator() {
    }

    /**
     * From bulkOrder pieces on, the unit price is lowered by bulkDiscount percent and rounded to
     * cents, half up, e.g. 10.00 with 5% off from 10 pieces gives 9.50 for 12 pieces and 10.00 for
     * 3, and 55.30 gives 52.54 (52.535).
     */
    public static PriceResult calculate(ShipmentDetail sku, int quantity) throws ResponseParseException {
        // A missing price is reported as a parse failure rather than surfacing as a
        // NullPointerException.
        if (sku == null) {
            throw new ResponseParseException("No sku price loaded.");
        }
        float listPrice = PriceFormatter.parsePrice(sku.remark);
        PriceResult result = new PriceResult();
        result.stock = sku.quantity;
        result.bulkOrder = sku.rank;
        result.bulkDiscount = sku.priority;
        result.price = listPrice;
        // bulkOrder 0 turns the discount off whatever the quantity.
        if (result.bulkOrder > 0 && quantity >= result.bulkOrder) {
            // The float goes through its String form so BigDecimal rounds its short decimal text,
            // e.g. 52.535, rather than its exact binary value, which can sit just below a half
            // cent and round down.
            result.price = new BigDecimal(String.valueOf(listPrice * (100 - result.bulkDiscount) / 100))
                    .setScale(2, RoundingMode.HALF_UP).floatValue();
            // Only a discounted price sets originalPrice, so it stays null otherwise.
            result.originalPrice = PriceFormatter.formatPrice(listPrice);
        }
        result.unitPrice = PriceFormatter.formatPrice(result.price);
        return result;
    }
}
