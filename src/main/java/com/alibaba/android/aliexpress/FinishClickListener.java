/*
 * Holds one AboutActivity and finishes it on a click, whichever view the listener is attached to.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * Closes the about screen.
 */
final class FinishClickListener implements View.OnClickListener {
    FinishClickListener(AboutActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }

    final AboutActivity activity;
}
