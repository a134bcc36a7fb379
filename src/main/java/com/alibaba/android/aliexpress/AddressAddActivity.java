/*
 * Collects and checks a shipping address form, then submits it as a new or edited address through
 * background tasks. Callers start it with launchAdd or launchEdit, which set the action extra (2
 * adds, 3 edits) and the request code that AddressListActivity.onActivityResult checks; onCreate
 * also accepts 4, which only sets a title. onCreate binds the views and listeners, loads the
 * country list and, for an edit, fills the form from the passed Address. validateAndSave checks
 * the fields one at a time. Only when all of them pass and a session is logged in does it copy
 * them into an Address and run the add or edit task.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.ali.andlabs.media.TextUtils;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.CountryEntry;
import com.alibaba.android.aliexpress.country.CountryRegions;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.Address;

import java.util.List;

/**
 * The form needs a logged-in account, and the content is shown only after the base class reports
 * one through onAuthenticated.
 */
public class AddressAddActivity extends CommonAuthActivity {

	/**
	 * Each form input has an alert icon. validateAndSave shows the icon when its field fails, and
	 * bindAlertIcon hands the icon to an AlertIconTextWatcher on the matching edit.
	 */
	EditText contactNameEdit;
	ImageView contactAlertIcon;
	Spinner countrySpinner;
	ImageView countryAlertIcon;
	EditText street1Edit;
	EditText street2Edit;
	ImageView street1AlertIcon;
	ImageView street2AlertIcon;
	EditText cityEdit;
	ImageView cityAlertIcon;
	EditText provinceEdit;
	ImageView provinceAlertIcon;
	Spinner provinceSpinner;
	EditText postcodeEdit;
	ImageView postcodeAlertIcon;
	EditText telCountryCodeEdit;
	EditText telAreaCodeEdit;
	EditText telLocalNumberEdit;
	EditText mobileEdit;
	ImageView tel1AlertIcon;
	ImageView tel2AlertIcon;
	ImageView mobileAlertIcon;
	private Button	 submitButton;

	/**
	 * These country entries back countrySpinner. fillForm searches them by code, so they must be
	 * loaded before fillForm runs.
	 */
	private List countryList;

	/**
	 * Mode from the action extra: 2 adds, 3 edits and 4 views. It picks the title in onCreate and
	 * which task validateAndSave runs.
	 */
	int action;
	

	/**
	 * Opens an empty form with request code 10002. The list screen treats a result with that code
	 * as a new address.
	 */
	public static void launchAdd(Activity activity) {
		Intent intent = new Intent(activity, AddressAddActivity.class);
		intent.putExtra("action", 2);
		activity.startActivityForResult(intent, 10002);
	}

	/**
	 * Opens the form for item under the addressItem extra with request code 10003. validateAndSave
	 * reads the same extra back and updates that object rather than building a new one.
	 */
	public static void launchEdit(Activity activity, Address item) {
		Intent intent = new Intent(activity, AddressAddActivity.class);
		intent.putExtra("action", 3);
		intent.putExtra("addressItem", item);
		activity.startActivityForResult(intent, 10003);
	}

	/**
	 * Shakes the failed view, shows the error text as a toast and moves focus there, so the user
	 * lands on the first field that failed.
	 */
	private void showFieldError(View view, int errorTextRes) {
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
		ToastHelper.show(this, errorTextRes);
		view.requestFocus();
	}

	/**
	 * The watcher receives the icon so that typing in the field can act on it. The landline
	 * country-code and area-code edits share tel1AlertIcon.
	 */
	private void bindAlertIcon(EditText view, ImageView alert) {
		view.addTextChangedListener(new AlertIconTextWatcher(this, alert));
	}

