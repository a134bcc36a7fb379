/*
 * Stand-in for the outside page-flow widget library (org.taptwo.android.widget): a row of circles,
 * one a page, the current one in the active style. It honours the attrs
 * StyleableAttrs.circleFlowIndicatorAttrs indexes: activeColor, inactiveColor, radius, centered,
 * fadeOut (ms after a switch until it hides, 0 keeps it shown), inactiveType and activeType
 * (0 stroke, 1 fill).
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.aliexpress.StyleableAttrs;

public class CircleFlowIndicator extends View implements FlowIndicator {
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final boolean centered;
	private final int fadeOut;
	private int position;
	private int count;

	private final Runnable hide = new Runnable() {
		public void run() {
			setVisibility(INVISIBLE);
		}
	};

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.circleFlowIndicatorAttrs);
		activePaint.setColor(a.getColor(0, 0xFFFFFFFF));
		inactivePaint.setColor(a.getColor(1, 0x44FFFFFF));
		radius = a.getDimension(2, 4.0f);
		centered = a.getBoolean(3, false);
		fadeOut = a.getInt(4, 0);
		inactivePaint.setStyle(a.getInt(5, 0) == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
		activePaint.setStyle(a.getInt(6, 1) == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
		a.recycle();
	}

	/**
	 * The active circle jumps to the new page here. The library's indicator slides it along as the
	 * flow scrolls.
	 */
	public void onSwitched(int position, int count) {
		this.position = position;
		this.count = count;
		setVisibility(VISIBLE);
		removeCallbacks(hide);
		if (fadeOut > 0)
			postDelayed(hide, fadeOut);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float step = 4 * radius;
		float left = getPaddingLeft() + radius;
		if (centered)
			left = (getWidth() - (count - 1) * step) / 2;
		float y = getPaddingTop() + radius;
		for (int i = 0; i < count; i++)
			canvas.drawCircle(left + i * step, y, radius, i == position ? activePaint : inactivePaint);
	}
}
