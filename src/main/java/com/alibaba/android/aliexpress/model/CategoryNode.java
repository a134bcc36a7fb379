package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * The CategoryNode class holds the name and id of a category. It is an
 * element of a CategoryTree object's nodes array.
 * 
 */
public final class CategoryNode implements Serializable {

    /**
     * The Name of the category
     */
    private String name;

    /**
     * The id of the category
     */
    private String id;

    /**
     * @return Returns the name.
     */
    public final String getName() {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns the id.
     */
    public final String getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public final void setId(String id) {
        // Stored as given. No check is made for null ids or for ids repeated across nodes.
        this.id = id;
    }

}
