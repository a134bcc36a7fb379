package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * The CategoryTree class is a named container of CategoryNode objects.
 * 
 */
public final class CategoryTree implements Serializable {

	/**
     * The Name of Category Tree
     */
    private String name;
    
    /**
     * Store the CategoryNode
     */
    private CategoryNode[] nodes;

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
     * @param nodes The nodes to set.
     */
    public final void setNodes(CategoryNode[] nodes) {
        // The array is stored by reference, not copied, so later changes by the caller show up
        // here. nodes is null until this is called.
        this.nodes = nodes;
    }

    /**
     * @return Returns the nodes.
     */
    public final CategoryNode[] getNodes() {
        return nodes;
    } 
}
