/*
 * Parses the JSON object in the "paramitemspecifics" extra and adds one two-column table row per
 * key whose value is not blank, with the key in bold on the left and the value on the right.
 * Alternate rows are shaded: the second, fourth and so on get a light gray background. A parse
 * error is only printed, and the table is then left empty.
 */
package com.alibaba.android.aliexpress;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.common.DisplayUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows item specifics
 */
public class ItemSpecificsActivity extends TitleBarActivity {
    TableLayout specificsTable;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitleText(getString(R.string.product_detail_title_itemspe));
        addContentLayout(R.layout.ac_item_specifics);
        specificsTable = (TableLayout) findViewById(R.id.itemspecificsdetail);
        String specificsStr = getIntent().getStringExtra("paramitemspecifics");
        try {
            JSONObject specificsObj = new JSONObject(specificsStr);
            @SuppressWarnings("unchecked")
            Iterator<String> keys = specificsObj.keys();
            String key = "";
            String value = "";
            // Counts only the rows actually added, so skipped blank values do not break the stripe
            // pattern.
            int i = 0;
            while (keys.hasNext()) {
                key = keys.next();
                value = specificsObj.optString(key);
                // optString yields "" for a missing value; values that are empty after trimming
                // add no row.
                if (!value.trim().equals("")) {
                    TableRow tr = new TableRow(this);
                    TextView namestr = new TextView(this);
                    TextView valuestr = new TextView(this);
                    // setWidth takes raw pixels, while the padding below is converted from 2 dip.
                    namestr.setWidth(25);
                    namestr.setTypeface(namestr.getTypeface(), Typeface.BOLD);
                    valuestr.setWidth(75);
                    namestr.setPadding(DisplayUtil.dipToPx(this, 2.0F), 0, 0, 0);
                    namestr.setText(key);
                    valuestr.setText(value);
                    tr.addView(namestr);
                    tr.addView(valuestr);
                    // The first added row (i = 0) keeps the default background and the second (i =
                    // 1) turns gray.
                    if (i % 2 == 1) {
                        tr.setBackgroundResource(R.color.lightGray);
                    }
                    specificsTable.addView(tr);
                    i++;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
