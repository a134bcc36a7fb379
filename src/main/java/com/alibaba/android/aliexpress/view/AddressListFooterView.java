/*
 * Builds a footer row for a list that fills the width and wraps its height, with its child views
 * inflated from a layout resource straight into this RelativeLayout.
 */
package com.alibaba.android.aliexpress.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.alibaba.android.aliexpress.R;

public final class AddressListFooterView extends RelativeLayout {

	private Context context = null;

	public AddressListFooterView(Context context) {
		super(context);
		this.context = context;
		// AbsListView params are used so the view can be added to a list as a footer.
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		LayoutInflater.from(this.context).inflate(R.layout.ac_address_list_footer, this, true);
	}
}
