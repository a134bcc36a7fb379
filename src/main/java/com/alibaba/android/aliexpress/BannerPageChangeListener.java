/*
 * Keeps the home screen's page dots in step with the banner gallery by marking the dot at each
 * newly selected index.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.GalleryListener;

final class BannerPageChangeListener implements GalleryListener
{
	final HomeBannerResultCallback owner;

	BannerPageChangeListener( HomeBannerResultCallback owner )
	{
		this.owner = owner;
	}

	@Override
	public final void onItemSelected( int index )
	{
		owner.activity.dotView.setCurrentDot( index );
	}
}
