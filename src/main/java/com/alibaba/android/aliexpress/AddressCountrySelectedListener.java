/*
 * Reacts to a country being picked in the address form. Any entry after the first hides the
 * country alert icon. When the chosen country has a region list, the free-text province field
 * gives way to a province spinner filled with those regions; otherwise the text field comes back.
 * For an address being edited, the saved province is selected again when the address's getCity
 * value equals the chosen country code.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.android.aliexpress.country.CountryEntry;
import com.alibaba.android.aliexpress.country.CountryRegions;
import com.alibaba.android.aliexpress.model.Address;

import java.util.List;

final class AddressCountrySelectedListener implements AdapterView.OnItemSelectedListener
{
	final AddressAddActivity activity;

	AddressCountrySelectedListener( AddressAddActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected( AdapterView parent, View view, int position, long id )
	{
		// Position 0 leaves the alert icon as it is. INVISIBLE hides the icon but keeps its layout
		// space.
		if ( position != 0 )
		{
			activity.countryAlertIcon.setVisibility( View.INVISIBLE );
		}

		final CountryEntry country = (CountryEntry) parent.getSelectedItem();
		final List regions = CountryRegions.getRegions( country.code );
		// A null region list means the country takes a typed province.
		if ( regions != null )
		{
			activity.provinceEdit.setVisibility( View.GONE );
			activity.provinceSpinner.setVisibility( View.VISIBLE );

			final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( activity, android.R.layout.simple_spinner_item, regions );
			arrayAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
			activity.provinceSpinner.setAdapter( arrayAdapter );
			// The new list starts at "Please select"; an edited address of this country gets its
			// saved province back.
			final Address item = (Address) activity.getIntent().getSerializableExtra( "addressItem" );
			// The loop runs only when an address extra exists and its getCity value equals the
			// chosen code. Each region whose code equals the saved province gets selected, so with
			// duplicates the last match wins.
			for ( int i = 0; item != null && country.code.equals( item.getCity() ) && i < regions.size(); i++ )
			{
				if ( ( (CountryEntry) regions.get( i ) ).code.equals( item.getProvince() ) )
				{
					activity.provinceSpinner.setSelection( i );
				}
			}
		}
		else
		{
			activity.provinceEdit.setVisibility( View.VISIBLE );
			activity.provinceSpinner.setVisibility( View.GONE );
		}
	}

	@Override
	public final void onNothingSelected( AdapterView adapterView )
	{
	}
}
