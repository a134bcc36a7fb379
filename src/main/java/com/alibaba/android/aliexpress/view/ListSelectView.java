/*
 * Shows a title and the chosen entry, both set up from XML attributes, and a tap anywhere on the
 * view opens a single-choice dialog of the entries. SelectDialogBuilder builds that dialog with
 * the current selectedIndex checked. SelectItemClickListener then writes the picked index back
 * into this view's package-private fields, updates the content text and notifies the
 * OnSelectListener. Entries must be non-null before a tap, from XML or from setEntries, or
 * building the dialog throws.
 */
package com.alibaba.android.aliexpress.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.StyleableAttrs;

public class ListSelectView extends LinearLayout implements View.OnClickListener {

	TextView contentView;
	private TextView titleView;

	CharSequence[] entries;
	private CharSequence[] values;
	OnSelectListener selectListener;
	int selectedIndex;

	public ListSelectView(Context context) {
		this(context, null);
	}

	public ListSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.list_select_layout, this, true);
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.listSelectViewAttrs, 0, 0);

		// Slots 0 to 3 hold entries, values, title text and content text, read by their position
		// in StyleableAttrs.listSelectViewAttrs.
		entries = a.getTextArray(0);
		values = a.getTextArray(1);

		titleView = (TextView) findViewById(R.id.tvListSelectLayoutTitle);
		contentView = (TextView) findViewById(R.id.tvListSelectLayoutContent);
		titleView.setText(a.getText(2));
		contentView.setText(a.getText(3));

		// text style defaults
		int titleSize = 15;
		int contentSize = 15;
		int titleColor;
		int contentColor = Color.DKGRAY;
		int titleStyle = -1;
		int contentStyle = -1;

		// Only attributes that are set are visited, and getIndex gives the position in
		// StyleableAttrs.listSelectViewAttrs, so cases 4 to 9 must match that array's order.
		for (int i = 0, n = a.getIndexCount(); i < n; i++) {
			int index = a.getIndex(i);

			switch (index) {
				case 4:
					titleSize = a.getDimensionPixelSize(index, titleSize);
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
					break;

				case 5:
					titleColor = a.getColor(index, Color.BLACK);
					// A white title is swapped for black, so the title text is never drawn white.
					titleColor = titleColor == Color.WHITE ? Color.BLACK : titleColor;
					titleView.setTextColor(titleColor);
					break;

				case 6:
					contentSize = a.getDimensionPixelSize(index, contentSize);
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
					// Reapplies the content color known so far, which is DKGRAY unless slot 7 came
					// earlier in this loop.
					contentView.setTextColor(contentColor == Color.WHITE ? Color.DKGRAY : contentColor);
					break;

				case 7:
					contentColor = a.getColor(index, Color.DKGRAY);
					contentView.setTextColor(contentColor == Color.WHITE ? Color.BLACK : contentColor);
					break;

				case 8:
					titleStyle = a.getInt(index, titleStyle);
					titleView.setTypeface(titleView.getTypeface(), titleStyle);
					break;

				case 9:
					contentStyle = a.getInt(index, contentStyle);
					contentView.setTypeface(contentView.getTypeface(), contentStyle);
					break;

				default:
					break;
			}
		}
		contentView.setGravity(Gravity.TOP);
		// The TypedArray is read for the last time above and must not be used after it is
		// recycled.
		a.recycle();

		// The whole view is the click target, so a tap on the title opens the dialog too.
		setOnClickListener(this);
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * The index must lie within entries or the array access throws, and unlike a pick in the
	 * dialog, no OnSelectListener is notified.
	 */
	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		contentView.setText(entries[this.selectedIndex]);
	}

	public final void setOnSelectListener(OnSelectListener l) {
		selectListener = l;
	}

	public final void setEntries(CharSequence[] entries) {
		this.entries = entries;
	}

	public final void setValues(CharSequence[] values) {
		this.values = values;
	}

	@Override
	public final void onClick(View v) {
		new SelectDialogBuilder(getContext()).setTitle(titleView.getText()).setItems(entries, selectedIndex, new SelectItemClickListener(this)).create().show();
	}

}
