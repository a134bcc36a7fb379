/*
 * Pins the title of the section being scrolled through to the top edge of the list. The section
 * adapter becomes the scroll listener in setAdapter and calls setFirstVisibleItem. That call
 * binds, measures and lays out the label, then asks for a redraw. dispatchDraw paints the label
 * after the rows, so it covers them. labelShown is the only state the two share.
 */
package com.alibaba.android.aliexpress.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.adapter.BaseSectionAdapter;

/**
 * List of sections whose top edge keeps the title of the section being scrolled through. A
 * BaseSectionAdapter set on it also becomes its scroll listener, and reports the first visible
 * position through setFirstVisibleItem.
 */
public class SuperdealsListView extends ListView {
	/**
	 * Never added as a child view, so it is measured and laid out only in setFirstVisibleItem and
	 * drawn by hand in dispatchDraw.
	 */
	private final TextView sectionLabel;
	private boolean labelShown;

	public SuperdealsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		sectionLabel = new TextView(context);
		sectionLabel.setPadding(8, 4, 8, 4);
		sectionLabel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public final void addHeader(View header) {
		addHeaderView(header);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Checks the adapter that was passed in, not any header wrapper that super.setAdapter may
		// have put in its place.
		if (adapter instanceof BaseSectionAdapter) {
			setOnScrollListener((BaseSectionAdapter) adapter);
		}
	}

	/**
	 * Positions count the header views; while a header is at the top no section title is pinned.
	 */
	public final void setFirstVisibleItem(int firstVisibleItem) {
		// With one header, firstVisibleItem 0 gives -1, which shows no label, and firstVisibleItem
		// 3 gives adapter row 2.
		int position = firstVisibleItem - getHeaderViewsCount();
		ListAdapter adapter = getAdapter();
		BaseSectionAdapter sections = null;
		// Once header views exist, getAdapter returns the wrapper, so the section adapter has to
		// be taken out of it.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter instanceof BaseSectionAdapter) {
			sections = (BaseSectionAdapter) adapter;
		}
		labelShown = sections != null && position >= 0 && position < sections.getCount();
		if (labelShown) {
			sections.bindSectionLabel(sectionLabel, position);
			// Measured at the exact list width with free height, so the label spans the list and
			// is as tall as its text; it is laid out at the top edge.
			sectionLabel.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			sectionLabel.layout(0, 0, getWidth(), sectionLabel.getMeasuredHeight());
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the rows so that it sits over the first visible one.
		if (labelShown) {
			sectionLabel.draw(canvas);
		}
	}
}
