package com.alibaba.android.aliexpress.model;

/**
 * The DetailInfo class object contains the Details information of Product,Such
 * as title, subtitle, brand, etc.
 * 
 */
public final class DetailInfo {

    /**
     * The title of Product
     */
    private String title;

    /**
     * The subtitle of the product
     */
    private String subtitle;

    /**
     * The material of Product
     */
    private String material;

    /**
     * The brand of Product
     */
    private String brand;

    /**
     * The model of Product
     */
    private String model;

    /**
     * The color of Product
     */
    private String color;

    /**
     * The size of Product
     */
    private String size;

    /**
     * The weight of Product
     */
    private String weight;

    /**
     * The origin of Product
     */
    private String origin;

    /**
     * Wrap of Product
     */
    private String packing;

    /**
     * The warranty of Product
     */
    private String warranty;

    /**
     * The extra remark of Product
     */
    private String remark;

    /**
     * The note of Product
     */
    private String note;

    /**
     * The extraInfo of Product
     */
    private String extraInfo;

    /**
     * The holder of Image
     */
    public ImageHolder extra = new ImageHolder();

    /**
     * @return The title.
     */
    public final String getTitle() {
        // Every text field starts null and the getters return it unchanged, so callers must handle
        // null for any field that was never set.
        return title;
    }

    /**
     * @param title The title to set.
     */
    public final void setTitle(String title) {
        // Setters store values as given, with no trimming, length check or null check.
        this.title = title;
    }

    /**
     * @return The subtitle.
     */
    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * @param subtitle The subtitle to set.
     */
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * @return The model.
     */
    public final String getModel() {
        return model;
    }

    /**
     * @param brand The brand to set.
     */
    public final void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * @return The color.
     */
    public final String getColor() {
        return color;
    }

    /**
     * @param model The model to set.
     */
    public final void setModel(String model) {
        this.model = model;
    }

    /**
     * @return The size.
     */
    public final String getSize() {
        return size;
    }

    /**
     * @param color The color to set.
     */
    public final void setColor(String color) {
        this.color = color;
    }

    /**
     * @return The weight.
     */
    public final String getWeight() {
        return weight;
    }

    /**
     * @param size The size to set.
     */
    public final void setSize(String size) {
        this.size = size;
    }
    
    /**
     * @return The material.
     */
    public final String getMaterial() {
        return material;
    }

    /**
     * @param weight The weight to set.
     */
    public final void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * @return The origin.
     */
    public final String getOrigin() {
        return origin;
    }

    /**
     * @param material The material to set.
     */
    public final void setMaterial(String material) {
        this.material = material;
    }

    /**
     * @return The packing.
     */
    public final String getPacking() {
        return packing;
    }

    /**
     * @param origin The origin to set.
     */
    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * @return The warranty.
     */
    public final String getWarranty() {
        return warranty;
    }

    /**
     * @param packing The packing to set.
     */
    public final void setPacking(String packing) {
        this.packing = packing;
    }

    /**
     * @return The remark.
     */
    public final String getRemark() {
        return remark;
    }

    /**
     * @param warranty The warranty to set
     */
    public final void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    /**
     * @return The note.
     */
    public final String getNote() {
        return note;
    }

    /**
     * @param remark The remark to set
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return The extraInfo.
     */
    public final String getExtraInfo() {
        return extraInfo;
    }

    /**
     * @param note The note to set
     */
    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * @param extraInfo The extraInfo to set
     */
    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

}
