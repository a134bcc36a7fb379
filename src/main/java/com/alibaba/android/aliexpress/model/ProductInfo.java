/*
 * Plain holder for a product's display values. Every field except attributes is a String,
 * including price, so no number parsing or currency checking happens here; values are only stored
 * and returned.
 */
package com.alibaba.android.aliexpress.model;

import java.util.Map;

public final class ProductInfo {

    private String id;

    private String name;
    
    private String title;

    private String imageUrl;

    /**
     * Kept as text, so it comes back exactly as set, with no rounding; the currency is held
     * separately in its own field.
     */
    private String price;

    private String currency;

    private String category;

    private String brand;

    private String description;
    
    /**
     * Raw Map of extra attributes. Its key and value types are not fixed here, so callers must
     * cast what they read from it.
     */
    private Map attributes;

    public final Map getAttributes() {
        return attributes;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show through
     * getAttributes.
     */
    public final void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    public final String getId() {
        return id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getPrice() {
        return price;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getBrand() {
        return brand;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

}
