/*
 * Turns the JSON address-list answer into an AddressList: parse copies the envelope through fill
 * and reads the two counts, then maps each element of "addresses" with toAddress, which also looks
 * up the country's name in CountryRegions.
 */
package com.alibaba.android.aliexpress.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import com.alibaba.android.aliexpress.country.CountryEntry;
import com.alibaba.android.aliexpress.country.CountryRegions;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.AddressList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the account's mailing addresses, the default first. Each address carries the fields of
 * the add and edit calls and its country's name as district ("unknown" for an unknown code); the
 * telephone is kept joined as country-area-number. The page number
 * holds how many more addresses the account may add, the page size how many it has.
 */
public final class AddressListParser extends BaseResultParser {

	public AddressListParser(String json) {
		super(json);
	}

	@Override
	public AddressList parse() throws ResponseParseException {
		JSONObject object = toObject(json);
		AddressList page = new AddressList();
		fill(page, object);
		page.setPageNo(object.optInt("remaining"));
		page.setPageSize(object.optInt("count"));
		// items is always set, to an empty list when addresses is missing.
		List items = new ArrayList();
		JSONArray array = object.optJSONArray("addresses");
		for (int i = 0; array != null && i < array.length(); i++) {
			// optJSONObject gives null for an element that is not an object, and toAddress then
			// throws NullPointerException.
			items.add(toAddress(array.optJSONObject(i)));
		}
		page.setItems(items);
		return page;
	}

	/**
	 * The setters do not match the keys by name: contactPerson goes to streetAddress, country to
	 * city, address and address2 to first and last name, city to phone, zip to addressLine2, the
	 * three phone parts to countryCode, postalCode and countryName, and the three fax parts to the
	 * state, city and district codes; readers of Address rely on this mapping.
	 */
	private static Address toAddress(JSONObject o) {
		Address a = new Address();
		a.setId(o.optInt("id"));
		a.setStreetAddress(o.optString("contactPerson", null));
		a.setCity(o.optString("country", null));
		a.setFirstName(o.optString("address", null));
		a.setLastName(o.optString("address2", null));
		a.setPhone(o.optString("city", null));
		a.setProvince(o.optString("province", null));
		a.setAddressLine2(o.optString("zip", null));
		a.setCountryCode(o.optString("phoneCountry", null));
		a.setPostalCode(o.optString("phoneArea", null));
		a.setCountryName(o.optString("phoneNumber", null));
		a.setMobileNo(o.optString("mobileNo", null));
		a.setStateCode(o.optString("faxCountry", null));
		a.setCityCode(o.optString("faxArea", null));
		a.setDistrictCode(o.optString("faxNumber", null));
		// Joins the three phone parts, so phoneCountry 86, phoneArea 571 and phoneNumber 1234 give
		// "86-571-1234"; a missing part prints as "null".
		a.setAddressLine1(a.getCountryCode() + "-" + a.getPostalCode() + "-" + a.getCountryName());
		a.setDistrict("unknown");
		// Scans every country without stopping, so if two entries share a code the last one's name
		// wins; a city value (the country code) that matches none leaves "unknown".
		for (Object item : CountryRegions.getCountries()) {
			if (((CountryEntry) item).code.equals(a.getCity())) {
				a.setDistrict(((CountryEntry) item).name);
			}
		}
		return a;
	}
}
