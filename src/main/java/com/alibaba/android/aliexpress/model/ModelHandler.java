/*
 * Callback contract that receives an Android Context and a BaseResult subtype and returns a
 * boolean.
 */
package com.alibaba.android.aliexpress.model;

import android.content.Context;

public interface ModelHandler<T extends BaseResult> {

	public boolean handle(Context context, T model);

}
