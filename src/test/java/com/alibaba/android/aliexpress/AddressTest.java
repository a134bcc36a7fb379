/*
 * Covers the address list, in manager and pick modes, and the add and edit form, against the stub
 * server. Before each test a new member is registered and signed in. Forms are opened through
 * follow, which copies the start intent through a Parcel, and results are handed back by hand with
 * receiveResult. idle waits for the latest dialog to close, which marks the end of a list load or
 * delete.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.country.CountryEntry;
import com.alibaba.android.aliexpress.country.CountryRegions;
import com.alibaba.android.aliexpress.model.Address;
import com.alibaba.android.aliexpress.model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	@Before
	public void signedIn() throws Exception {
		AppTestSupport.startServer();
		// A new member for each test means the address book starts empty; nanoTime keeps runs
		// apart.
		String email = "addr" + System.nanoTime() + "@example.com";
		UserProfile profile = new UserProfile();
		profile.setNickName(email);
		profile.setAvatarUrl("Ann");
		profile.setCountry("Lee");
		profile.setLanguage("secret1");
		profile.setPhone("secret1");
		// Registers and signs in through the services, skipping the screens that AccountTest
		// covers; saveAccount stores the login result as the session.
		assertTrue(ServiceRegistry.memberService.register(profile).isSuccessWithCode());
		SignInActivity.saveAccount(ServiceRegistry.memberService.login(email, "secret1"));
	}

	static void idle() {
		// Loads and deletes show a dialog while they run; this is settled once no dialog was ever
		// shown or the latest one has closed.
		AppTestSupport.settle(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	static AddressListActivity list(int selected) {
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
				new Intent().putExtra("selected", selected)).setup().get();
		idle();
		return list;
	}

	/**
	 * Fills the form opened from the list, saves it and hands the result back to the list, which
	 * was paused behind the form and resumes, as on a phone.
	 */
	static void save(AddressListActivity list, AddressAddActivity form, Intent request, String street) {
		((EditText) form.findViewById(R.id.edit_address_contact_name)).setText("Ann Lee");
		// The country is chosen first and the looper is then idled, so its selection callback runs
		// before the province is picked from that country's regions.
		form.countrySpinner.setSelection(index(CountryRegions.getCountries(), "US"));
		shadowOf(Looper.getMainLooper()).idle();
		form.provinceSpinner.setSelection(index(CountryRegions.getRegions("US"), "Ohio"));
		form.street1Edit.setText(street);
		form.cityEdit.setText("Springfield");
		form.postcodeEdit.setText("45501");
		form.telCountryCodeEdit.setText("1");
		form.telAreaCodeEdit.setText("937");
		form.telLocalNumberEdit.setText("5550100");
		form.mobileEdit.setText("5550101");
		form.findViewById(R.id.btn_address_add).performClick();
		AppTestSupport.settle(form::isFinishing);
		// Pause, result, resume in this order, as on a phone; idle then waits for any load that
		// follows.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(list);
		shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(list);
		idle();
	}

	static View footer(ListView view) {
		// The last adapter row is the footer that opens the add form; getView builds it so that
		// performClick reaches its listener.
		return view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view);
	}

	static int index(List entries, String code) {
		// A linear scan by code; a code that is not found fails the test instead of selecting a
		// wrong row.
		for (int i = 0; i < entries.size(); i++) {
			if (((CountryEntry) entries.get(i)).code.equals(code)) {
				return i;
			}
		}
		throw new AssertionError(code);
	}

	/** Opens the form on a parcelled copy of the request, so it edits its own copy as on a phone. */
	static AddressAddActivity follow(Activity from, Intent[] request) {
		Parcel parcel = Parcel.obtain();
		shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		// Kept in request[0] so the caller can pass this same Intent back as the request in
		// receiveResult.
		request[0] = Intent.CREATOR.createFromParcel(parcel);
		return Robolectric.buildActivity(AddressAddActivity.class, request[0]).setup().get();
	}

	@Test
	public void managerAddsEditsSetsDefaultAndDeletes() {
		AddressListActivity list = list(Integer.MIN_VALUE);
		// The list is in manager mode and empty for the new member.
		assertEquals(0, list.adapter.getCount());
		ListView view = (ListView) list.findViewById(R.id.list_po_address_list);
		Intent[] request = new Intent[1];

		footer(view).performClick();
		AddressAddActivity form = follow(list, request);
		form.findViewById(R.id.btn_address_add).performClick();
		// Saving an empty form marks the contact field with its alert icon and shows a toast.
		assertEquals(View.VISIBLE, form.contactAlertIcon.getVisibility());
		assertEquals(form.getString(R.string.po_address_alert_contact_not_null), ShadowToast.getTextOfLatestToast());
		save(list, form, request[0], "1 Main St");
		assertEquals(1, list.adapter.getCount());
		footer(view).performClick();
		save(list, follow(list, request), request[0], "2 Oak St");
		assertEquals(2, list.adapter.getCount());
		// The newest address is listed first, so the second save is at row 0 and the first at row
		// 1.
		assertEquals("2 Oak St", ((Address) list.adapter.getItem(0)).getFirstName());

		// Clicking a row opens the form prefilled for editing that address.
		view.performItemClick(null, 1, 1);
		form = follow(list, request);
		assertEquals("1 Main St", form.street1Edit.getText().toString());
		form.street1Edit.setText("1 Elm St");
		form.telLocalNumberEdit.setText("5550199");
		form.findViewById(R.id.btn_address_add).performClick();
		AppTestSupport.settle(form::isFinishing);
		// No pause or resume here: the result alone updates row 1 in place, as the next two
		// asserts show.
		shadowOf(list).receiveResult(request[0], shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertEquals("1 Elm St", ((Address) list.adapter.getItem(1)).getFirstName());
		// The phone parts are joined as country-area-local: 1, 937 and 5550199 give 1-937-5550199.
		assertEquals("1-937-5550199", ((Address) list.adapter.getItem(1)).getAddressLine1());

		list = list(Integer.MIN_VALUE);
		// After the edit, a fresh load lists the edited address first.
		assertEquals("1 Elm St", ((Address) list.adapter.getItem(0)).getFirstName());
		// selectedPosition is the row the context menu acts on; it is set directly instead of by a
		// long press.
		list.selectedPosition = 1;
		list.onContextItemSelected(new RoboMenuItem(R.id.menu_po_address_set_default));
		String done = list.getString(R.string.po_address_set_default_success);
		AppTestSupport.settle(() -> done.equals(ShadowToast.getTextOfLatestToast()));
		list = list(Integer.MIN_VALUE);
		// Making row 1 the default moves it to the top of the next load.
		assertEquals("2 Oak St", ((Address) list.adapter.getItem(0)).getFirstName());
		list.selectedPosition = 1;
		list.onContextItemSelected(new RoboMenuItem(R.id.menu_po_address_delete));
		idle();
		// The delete updates the adapter at once, and the reload below shows the server kept only
		// one address.
		assertEquals(1, list.adapter.getCount());
		list = list(Integer.MIN_VALUE);
		assertEquals(1, list.adapter.getCount());
		assertEquals("2 Oak St", ((Address) list.adapter.getItem(0)).getFirstName());
	}

	@Test
	public void pickModeChecksTheCurrentAddressAndReturnsTheChosenOne() {
		AddressListActivity manager = list(Integer.MIN_VALUE);
		Intent[] request = new Intent[1];
		ListView view = (ListView) manager.findViewById(R.id.list_po_address_list);
		for (String street : new String[] { "1 Main St", "2 Oak St" }) {
			footer(view).performClick();
			save(manager, follow(manager, request), request[0], street);
		}
		// Row 1 is the older of the two addresses; its id opens the list in pick mode.
		int first = ((Address) manager.adapter.getItem(1)).getId();

		AddressListActivity pick = list(first);
		// A real id as selected turns manager mode off.
		assertFalse(pick.managerMode);
		ListView pickView = (ListView) pick.findViewById(R.id.list_po_address_list);
		pickView.performItemClick(null, 1, 1);
		// Pick mode finishes only after a short delay, hence 300 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(pick.isFinishing());
		// The chosen Address comes back as a Serializable extra.
		assertEquals(first, ((Address) shadowOf(pick).getResultIntent().getSerializableExtra("addressItem")).getId());
	}

	@Test
	public void aFullAddressBookRefusesAnotherAddress() throws Exception {
		String token = SessionManager.getLoginInfo().getAccessToken();
		// Five addresses are added through the service, skipping the form, to reach the limit the
		// footer enforces.
		for (int i = 0; i < 5; i++) {
			Address address = new Address();
			address.setStreetAddress("Ann Lee");
			address.setCity("DE");
			address.setFirstName(i + " Hauptstr");
			address.setPhone("Berlin");
			address.setProvince("Berlin");
			address.setAddressLine2("10115");
			address.setCountryCode("49");
			address.setPostalCode("30");
			address.setCountryName("555010" + i);
			assertTrue(ServiceRegistry.addressService.addAddress(token, address).isSuccessWithCode());
		}
		AddressListActivity list = list(Integer.MIN_VALUE);
		assertEquals(5, list.adapter.getCount());
		footer((ListView) list.findViewById(R.id.list_po_address_list)).performClick();
		// At the limit the footer only shows a toast and starts nothing.
		assertEquals(list.getString(R.string.po_address_exceed_limitation), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(list).getNextStartedActivity());
		list.selectedPosition = 0;
		list.onContextItemSelected(new RoboMenuItem(R.id.menu_po_address_delete));
		idle();
		// After one delete there is room again, and the footer opens the form.
		footer((ListView) list.findViewById(R.id.list_po_address_list)).performClick();
		assertEquals(AddressAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signedOutListAsksForSignInAndCancelClosesIt() {
		SessionManager.clearSession();
		AddressListActivity list = list(Integer.MIN_VALUE);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
		shadowOf(list).receiveResult(next, Activity.RESULT_CANCELED, null);
		// Cancelling sign-in finishes the list.
		assertTrue(list.isFinishing());
	}
}
