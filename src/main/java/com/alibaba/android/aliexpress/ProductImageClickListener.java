/*
 * Opens the image viewer at the tapped gallery image. It passes every image URL of the loaded
 * product and uses its category as the title.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.List;

/**
 * Open the image viewer at the clicked image
 */
final class ProductImageClickListener implements OnItemClickListener {

    final ProductDetailActivity activity;
    
    ProductImageClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Before the detail loads, a tap does nothing; unlike the other product listeners it shows
        // no toast.
        if (activity.productDetail != null) {
            Intent intent = new Intent(activity, ImageViewActivity.class);
            intent.putExtra("currentImage", position);
            List<String> images = activity.productDetail.getSuggestions();
            // The list is copied into a String array because that is the extra type the viewer
            // receives; position indexes into it.
            intent.putExtra("imageUrls", images.toArray(new String[images.size()]));
            intent.putExtra("common_activity_title", activity.productDetail.getCategory());
            activity.startActivity(intent);
        }                
    }

}