	/**
	 * Copies a saved address back into the form using the same property-to-field pairing that
	 * validateAndSave writes. For example, the contact name comes from streetAddress and the city
	 * text from phone. The two methods must change together, or edits will move values between
	 * fields.
	 */
	private void fillForm(Address item) {
		contactNameEdit.setText(item.getStreetAddress());
		street1Edit.setText(item.getFirstName());
		street2Edit.setText(item.getLastName());
		cityEdit.setText(item.getPhone());
		provinceEdit.setText(item.getProvince());
		postcodeEdit.setText(item.getAddressLine2());
		telCountryCodeEdit.setText(item.getCountryCode());
		telAreaCodeEdit.setText(item.getPostalCode());
		telLocalNumberEdit.setText(item.getCountryName());
		mobileEdit.setText(item.getMobileNo());

		// The country code is kept in the city property, so the spinner index is found by matching
		// each entry's code against it.
		int countrySelection = -1;
		for (int i = 0; i < countryList.size(); i++) {
			if (((CountryEntry) countryList.get(i)).code.equals(item.getCity())) {
				countrySelection = i;
				break;
			}
		}
		countrySpinner.setSelection(countrySelection, false);

		// The region spinner is positioned only for countries that have a region list. Its code
		// was saved in province, which the line above also writes to provinceEdit.
		if (CountryRegions.supportsRegions(item.getCity())) {
			int regionSelection = -1;

			List regions = CountryRegions.getRegions(item.getCity());
			for (int i = 0; i < regions.size(); i++) {
				if (((CountryEntry) regions.get(i)).code.equals(item.getProvince())) {
					regionSelection = i;
					break;
				}
			}
			provinceSpinner.setSelection(regionSelection, false);
		}
	}

	private void setTitleRes(int res) {
		setTitleText(getString(res));
	}

