/*
 * Radio button drawn as a centred text chip that swaps its background drawable when checked, and
 * may paint a small colour swatch in its top-left corner. Both constructors run initView, which
 * hides the radio mark and registers the button as its own check listener. The text-and-colour
 * constructor also parses colorHex into colorPaint, which onDraw reads.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.alibaba.android.aliexpress.R;

public class AliRadioButton extends RadioButton implements CompoundButton.OnCheckedChangeListener {
	public int		attributeId;
	public int		valueId;
	public String	imageUrl	= "";
	public String	colorHex	= "";
	public String             customName           = "";
	private Paint	colorPaint	= null;

	private void initView(Context context) {
		// The dimension is already in pixels, so the PX unit keeps it from being scaled a second
		// time.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(
				R.dimen.text_size_small));
		this.setButtonDrawable(R.color.transparent);
		this.setGravity(Gravity.CENTER);
		// The background swapping depends on this self-registration; setting another check
		// listener replaces it, and the background then no longer follows the checked state.
		this.setOnCheckedChangeListener(this);
		this.setBackgroundResource(R.drawable.bg_radiobt_default);
	}

	public AliRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public AliRadioButton(Context context, String text, String colorHex) {
		super(context);
		this.initView(context);
		this.setText(text);
		
		this.colorHex = colorHex;
		// colorHex comes without the leading '#', e.g. "FF0000" is parsed as "#FF0000"; an
		// unparsable value leaves colorPaint null, so no swatch is drawn.
		if (!(colorHex == null || colorHex.equals(""))) {
			try {
				int color = Color.parseColor("#" + colorHex);
				colorPaint = new Paint();
				colorPaint.setColor(color);
			} catch (IllegalArgumentException ie) {
				ie.printStackTrace();
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setBackgroundResource(R.drawable.bg_radiobt_checked);
		} else {
			buttonView.setBackgroundResource(R.drawable.bg_radiobt_default);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The swatch is a fixed square from (2,2) to (16,16) in pixels, drawn over the background
		// but under the text that super.onDraw paints next.
		if (colorPaint != null) canvas.drawRect(2, 2, 16, 16, colorPaint);
		super.onDraw(canvas);
	}
}
