/*
 * Title-bar list screen for all categories, with both title-bar buttons shown. onCreate creates
 * the adapter and then starts CategoryLoader, whose outcome goes to the result or error callback.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarListActivity;
import com.alibaba.android.aliexpress.adapter.CategoryAdapter;

public class CategoryActivity extends TitleBarListActivity {
	
	
	CategoryAdapter categoryAdapter;
	AdapterView.OnItemClickListener itemClickListener;

	public CategoryActivity()
    {
		// Created in the constructor, so the listener exists before onCreate.
		itemClickListener = new CategoryItemClick(this);
    }

	public static void launch(Context context)
    {
        context.startActivity(new Intent(context, CategoryActivity.class));
    }
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.all_category));
		setLeftButtonHidden(false);
		setRightButtonHidden(false);
		// Assigned before runTask, so it is set whenever the callbacks run.
		categoryAdapter = new CategoryAdapter(this);
		runTask(new CategoryLoader(this), new CategoryResultCallback(this), new CategoryErrorCallback(this), true);
	}
	
}
