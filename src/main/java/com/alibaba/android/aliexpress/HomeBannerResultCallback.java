/*
 * Builds the home banner gallery from a downloaded page of banner records. An error page is given
 * to the shared error handler, after which only the loading view removal and the app init check
 * run. Otherwise each row becomes an image view that opens either a web link or a promotion screen
 * when clicked. Page dots and a page-change listener are added once the gallery holds at least two
 * images.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.ImageView;

import com.ali.andlabs.media.AppUtils;
import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.DownloadRecord;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.ListPage;

final class HomeBannerResultCallback implements DownloadListener
{
	final HomeActivity activity;

	HomeBannerResultCallback( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onResult( Object result )
	{
		ListPage listPage = (ListPage) result;

		// When handle returns true, only the loading and network steps run, and no banners are
		// built.
		if ( ErrorHandler.instance.handle( activity, listPage ) )
		{
			HomeActivity.removeLoadingView( activity );
			AppUtils.checkAndInit( activity );
		}
		else
		{
			// Loops over the rows the page carries; getTotal() may count more than that.
			final int size = listPage.getRows().size();
			for ( int i = 0; i < size; ++i )
			{
				final DownloadRecord downloadRecord;
				final ImageView imageView;

				downloadRecord = (DownloadRecord) listPage.getRows().get( i );
				imageView = new ImageView( activity );

				// Each image starts with the loading drawable as its placeholder and is added to
				// the gallery before its click handler is set.
				AERunTime.imageViewLoader.displayImageWithResource( downloadRecord.url, imageView, R.drawable.aliexpress_bannerloading, null );
				activity.galleryExt.addImage( imageView );
				try
				{
					// A path of -3 marks a banner that opens a web page
					if ( Integer.parseInt( downloadRecord.path ) == -3 )
					{
						// For link banners the URL is carried in the name field.
						String url = downloadRecord.name;
						imageView.setOnClickListener( new BannerLinkClick( this, url ) );
						// continue skips the tag and the promotion handler, so a link banner keeps
						// only its link click.
						continue;
					}
				}
				catch ( Exception e )
				{
					// A path that is not a number is logged, and the banner falls through to the
					// promotion handler.
					e.printStackTrace();
				}

				// The tag is the row index and is set on promotion banners only.
				imageView.setTag( Integer.valueOf( i ) );
				imageView.setOnClickListener( new BannerPromotionClick( this, downloadRecord ) );
			}

			// With more than two rows, the loading view is not removed here.
			if ( size <= 2 )
				HomeActivity.removeLoadingView( activity );

			AppUtils.checkAndInit( activity );

			final int count = activity.galleryExt.getImageCount();
			// The dot count comes from the gallery's image count, not the row count; a single
			// image gets no dots.
			if ( count >= 2 )
			{
				activity.dotView.setVisibility( View.VISIBLE );
				activity.dotView.appendDots( activity, count );
				activity.galleryExt.setGalleryListener( new BannerPageChangeListener( this ) );
			}
		}
	}
}
