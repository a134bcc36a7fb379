package com.alibaba.android.aliexpress.parser;

/**
 * The country parser ShippingAndPackagingActivity keeps while it reads the bundled country list;
 * the activity reads each entry itself, so the parser holds nothing.
 */
public final class CountryParser {
}
