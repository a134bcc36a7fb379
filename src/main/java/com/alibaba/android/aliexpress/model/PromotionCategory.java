/*
 * Immutable pair of id and name, both final and set only in the constructor; either may be null,
 * since nothing checks them.
 */
package com.alibaba.android.aliexpress.model;

/**
 * One category of a promotion: its id, sent back when the category's products are asked for, and
 * its name, shown as the section title.
 */
public final class PromotionCategory {

    private final String categoryId;
    private final String name;

    public PromotionCategory(String categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getName() {
        return name;
    }
}
