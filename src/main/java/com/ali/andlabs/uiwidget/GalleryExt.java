/*
 * Horizontal pager of screen-width image slots, each 108 dp high, that snaps one slot at a time
 * when a touch ends. onFinishInflate builds container and itemParams, so addImage and the position
 * methods work only after inflation, and imageCount tracks the container's children through
 * addImage and removeImage. Snapping and scrollToPosition move the scroll by itemWidth per slot
 * and report the slot to galleryListener; startAutoPlay posts autoPlayTask on handler and
 * stopAutoPlay removes it.
 */
package com.ali.andlabs.uiwidget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.aliexpress.common.DisplayUtil;

public class GalleryExt extends HorizontalScrollView implements View.OnTouchListener {
	private int					itemWidth;
	private GalleryListener		galleryListener;
	private LinearLayout.LayoutParams		itemParams;
	private LinearLayout		container;
	private Context				context;
	Handler												handler;
	Runnable											autoPlayTask;
	int																	imageCount, touchCount = 0;
	int	currentIndex;
	boolean	isTouching;
	
	public GalleryExt(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		this.context = context;
		setOnTouchListener(this);
		handler = new Handler();
		autoPlayTask = new AutoPlayTask(this);
	}

	final void scrollToPosition(int position) {
		if (position < 0 || position >= imageCount)
			throw new IllegalArgumentException("The value of position should be less than the count of "
												+ "image and greater than 0.");
		// Scroll x is position times itemWidth, e.g. slot 2 on a 1080-px screen scrolls to 2160.
		smoothScrollTo(itemWidth * position, 0);

		if (galleryListener != null) 	galleryListener.onItemSelected(position);
	}

	public final int getImageCount() {
		return imageCount;
	}

	public final void setGalleryListener(GalleryListener glistener) {
		galleryListener = glistener;
	}

	public final void startAutoPlay() {
		// autoPlayTask is posted once, 6 seconds from now.
		handler.postDelayed(autoPlayTask, 6000);
	}


	public final ImageView getImageView(int position) {
		if (position < 0 || position >= imageCount)
			throw new IllegalArgumentException("The value of position should be grater than 0 and "
												+ "less than image count.");
		return (ImageView) container.getChildAt(position);
	}

	public final void addImage(ImageView imageview) {
		imageview.setLayoutParams(itemParams);
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(imageview);
		imageCount++;
	}
	
	public final void removeImage(int position) {
		if (position >= 0 && position < imageCount){
			container.removeViewAt(position);
			imageCount--;
		}
	}
	
	public final void stopAutoPlay() {
		handler.removeCallbacks(autoPlayTask);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.setFadingEdgeLength(0);
		DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
		itemWidth = displaymetrics.widthPixels;
		int height = DisplayUtil.dipToPx(context, 108.0F);
		itemParams = new LinearLayout.LayoutParams(itemWidth, height);
		container = new LinearLayout(context);
		container.setLayoutParams(itemParams);
		addView(container);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		touchCount++;
		if (event.getAction() == MotionEvent.ACTION_DOWN) isTouching = true;
		if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
			// The offset is how far the drag left the current slot: with itemWidth 1080,
			// currentIndex 1 and scroll x 1300 it is 220, so the view moves to slot 2 if it exists
			// and otherwise snaps back to 1; an offset of 0 scrolls nowhere.
			int offset = getScrollX() - currentIndex * itemWidth;
			if (offset > 0) {
				if (currentIndex + 1 < imageCount)
					scrollToPosition(++currentIndex);
				else
					scrollToPosition(currentIndex);
			} else if (offset < 0) {
				if (currentIndex - 1 < 0)
					scrollToPosition(0);
				else
					scrollToPosition(--currentIndex);
			}
			isTouching = false;
			// Returning true consumes the up or cancel event, so the scroll view's own fling
			// handling does not run and the snap above sets the final position.
			return true;
		}
		return false;
	}
}
