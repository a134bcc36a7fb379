/*
 * Stateless helper with a private constructor, used only through parseCountries.
 */
package com.alibaba.android.aliexpress.buzi.manager;

import com.alibaba.android.aliexpress.model.PairInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the country list that ships with the app (raw/country_json_string).
 */
public final class CountryManager {

	private CountryManager() {
	}

	/**
	 * Expects {"countries":[{"c":"US","n":"United States"},...]} and gives one PairInfo a country,
	 * in that order, with the code as key and the name as value. Entries whose code is "split" are
	 * separators and are left out. Text that is not such an object gives an empty list.
	 */
	public static ArrayList parseCountries(String json) {
		ArrayList countries = new ArrayList();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("countries");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				// getString throws when an entry lacks "c" or "n"; the catch then ends the loop,
				// so countries read before that entry are still returned.
				if (!"split".equals(object.getString("c"))) {
					PairInfo country = new PairInfo();
					country.setKey(object.getString("c"));
					country.setValue(object.getString("n"));
					countries.add(country);
				}
			}
		} catch (JSONException e) {
			// Parse problems are only printed, never thrown, so callers cannot tell a broken file
			// from a file with no countries.
			e.printStackTrace();
		}
		return countries;
	}
}
