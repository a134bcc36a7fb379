/*
 * Creates one instance of each ApiConfig when the class loads; getCurrentEnvironment always
 * returns the release instance.
 */
package com.alibaba.android.aliexpress.environment;

public final class EnvironmentHolder {

	public static ApiConfig getCurrentEnvironment() {
		return releaseEnvironment;
	}

	private static ApiConfig qaEnvironment = new TestEnvironment();
	private static ApiConfig releaseEnvironment = new ReleaseEnvironment();
	private static ApiConfig devEnvironment = new DevEnvironment();
}
