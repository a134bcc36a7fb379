/*
 * Holds a fixed list of permission name strings as one shared constant array.
 */
package com.alibaba.android.aliexpress.settings;

public interface Permissions {
	 public static final String[] PERMISSIONS =
	        new String[] {"email", "user_birthday", "user_hometown", "user_location",
	                "publish_stream"};
}
