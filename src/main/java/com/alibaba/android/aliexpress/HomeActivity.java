/*
 * Home tab screen with an auto-playing banner gallery with page dots, a search box, a five-entry
 * menu and a recommendation gallery. onCreate starts one background task for the banners and one
 * for recommendations. On resumes after the first, onResume drops expired banners, may add the
 * buyer protection banner and hides the dots when at most one remains. A handler posts
 * animationTask on each resume, and the active flag is cleared on pause.
 */
package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.ali.andlabs.uiwidget.DotView;
import com.ali.andlabs.uiwidget.GalleryExt;
import com.ali.andlabs.uiwidget.ScrollViewExt;
import com.alibaba.android.aliexpress.adapter.ListItemAdapter;
import com.alibaba.android.aliexpress.adapter.SuggestionAdapter;
import com.alibaba.android.aliexpress.common.DisplayUtil;
import com.alibaba.android.aliexpress.model.DownloadRecord;
import com.alibaba.android.aliexpress.model.ListPage;
import com.alibaba.android.aliexpress.model.MenuAction;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends TitleBarActivity {
	ListItemAdapter listAdapter;
	SuggestionAdapter suggestionAdapter;
	private ListView menuList;
	private boolean firstLaunch;
	GalleryExt galleryExt;
	DotView dotView;
	AnimationSet animationSet;
	Gallery gallery;
	Handler handler;
	boolean active;
	ListPage bannerPage;
	private AdapterView.OnItemClickListener menuClickListener;
	Runnable animationTask;

	public HomeActivity() {
		bannerPage = null;
		// Created during construction, so the handler posts to the thread that creates the
		// activity.
		handler = new Handler();
		active = true;
		menuClickListener = new HomeItemClick(this);
		animationTask = new HomeAnimationTask(this);
	}

	// Removes the loading placeholder from the promotion area.
	static void removeLoadingView(HomeActivity activity) {
		((RelativeLayout) activity.findViewById(R.id.promotionLyt)).removeView(activity.findViewById(R.id.loadingLyt));
	}

	/**
	 * The image gets no tag, which is how onResume tells this banner apart from loaded ones.
	 * Callers add a matching dot themselves.
	 */
	final void addBuyerProtectionBanner() {
		ImageView imageview = new ImageView(this);
		imageview.setImageResource(R.drawable.aliexpress_buyer_protection);
		galleryExt.addImage(imageview);
		imageview.setOnClickListener(new BuyerProtectionClickListener(this));
	}

	/**
	 * Back asks for exit confirmation instead of closing the screen directly.
	 */
	public void onBackPressed() {
		confirmExit();
	}

	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		addContentLayout(R.layout.ac_home);
		firstLaunch = true;
		galleryExt = (GalleryExt) findViewById(R.id.galleryExt);
		dotView = (DotView) findViewById(R.id.dotview);
		ScrollViewExt scrollviewext = (ScrollViewExt) findViewById(R.id.scrollView);

		int i = ViewConfiguration.get(this).getScaledTouchSlop();
		// The limit is 108 dp in pixels minus 1.8 touch slops; for example, 216 pixels with a slop
		// of 16 gives (int)(216 - 28.8) = 187.
		scrollviewext
				.setTouchLimit((int) (DisplayUtil.dipToPx(this, 108F)
						- (1.8D * i)));
		runTask(new HomeBannerCallable(this),
				new HomeBannerResultCallback(this), new HomeBannerErrorCallback(
						this));
		menuList = (ListView) findViewById(R.id.customlistView1);
		EditText edittext = (EditText) findViewById(R.id.etKeyword1);
		gallery = (Gallery) findViewById(R.id.gallery);
		suggestionAdapter = new SuggestionAdapter(this);
		gallery
				.setOnItemClickListener(new RecommendItemClick(this));
		gallery
				.setOnItemSelectedListener(new RecommendItemSelectedListener(
						this));
		edittext
				.setOnTouchListener(new HomeSearchTouchListener(this));

		((Button) findViewById(R.id.btSearch1))
				.setOnClickListener(new HomeSearchClickListener(this));

		showLogo();
		listAdapter = new ListItemAdapter(this);
		// The list order fixes each menu position: all categories, super deals, best products,
		// android products, recent products.
		ArrayList arraylist = new ArrayList();
		arraylist.add(new MenuAction(Integer.valueOf(R.string.all_category),
				new HomeCategoryAction(this)));
		arraylist
				.add(new MenuAction(Integer.valueOf(R.string.super_deals),
						new HomeSuperdealsAction(this)));
		arraylist.add(new MenuAction(Integer.valueOf(R.string.best_products),
				new HomeBestSellingAction(this)));
		arraylist.add(new MenuAction(Integer.valueOf(R.string.android_products),
				new HomeAndroidProductAction(this)));
		arraylist
				.add(new MenuAction(Integer.valueOf(R.string.recent_products),
						new HomeRecentListAction(this)));
		listAdapter.setItems(arraylist);
		menuList.setAdapter(listAdapter);
		menuList.setOnItemClickListener(menuClickListener);
		runTask(new HomeLoadCallable(this),
				new RecommendResultCallback(this),
				new HomeErrorCallback(this));
	}

	public boolean onKeyDown(int i, KeyEvent keyevent) {
		// Only the first event of a press asks to exit; repeats return false
		// and are not consumed.
		if (i == KeyEvent.KEYCODE_BACK) {
			i = keyevent.getRepeatCount();
			boolean flag = false;
			if (i == 0) {
				confirmExit();
				flag = true;
			}
			return flag;
		} else {
			return false;
		}
	}

	protected void onPause() {
		active = false;
		galleryExt.stopAutoPlay();
		super.onPause();
	}

	protected void onResume() {
		// Skipped on the first resume, right after onCreate started the banner load.
		if (!firstLaunch) {
			List expired = new ArrayList();
			long now = System.currentTimeMillis();
			int untagged = 0;
			for (int i = 0; i < galleryExt.getImageCount(); i++) {
				View view = galleryExt.getImageView(i);
				Object obj = view.getTag();
				if (obj == null) {
					// Any image without a tag, such as the buyer protection banner, counts as
					// untagged and later blocks adding another one.
					untagged = 1;
				} else {
					// The tag is an index into the bannerPage rows, so bannerPage must be set
					// whenever tagged pages exist.
					int row = ((Integer) obj).intValue();
					DownloadRecord downloadrecord = (DownloadRecord) bannerPage
							.getRows().get(row);
					long duration = downloadrecord.totalBytes;
					// An image expires once now minus downloadedBytes reaches totalBytes minus
					// 50000. For example, downloadedBytes 1,000,000, totalBytes 600,000 and now
					// 1,560,000 give 560,000 ≥ 550,000, so it expires.
					if (now - downloadrecord.downloadedBytes >= duration - 50000L)
						expired.add(Integer.valueOf(i));
				}
			}

			// Removes from the highest index down so earlier removals don't shift later ones. With
			// expired [1, 3], index 3 goes first; ascending order would remove 1 and then hit the
			// old fourth image at index 3.
			for (int i = expired.size() - 1; i >= 0; i--) {
				galleryExt.removeImage(((Integer) expired.get(i)).intValue());
				dotView.removeDot(((Integer) expired.get(i)).intValue());
			}

			// With two or fewer images left and no untagged one, the buyer protection banner and
			// one dot are appended together.
			if (galleryExt.getImageCount() <= 2 && untagged == 0) {
				addBuyerProtectionBanner();
				dotView.appendDots(this, 1);
			}
			if (dotView.getDotCount() <= 1)
				dotView.setVisibility(View.GONE);
		}
		active = true;
		// Removing pending posts first keeps a single animationTask queued, even after repeated
		// resumes.
		handler.removeCallbacks(animationTask);
		handler.postDelayed(animationTask, 0L);
		firstLaunch = false;
		galleryExt.startAutoPlay();
		super.onResume();
	}
}
