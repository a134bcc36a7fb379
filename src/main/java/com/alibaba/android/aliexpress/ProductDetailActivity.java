/*
 * Loads one product in the background and fills the detail screen from it. onCreate looks up the
 * views, attaches the listeners and runs ProductDetailLoadTask with its load and error listeners.
 * updateBasicInfo fills the title, pictures and option spinner from a product, then prices its
 * first option through updateMixedPrice. ProductOptionSelectListener is built with that product
 * and receives the later option picks. Four rows share this activity's own onClick, which needs
 * the loaded productDetail.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.Spinner;
import android.widget.TextView;

import com.ali.andlabs.media.PriceFormatter;
import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.ali.andlabs.uiwidget.DiscountImageView;
import com.alibaba.android.aliexpress.adapter.GalleryImageAdapter;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.error.ExceptionHandler;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.NavigationNode;
import com.alibaba.android.aliexpress.model.SearchResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one product, given by the "productId" extra: its pictures, title, price and discount of
 * the chosen option, and the rows that open its description, item specifics, shipping, supplier,
 * feedback and chat, with the wish list and buy now buttons.
 */
public class ProductDetailActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Null until a load succeeds; the listeners check it before they open anything.
     */
    SearchResult productDetail;

    /**
     * The seller's chat id, taken from the loaded product.
     */
    String clientId;

    /**
     * Read from the "productId" extra and handed to the load task; it is null when the extra is
     * missing.
     */
    String productId;

    /**
     * Index of the priced option; updateBasicInfo resets it to 0.
     */
    int selectedOptionIndex;

    Spinner optionSpinner;

    /**
     * Thumbnail strip under the gallery that follows its selection.
     */
    Gallery imageIndicator;

    private Gallery imageGallery;
    private DiscountImageView discountImage;
    private TextView titleText;
    private TextView priceText;
    /**
     * Shows the struck-through list price, and only while the option has a discount.
     */
    private TextView oldPriceText;
    private TextView minOrderText;

    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_product_detail);
        setTitleText(getString(R.string.product_detail_title));
        productId = getIntent().getStringExtra("productId");

        imageGallery = (Gallery) findViewById(R.id.product_detail_gallery);
        imageIndicator = (Gallery) findViewById(R.id.product_detail_indicator);
        discountImage = (DiscountImageView) findViewById(R.id.product_detail_discount);
        titleText = (TextView) findViewById(R.id.product_detail_title);
        priceText = (TextView) findViewById(R.id.product_detail_price);
        oldPriceText = (TextView) findViewById(R.id.product_detail_old_price);
        minOrderText = (TextView) findViewById(R.id.product_detail_min_order);
        optionSpinner = (Spinner) findViewById(R.id.product_detail_option);

        imageGallery.setOnItemSelectedListener(new ProductGallerySelectListener(this));
        imageGallery.setOnItemClickListener(new ProductImageClickListener(this));
        findViewById(R.id.product_detail_option_trigger).setOnClickListener(new ProductTriggerClickListener(this));
        findViewById(R.id.product_detail_description).setOnClickListener(new OpenDescriptionClickListener(this));
        findViewById(R.id.product_detail_shipping).setOnClickListener(new OpenShippingClickListener(this));
        findViewById(R.id.product_detail_supplier).setOnClickListener(new OpenSupplierClickListener(this));
        findViewById(R.id.product_detail_feedback).setOnClickListener(new OpenFeedbackClickListener(this));
        findViewById(R.id.product_detail_chat).setOnClickListener(new OpenChatClickListener(this));
        // These four rows share onClick below, which dispatches on the view id; the rows above
        // each get their own listener class.
        findViewById(R.id.product_detail_specifics).setOnClickListener(this);
        findViewById(R.id.product_detail_photowall).setOnClickListener(this);
        findViewById(R.id.product_detail_wishlist).setOnClickListener(this);
        findViewById(R.id.product_detail_buy).setOnClickListener(this);

        runTask(new ProductDetailLoadTask(this, productId), new ProductDetailLoadListener(this),
                new ProductDetailErrorListener(this), true);
    }

    /**
     * Fills the screen from a loaded product and prices its first option.
     */
    final void updateBasicInfo(SearchResult product) {
        titleText.setText(product.getCategory());
        // The chat id is the "clientId" entry of the summary map; a missing summary leaves it
        // null.
        clientId = product.getSummary() == null ? null : (String) product.getSummary().get("clientId");

        // A product without suggestions gets an empty list, so both galleries get an empty array
        // and not null.
        List images = product.getSuggestions() == null ? new ArrayList() : product.getSuggestions();
        String[] urls = (String[]) images.toArray(new String[images.size()]);
        imageGallery.setAdapter(new GalleryImageAdapter(urls, this));
        // Both galleries use the same URL array, so a position in one is the same picture in the
        // other; only the strip uses thumbnail size.
        GalleryImageAdapter thumbnails = new GalleryImageAdapter(urls, this);
        thumbnails.useThumbnailSize();
        imageIndicator.setAdapter(thumbnails);
        // The discount badge shows the first picture, and only when there is one.
        if (urls.length > 0) {
            AERunTime.imageViewLoader.displayImage(urls[0], discountImage);
        }

        // Each price option is listed by its description.
        List options = new ArrayList();
        for (Object item : product.getItems()) {
            options.add(((NavigationNode) item).getDescription());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        optionSpinner.setAdapter(adapter);
        // The listener keeps this product, so later picks price this product and not any other
        // one.
        optionSpinner.setOnItemSelectedListener(new ProductOptionSelectListener(this, product));

        // Position 0 is what the spinner shows after setAdapter, so the first option is priced to
        // match.
        selectedOptionIndex = 0;
        updateMixedPrice(product, selectedOptionIndex);
    }

    /**
     * Shows the price range, the discount and the minimum order of one price option. The option's
     * icon URL and name carry its lowest and highest list price and its title the discount in
     * percent, or null when there is none.
     */
    final void updateMixedPrice(SearchResult product, int optionIndex) {
        NavigationNode option = (NavigationNode) product.getItems().get(optionIndex);
        // A currency field of "true" marks a product sold by the lot, so prices read per "lot";
        // otherwise they read per the keyword field.
        String unit = "true".equals(product.getCurrency()) ? "lot" : product.getKeyword();
        try {
            float min = PriceFormatter.parsePrice(option.getIconUrl());
            // A parse failure jumps to the catch, leaving the price lines as they were; the
            // minimum order text below is outside the try and is still updated.
            float max = PriceFormatter.parsePrice(option.getName());
            String discount = option.getTitle();
            // A null discount is passed on too, and invalidate makes the badge redraw with the new
            // text.
            discountImage.setDiscountText(discount);
            discountImage.invalidate();
            if (discount != null) {
                // The list price is built before the discount is applied, so the struck-through
                // line shows the undiscounted range.
                String listPrice = formatRange(min, max) + " / " + unit;
                SpannableString old = new SpannableString(listPrice);
                old.setSpan(new StrikethroughSpan(), 0, old.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceText.setText(old);
                oldPriceText.setVisibility(View.VISIBLE);
                // Example: discount "20", min 10 and max 12.5 give rate 0.8, so the price shows 8
                // to 10.
                float rate = (100 - PriceFormatter.parsePrice(discount)) / 100;
                min = min * rate;
                max = max * rate;
            } else {
                oldPriceText.setVisibility(View.GONE);
            }
            priceText.setText(formatRange(min, max) + " / " + unit);
        } catch (ResponseParseException e) {
            ExceptionHandler.handle(this, e);
        }
        // Example: status 1 uses the unit; status 5 on a product not sold by lot uses the sort
        // order field as the plural word; a product sold by lot always says "lot".
        minOrderText.setText(getString(R.string.product_detail_min_order, option.getStatus(),
                option.getStatus() > 1 && !"true".equals(product.getCurrency()) ? product.getSortOrder() : unit));
    }

    /**
     * Example: 8 and 10 give "US $" + formatPrice(8) + " - " + formatPrice(10); equal values give
     * a single price. The comparison is exact float equality.
     */
    private static String formatRange(float min, float max) {
        String text = "US $" + PriceFormatter.formatPrice(min);
        if (min != max) {
            text = text + " - " + PriceFormatter.formatPrice(max);
        }
        return text;
    }

    @Override
    public void onClick(View view) {
        // Like the other rows, nothing opens before the product has loaded.
        if (productDetail == null) {
            ToastHelper.show(this, R.string.server_error);
            return;
        }
        Intent intent;
        switch (view.getId()) {
        case R.id.product_detail_specifics:
            intent = new Intent(this, ItemSpecificsActivity.class);
            // The attribute map goes as a JSON object string under "paramitemspecifics".
            intent.putExtra("paramitemspecifics", new JSONObject(productDetail.getAttributes()).toString());
            startActivity(intent);
            break;
        case R.id.product_detail_photowall:
            List images = productDetail.getSuggestions();
            intent = new Intent(this, PhotoWallActivity.class);
            // The picture URLs go under "imageUrls", the extra PhotoWallLoadCallable reads.
            intent.putExtra("imageUrls", (String[]) images.toArray(new String[images.size()]));
            startActivity(intent);
            break;
        case R.id.product_detail_wishlist:
            if (SessionManager.isLoggedIn()) {
                // A guest is sent to sign in instead; the add uses the product's token and reports
                // errors through the same listener as the load.
                runTask(new WishListAddTask(this, productDetail.getToken()), new WishListAddListener(this),
                        new ProductDetailErrorListener(this), true);
            } else {
                SignInActivity.launchNormalLogin(this);
            }
            break;
        case R.id.product_detail_buy:
            // A product priced per SKU (type 2) picks a value for every attribute; any other
            // picks one of its price options.
            if (productDetail.pageNo == 2) {
                // Both screens get the whole loaded product through their start methods.
                PPSKUSKUActivity.start(this, productDetail);
            } else {
                PPSKUActivity.start(this, productDetail);
            }
            break;
        default:
            break;
        }
    }
}