	/**
	 * Accepts digits plus '-' and '/' in any order: "0571-8888" passes, while "+86" fails on the
	 * plus. An empty string returns true, so callers test for blank input first.
	 */
	private static boolean isNumeric(String text) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '0' && c <= '9') continue;
			if (c == '-' || c == '/') continue;
			return false;
		}
		return true;
	}

	// Checks the fields in form order, stops at the first invalid one, then submits the address
	static void validateAndSave(AddressAddActivity activity) {
		// Stays 0 unless every check passes. Each check runs only when the one before it passed,
		// so at most one error is shown per submit.
		int allValid = 0;
		String contactName = activity.contactNameEdit.getText().toString();
		int contactValid;
		if (contactName.trim().length() == 0) {
			activity.showFieldError(activity.contactNameEdit, R.string.po_address_alert_contact_not_null);
			// Shows the alert icon next to the failed field.
			activity.contactAlertIcon.setVisibility(View.VISIBLE);
			contactValid = 0;
		} else {
			// The 2 to 128 range counts the untrimmed text, while blankness was tested on the
			// trimmed text, so surrounding spaces count toward the length.
			int contactLength = contactName.length();
			if (contactLength >= 2 && contactLength <= 128) {
				if (!TextUtils.isAscii(contactName)) {
					activity.showFieldError(activity.contactNameEdit, R.string.po_address_alert_must_english);
					activity.contactAlertIcon.setVisibility(View.VISIBLE);
					contactValid = 0;
				} else {
					contactValid = 1;
				}
			} else {
				activity.showFieldError(activity.contactNameEdit, R.string.po_address_alert_contact_invalid);
				activity.contactAlertIcon.setVisibility(View.VISIBLE);
				contactValid = 0;
			}
		}
		if (contactValid != 0) {
			int countryValid;
			// The entry whose code is DEFAULT_CODE stands for no country chosen.
			if (((CountryEntry) activity.countrySpinner.getSelectedItem()).code.equals(CountryRegions.DEFAULT_CODE)) {
				activity.showFieldError(activity.countrySpinner, R.string.po_address_alert_country_null);
				activity.countryAlertIcon.setVisibility(View.VISIBLE);
				countryValid = 0;
			} else {
				countryValid = 1;
			}
			if (countryValid != 0) {
				String street1 = activity.street1Edit.getText().toString();
				int street1Length = street1.trim().length();
				int street1Valid;
				if (street1Length == 0) {
					activity.showFieldError(activity.street1Edit, R.string.po_address_alert_street_null);
					activity.street1AlertIcon.setVisibility(View.VISIBLE);
					street1Valid = 0;
				} else if (street1Length > 256) {
					activity.showFieldError(activity.street1Edit, R.string.po_address_alert_street_invalid);
					activity.street1AlertIcon.setVisibility(View.VISIBLE);
					street1Valid = 0;
				} else if (!TextUtils.isAscii(street1)) {
					activity.showFieldError(activity.street1Edit, R.string.po_address_alert_must_english);
					activity.street1AlertIcon.setVisibility(View.VISIBLE);
					street1Valid = 0;
				} else {
					street1Valid = 1;
				}
				if (street1Valid != 0) {
					String street2 = activity.street2Edit.getText().toString();
					int street2Length = street2.trim().length();
					int street2Valid;
					if (street2Length != 0) {
						if (street2Length > 256) {
							activity.showFieldError(activity.street2Edit, R.string.po_address_alert_street_invalid);
							activity.street2AlertIcon.setVisibility(View.VISIBLE);
							street2Valid = 0;
						} else if (!TextUtils.isAscii(street2)) {
							activity.showFieldError(activity.street2Edit, R.string.po_address_alert_must_english);
							activity.street2AlertIcon.setVisibility(View.VISIBLE);
							street2Valid = 0;
						} else {
							street2Valid = 1;
						}
					} else {
						street2Valid = 1;
					}
					if (street2Valid != 0) {
						// The city must be 2 to 64 characters after trimming and has no ASCII
						// check.
						int cityLength = activity.cityEdit.getText().toString().trim().length();
						int cityValid;
						if (cityLength == 0) {
							activity.showFieldError(activity.cityEdit, R.string.po_address_alert_city_null);
							activity.cityAlertIcon.setVisibility(View.VISIBLE);
							cityValid = 0;
						} else if (cityLength >= 2 && cityLength <= 64) {
							cityValid = 1;
						} else {
							activity.showFieldError(activity.cityEdit, R.string.po_address_alert_city_invalid);
							activity.cityAlertIcon.setVisibility(View.VISIBLE);
							cityValid = 0;
						}
						if (cityValid != 0) {
							int provinceValid;
							// For countries with a region list, the user must pick a
							// non-placeholder entry in provinceSpinner. For other countries, 2 to
							// 64 characters must be typed into provinceEdit.
							if (CountryRegions.supportsRegions(((CountryEntry) activity.countrySpinner.getSelectedItem()).code)) {
								if (((CountryEntry) activity.provinceSpinner.getSelectedItem()).code.equals(CountryRegions.DEFAULT_CODE)) {
									activity.showFieldError(activity.provinceSpinner, R.string.po_address_spinner_select_province);
									activity.provinceAlertIcon.setVisibility(View.VISIBLE);
									provinceValid = 0;
								} else {
									provinceValid = 1;
								}
							} else {
								int provinceLength = activity.provinceEdit.getText().toString().trim().length();
								if (provinceLength == 0) {
									activity.showFieldError(activity.provinceEdit, R.string.po_address_alert_province_null);
									activity.provinceAlertIcon.setVisibility(View.VISIBLE);
									provinceValid = 0;
								} else if (provinceLength < 2 || provinceLength > 64) {
									activity.showFieldError(activity.provinceEdit, R.string.po_address_alert_province_invalid);
									activity.provinceAlertIcon.setVisibility(View.VISIBLE);
									provinceValid = 0;
								} else {
									provinceValid = 1;
								}
							}
							if (provinceValid != 0) {
								// The postcode needs 1 to 32 trimmed characters and has no format
								// check.
								int postcodeLength = activity.postcodeEdit.getText().toString().trim().length();
								int postcodeValid;
								if (postcodeLength == 0) {
									activity.showFieldError(activity.postcodeEdit, R.string.po_address_alert_postcode_null);
									activity.postcodeAlertIcon.setVisibility(View.VISIBLE);
									postcodeValid = 0;
								} else if (postcodeLength > 32) {
									activity.showFieldError(activity.postcodeEdit, R.string.po_address_alert_postcode_invalid);
									activity.postcodeAlertIcon.setVisibility(View.VISIBLE);
									postcodeValid = 0;
								} else {
									postcodeValid = 1;
								}
								if (postcodeValid != 0) {
									// The country code, then the area code, must both be non-blank
									// and pass isNumeric. A failure in either one shows the shared
									// tel1AlertIcon.
									String telCountryCode = activity.telCountryCodeEdit.getText().toString();
									int telValid;
									if (telCountryCode.trim().length() == 0) {
										activity.showFieldError(activity.telCountryCodeEdit, R.string.po_address_alert_tel_countrycode_null);
										activity.tel1AlertIcon.setVisibility(View.VISIBLE);
										telValid = 0;
									} else if (!isNumeric(telCountryCode)) {
										activity.showFieldError(activity.telCountryCodeEdit, R.string.po_address_alert_tel_invalid);
										activity.tel1AlertIcon.setVisibility(View.VISIBLE);
										telValid = 0;
									} else {
										String telAreaCode = activity.telAreaCodeEdit.getText().toString();
										if (telAreaCode.trim().length() == 0) {
											activity.showFieldError(activity.telAreaCodeEdit, R.string.po_address_alert_tel_areacode_null);
											activity.tel1AlertIcon.setVisibility(View.VISIBLE);
											telValid = 0;
										} else if (!isNumeric(telAreaCode)) {
											activity.showFieldError(activity.telAreaCodeEdit, R.string.po_address_alert_tel_invalid);
											activity.tel1AlertIcon.setVisibility(View.VISIBLE);
											telValid = 0;
										} else {
											telValid = 1;
										}
									}
									if (telValid != 0) {
										String telLocalNumber = activity.telLocalNumberEdit.getText().toString();
										int localNumberValid;
										if (telLocalNumber.trim().length() == 0) {
											activity.showFieldError(activity.telLocalNumberEdit, R.string.po_address_alert_tel_localnumber_null);
											activity.tel2AlertIcon.setVisibility(View.VISIBLE);
											localNumberValid = 0;
										} else if (!isNumeric(telLocalNumber)) {
											activity.showFieldError(activity.telLocalNumberEdit, R.string.po_address_alert_tel_invalid);
											activity.tel2AlertIcon.setVisibility(View.VISIBLE);
											localNumberValid = 0;
										} else {
											localNumberValid = 1;
										}
										if (localNumberValid != 0) {
											String mobile = activity.mobileEdit.getText().toString();
											int mobileValid;
											// The mobile number is required and, unlike the
											// landline parts, must contain digits only:
											// "13800138000" passes, while "138-0013" fails at the
											// dash.
											if (mobile.trim().length() != 0) {
												int index = 0;
												int digitsOnly;
												while (true) {
													if (index >= mobile.length()) {
														digitsOnly = 1;
														break;
													}
													char charAt = mobile.charAt(index);
													if (charAt < '0' || charAt > '9') {
														digitsOnly = 0;
														break;
													}
													index++;
												}
												if (digitsOnly == 0) {
													activity.showFieldError(activity.mobileEdit,
															R.string.po_address_alert_mobilenumber_invalid);
													activity.mobileAlertIcon.setVisibility(View.VISIBLE);
													mobileValid = 0;
												} else {
													mobileValid = 1;
												}
											} else {
												activity.showFieldError(activity.mobileEdit, R.string.po_address_alert_tel_mobilenumber_null);
												activity.mobileAlertIcon.setVisibility(View.VISIBLE);
												mobileValid = 0;
											}
											if (mobileValid != 0) {
												allValid = 1;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The fields are read again here rather than reusing the checked strings, so the untrimmed
		// text is what gets stored.
		if (allValid != 0) {
			String contactInput = activity.contactNameEdit.getText().toString();
			CountryEntry selectedCountry = (CountryEntry) activity.countrySpinner.getSelectedItem();
			String street1Input = activity.street1Edit.getText().toString();
			String street2Input = activity.street2Edit.getText().toString();
			String cityInput = activity.cityEdit.getText().toString();
			// For region countries the region code is stored, otherwise the typed province text,
			// matching how fillForm reads it back.
			String provinceInput = CountryRegions.supportsRegions(selectedCountry.code) ? ((CountryEntry) activity.provinceSpinner.getSelectedItem()).code : activity.provinceEdit.getText().toString();
			String postcodeInput = activity.postcodeEdit.getText().toString();
			String telCountryCodeInput = activity.telCountryCodeEdit.getText().toString();
			String telAreaCodeInput = activity.telAreaCodeEdit.getText().toString();
			String telLocalNumberInput = activity.telLocalNumberEdit.getText().toString();
			String mobileInput = activity.mobileEdit.getText().toString();
			Address address;
			// An edit reuses the Address from the intent, so its id and any other properties not
			// on the form carry over.
			if (activity.action == 3) {
				address = (Address) activity.getIntent().getSerializableExtra("addressItem");
			} else {
				address = new Address();
			}
			// Uses the same property pairing as fillForm. The country code goes to city and the
			// country name to district.
			address.setStreetAddress(contactInput);
			address.setCity(selectedCountry.code);
			address.setDistrict(selectedCountry.name);
			address.setFirstName(street1Input);
			address.setLastName(street2Input);
			address.setPhone(cityInput);
			address.setProvince(provinceInput);
			address.setAddressLine2(postcodeInput);
			address.setCountryCode(telCountryCodeInput);
			address.setPostalCode(telAreaCodeInput);
			address.setCountryName(telLocalNumberInput);
			address.setMobileNo(mobileInput);
			// Joins the three landline parts with dashes: 86, 571 and 8888 give "86-571-8888".
			address.setAddressLine1(telCountryCodeInput + "-" + telAreaCodeInput + "-" + telLocalNumberInput);
			// Nothing is submitted without a logged-in session. Action 4 falls to the default
			// case, so it never saves.
			if (ServiceRegistry.sessionManager.isLoggedIn()) {
				String token = ServiceRegistry.sessionManager.getLoginInfo().getAccessToken();
				switch (activity.action) {
				case 2:
					// Add and edit use separate callable, success and error types, and the built
					// address is also handed to the success callback.
					activity.runTask(new AddressAddSubmitCallable(activity, token, address), new AddressSaveListener(activity, address),
							new AddressAddErrorCallback(activity), true);
					break;
				case 3:
					activity.runTask(new AddressEditCallable(activity, token, address), new AddressSaveCallback(activity, address),
							new AddressEditErrorCallback(activity), true);
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	protected final void onAuthenticated(Object accountObj) {
		super.showContent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.ac_address_add);

		// A missing action extra defaults to add.
		action = getIntent().getIntExtra("action", 2);
		contactNameEdit = (EditText) findViewById(R.id.edit_address_contact_name);
		contactAlertIcon = (ImageView) findViewById(R.id.img_address_alert_contact);
		countrySpinner = (Spinner) findViewById(R.id.spin_address_country);
		countryAlertIcon = (ImageView) findViewById(R.id.img_address_alert_country);
		street1Edit = (EditText) findViewById(R.id.edit_address_street_line1);
		street2Edit = (EditText) findViewById(R.id.edit_address_street_line2);
		street1AlertIcon = (ImageView) findViewById(R.id.img_address_alert_street1);
		street2AlertIcon = (ImageView) findViewById(R.id.img_address_alert_street2);
		cityEdit = (EditText) findViewById(R.id.edit_address_city);
		cityAlertIcon = (ImageView) findViewById(R.id.img_address_alert_city);
		provinceEdit = (EditText) findViewById(R.id.edit_address_province);
		provinceAlertIcon = (ImageView) findViewById(R.id.img_address_alert_province);
		provinceSpinner = (Spinner) findViewById(R.id.spin_address_province);
		postcodeEdit = (EditText) findViewById(R.id.edit_address_postcode);
		postcodeAlertIcon = (ImageView) findViewById(R.id.img_address_alert_postcode);
		telCountryCodeEdit = (EditText) findViewById(R.id.edit_address_tel_countrycode);
		telAreaCodeEdit = (EditText) findViewById(R.id.edit_address_tel_areacode);
		telLocalNumberEdit = (EditText) findViewById(R.id.edit_address_tel_localnumber);
		mobileEdit = (EditText) findViewById(R.id.edit_address_tel_mobile);
		tel1AlertIcon = (ImageView) findViewById(R.id.img_address_alert_tel1);
		tel2AlertIcon = (ImageView) findViewById(R.id.img_address_alert_tel2);
		mobileAlertIcon = (ImageView) findViewById(R.id.img_address_alert_tel3);
		submitButton = (Button) findViewById(R.id.btn_address_add);

		
		bindAlertIcon(contactNameEdit, contactAlertIcon);
		countrySpinner.setOnItemSelectedListener(new AddressCountrySelectedListener(this));
		bindAlertIcon(street1Edit, street1AlertIcon);
		bindAlertIcon(street2Edit, street2AlertIcon);
		bindAlertIcon(cityEdit, cityAlertIcon);
		bindAlertIcon(provinceEdit, provinceAlertIcon);
		provinceSpinner.setOnItemSelectedListener(new AddressAddSpinnerListener(this));
		bindAlertIcon(postcodeEdit, postcodeAlertIcon);
		submitButton.setOnClickListener(new AddressAddSaveClickListener(this));
		bindAlertIcon(telCountryCodeEdit, tel1AlertIcon);
		bindAlertIcon(telAreaCodeEdit, tel1AlertIcon);
		bindAlertIcon(telLocalNumberEdit, tel2AlertIcon);
		bindAlertIcon(mobileEdit, mobileAlertIcon);

		// The adapter must be set before fillForm runs, because fillForm selects spinner positions
		// and searches countryList.
		countryList = CountryRegions.getCountries();
		ArrayAdapter countryAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countryList);
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner.setAdapter(countryAdapter);
		switch (action) {
		case 2:
			setTitleRes(R.string.po_address_add);
			break;
		case 3:
			setTitleRes(R.string.po_address_edit);
			Address item = (Address) getIntent().getSerializableExtra("addressItem");
			fillForm(item);
			break;
		case 4:
			setTitleRes(R.string.po_address_view);
			break;
		default:
			// Any action other than 2, 3 or 4 stops creation with this exception.
			throw new RuntimeException("AddressAddActivity:invalid action type:" + action);
		}
	}
}
