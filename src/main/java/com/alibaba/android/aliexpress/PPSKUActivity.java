/*
 * Lets the buyer of a product with no SKU attributes pick a price option and a quantity. start
 * puts the product in the "productDetail" extra, and onCreate reads it back, builds one radio
 * button per NavigationNode option and seeds the quantity with the first option's minimum. Picking
 * an option reaches reload through PPSKUOptionSelectListener. reload copies the checked index into
 * selectedSkuIndex and re-sets the quantity text so the quantity watcher runs again. placeOrder
 * bounds the quantity against the chosen option before it opens PlaceOrderActivity.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.andlabs.media.PriceFormatter;
import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.ali.andlabs.uiwidget.AliRadioButton;
import com.ali.andlabs.uiwidget.AttributeGroupView;
import com.ali.andlabs.uiwidget.AttributeLayoutParams;
import com.alibaba.android.aliexpress.common.DisplayUtil;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.NavigationNode;
import com.alibaba.android.aliexpress.model.SearchResult;
import com.alibaba.android.aliexpress.model.ThumbnailInfo;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * The simpler form of PPSKUSKUActivity, for a product without SKU attributes: the user picks one
 * of its price options and a quantity, sees the total and goes on to PlaceOrderActivity.
 */
public class PPSKUActivity extends TitleBarActivity {

    /**
     * The product read from the "productDetail" extra; getItems() holds one NavigationNode per
     * price option, and each option has its own price tiers.
     */
    SearchResult productDetail;
    /** index into productDetail.getItems() of the chosen price option */
    int selectedSkuIndex = 0;

    TextView totalPriceText;
    TextView quantityUnitText;
    EditText quantityEdit;
    /**
     * Vertical radio group built in onCreate; the selectedValueId it reports is the index of the
     * checked option, and reload reads it.
     */
    private AttributeGroupView optionGroup;

    /**
     * The product travels as a Serializable extra, which onCreate reads back with
     * getSerializableExtra under the same key.
     */
    public static void start(Activity outerActivity, SearchResult searchResult) {
        final Intent intent = new Intent(outerActivity, PPSKUActivity.class);
        intent.putExtra("productDetail", searchResult);
        outerActivity.startActivity(intent);
    }

    /**
     * "lot"/"lots" for a product sold by the lot, else its unit (1 or less) or plural unit.
     */
    static String getUnitName(SearchResult product, int count) {
        // Both purchase screens share this one wording for units.
        return PPSKUSKUActivity.getQuantityUnit(product, count);
    }

    /**
     * Unit price of the option for the quantity: the option's price tier whose range (width to
     * height) holds the quantity, else the option's lowest price.
     */
    static float getUnitPrice(int quantity, SearchResult product, int optionIndex) throws ResponseParseException {
        // The option's icon URL field holds its lowest price, which is used when no tier matches.
        final NavigationNode option = (NavigationNode) product.getItems().get(optionIndex);
        String price = option.getIconUrl();
        for (Object tier : option.getItems()) {
            final ThumbnailInfo range = (ThumbnailInfo) tier;
            // Both bounds are inclusive and the first matching tier wins. Example: tiers 1–9 at
            // "1.20" and 10–99 at "1.00" give "1.00" for 15, while 150 matches none and falls back
            // to the icon URL price.
            if (quantity >= range.getWidth() && quantity <= range.getHeight()) {
                price = range.getLabel();
                break;
            }
        }
        // A price string parsePrice can't read comes out as the ResponseParseException declared
        // here.
        return PriceFormatter.parsePrice(price);
    }

    /**
     * Takes the option now checked and shows the total again for the entered quantity.
     */
    final void reload() {
        // A negative selectedValueId means nothing is checked, so the previous index is kept.
        if (optionGroup.selectedValueId >= 0) {
            selectedSkuIndex = optionGroup.selectedValueId;
        }
        // Setting the field to its own text still fires the quantity TextWatcher added in
        // onCreate, so the quantity is handled again for the new option without the user typing.
        quantityEdit.setText(quantityEdit.getText().toString());
    }

