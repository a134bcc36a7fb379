/*
 * Title-bar grid screen with two EquipmentAdapters, one for equipment and one for categories.
 * onCreate fills them through two separate background tasks, each with its own data callable, list
 * callback and error callback.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.ali.andlabs.uiwidget.TitleBarGridActivity;
import com.alibaba.android.aliexpress.adapter.EquipmentAdapter;

public class AndroidEquippmentActivity extends TitleBarGridActivity{

	EquipmentAdapter equipmentAdapter;
	EquipmentAdapter categoryAdapter;
	AdapterView.OnItemClickListener itemClickListener;
	
	public AndroidEquippmentActivity()
    {
		itemClickListener = new AndroidEquippmentItemClickListener(this);
    }

	public static void launch(Context context)
    {
        context.startActivity(new Intent(context, AndroidEquippmentActivity.class));
    }
	
	public void onCreate(Bundle savedinstancestate){
		super.onCreate(savedinstancestate);
		setTitleText(getString(R.string.android_equippment));
		setLeftButtonHidden(false);
		setRightButtonHidden(false);
		// Both adapters are created before either task starts, so each callback finds its adapter
		// set.
		equipmentAdapter = new EquipmentAdapter(this);
		categoryAdapter = new EquipmentAdapter(this);
		runTask(new AndroidEquippmentDataCallable(this), new AndroidEquippmentListCallback(this), new AndroidEquippmentErrorCallback(this), true);
		// The category task starts right after the equipment task; nothing here orders their
		// results.
		runTask(new AndroidEquippmentCategoryCallable(this), new AndroidEquippmentCategoryListCallback(this), new AndroidEquippmentCategoryErrorCallback(this), true);
	}
}
