/*
 * Adds one ProductInfo slot to the BaseResult envelope, with a plain getter and setter and no
 * checks.
 */
package com.alibaba.android.aliexpress.model;

/**
 * Success and code checks are inherited from BaseResult. productInfo stays null until it is set.
 */
public final class SellerInfoResult extends BaseResult {

    private ProductInfo productInfo;
    
    public final ProductInfo getProductInfo() {
        return productInfo;
    }

    public final void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

}
