/*
 * Shows the product description screen with a title and a "Browser" button on the right, then
 * starts a background description load whose success and failure callbacks handle the result.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;

import com.ali.andlabs.uiwidget.TitleBarActivity;

public class ProductDescriptionActivity extends TitleBarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UI init
        setTitleText(getString(R.string.product_detail_title_desc));
        addContentLayout(R.layout.ac_product_description);
        setRightButtonHidden(false);
        getRightButton().setText("Browser");
        getRightButton().setOnClickListener(new BrowserClickListener(this));
        runTask(new DescriptionLoadCallable(this), new DescriptionLoadSuccessCallback(this),
                new DescriptionLoadFailureCallback(this), true);
    }

}
