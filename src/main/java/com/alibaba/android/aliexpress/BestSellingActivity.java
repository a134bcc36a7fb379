/*
 * Title-bar list screen titled with the best_products string, with both title-bar buttons shown.
 * Its single background task's result and error go to callbacks built around this activity.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarListActivity;
import com.alibaba.android.aliexpress.adapter.HomeRowAdapter;

/**
 * List screen filled by one runTask call into a HomeRowAdapter.
 */
public class BestSellingActivity extends TitleBarListActivity{

	HomeRowAdapter rowAdapter;
	AdapterView.OnItemClickListener itemClickListener;
	public BestSellingActivity()
    {
		// The item click listener exists from construction, before onCreate.
		itemClickListener = new BestSellingItemClick(this);
    }

	public static void launch(Context context)
    {
        context.startActivity(new Intent(context, BestSellingActivity.class));
    }
	
	public void onCreate(Bundle savedinstancestate){
		super.onCreate(savedinstancestate);
        setTitleText(getString(R.string.best_products));
        setLeftButtonHidden(false);
        setRightButtonHidden(false);
        // Assigned before runTask, so it is set whenever the callbacks run.
        rowAdapter = new HomeRowAdapter(this);
        runTask(new BestSellingDataCallable(this), new BestSellingListCallback(this), new BestSellingErrorCallback(this), true);
	}
}
