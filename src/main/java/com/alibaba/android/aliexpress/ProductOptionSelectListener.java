/*
 * Records which product option is chosen and recomputes the mixed price for it.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.alibaba.android.aliexpress.model.SearchResult;

final class ProductOptionSelectListener implements OnItemSelectedListener {

    final ProductDetailActivity activity;
    final SearchResult product;
    
    ProductOptionSelectListener(ProductDetailActivity activity, SearchResult data) {
        this.activity = activity;
        
        this.product = data;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // Stored on the activity first so other code reading selectedOptionIndex sees the same
        // index the price was computed with.
        activity.selectedOptionIndex = position;
        
        // Uses the product captured when the listener was built, not the activity's current
        // productDetail.
        activity.updateMixedPrice(product, activity.selectedOptionIndex);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing to do
    }

}
