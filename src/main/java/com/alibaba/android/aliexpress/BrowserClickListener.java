/*
 * Click handler on the description screen. It hands the page address in the activity's "detailUrl"
 * extra to whatever app handles ACTION_VIEW.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the product's description page in the device's browser.
 */
final class BrowserClickListener implements OnClickListener {

    final ProductDescriptionActivity activity;

    BrowserClickListener(ProductDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String detailUrl = activity.getIntent().getStringExtra("detailUrl");
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detailUrl)));
    }
}
