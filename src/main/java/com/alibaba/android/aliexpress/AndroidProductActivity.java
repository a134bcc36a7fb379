package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarListActivity;
import com.alibaba.android.aliexpress.adapter.ProductAdapter;

/**
 * Product list screen filled by a single runTask call into a ProductAdapter.
 */
public class AndroidProductActivity extends TitleBarListActivity{

	ProductAdapter productAdapter;
	AdapterView.OnItemClickListener itemClickListener;
	public AndroidProductActivity()
    {
		// Set in the constructor so it exists before onCreate.
		itemClickListener = new AndroidProductItemClickListener(this);
    }

	public static void launch(Context context)
    {
        context.startActivity(new Intent(context, AndroidProductActivity.class));
    }
	
	public void onCreate(Bundle savedinstancestate){
		super.onCreate(savedinstancestate);
        setTitleText(getString(R.string.android_products));
        setLeftButtonHidden(false);
        setRightButtonHidden(false);
        // Assigned before runTask, so it is set whenever the callbacks run.
        productAdapter = new ProductAdapter(this);
        runTask(new AndroidProductDataCallable(this), new AndroidProductListCallback(this), new AndroidProductErrorCallback(this), true);
	}
}
