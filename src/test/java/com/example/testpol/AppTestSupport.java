/*
 * Gives every test class one shared toolkit. reset() must run first in each test: it starts a
 * single ApiServer for the whole JVM the first time, and publishes its URL through api.url before
 * any app code makes a request. It then nulls the static state that would let one test's data leak
 * into the next. Requests finish on background threads, so waitFor and idle keep draining the main
 * looper until the UI update they post becomes visible.
 */
package com.example.testpol;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.callback.BitmapAjaxCallback;
import com.preferences.Prefs;
import com.webservices.WebClient;
import com.webservices.WebConstants;

import net.simonvt.menudrawer.samples.MenuAdapter;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.ApiServer;

/**
 * What the tests share: the stand-in API server, started once on a free port with the api.url
 * setting pointed at it, a clean slate of the app's static state, and running the main looper until
 * a background request has been handled.
 */
public final class AppTestSupport {

	/**
	 * Static so the server and its port survive across test methods and classes in one JVM; null
	 * until the first reset().
	 */
	private static ApiServer sServer;

	/** Starts the server if it isn't yet and forgets what an earlier test left in static fields. */
	public static ApiServer reset() throws Exception {
		// Port 0 lets the server choose a free port. The property is set only once, so every later
		// test reuses the same base URL.
		if (sServer == null) {
			sServer = new ApiServer(0);
			System.setProperty("api.url", sServer.getBaseUrl());
		}
		// These static fields outlive activities; one left set could let a screen reuse an earlier
		// test's data instead of asking the server.
		WebConstants.mContituenciesResponse = null;
		WebConstants.mResult = null;
		WebConstants.mCandidate = null;
		WebConstants.mPartyInfo = null;
		WebConstants.mPartyCandidatesDTOList = null;
		WebConstants.mRssNews = null;
		WebConstants.mChartList = null;
		WebConstants.mChart = null;
		// Signed out and menu row 0 are the starting state every test assumes; signIn() flips the
		// first.
		com.ixdavik.CONSTANTS.isLoggedIn = false;
		net.simonvt.menudrawer.samples.CONSTANTS.mActivePosition = 0;
		// Image loads that an earlier test left waiting would hold later loads of the same URLs.
		BitmapAjaxCallback.cancel();
		// Clearing the cache too makes each test fetch images afresh, such as the flag PartiesTest
		// waits for.
		BitmapAjaxCallback.clearCache();
		return sServer;
	}

	/** Starts the main screen as a launch after the first one does: on the Elections options. */
	public static ElectionActivity launchMain() {
		// The flag is saved before setupActivity so that onCreate already reads it.
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		prefs.setValue("isFirstTimeLaunch", "true");
		prefs.save();
		ElectionActivity main = Robolectric.setupActivity(ElectionActivity.class);
		// Runs what creation posted, such as the first fragment transaction, before the caller
		// looks for views.
		idle();
		return main;
	}

	/** The slide menu's list of rows. */
	public static ListView menuList(Activity activity) {
		// Matched by adapter type, because the screens' content lists are ListViews too.
		return (ListView) find(activity.getWindow().getDecorView(), view -> view instanceof ListView && ((ListView) view).getAdapter() instanceof MenuAdapter);
	}

	/** The first view under root that matches, or null. */
	public static View find(View root, Predicate<View> match) {
		// Depth-first and pre-order: the root is tested before its children, and the first match
		// in child order wins; a non-ViewGroup falls through the loop to null.
		if (match.test(root)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Takes the device off the network. */
	public static void goOffline(Context context) {
		// With no active network info, screens take their offline branch (a toast or kept data)
		// without contacting the server.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Signs in as the account does: a user of userId (registered on the server when null). */
	public static void signIn(String userId) throws Exception {
		// nanoTime keeps the e-mail unique, so repeated registrations on the never-restarted
		// server don't collide.
		String email = "user" + System.nanoTime() + "@example.com";
		if (userId == null) {
			// The id is read from the reply's user.id. A given userId skips the server, so an
			// unknown id such as "no-such-user" gives a signed-in client whose requests the server
			// refuses.
			userId = new JSONObject(WebClient.call("user/register", "email", email, "password", "secret1")).getJSONObject("user").getString("id");
		}
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		prefs.setValue("EMAIL", email);
		prefs.setValue("PASSWORD", "secret1");
		prefs.setValue("USERID", userId);
		prefs.save();
		com.ixdavik.CONSTANTS.isLoggedIn = true;
	}

	/** Waits for the activity that from starts, and starts it. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T nextActivity(Activity from, Class<T> type) {
		// peek leaves the intent queued for the next line; the wait covers activities that are
		// started only after a background request.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Built from the captured intent so the new activity gets the extras the app passed.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Taps the row at position (the header row of a PullToRefreshListView is position 0). */
	public static void tapRow(ListView list, int position) {
		// getView builds a fresh row for the click; performItemClick hands that position and the
		// adapter's id to the list's click listener.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/** The text of the view with id under root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until condition holds (at most 10 s). */
	public static void waitFor(BooleanSupplier condition) {
		// Bounded at 10,000 ms. idle runs before each check so that work posted by a finished
		// thread is applied first, and the 20 ms sleep yields to those threads.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static void idle() {
		// Runs only tasks already due on the paused main looper; delayed ones stay queued, which
		// is why MainScreenTest uses idleFor for the drawer.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
