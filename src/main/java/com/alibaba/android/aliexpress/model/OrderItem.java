/*
 * Mutable line item that can be serialized, with product id, title, image URL and two integer
 * counts, count and quantity. The two counts are set independently and nothing keeps them equal.
 * productId, count and quantity have setters but no getters here.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class OrderItem implements Serializable {

    private int count;
    private String imageUrl;
    private int productId;
    private int quantity;
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setProductId(final int productId) {
        this.productId = productId;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

}
