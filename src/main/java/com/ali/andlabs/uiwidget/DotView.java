/*
 * Row of page-indicator dots, one ImageView child per dot, where the dot at index current shows
 * currentDrawable and the rest show normalDrawable. count and current mirror the children and must
 * stay in step with them: addDots and removeDot adjust both, and setCurrentDot repaints the old
 * and new current dot. current is -1 when there is no current dot, as after the two-argument
 * constructors or once the last dot is removed.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.aliexpress.R;

public class DotView extends LinearLayout {
	private int	normalDrawable	= R.drawable.dot;
	private int	currentDrawable	= R.drawable.dot_current;

	private int	count		= 0;
	private int	padding;
	private int	current	= -1;

	public DotView(Context cont, AttributeSet attr) {
		super(cont, attr);
		setGravity(Gravity.CENTER);
	}

	public DotView(Context cont) {
		super(cont);
		setGravity(Gravity.CENTER);
	}

	public DotView(Context context, int count) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		if (count <= 0) throw new IllegalArgumentException("Count should be grater than 1");
		current = 0;
		// The first dot starts as current and count - 1 normal dots follow, so count 3 gives one
		// current and two normal dots.
		addDots(context, currentDrawable, 1);
		addDots(context, normalDrawable, count - 1);
	}

	public DotView(Context context, int count, int normalDrawable, int currentDrawable) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		this.normalDrawable = normalDrawable;
		this.currentDrawable = currentDrawable;
		if (count <= 0) throw new IllegalArgumentException("Count shouldn't be less than 1");
		current = 0;
		addDots(context, this.currentDrawable, 1);
		addDots(context, this.normalDrawable, count - 1);
	}

	private void addDots(Context context, int drawable, int count) {
		this.count += count;
		for (int i = 0; i < count; i++) {
			ImageView idot = new ImageView(context);
			idot.setImageResource(drawable);
			idot.setPadding(padding, 0, padding, 0);
			this.addView(idot);
		}
	}

	/**
	 * Both drawables are switched for good, so dots added or repainted later also use the
	 * alternate images.
	 */
	public final void refreshDotColors() {
		normalDrawable = R.drawable.dot_pd;
		currentDrawable = R.drawable.dot_current_pd;
		for (int i = 0; i < count; i++) {
			if (i == current)
				((ImageView) this.getChildAt(i)).setImageResource(R.drawable.dot_current_pd);
			else
				((ImageView) this.getChildAt(i)).setImageResource(R.drawable.dot_pd);
		}
	}

	public final void removeDot(int position) {
		if (position < 0 || position >= count)
			throw new IllegalArgumentException("index should be less than 0 or grater than mCount-1.");
		int oldCount = count;
		count--;
		this.removeViewAt(position);
		if (count <= 0) {
			current = -1;
		} else if (position < current) {
			current--;
		} else if (position == current) {
			if (position == 0) {
				setCurrentDot(0);
			} else if (position == oldCount - 1) {
				setCurrentDot(--current);
			} else {
				// The next dot takes the removed one's place and becomes current.
				setCurrentDot(current);
			}
		}
	}

	/**
	 * Appends dots. The current dot stays current, as the shown page stays; with no current dot
	 * the first dot becomes current.
	 * 
	 * @param cont
	 *            The context
	 * @param aCount
	 *            The number of appended dots.
	 */
	public final void appendDots(Context cont, int aCount) {
		// With no current dot, one of the appended dots becomes current, so only aCount - 1 normal
		// dots follow; aCount 4 gives one current and three normal dots.
		if (current == -1) addDots(cont, currentDrawable, 1);
		addDots(cont, normalDrawable, current == -1 ? aCount - 1 : aCount);
		if (current == -1) current = 0;
	}

	public final int getDotCount() {
		return count;
	}

	/**
	 * Marks the dot at the given position as current and the previous current
	 * dot as normal.
	 * 
	 * @param position
	 *            The position.
	 */
	public final void setCurrentDot(int position) {
		if (position < 0 || position > count)
			throw new IllegalArgumentException("Current position shouldn't be less than 0 or granter "
					+ "thant the count of the dot.");
		((ImageView) this.getChildAt(current)).setImageResource(normalDrawable);

		(((ImageView) this.getChildAt(position))).setImageResource(currentDrawable);
		current = position;
	}
}
