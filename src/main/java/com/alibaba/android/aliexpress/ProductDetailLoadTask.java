/*
 * Loads one product's detail JSON, parses it into a SearchResult and returns it. When the parse
 * reports success, the raw JSON is also saved in the recent-items cache under the product id.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.remote.ProductService;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.SearchResult;

import java.util.concurrent.Callable;

final class ProductDetailLoadTask implements Callable {

    final ProductDetailActivity activity;
    // input
    final String productId;
    
    ProductDetailLoadTask(ProductDetailActivity activity, String productId) {
        this.activity = activity;
        
        this.productId = productId;
    }

    @Override
    public Object call() throws AppException {
        ProductService service = new ProductService();
        // The raw JSON is kept in a local variable so the same text can be both parsed and cached.
        String json = ProductService.getProductDetailJson(productId);
        SearchResult product = service.parseWholeProductDetail(json);
        
        if (product.isSuccess()) { // valid success, place product into recent list.
            // Failed results are not cached, so the recent list only gains products that loaded
            // correctly.
            ServiceRegistry.createRecentItemCache(activity).saveEntry(productId, json);
        }
        return product;
    }
    
}
