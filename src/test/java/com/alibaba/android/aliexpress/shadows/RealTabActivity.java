package com.alibaba.android.aliexpress.shadows;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Lets the platform's TabActivity run (see RealTabHost). */
@Implements(TabActivity.class)
public class RealTabActivity extends ShadowActivity {
}
