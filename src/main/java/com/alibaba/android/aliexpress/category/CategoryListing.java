/*
 * Concrete CategoryBase subtype with no members of its own.
 */
package com.alibaba.android.aliexpress.category;

public final class CategoryListing extends CategoryBase {
}
