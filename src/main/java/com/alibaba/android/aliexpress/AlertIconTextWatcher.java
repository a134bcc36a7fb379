/*
 * Text watcher that ties one field to its alert icon. Only afterTextChanged acts, and it runs
 * after every change, including setText from code, so filling the field programmatically also
 * hides the icon.
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Hides a field's alert icon as soon as the user changes the field's text; the next failed check
 * shows it again.
 */
final class AlertIconTextWatcher implements TextWatcher {
    final AddressAddActivity activity;
    final ImageView alertIcon;

    AlertIconTextWatcher(AddressAddActivity activity, ImageView alertIcon) {
        this.activity = activity;
        this.alertIcon = alertIcon;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space, so the field's row does not shift when the icon hides.
        alertIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
