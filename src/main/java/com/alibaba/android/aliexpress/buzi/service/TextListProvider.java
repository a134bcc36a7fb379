/*
 * Declares a lookup that returns an ArrayList for a String key.
 */
package com.alibaba.android.aliexpress.buzi.service;

import java.util.ArrayList;

public interface TextListProvider
{

    public abstract ArrayList listByKey(String key);
}
