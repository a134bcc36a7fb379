/*
 * Mutable node that can be serialized, with text and image fields, a level and status, a child
 * list, and public flags, a count and layout objects. Fields that have accessors are
 * package-private, while hasMore, enabled, count, styleInfo and dimensions are public and are read
 * or written directly. Nothing here ties level to nesting depth or count to the size of items.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class NavigationNode implements Serializable {

    /**
     * Has a setter but no getter here, so its value is reached only through the package-private
     * field.
     */
    String address;
    String coverUrl;
    String description;
    String iconUrl;
    String name;
    String title;
    public boolean hasMore;
    public boolean enabled;
    int level;
    public int count;
    int status;
    /**
     * StyleInfo and SizeInfo both implement Serializable, so these objects are serialized along
     * with the node; both stay null until assigned.
     */
    public StyleInfo styleInfo;
    public SizeInfo dimensions;

    /**
     * Starts as an empty list, so getItems never returns null on a fresh node. setItems replaces
     * the reference and may set it to null. getItems returns the live list, so changes made
     * through it affect this node.
     */
    ArrayList items = new ArrayList();

    public final int getStatus() {
        return this.status;
    }

    public final void setItems(final ArrayList items) {
        this.items = items;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final void setStatus(final int status) {
        this.status = status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setLevel(final int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final ArrayList getItems() {
        return this.items;
    }

    public final void setAddress(final String address) {
        this.address = address;
    }

    public final String getName() {
        return this.name;
    }

    public final void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }
}
