/*
 * Robolectric tests of the account screen against the configured server: registering, signing out
 * and back in, a password too short to send, refusals from the server, and offline use. Each test
 * starts from reset state, where the app opens on AccountFragment, with a fresh email. The checks
 * read Prefs, the isLoggedIn flag, toasts, and the wait dialog by its tag.
 */
package com.example.testpol;

import static com.example.testpol.AppTestSupport.menuList;
import static com.example.testpol.AppTestSupport.tapRow;
import static com.example.testpol.AppTestSupport.text;
import static com.example.testpol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixdavik.CONSTANTS;
import com.midara.politicalpakistan.R;
import com.preferences.Prefs;
import com.quarevex.AccountFragment;
import com.quarevex.MainScreenOptionsFragment;
import com.webservices.WebClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account screen signs in, registers and signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private ElectionActivity mMain;
	private String mEmail;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		// setupActivity takes the activity through its lifecycle, so the first screen is the one
		// shown with nothing saved.
		mMain = Robolectric.setupActivity(ElectionActivity.class);
		AppTestSupport.idle();
		assertTrue(mMain.getSupportFragmentManager().findFragmentById(R.id.root_layout_id) instanceof AccountFragment);
		// nanoTime makes the address new on each run, so registering doesn't meet an account left
		// by an earlier run.
		mEmail = "voter" + System.nanoTime() + "@example.com";
	}

	/** Types into the fields and taps the button, as a user does (a button that isn't clickable ignores the tap). */
	private void submit(String email, String password, int button) {
		((EditText) mMain.findViewById(R.id.username1)).setText(email);
		((EditText) mMain.findViewById(R.id.password)).setText(password);
		View tapped = mMain.findViewById(button);
		if (tapped.isClickable()) {
			tapped.performClick();
		}
		AppTestSupport.idle();
	}

	private void waitForServerError() {
		// The server's refusal shows up as the server_error toast once the background request
		// ends; by then the wait dialog must be gone and the user still signed out.
		waitFor(() -> mMain.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(mMain.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_TAG"));
		assertFalse(CONSTANTS.isLoggedIn);
	}

	@Test
	public void aNewUserRegistersSignsOutAndSignsInAgain() {
		submit(mEmail, "secret12", R.id.button2);
		// Registering signs the user in and moves on to the main options screen.
		waitFor(() -> mMain.getSupportFragmentManager().findFragmentById(R.id.root_layout_id) instanceof MainScreenOptionsFragment);
		Prefs prefs = new Prefs(mMain);
		assertEquals(mEmail, prefs.getValue("EMAIL", ""));
		assertEquals("secret12", prefs.getValue("PASSWORD", ""));
		assertFalse(prefs.getValue("USERID", "").isEmpty());
		assertTrue(CONSTANTS.isLoggedIn);

		// Menu row 4 opens the account screen again, now showing the signed-in email.
		tapRow(menuList(mMain), 4);
		AppTestSupport.idle();
		assertEquals(mEmail, text(mMain.getWindow().getDecorView(), R.id.username1));
		assertFalse(mMain.findViewById(R.id.login_button).isClickable());
		// button1 signs out, which blanks the field, the saved email and the login flag.
		mMain.findViewById(R.id.button1).performClick();
		assertEquals("", text(mMain.getWindow().getDecorView(), R.id.username1));
		assertEquals("", new Prefs(mMain).getValue("EMAIL", ""));
		assertFalse(CONSTANTS.isLoggedIn);

		submit(mEmail, "secret12", R.id.login_button);
		waitFor(() -> mMain.getSupportFragmentManager().findFragmentById(R.id.root_layout_id) instanceof MainScreenOptionsFragment);
		assertTrue(CONSTANTS.isLoggedIn);
		assertEquals(mEmail, new Prefs(mMain).getValue("EMAIL", ""));
	}

	@Test
	public void aShortPasswordAsksNothing() {
		// Five characters is too short, so neither button sends a request: no wait dialog, no
		// toast, nothing saved.
		submit(mEmail, "abc12", R.id.login_button);
		submit(mEmail, "abc12", R.id.button2);
		assertNull(mMain.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_TAG"));
		assertNull(ShadowToast.getLatestToast());
		assertFalse(WebClient.isUserNameSavedInPref(mMain));
	}

	@Test
	public void aWrongPasswordOrATakenEmailLeavesTheUserSignedOut() throws Exception {
		// Registers the email directly through WebClient.call, so the login that follows uses a
		// wrong password and the registration a taken email.
		WebClient.call("user/register", "email", mEmail, "password", "secret12");
		submit(mEmail, "wrong-password", R.id.login_button);
		waitForServerError();
		// Clearing the toast lets the second wait see a new server_error rather than the first
		// one.
		ShadowToast.reset();
		submit(mEmail, "another1", R.id.button2);
		waitForServerError();
		assertFalse(WebClient.isUserNameSavedInPref(mMain));
		assertTrue(mMain.getSupportFragmentManager().findFragmentById(R.id.root_layout_id) instanceof AccountFragment);
	}

	@Test
	public void offlineShowsTheNetworkMessage() {
		AppTestSupport.goOffline(mMain);
		submit(mEmail, "secret12", R.id.login_button);
		// The network check comes before any request, so the toast is already there and no wait
		// dialog opens.
		assertEquals(mMain.getString(R.string.network_connectivity_problem), ShadowToast.getTextOfLatestToast());
		assertNull(mMain.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_TAG"));
	}
}
