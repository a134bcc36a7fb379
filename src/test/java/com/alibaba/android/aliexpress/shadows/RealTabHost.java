package com.alibaba.android.aliexpress.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow only records tabs; this one lets the platform's TabHost run,
 * so the tab host shows its indicators and starts each tab's activity as a phone does.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
