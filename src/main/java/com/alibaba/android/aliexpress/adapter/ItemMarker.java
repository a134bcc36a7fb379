/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.alibaba.android.aliexpress.adapter;

public interface ItemMarker {

}
