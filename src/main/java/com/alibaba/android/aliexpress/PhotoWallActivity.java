/*
 * Shows a three-column photo wall that adds photos 40 at a time and loads only the images near the
 * scrolled view. onCreate sizes the columns from the screen width and starts the background load.
 * loadNextPage then lays out each page's photos, always placing an image in the shortest column.
 * Each time scrolling stops, onScrollStopped rechecks every image and loads or releases it. Both
 * paths post message 100 to the handler after four seconds.
 */
package com.alibaba.android.aliexpress;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.ali.andlabs.uiwidget.AsyncImageView;
import com.ali.andlabs.uiwidget.LazyScrollView;
import com.ali.andlabs.uiwidget.OnScrollStopListener;
import com.alibaba.android.aliexpress.common.DisplayUtil;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallActivity extends TitleBarActivity  implements View.OnClickListener, OnScrollStopListener {
    
    /**
     * Every LazyImageView created so far, in the order added; onScrollStopped scans all of them.
     */
    private List imageViews;
    
    private int screenWidth;
    
    private int columnWidth;
    
    private int margin;
    
    private LazyScrollView scrollView;
    
    private LinearLayout[] cascadeLayouts;
    
    /**
     * Summed image heights per column, without margins; used to pick the shortest column and to
     * place each new image vertically.
     */
    private int[] columnHeights = new int[3];
    
    /**
     * Views whose image was loaded by the latest layout or visibility pass; onScrollStopped clears
     * and rebuilds it.
     */
    List visibleItems;
    
    private int screenHeight;
    
    List photos;
    
    /**
     * Zero-based index of the next page; page 2 covers photos 80 to 119.
     */
    private int page;
    
    Handler handler = new PhotoWallHandler(this);
    
    int loadState = 1;
    
    final void loadNextPage() {
        boolean flag = false;
        int beginIndex = page * 40;
        int endIndex = (page+ 1) * 40;
        int i = beginIndex;
        // Stops at the page end or the list end; if no photo remains, flag stays false, page is
        // not advanced and a toast is shown.
        for(int photoCount = photos.size();i < endIndex;i++)
        {
            if(i >= photoCount)
            {
                break;
            }
            PhotoItem photoitem = (PhotoItem)photos.get(i);
            LazyImageView li = new LazyImageView(this, this, photoitem.getUrl());
            // Keeps the photo's aspect ratio at column width, e.g. 348 * 600 / 800 = 261.
            int height = columnWidth * photoitem.getHeight() / photoitem.getWidth();

            LinearLayout.LayoutParams laparam = new LinearLayout.LayoutParams(columnWidth, height);
            laparam.topMargin = margin;
            laparam.bottomMargin = margin;
            li.setLayoutParams(laparam);
            li.setScaleType(ImageView.ScaleType.FIT_XY);
            li.setOnClickListener(null);
            imageViews.add(li);
            // put the image into the shortest column
            int left = columnHeights[0];
            int middle = columnHeights[1];
            int right = columnHeights[2];
            // Picks the lowest total height, with ties going to the lower index; heights 500, 300,
            // 400 give column 1.
            int column = left<=middle?(left<=right?0:(left<=right?0:2)):(left<=right?1:(middle<=right?1:2));
            cascadeLayouts[column].addView(li);
            columnHeights[column] = columnHeights[column] + height;
            // While flinging, the load window reaches 300 px above and 900 px below the screen;
            // otherwise 900 above and 300 below.
            int top = scrollView.flinging ? scrollView.getScrollY() - 300 : scrollView.getScrollY() - 900;
            int bottom = scrollView.flinging ? scrollView.getScrollY() + screenHeight + 900 : scrollView.getScrollY() + screenHeight + 300;
            // The image's rectangle spans its column horizontally and, vertically, the height it
            // just added to that column.
            if(Rect.intersects(new Rect(0, top, screenWidth, bottom), new Rect(columnWidth * column, columnHeights[column] - height, columnWidth * (column + 1), columnHeights[column])))
            {
                li.loadImage();
                visibleItems.add(li);
            } else
            {
                // Images outside the window show a placeholder until a later scroll stop loads
                // them.
                li.setImageResource(R.drawable.aliexpress);
            }
            flag = true;
        }

        handler.sendMessageDelayed(Message.obtain(handler, 100), 4000L);
        if(flag)
        {
            page++;
        } else
        {
            ToastHelper.show(this, "no more pictures");
        }
    }

    @Override
    public final void onScrollStopped(int scrollY) {
        visibleItems.clear();
        // Loads any image within 300 px of the visible screen and releases the rest.
        Rect displayedRect = new Rect(0, scrollY - 300, screenWidth, screenHeight + scrollY + 300);
        Rect imageRect = new Rect();
        int j;
        for(j = 0;j < imageViews.size();j++)
        {
            LazyImageView li = (LazyImageView)imageViews.get(j);
            // getHitRect gives the view's bounds in its parent's coordinates.
            li.getHitRect(imageRect);
            if(Rect.intersects(displayedRect, imageRect)) 
            {
                li.loadImage();
                visibleItems.add(li);
            } else
            {
                li.releaseImage();
            }
        }

        handler.sendMessageDelayed(Message.obtain(handler, 100), 4000L);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
        default:
            break;
        case R.id.seeMore:
            loadNextPage();
            break;
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addContentLayout(R.layout.ac_photowall);
        setTitleText("Images");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        margin = DisplayUtil.dipToPx(this, 3F);
        // Three columns share the width left after four margins, e.g. (1080 - 4 * 9) / 3 = 348.
        columnWidth = (screenWidth - margin * 4) / 3;
        visibleItems = new ArrayList();
        imageViews = new ArrayList();
        scrollView = (LazyScrollView)findViewById(R.id.lazyScrollView);
        cascadeLayouts = new LinearLayout[3];
        cascadeLayouts[0] = (LinearLayout)findViewById(R.id.cascadeLayout1);
        cascadeLayouts[1] = (LinearLayout)findViewById(R.id.cascadeLayout2);
        cascadeLayouts[2] = (LinearLayout)findViewById(R.id.cascadeLayout3);
        LinearLayout.LayoutParams laparams[] = new LinearLayout.LayoutParams[3];
        laparams[0] = (LinearLayout.LayoutParams)cascadeLayouts[0].getLayoutParams();
        laparams[1] = (LinearLayout.LayoutParams)cascadeLayouts[1].getLayoutParams();
        laparams[2] = (LinearLayout.LayoutParams)cascadeLayouts[2].getLayoutParams();
        // The chained assignment sets all four margins to 2 * margin; the next lines reduce all
        // but the left one, so column 0 keeps a double outer margin.
        laparams[0].bottomMargin = laparams[0].rightMargin = laparams[0].topMargin = laparams[0].leftMargin = margin * 2;
        laparams[0].topMargin = margin;
        laparams[0].rightMargin = margin;
        laparams[0].bottomMargin = margin;
        cascadeLayouts[0].setLayoutParams(laparams[0]);
        laparams[1].leftMargin = margin;
        laparams[1].topMargin = margin;
        laparams[1].rightMargin = margin;
        laparams[1].bottomMargin = margin;
        cascadeLayouts[1].setLayoutParams(laparams[1]);
        laparams[2].leftMargin = margin;
        laparams[2].topMargin = margin;
        laparams[2].bottomMargin = margin;
        // The right column mirrors column 0 with a double outer margin on its right.
        laparams[2].rightMargin = margin * 2;
        cascadeLayouts[2].setLayoutParams(laparams[2]);
        cascadeLayouts[2].setLayoutParams(laparams[2]);
        findViewById(R.id.seeMore).setOnClickListener(this);
        scrollView.setOnScrollStopListener(this);
        // Starts the initial load with a callable plus separate result and error callbacks.
        runTask(new PhotoWallLoadCallable(this), new PhotoWallResultCallback(this), new PhotoWallErrorCallback(this), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image cache shared by AsyncImageView when the activity goes away.
        AsyncImageView.clearCache();
    }
}
