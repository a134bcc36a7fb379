/*
 * An empty interface with no methods; it only marks the types that implement it.
 */
package com.alibaba.android.aliexpress.buzi.service;

public interface Marker
{
}
