/*
 * Shows a product's package weight and size, and a table of shipping companies with delivery time
 * and cost for a chosen destination country and quantity. onCreate reads the product id and
 * package fields from intent extras, loads the countries from a raw JSON resource and preselects
 * the one matching the app's current country. It then calls loadShippingMethods, which runs a
 * background callable with result and error callbacks. showShippingInfo renders a list of
 * ContactInfo rows into the table. The country selector and the quantity row get listeners that
 * hold this activity; the quantity starts at "1".
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.TitleBarActivity;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.PairInfo;
import com.alibaba.android.aliexpress.model.ContactInfo;
import com.alibaba.android.aliexpress.parser.CountryParser;
import com.alibaba.android.aliexpress.view.ListSelectView;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAndPackagingActivity extends TitleBarActivity
{
    /**
     * The dialog id handled in onCreateDialog.
     */
    static final int DIALOG_QUANTITY = 1;
    AlertDialog emptyResultDialog;
    private LinearLayout quantityLayout;
    private ListSelectView shippingListView;
    /**
     * Kept as text: it is shown in the quantity view and used to prefill the quantity dialog.
     */
    String quantity = "1";
    List countries;
    private CountryParser countryParser = new CountryParser();
    String productId;
    String packageLength;
    String packageHeight;
    String packageWeight;
    String packageWidth;
    LayoutInflater inflater;
    String weightUnit;
    /**
     * An index into countries and also the list position, since this list has no leading "all"
     * entry.
     */
    int selectedCountryIndex;

    // Fills the package details and one table row per shipping company.
    static void showShippingInfo(ShippingAndPackagingActivity activity, List shippingList)
    {
        ((TextView)activity.findViewById(R.id.package_unit)).setText(activity.weightUnit);
        ((TextView)activity.findViewById(R.id.package_weight))
                .setText(MessageFormat.format(activity.getResources().getString(R.string.packaging_weight_format),
                activity.packageWeight));
        ((TextView)activity.findViewById(R.id.package_volumn))
                .setText(MessageFormat.format(activity.getResources().getString(R.string.packaging_volumn_format),
                activity.packageWidth, activity.packageLength, activity.packageHeight));
        ((TextView)activity.findViewById(R.id.quantity)).setText("" + activity.quantity);
        // The table is emptied and its header row inflated first, so each call replaces the
        // previous rows instead of appending to them.
        TableLayout table = (TableLayout)activity.findViewById(R.id.packaging_table);
        table.removeAllViews();
        table.addView(activity.inflater.inflate(R.layout.ab_packaging_shipping, null));
        // ContactInfo is read with its address as the company name, its country as the
        // delivery-time text and its zip code as the cost.
        for (ContactInfo shipping : (List<ContactInfo>)shippingList)
        {
            TableRow row = (TableRow)activity.inflater.inflate(R.layout.ab_packaging_shipping_row, null);
            ((TextView)row.findViewById(R.id.packaging_shipping_company)).setText(shipping.getAddress());
            ((TextView)row.findViewById(R.id.packaging_shipping_delivery_time))
                    .setText(MessageFormat.format(activity.getResources()
                    .getString(R.string.packaging_delivery_time_format), shipping.getCountry()));
            TextView costView = (TextView)row.findViewById(R.id.packaging_shipping_shipping_cost);
            // Only the exact string "0" shows as free shipping in green. Any other value, even
            // "0.00", is formatted as a cost in red.
            if (shipping.getZipCode().equals("0"))
            {
                costView.setText("Free Shipping");
                costView.setTextColor(activity.getResources().getColor(R.color.shipping_green));
            }
            else
            {
                costView.setText(MessageFormat.format(activity.getResources()
                        .getString(R.string.packaging_shipping_cost_format), shipping.getZipCode()));
                costView.setTextColor(activity.getResources().getColor(R.color.shipping_red));
            }
            table.addView(row);
            // A divider follows every row, including the last.
            View divider = new View(activity);
            // Each divider is a full-width line 1 pixel high.
            divider.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
            table.addView(divider);
        }
    }

    final void loadShippingMethods()
    {
        // Runs the load in the background with separate success and error callbacks; calling it
        // again reloads the table.
        runTask(new ShippingPackagingLoadCallable(this), new ShippingPackagingResultCallback(this), new ShippingPackagingErrorCallback(this), true);
    }

    /**
     * The resource is read with one read call of up to 10000 bytes, and the buffer is decoded as a
     * string. The top-level object holds a "countries" string containing a JSON array. Each
     * element is parsed as an object with code "c" and name "n". Any IO or JSON error returns
     * null, which onCreate treats as fatal.
     */
    private List loadCountries()
    {
        List countryList;
        try (InputStream stream = getResources().openRawResource(R.raw.country_json_string))
        {
            countryList = new ArrayList();
            byte[] buffer = new byte[10000];
            stream.read(buffer, 0, buffer.length);
            String json = new String(buffer);
            JSONArray countryArray = new JSONArray(new JSONObject(json).getString("countries"));
            for (int i = 0; i < countryArray.length(); i++)
            {
                String entry = countryArray.getString(i);
                JSONObject countryObject = new JSONObject(entry);
                PairInfo country = new PairInfo();
                country.setKey(countryObject.getString("c"));
                country.setValue(countryObject.getString("n"));
                // "split" entries are separators, not countries
                if (!country.getKey().equals("split"))
                    countryList.add(country);
            }
        }
        catch (IOException exception)
        {
            countryList = null;
        }
        catch (JSONException exception)
        {
            countryList = null;
        }
        return countryList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Index for the while loop that fills the country names further down.
        int i = 0;
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_shipping_and_packaging);
        this.productId = getIntent().getStringExtra("productId");
        this.packageHeight = getIntent().getStringExtra("packageInfo_height");
        this.packageLength = getIntent().getStringExtra("packageInfo_length");
        this.packageWeight = getIntent().getStringExtra("packageInfo_weight");
        this.packageWidth = getIntent().getStringExtra("packageInfo_width");
        this.weightUnit = getIntent().getStringExtra("unit");
        this.inflater = getLayoutInflater();
        this.shippingListView = ((ListSelectView)findViewById(R.id.lsvShippingOrders));
        this.quantityLayout = ((LinearLayout)findViewById(R.id.llayShippingQuantity));
        this.countries = loadCountries();
        // Without the country list no shipping can be costed, so the screen closes.
        if (this.countries == null)
        {
            ToastHelper.show(this, R.string.error_failed_get_data);
            finish();
            return;
        }
        // Falls back to the first country. A match needs both the code and the name stored in
        // AERunTime, so a matching code with a different name is not selected.
        this.selectedCountryIndex = 0;
        for (int j = 0; j < this.countries.size(); j++)
        {
            PairInfo country = (PairInfo)this.countries.get(j);
            if ((country.getKey().equals(((AERunTime)getApplication()).countryCode)) && (country.getValue().equals(((AERunTime)getApplication()).countryName)))
            {
                this.selectedCountryIndex = j;
                break;
            }
        }
        // Names are kept in the same order as countries, so a list position equals a country
        // index.
        CharSequence[] countryNames = new CharSequence[this.countries.size()];
        while (i < this.countries.size())
        {
            countryNames[i] = ((PairInfo)this.countries.get(i)).getValue();
            i++;
        }
        this.shippingListView.setEntries(countryNames);
        this.shippingListView.setValues(countryNames);
        this.shippingListView.setSelectedIndex(this.selectedCountryIndex);
        this.shippingListView.setOnSelectListener(new ShippingPackagingSelectionListener(this));
        this.quantityLayout.setOnClickListener(new ShippingPackagingDialogClickListener(this));
        setTitleText("Shipping & Packaging");
        setLeftButtonHidden(false);
        setRightButtonHidden(false);
        loadShippingMethods();
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        // For DIALOG_QUANTITY the dialog is built and shown here directly; the value returned is
        // whatever the superclass gives.
        switch (id)
        {
        case DIALOG_QUANTITY:
            {
                EditText quantityInput = new EditText(this);
                quantityInput.setKeyListener(new DigitsKeyListener());
                // The number input class. Together with the default DigitsKeyListener, this
                // admits digits only, with no sign or decimal point.
                quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Prefilled with the current quantity.
                quantityInput.setText("" + this.quantity);
                // The positive button's listener receives the EditText so it can read the typed
                // value. The negative button has no listener and only dismisses the dialog.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.shipping_quantity_dialog_title).setIcon(android.R.drawable.ic_dialog_info).setView(quantityInput).setPositiveButton(R.string.shipping_quantity_dialog_ok, new ShippingPackagingInputDialogListener(this, quantityInput)).setNegativeButton(R.string.shipping_quantity_dialog_discard, null).create();
                try
                {
                    // The soft keyboard is always visible when the dialog opens. Any
                    // failure is ignored so the dialog still shows.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                catch (Exception exception)
                {
                }
                dialog.show();
                break;
            }
        default:
            break;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }
}
