/*
 * Image view that overlays an orange rounded badge in its top-right corner showing discountText
 * with "%" and "OFF"; nothing extra is drawn while the text is null.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class DiscountImageView extends ImageViewExt {
	public DiscountImageView(Context context) {
		super(context);
		initPaints();
	}

	public DiscountImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private Paint	textPaint;
	private Paint	badgePaint;

	private void initPaints() {
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(28f);
		textPaint.setFakeBoldText(true);
		textPaint.setAntiAlias(true);

		badgePaint = new Paint();
		badgePaint.setColor(Color.parseColor("#FF6600"));
	}

	private String	discountText	= null;

	/**
	 * The setter does not call invalidate, so a new value shows on the next redraw.
	 */
	public final void setDiscountText(String discount) {
		discountText = discount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (discountText != null) {
			int right = this.getWidth();
			RectF priceRect = new RectF(right - 55, 0, right, 40);
			canvas.drawRoundRect(priceRect, 2, 2, badgePaint);

			// One-character text starts 9 pixels further right to sit near the badge centre, e.g.
			// on a 300-px view "5" starts at x 254 and "50" at x 245.
			if (discountText.length() == 1)
				canvas.drawText(discountText, right - 46, 30, textPaint);
			else
				canvas.drawText(discountText, right - 55, 30, textPaint);

			textPaint.setTextSize(20f);
			canvas.drawText("%", right - 23, 20, textPaint);
			textPaint.setTextSize(14f);
			canvas.drawText("OFF", right - 25, 38, textPaint);
			// textPaint is shared between draws, so its size goes back to 28 for the next discount
			// number.
			textPaint.setTextSize(28f);
		}
	}
}
