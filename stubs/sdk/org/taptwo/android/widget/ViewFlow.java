/*
 * Stand-in for the outside page-flow widget library (org.taptwo.android.widget), which no registry
 * serves: an AdapterView that shows one adapter item a page, full size, and
 * moves a page on or back on a horizontal fling or setSelection. It keeps the pages within
 * "sidebuffer" (the attr StyleableAttrs.viewFlowAttrs indexes, 2 by default) of the current one,
 * and tells its ViewSwitchListener the view and position of each page it switches to.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.StyleableAttrs;

public class ViewFlow extends AdapterView<Adapter> {
	private final int sideBuffer;
	private final GestureDetector gestures;
	private Adapter adapter;
	private int current = INVALID_POSITION;
	private int firstLoaded;
	private ViewSwitchListener switchListener;
	private final java.util.List<FlowIndicator> indicators = new java.util.ArrayList<FlowIndicator>();

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			load(current);
		}

		@Override
		public void onInvalidated() {
			load(current);
		}
	};

	/**
	 * Told the page view and position of each page the flow switches to.
	 */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.viewFlowAttrs);
		sideBuffer = a.getInt(0, 2);
		a.recycle();
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				if (Math.abs(vx) <= Math.abs(vy))
					return false;
				setSelection(vx < 0 ? current + 1 : current - 1);
				return true;
			}
		});
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		switchListener = listener;
	}

	public void addFlowIndicator(FlowIndicator flowIndicator) {
		indicators.add(flowIndicator);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter newAdapter) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = newAdapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		current = INVALID_POSITION;
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return current == INVALID_POSITION ? null : getChildAt(current - firstLoaded);
	}

	@Override
	public int getSelectedItemPosition() {
		return current;
	}

	/**
	 * Out-of-range positions are held to the first or last page; the listener and the indicators
	 * hear of every switch.
	 */
	@Override
	public void setSelection(int position) {
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			load(INVALID_POSITION);
			return;
		}
		load(Math.max(0, Math.min(position, count - 1)));
		for (FlowIndicator indicator : indicators)
			indicator.onSwitched(current, count);
		if (switchListener != null)
			switchListener.onSwitched(getSelectedView(), current);
	}

	/**
	 * Views are asked for afresh, since an adapter may change the kind of view it gives.
	 */
	private void load(int position) {
		removeAllViewsInLayout();
		int count = adapter == null ? 0 : adapter.getCount();
		current = count == 0 ? INVALID_POSITION : Math.max(0, Math.min(position, count - 1));
		if (current != INVALID_POSITION) {
			firstLoaded = Math.max(0, current - sideBuffer);
			int last = Math.min(count - 1, current + sideBuffer);
			for (int i = firstLoaded; i <= last; i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null)
					params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// Pages are stacked in one place and only the current one is visible, so a switch
				// jumps. The library lays pages side by side and scrolls between them.
				addViewInLayout(child, -1, params, true);
				child.setVisibility(i == current ? VISIBLE : INVISIBLE);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(0, 0, right - left, bottom - top);
	}

	/**
	 * Takes the whole gesture where no page view does, so a fling over empty space turns the page.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/**
	 * A fling turns the page; the page's own views then get a cancel instead of the lift.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A page turns here only on a fling. The library's ViewFlow also follows the finger while
		// dragging and snaps to the nearer page.
		if (gestures.onTouchEvent(event)) {
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.dispatchTouchEvent(event);
	}
}
