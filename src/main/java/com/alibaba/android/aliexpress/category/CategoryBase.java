package com.alibaba.android.aliexpress.category;

/**
 * Base class for category types.
 */
public abstract class CategoryBase {
}
