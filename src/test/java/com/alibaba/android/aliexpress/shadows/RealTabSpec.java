package com.alibaba.android.aliexpress.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets the platform's TabSpec run (see RealTabHost). */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
