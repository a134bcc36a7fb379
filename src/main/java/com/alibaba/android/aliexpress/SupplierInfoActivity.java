/*
 * Supplier details screen: onCreate stores adminSeq, wires a click listener onto the info list and
 * starts a background load whose result and error go to SupplierInfoResultCallback and
 * SupplierInfoErrorCallback.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ali.andlabs.uiwidget.TitleBarActivity;

public class SupplierInfoActivity extends TitleBarActivity {
    String adminSeq;
    /**
     * Starts null; nothing in this class assigns it.
     */
    String supplierName = null;
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_supplier_info);

        Intent intent = getIntent();
        adminSeq = intent.getStringExtra("adminSeq");

        listView = (ListView) findViewById(R.id.supplierInfoList);
        // The listener is attached before any rows exist; the result callback supplies the data.
        listView.setOnItemClickListener(new SupplierItemClickListener(this));

        setTitleText("Supplier");
        setLeftButtonHidden(false);
        setRightButtonHidden(false);

        runTask(new SupplierInfoLoadCallable(this),
                new SupplierInfoResultCallback(this),
                new SupplierInfoErrorCallback(this), true);
    }

    /**
     * Only defers to the superclass; no reload happens on restart.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
