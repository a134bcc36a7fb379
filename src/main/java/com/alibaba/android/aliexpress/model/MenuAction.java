/*
 * Pairs an Integer code with an ActionCallback; the constructor takes only these two values, and
 * the class exposes them along with a label field.
 */
package com.alibaba.android.aliexpress.model;

public final class MenuAction {

	private Integer code;
	private String label;
	private ActionCallback callback;
	public MenuAction(Integer code, ActionCallback callback) {
		this.code = code;
		this.callback = callback;
	}
	
	public final Integer getCode() {
		return code;
	}
	public final ActionCallback getCallback() {
		return callback;
	}
	public final String getLabel() {
		return label;
	}
	
}
