/*
 * Adds nothing to ImageView; layout inflation calls the second constructor with the XML
 * attributes.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view: a plain ImageView that can be built in code or from a layout, and the
 * base that DiscountImageView draws its badge on.
 */
public class ImageViewExt extends ImageView {

	public ImageViewExt(Context context) {
		super(context);
	}

	public ImageViewExt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
