/*
 * Declares an empty public final class with no members.
 */
package com.alibaba.android.aliexpress;

public final class ResourceStubs {
}
