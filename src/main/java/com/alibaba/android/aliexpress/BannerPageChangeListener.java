package com.alibaba.android.aliexpress;

import com.ali.andlabs.uiwidget.OnPageChangeListener;

final class BannerPageChangeListener implements OnPageChangeListener
{
	final HomeBannerResultCallback owner;

	BannerPageChangeListener( HomeBannerResultCallback owner )
	{
		this.owner = owner;
	}

	@Override
	public final void onPageChanged( int index )
	{
		// Keeps the indicator's current index in step with the shown banner page.
		owner.activity.bannerIndicator.setCurrentIndex( index );
	}
}
