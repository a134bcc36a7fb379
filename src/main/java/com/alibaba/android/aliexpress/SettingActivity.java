/*
 * Shows a preference screen whose entries are all inflated from the setting XML resource, with no
 * further logic.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
    }
}
