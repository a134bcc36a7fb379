/*
 * Shows a text asset chosen by the "RESOUR_CONTENT_ID" extra, with the title taken from the string
 * resource id in "RESOURCE_TITLE_ID". A failure while reading the extras, finding the view or
 * setting the text or title shows an error toast and finishes the activity.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * InfoActivity displays either the app's authors
 * or license text from the assets.
 *
 */
public class InfoActivity extends TitleBarActivity {
    private TextView contentView;

    private Bundle extras;

    /**
     * Reads the asset line by line and adds "\n" after each line, so two lines "a" and "b" give
     * "a\nb\n" and an empty asset gives "". On any exception it prints the stack trace and returns
     * null.
     */
    private String readAsset(String assetName) {
        String result = null;
        try (InputStreamReader in = new InputStreamReader(getResources().getAssets().open(assetName));
             BufferedReader bufferedReader = new BufferedReader(in)) {
            String data, out = "";
            while ((data = bufferedReader.readLine()) != null) {
                out += data + "\n";
            }
            result = out;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addContentLayout(R.layout.ac_infomation);
        // When the intent has no extras this is null, and the getInt call inside the try below
        // throws into the toast-and-finish path.
        extras = getIntent().getExtras();
        try {
            // getInt returns 0 for a missing key, so an absent extra selects license.txt; 1 and
            // every other value select authors.txt.
            int txtRes = extras.getInt("RESOUR_CONTENT_ID");
            contentView = (TextView) findViewById(R.id.tvAcLiscense);
            switch (txtRes) {
                case 0:
                    contentView.setText(readAsset("license.txt"));
                    break;
                case 1:
                    contentView.setText(readAsset("authors.txt"));
                    break;
                default:
                    contentView.setText(readAsset("authors.txt"));
                    break;
            }
        } catch (Exception e) {
            ToastHelper.show(this, R.string.info_error);
            finish();
            return;
        }

        // A missing key gives 0, which getString cannot resolve, so the catch below runs.
        int title = extras.getInt("RESOURCE_TITLE_ID");
        try {
            setTitleText(getResources().getString(title));
        } catch (Exception e) {
            ToastHelper.show(this, R.string.info_error);
            // There is no return after finish here, so the left button setup below still runs.
            finish();
        }

        setLeftButtonHidden(false);
        getLeftButton().setOnClickListener(new InfoCloseClickListener(this));
    }

}
