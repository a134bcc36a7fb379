package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * this is a text watcher that passes the entered quantity to the activity
 * 
 */
final class PPSKUSKUTextWatcher implements TextWatcher {

    final PPSKUSKUActivity activity;

    PPSKUSKUTextWatcher(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    /**
     * Every change, clearing included, passes the trimmed text on, and the activity does the
     * parsing. The result listener calls the same method with untrimmed text.
     */
    public final void afterTextChanged(Editable s) {
        final String quantity = s.toString().trim();
        PPSKUSKUActivity.updateSubTotal(activity, quantity);
    }

    /**
     * @see android.text.TextWatcher#beforeTextChanged(CharSequence, int, int, int)
     */
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    /**
     * @see android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)
     */
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
