/*
 * Builds a screen of miscellaneous entries: three buttons and a long press on the version text
 * each get a listener that receives this activity. The version text is filled from the app's
 * version name and code. Back asks confirmExit instead of the default finish.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ali.andlabs.media.AppUtils;
import com.ali.andlabs.uiwidget.TitleBarActivity;

import java.text.MessageFormat;

/**
 * Miscellaneous places to display some miscellaneous information.
 * 
 */
public class MoreActivity extends TitleBarActivity {

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would finish the activity straight away.
        confirmExit();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addContentLayout(R.layout.ac_more);

        ((Button) findViewById(R.id.btn_more_feedback)).setOnClickListener(new MoreFeedbackClickListener(this));

        ((Button) findViewById(R.id.btn_more_rateFiveStars)).setOnClickListener(new MoreRateDialogClickListener(this));

        ((Button) findViewById(R.id.btn_more_license)).setOnClickListener(new MoreLicenseClickListener(this));

        // show app version here
        TextView versionView = (TextView) findViewById(R.id.tvAcMoreVersion);
        // A long press on the version text goes to MoreSurpriseLongClickListener.
        versionView.setOnLongClickListener(new MoreSurpriseLongClickListener(this));
        // The version name is passed as argument 0 and the version code as argument 1 of the
        // more_version pattern.
        versionView.setText(MessageFormat.format(getString(R.string.more_version), AppUtils.getVersionName(this), AppUtils
                .getVersionCode(this)));

        setTitleText("More");
        setRightButtonHidden(false);
        setLeftButtonHidden(false);
    }
}
