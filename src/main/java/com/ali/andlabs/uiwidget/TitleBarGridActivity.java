/*
 * Gives TitleBarActivity screens two grids. onCreate adds the abac_3 layout to the content area
 * and looks up both GridViews, and only then can callers give each grid its adapter and item-click
 * listener through the final setters. The grids are also public fields, so code can reach them
 * directly.
 */
package com.ali.andlabs.uiwidget;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.alibaba.android.aliexpress.R;

/**
 * Both grids are looked up in onCreate after abac_3 is inflated. Calling a setter earlier hits a
 * null view.
 */
public class TitleBarGridActivity extends TitleBarActivity {
	public GridView	gridView;

	public final void setGridAdapter(BaseAdapter adapter) {
		gridView.setAdapter(adapter);
	}

	public final void setGridItemClickListener(AdapterView.OnItemClickListener listener) {
		gridView.setOnItemClickListener(listener);
	}

	public GridView	secondGridView;

	public final void setSecondGridAdapter(BaseAdapter adapter) {
		secondGridView.setAdapter(adapter);
	}

	public final void setSecondGridItemClickListener(AdapterView.OnItemClickListener listener) {
		secondGridView.setOnItemClickListener(listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.abac_3);
		// These lookups come after addContentLayout because findViewById only finds views that are
		// already in the window's hierarchy.
		gridView = (GridView) this.findViewById(R.id.gridview);
		secondGridView = (GridView) this.findViewById(R.id.gridview2);
	}
}