    /**
     * Checks the quantity against the option's minimum (its status) and maximum (its level, when
     * set) and goes on to place the order.
     */
    final void placeOrder() {
        final int quantity;
        try {
            // Empty, blank or non-numeric input fails parseInt and gets the not-correct toast;
            // trim only strips the surrounding spaces.
            quantity = Integer.parseInt(quantityEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastHelper.show(this, R.string.ppsku_quantiy_not_correct);
            return;
        }
        final NavigationNode option = (NavigationNode) productDetail.getItems().get(selectedSkuIndex);
        // Example: status 5 and quantity 3 show the minimum message with 5 and the unit wording
        // for 5.
        if (quantity < option.getStatus()) {
            ToastHelper.show(this, MessageFormat.format(getString(R.string.ppsku_quantiy_must_more_than_min),
                    option.getStatus(), getUnitName(productDetail, option.getStatus())));
        } else if ((option.getLevel() > 0 && quantity > option.getLevel()) || quantity > 99999) {
            // The bound shown is the level capped at 99999, or 99999 when no level is set.
            // Example: level 500 and quantity 600 report 500; level 0 and quantity 120000 report
            // 99999.
            final int max = option.getLevel() > 0 ? Math.min(option.getLevel(), 99999) : 99999;
            ToastHelper.show(this, MessageFormat.format(getString(R.string.ppsku_quantiy_must_less_than_max),
                    max, getUnitName(productDetail, max)));
        } else {
            PlaceOrderActivity.start(this, productDetail, selectedSkuIndex, null, quantity, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_ppskusku);
        setTitleText("Buy Now");

        productDetail = (SearchResult) getIntent().getSerializableExtra("productDetail");
        // Without a product nothing below can be filled, so the screen closes; the return keeps
        // onCreate from reaching the views.
        if (productDetail == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.textView1)).setText(productDetail.getCategory());
        totalPriceText = (TextView) findViewById(R.id.tv_ppsku_subTotalValue);
        quantityUnitText = (TextView) findViewById(R.id.tv_ppsku_unit);
        quantityEdit = (EditText) findViewById(R.id.et_ppsku_quantity);
        ((Button) findViewById(R.id.btnNext)).setOnClickListener(new PPSKUConfirmClickListener(this));

        // one button a price option, its value id the option's index
        optionGroup = new AttributeGroupView(this);
        optionGroup.setOrientation(LinearLayout.VERTICAL);
        final AttributeLayoutParams layoutParams = new AttributeLayoutParams(DisplayUtil.dipToPx(this, 10.0F), DisplayUtil.dipToPx(this, 10.0F));
        final ArrayList options = productDetail.getItems();
        for (int i = 0; i < options.size(); i++) {
            final NavigationNode option = (NavigationNode) options.get(i);
            // Each button reads as the option description and its lowest price, the same value
            // getUnitPrice falls back to.
            final AliRadioButton button = new AliRadioButton(this, option.getDescription() + "  US $" + option.getIconUrl(), "");
            button.valueId = i;
            optionGroup.addView(button, layoutParams);
        }
        optionGroup.setOnSelectedListener(new PPSKUOptionSelectListener(this));
        ((LinearLayout) findViewById(R.id.ll_ppsku_area)).addView(optionGroup);

        // The watcher is attached before the initial setText below, so the starting quantity
        // passes through it too.
        quantityEdit.addTextChangedListener(new PPSKUQuantityWatcher(this));
        // Checking the first button matches selectedSkuIndex's initial 0; this step and the next
        // read option 0, so the product needs at least one price option.
        optionGroup.check(optionGroup.getChildAt(0).getId());
        final int minOrder = ((NavigationNode) options.get(0)).getStatus();
        quantityEdit.setText(String.valueOf(minOrder));
    }
}
