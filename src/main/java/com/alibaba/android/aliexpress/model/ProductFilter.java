/*
 * Mutable set of product search criteria held as strings: price bounds, product attributes, paging
 * and sort fields, plus an ImageHolder in extras. The constructor seeds the price bounds, paging
 * strings and extras, and every other field stays null until its setter runs. Numeric criteria are
 * kept as text, and nothing here parses or checks them.
 */
package com.alibaba.android.aliexpress.model;

public final class ProductFilter {

    public ImageHolder extras;
    String tag;
    String category;
    String priceMax;
    String priceMin;
    String origin;
    String size;
    String material;
    String color;
    String brand;
    String weight;
    String model;
    String description;
    String title;
    /**
     * pageIndex and pageCount are public, so code can set them directly without a setter.
     */
    public String pageIndex;
    public String pageCount;
    String sort;
    String sortDesc;

    /**
     * priceMax starts as the four-letter text null, not a null reference, so getPriceMax returns a
     * non-null string on a fresh filter.
     */
    public ProductFilter() {
        this.priceMin = "0";
        this.priceMax = "null";
        this.pageIndex = "0";
        this.pageCount = "0";
        // Created here, so extras is non-null on every new filter until something reassigns the
        // public field.
        this.extras = new ImageHolder();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getBrand() {
        return brand;
    }

    /**
     * description, size, material and sortDesc have setters but no getters here; their values are
     * reached only through the package-private fields.
     */
    public final void setDescription(final String description) {
        this.description = description;
    }

    public final String getColor() {
        return color;
    }

    public final void setBrand(final String brand) {
        this.brand = brand;
    }

    public final String getWeight() {
        return weight;
    }

    public final void setColor(final String color) {
        this.color = color;
    }

    public final String getOrigin() {
        return origin;
    }

    public final void setSize(final String size) {
        this.size = size;
    }

    public final String getModel() {
        return model;
    }

    public final void setWeight(final String weight) {
        this.weight = weight;
    }

    public final String getCategory() {
        return category;
    }

    public final void setMaterial(final String material) {
        this.material = material;
    }

    public final String getTag() {
        return tag;
    }

    public final void setOrigin(final String origin) {
        this.origin = origin;
    }

    public final String getPriceMin() {
        return priceMin;
    }

    public final void setModel(final String model) {
        this.model = model;
    }

    public final String getPriceMax() {
        return priceMax;
    }

    public final void setCategory(final String category) {
        this.category = category;
    }

    public final String getSort() {
        return sort;
    }

    public final void setTag(final String tag) {
        this.tag = tag;
    }

    public final void setPriceMin(final String priceMin) {
        this.priceMin = priceMin;
    }

    public final void setPriceMax(final String priceMax) {
        this.priceMax = priceMax;
    }

    public final void setSort(final String sort) {
        this.sort = sort;
    }

    public final void setSortDesc(final String sortDesc) {
        this.sortDesc = sortDesc;
    }

}
