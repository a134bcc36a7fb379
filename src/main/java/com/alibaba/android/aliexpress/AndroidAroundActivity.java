/*
 * Title-bar grid screen titled with the android_products string, with both title-bar buttons
 * shown. onCreate creates the adapter and starts one background task whose outcome goes to a list
 * callback or an error callback, each built around this activity.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarGridActivity;
import com.alibaba.android.aliexpress.adapter.EquipmentAdapter;

/**
 * List screen filled by one runTask call into an EquipmentAdapter.
 */
public class AndroidAroundActivity extends TitleBarGridActivity{

	EquipmentAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener;
	
	public AndroidAroundActivity()
    {
        // The item click listener is built at construction, before onCreate runs.
        itemClickListener = new AndroidAroundItemClickListener(this);
    }

	public static void launch(Context context)
    {
        context.startActivity(new Intent(context, AndroidAroundActivity.class));
    }
	
	public void onCreate(Bundle savedinstancestate){
		super.onCreate(savedinstancestate);
        setTitleText(getString(R.string.android_products));
        setLeftButtonHidden(false);
        setRightButtonHidden(false);
        // Assigned before runTask, so it is already set whenever the callbacks run.
        adapter = new EquipmentAdapter(this);
        runTask(new AndroidAroundDataCallable(this), new AndroidAroundListCallback(this), new AndroidAroundErrorCallback(this), true);
	}
}
