/*
 * A list footer view built in code that holds a single line of text, which callers reach through
 * getTextView.
 */
package com.alibaba.android.aliexpress.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;

/**
 * The footer row of a paged list: one centred line of text, "More" at first, that the list's
 * click listener answers by loading the next page.
 */
public final class LoadMoreFooter extends LinearLayout {

	private TextView textView;

	public LoadMoreFooter(Context context) {
		super(context);
		// AbsListView params let a ListView host this as a footer: full width, as high as its text.
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setGravity(Gravity.CENTER);
		textView = new TextView(context);
		textView.setText(R.string.more);
		// Converts twelve density-independent pixels into device pixels, truncated: density 1.5
		// gives 18 and density 2 gives 24.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		this.addView(textView);
	}

	/**
	 * The footer itself never changes the text after construction; any change goes through this
	 * view.
	 */
	public final TextView getTextView() {
		return textView;
	}
}
