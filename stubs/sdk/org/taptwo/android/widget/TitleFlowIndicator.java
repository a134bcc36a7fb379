/*
 * Stand-in for the outside page-flow widget library (org.taptwo.android.widget): a strip that
 * shows "page / pages" above a footer line with a triangle under the text. It honours the attrs
 * StyleableAttrs.titleFlowIndicatorAttrs indexes: titlePadding, clipPadding, selectedColor,
 * selectedBold, selectedSize, textColor, textSize, footerLineHeight, footerColor,
 * footerTriangleHeight and customTypeface (a font file in the assets).
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.aliexpress.StyleableAttrs;

public class TitleFlowIndicator extends View implements FlowIndicator {
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float titlePadding;
	private final float clipPadding;
	private final float footerLineHeight;
	private final float footerTriangleHeight;
	private String title = "";

	public TitleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.titleFlowIndicatorAttrs);
		titlePadding = a.getDimension(0, 10);
		clipPadding = a.getDimension(1, 0);
		selectedPaint.setColor(a.getColor(2, a.getColor(5, 0xFFAAAAAA)));
		selectedPaint.setFakeBoldText(a.getBoolean(3, false));
		selectedPaint.setTextSize(a.getDimension(4, a.getDimension(6, 15)));
		footerLineHeight = a.getDimension(7, 4);
		footerPaint.setColor(a.getColor(8, 0xFFAAAAAA));
		footerTriangleHeight = a.getDimension(9, 10);
		String typeface = a.getString(10);
		if (typeface != null)
			selectedPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), typeface));
		a.recycle();
		selectedPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void onSwitched(int position, int count) {
		// The library's indicator draws page titles from a TitleProvider that the app sets. This
		// stub shows only the page number and count.
		title = (position + 1) + " / " + count;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float height = 2 * titlePadding + selectedPaint.getTextSize() + footerTriangleHeight + footerLineHeight;
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = getWidth() / 2f;
		float bottom = getHeight() - footerLineHeight;
		canvas.save();
		canvas.clipRect(clipPadding, 0, getWidth() - clipPadding, getHeight());
		canvas.drawText(title, center, titlePadding + selectedPaint.getTextSize(), selectedPaint);
		canvas.restore();
		canvas.drawRect(0, bottom, getWidth(), getHeight(), footerPaint);
		Path triangle = new Path();
		triangle.moveTo(center - footerTriangleHeight, bottom);
		triangle.lineTo(center + footerTriangleHeight, bottom);
		triangle.lineTo(center, bottom - footerTriangleHeight);
		triangle.close();
		canvas.drawPath(triangle, footerPaint);
	}
}
