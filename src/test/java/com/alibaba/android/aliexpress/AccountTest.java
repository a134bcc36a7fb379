/*
 * Drives sign-in, sign-up and partner sign-in through the real activities against the stub server,
 * checking SessionManager after each step. Every test starts with the server running and the
 * session cleared. The helpers chain: signIn builds the sign-in screen, register opens the
 * register form from it, fills it in, confirms it and waits for the form to finish, and
 * partnerSignIn answers the partner dialog with an e-mail address. Work that runs in the
 * background is awaited with AppTestSupport.settle, which runs the main looper until a condition
 * holds.
 */
package com.alibaba.android.aliexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.SessionManager;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.MessageRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Added to the nanosecond time so that two addresses made within the same clock tick still
	 * differ; it is shared by every test in the JVM.
	 */
	static int users;

	@Before
	public void server() throws Exception {
		AppTestSupport.startServer();
		// Registration signs the new account in, so each test has to start signed out for its
		// isLoggedIn checks to mean anything.
		SessionManager.clearSession();
	}

	static String newEmail() {
		return "user" + System.nanoTime() + (users++) + "@example.com";
	}

	static SignInActivity signIn() {
		// The sign-in screen reads this extra; the last test shows the address list sending the
		// same value when it asks for sign-in.
		Intent intent = new Intent().putExtra("sigintype", "normal");
		return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
	}

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Signs up through the register form opened from sign-in; the new account signs in. */
	static String register(SignInActivity signIn) {
		signIn.findViewById(R.id.registerBtn).performClick();
		RegisterActivity register = (RegisterActivity) AppTestSupport.followStart(signIn);
		String email = newEmail();
		type(register, R.id.editAccountEmail, email);
		type(register, R.id.editAccountFirstName, "Ann");
		type(register, R.id.editAccountLastName, "Lee");
		type(register, R.id.editAccountPassword, "secret1");
		type(register, R.id.editAccountReenterPassword, "secret1");
		register.findViewById(R.id.btnRegister).performClick();
		// Confirms the dialog that the register button raises; the form only finishes after this,
		// which the next line waits for.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.settle(register::isFinishing);
		return email;
	}

	@Test
	public void registerSignsInThenWrongPasswordAndEmptyFieldsAreReported() {
		String email = register(signIn());
		assertTrue(SessionManager.isLoggedIn());
		assertEquals(email, SessionManager.getLoginInfo().getLoginId());
		SessionManager.clearSession();

		SignInActivity signIn = signIn();
		// An empty form is refused by moving focus to the first empty field, first the login name
		// and then the password, rather than by a toast.
		signIn.findViewById(R.id.signInBtn).performClick();
		assertTrue(signIn.loginNameInput.hasFocus());
		type(signIn, R.id.loginName, email);
		signIn.findViewById(R.id.signInBtn).performClick();
		assertTrue(signIn.passwordInput.hasFocus());

		type(signIn, R.id.password, "wrong1");
		signIn.findViewById(R.id.signInBtn).performClick();
		// A wrong password comes back as a toast with this text; settle loops until it shows
		// because the check runs in the background.
		String refused = signIn.getString(R.string.exception_ocean);
		AppTestSupport.settle(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(SessionManager.isLoggedIn());

		type(signIn, R.id.password, "secret1");
		signIn.findViewById(R.id.signInBtn).performClick();
		AppTestSupport.settle(signIn::isFinishing);
		// -1 is Activity.RESULT_OK, handed back to whatever opened the sign-in screen.
		assertEquals(-1, shadowOf(signIn).getResultCode());
		assertEquals(email, SessionManager.getLoginInfo().getEmail());
		// A successful sign-in also leaves a trade session in ServiceRegistry.
		assertTrue(ServiceRegistry.tradeSession.hasSession());
		signIn.logout();
		assertFalse(SessionManager.isLoggedIn());
	}

	@Test
	public void signUpRefusesBadFieldsAndATakenEmail() {
		SignInActivity signIn = signIn();
		String email = register(signIn);
		SessionManager.clearSession();
		signIn.findViewById(R.id.registerBtn).performClick();
		RegisterActivity register = (RegisterActivity) AppTestSupport.followStart(signIn);
		type(register, R.id.editAccountEmail, "not-an-email");
		register.findViewById(R.id.btnRegister).performClick();
		// An invalid e-mail is refused by a toast right after the click, even though the name
		// fields are still empty.
		assertEquals(register.getString(R.string.account_alert_email_invalid), ShadowToast.getTextOfLatestToast());

		type(register, R.id.editAccountEmail, email);
		type(register, R.id.editAccountFirstName, "Ann");
		type(register, R.id.editAccountLastName, "Lee");
		type(register, R.id.editAccountPassword, "secret1");
		type(register, R.id.editAccountReenterPassword, "secret2");
		register.findViewById(R.id.btnRegister).performClick();
		// Mismatched passwords are also refused at once by a toast, with no waiting.
		assertEquals(register.getString(R.string.account_alert_password_not_equal), ShadowToast.getTextOfLatestToast());

		type(register, R.id.editAccountReenterPassword, "secret1");
		register.findViewById(R.id.btnRegister).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A taken e-mail gets past the local checks and is refused by the server, so the form
		// stays open and nobody is signed in.
		AppTestSupport.settle(() -> ShadowToast.getTextOfLatestToast().contains("already exists"));
		assertFalse(register.isFinishing());
		assertFalse(SessionManager.isLoggedIn());
	}

	/** The stand-in partner dialog signs in with an e-mail address. */
	static void partnerSignIn(SignInActivity signIn, String email) {
		signIn.findViewById(R.id.loginwithfbBtn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(email);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void partnerSignInCreatesABoundAccountThenSignsInDirectly() {
		String email = "jo.park" + System.nanoTime() + "@example.com";
		SignInActivity signIn = signIn();
		partnerSignIn(signIn, email);
		// An e-mail with no account leads to the register form, which is started only after a
		// background lookup, hence the wait.
		AppTestSupport.settle(() -> shadowOf(signIn).peekNextStartedActivity() != null);
		RegisterActivity register = (RegisterActivity) AppTestSupport.followStart(signIn);
		// The form arrives prefilled from the partner sign-in; only the last name and the
		// passwords are typed.
		assertEquals(email, register.emailField.getText().toString());
		assertEquals("Jo", register.firstNameField.getText().toString());
		type(register, R.id.editAccountLastName, "Park");
		type(register, R.id.editAccountPassword, "secret1");
		type(register, R.id.editAccountReenterPassword, "secret1");
		register.findViewById(R.id.btnRegister).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.settle(register::isFinishing);
		// An account made this way carries the partner login type.
		assertEquals(LoginInfo.LOGIN_TYPE_FACEBOOK, SessionManager.getLoginInfo().getLoginType());

		signIn.logout();
		assertFalse(SessionManager.isLoggedIn());
		SignInActivity again = signIn();
		partnerSignIn(again, email);
		// Now that the e-mail is bound, partner sign-in finishes the screen directly, without the
		// form.
		AppTestSupport.settle(again::isFinishing);
		assertEquals(email, SessionManager.getLoginInfo().getEmail());
	}

	@Test
	public void partnerSignInWithAnExistingEmailBindsAfterThePassword() {
		String email = register(signIn());
		SessionManager.clearSession();
		SignInActivity signIn = signIn();
		partnerSignIn(signIn, email);
		// An e-mail that is already registered switches the screen to the partner login type and
		// prefills the login name; the account password then completes sign-in.
		AppTestSupport.settle(() -> "facebook".equals(signIn.loginType));
		assertEquals(email, signIn.loginNameInput.getText().toString());
		type(signIn, R.id.password, "secret1");
		signIn.findViewById(R.id.signInBtn).performClick();
		AppTestSupport.settle(signIn::isFinishing);
		assertEquals(email, SessionManager.getLoginInfo().getEmail());
	}

	@Test
	public void signedOutUserIsSentToSignInAndTheTokenRefreshes() throws Exception {
		// Integer.MIN_VALUE is the selected value the address tests use for manager mode; while
		// signed out, the list starts sign-in at once.
		ActivityController<AddressListActivity> screen = Robolectric.buildActivity(AddressListActivity.class,
				new Intent().putExtra("selected", Integer.MIN_VALUE)).setup();
		Intent next = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("normal", next.getStringExtra("sigintype"));

		register(signIn());
		// Kept so the test can show that returning from sign-in raises a new dialog as the list
		// loads.
		android.app.Dialog before = ShadowDialog.getLatestDialog();
		// Answers the sign-in request with -1 (RESULT_OK); pause and resume then replay the return
		// as on a phone.
		shadowOf(screen.get()).receiveResult(next, -1, null);
		screen.pause().resume();
		// Once signed in, the list does not ask for sign-in again.
		assertNull(shadowOf(screen.get()).getNextStartedActivity());
		assertNotEquals(before, ShadowDialog.getLatestDialog());
		AppTestSupport.settle(() -> !ShadowDialog.getLatestDialog().isShowing());
		LoginInfo session = SessionManager.getLoginInfo();
		MessageRecord refreshed = ServiceRegistry.memberService.refreshAccessToken(session.getRefreshToken(),
				session.getMemberSeq());
		assertTrue(refreshed.isSuccessWithCode());
		LoginInfo renewed = new LoginInfo();
		refreshed.writeTo(renewed);
		assertNotEquals(session.getAccessToken(), renewed.getAccessToken());
		// An unknown refresh token is answered with code 401 instead of a new token.
		assertEquals("401", ServiceRegistry.memberService.refreshAccessToken("stale", session.getMemberSeq()).getCode());
	}
}
