/*
 * Gives TitleBarActivity screens a single list. onCreate adds abac_2 to the content area and keeps
 * its listView1, and the final setters pass an adapter or item-click listener straight to that
 * list.
 */
package com.ali.andlabs.uiwidget;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.android.aliexpress.R;

/**
 * listView exists only after onCreate has inflated abac_2 into the content area. The setters fail
 * on a null list before that.
 */
public class TitleBarListActivity extends TitleBarActivity {
	public ListView	listView;

	public final void setListAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.abac_2);

		// This runs after the layout is added, so the id resolves to the inflated list.
		listView = (ListView) findViewById(R.id.listView1);
	}
}
