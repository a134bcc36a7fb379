/*
 * Supplies views for a Gallery from an array of image URLs, each view loaded through the shared
 * image loader. Every view gets the same LayoutParams, which start at a 220dp square and can be
 * switched to thumbnail size. The background resource is read from the theme's gallery attributes
 * when the adapter is built.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ali.andlabs.uiwidget.ImageViewExt;
import com.alibaba.android.aliexpress.StyleableAttrs;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.common.DisplayUtil;

public final class GalleryImageAdapter extends BaseAdapter {

	private String[] urls = null;

	private Context context;

	/**
	 * Both start at 220dp converted to pixels; useThumbnailSize sets them to 128 by 100 pixels.
	 */
	private int height, width;

	private int galleryBackground;

	/**
	 * A single instance is shared by every view this adapter returns, so changing its fields in
	 * useThumbnailSize changes the params of all of them.
	 */
	Gallery.LayoutParams layoutParams;

	public GalleryImageAdapter(String[] urls, Context context) {
		this.urls = urls;
		this.context = context;

		// Only index 0 of galleryAttrs is read, with 0 as the default. recycle() must follow,
		// since TypedArray instances are pooled.
		TypedArray a = context.obtainStyledAttributes(StyleableAttrs.galleryAttrs);

		this.galleryBackground = a.getResourceId(0, 0);
		String message = "mGalleryItemBackground:" + this.galleryBackground;

		a.recycle();

		this.height = this.width = DisplayUtil.dipToPx(context, 220.0F);
		this.layoutParams = new Gallery.LayoutParams(this.width, this.height);
	}

	public void useThumbnailSize() {
		this.width = 128;
		this.height = 100;
		this.layoutParams.width = this.width;
		this.layoutParams.height = this.height;
	}

	public int getCount() {
		// A null array counts as empty.
		return urls != null ? urls.length : 0;
	}

	public Object getItem(int position) {
		return urls[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled view is taken to be an ImageView, and a new one is created as an
		// ImageViewExt.
		ImageView view = (ImageView) convertView;

		if (convertView == null) {
			view = new ImageViewExt(context);
		}

		// Layout params and scale type are set on every bind, so recycled views also pick up the
		// current size and are stretched to fill it.
		AERunTime.imageViewLoader.displayImage(urls[position], view);
		
		view.setLayoutParams(layoutParams);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		
		return view;
	}

}
