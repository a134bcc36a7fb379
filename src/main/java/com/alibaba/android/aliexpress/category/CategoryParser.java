/*
 * Turns a category name and a JSON array of sub-category objects into a CategoryTree. Each array
 * element becomes one CategoryNode in the same order: its name comes from "categoryName" and its
 * id from "categoryUrl".
 */
package com.alibaba.android.aliexpress.category;

import com.alibaba.android.aliexpress.model.CategoryNode;
import com.alibaba.android.aliexpress.model.CategoryTree;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryParser {
    /**
     * Builds a category tree whose sub categories are read from the given array.
     *
     * @param categoryName
     * @param subCategoryArray
     * @return
     * @throws JSONException
     */
    public static final CategoryTree parse(String categoryName, final JSONArray subCategoryArray) throws JSONException {
        CategoryTree categoryTree = new CategoryTree();
        categoryTree.setName(categoryName);

        // The node array is sized to the JSON length, so an empty array gives a tree with a
        // zero-length node array, not null. A null array fails here with NullPointerException.
        int length = subCategoryArray.length();
        CategoryNode[] subCategories = new CategoryNode[length];
        CategoryListing productListing = new CategoryListing();

        JSONObject subCategory;

        for (int i = 0; i < length; i++) {
            // A non-object element or a missing key throws JSONException out of the method, and no
            // partial tree is returned.
            subCategory = subCategoryArray.getJSONObject(i);
            CategoryNode categoryNode = new CategoryNode();
            categoryNode.setName(subCategory.getString("categoryName"));
            // The node id is taken from the "categoryUrl" key.
            categoryNode.setId(subCategory.getString("categoryUrl"));
            subCategories[i] = categoryNode;
        }

        categoryTree.setNodes(subCategories);
        return categoryTree;
    }
}
