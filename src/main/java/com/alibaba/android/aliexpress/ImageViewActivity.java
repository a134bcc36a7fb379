/*
 * Shows a strip of image URLs taken from the launching intent and renders the chosen one in a
 * zoomable WebView. onCreate builds the adapter over the "imageUrls" array, selects the
 * "currentImage" index and shows that item. Each later tap in the strip goes through onItemClick
 * to showImage with the adapter's item at that position.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.adapter.GalleryImageAdapter;

/**
 * An activity to view images
 * 
 */
public class ImageViewActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    private WebView webView;
    private GalleryImageAdapter adapter;

    /**
     * Loads the bundled loading page and then the target URL into the same WebView, so the loading
     * page shows until the second load replaces it. Zoom controls are switched on again on every
     * call.
     */
    private void showImage(String url) {
        webView.loadUrl("file:///android_asset/image_view_loading.html");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addContentLayout(R.layout.ac_image_view);

        webView = (WebView) findViewById(R.id.common_webview);
        webView.getSettings().setSupportZoom(true);

        Intent intent = getIntent();
        String title = intent.getStringExtra("common_activity_title");
        if (title != null) {
            setTitleText(title);
        }

        // set up gallery view
        Gallery gallery = (Gallery) findViewById(R.id.Gallery01);
        // The intent must carry this array: both the adapter and the single-image check below read
        // it.
        String[] urls = intent.getStringArrayExtra("imageUrls");

        adapter = new GalleryImageAdapter(urls, getBaseContext());
        // use thumbnail size for the gallery items
        adapter.useThumbnailSize();

        gallery.setAdapter(adapter);
        // A missing extra falls back to index 0, the first image.
        int position = intent.getIntExtra("currentImage", 0);
        gallery.setSelection(position);
        gallery.setOnItemClickListener(this);
        gallery.setDrawingCacheEnabled(true);

        // show selected image
        showImage(gallery.getSelectedItem().toString());

        // if only one image, hide the gallery
        if (urls.length == 1) {
            // With exactly one URL the strip is set to GONE, which removes it from layout rather
            // than leaving an empty gap.
            gallery.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The adapter item at the tapped position is cast to String and used as the URL.
        showImage((String) adapter.getItem(position));
    }
}
