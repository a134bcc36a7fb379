/*
 * Only styles itself: an OvalShape ShapeDrawable painted red is the background, and the text is
 * white, centred and 10 sp, since setTextSize(float) takes sp. Its size comes from the layout.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A count in white on a red dot, laid over a tab indicator.
 */
public final class BadgeView extends TextView {

	public BadgeView(Context context) {
		super(context);
		ShapeDrawable dot = new ShapeDrawable(new OvalShape());
		dot.getPaint().setColor(Color.RED);
		setBackgroundDrawable(dot);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setTextSize(10F);
	}
}
