package com.alibaba.android.aliexpress.shadows;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Lets the platform's ActivityGroup and its LocalActivityManager run (see RealTabHost). */
@Implements(ActivityGroup.class)
public class RealActivityGroup extends ShadowActivity {
}
