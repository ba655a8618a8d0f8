/*
 * Covers what the main screen does across launches: the slide menu rows and the fragment each puts
 * in root_layout_id, the launch flag that picks Account or the Elections options, GCM registration
 * sent to the server from the second launch, analytics read back through ShadowLog tags, and the
 * rating prompt. launch() builds, idles and tears down one ElectionActivity, so several launches
 * share saved preferences within one test, and the launch-count behaviour depends on that.
 */
package com.example.testpol;

import static com.example.testpol.AppTestSupport.menuList;
import static com.example.testpol.AppTestSupport.tapRow;
import static com.example.testpol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.android.gcm.GCMRegistrar;
import com.midara.politicalpakistan.R;
import com.quarevex.AccountFragment;
import com.quarevex.FragmentAboutUS;
import com.quarevex.MainScreenOptionsFragment;
import com.quarevex.NewsUpdatesFragment;
import com.quarevex.PartyFragment;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import stubserver.ApiServer;

/** The slide menu and launch flag, device registration, page views, rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Kept so tests can ask afterwards whether a device id reached the server.
	 */
	private ApiServer mServer;
	private Context mContext;

	@Before
	public void setUp() throws Exception {
		mServer = AppTestSupport.reset();
		mContext = RuntimeEnvironment.getApplication();
	}

	/** One launch of the main screen, closed again. */
	private Fragment launch() {
		// Each new controller counts as a separate app launch against the same preferences.
		ActivityController<ElectionActivity> controller = Robolectric.buildActivity(ElectionActivity.class).setup();
		AppTestSupport.idle();
		Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.root_layout_id);
		// Tearing down runs stop-time work, such as ending the analytics session, before the next
		// launch.
		controller.pause().stop().destroy();
		return shown;
	}

	private static int pageViews(String page) {
		int views = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			// Counts GoogleAnalytics lines ending in " view <page>", e.g. " view
			// /FragmentAboutUS".
			views += item.msg.endsWith(" view " + page) ? 1 : 0;
		}
		return views;
	}

	@Test
	public void theMenuOpensAndEachRowShowsItsScreenAndCloses() {
		ElectionActivity main = AppTestSupport.launchMain();
		MenuDrawer drawer = (MenuDrawer) AppTestSupport.find(main.getWindow().getDecorView(), view -> view instanceof MenuDrawer);
		Class<?>[] screens = { MainScreenOptionsFragment.class, PartyFragment.class, NewsUpdatesFragment.class, AccountFragment.class, FragmentAboutUS.class };
		// Rows run from 5 down to 1 so the first tap picks a screen other than the Elections
		// options already shown; a repeated row would push nothing.
		for (int row = 5; row >= 1; row--) {
			main.onShowMenu(null);
			// idleFor advances the looper clock one second so the drawer animation completes;
			// plain idle() would leave it mid-way.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(MenuDrawer.STATE_OPEN, drawer.getDrawerState());
			tapRow(menuList(main), row);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(MenuDrawer.STATE_CLOSED, drawer.getDrawerState());
			// row - 1 maps menu rows to indexes; for example, row 3 expects NewsUpdatesFragment.
			assertEquals(screens[row - 1], main.getSupportFragmentManager().findFragmentById(R.id.root_layout_id).getClass());
		}
	}

	@Test
	public void aRepeatedRowPushesNothing() {
		ElectionActivity main = AppTestSupport.launchMain();
		tapRow(menuList(main), 5);
		AppTestSupport.idle();
		Fragment about = main.getSupportFragmentManager().findFragmentById(R.id.root_layout_id);
		tapRow(menuList(main), 5);
		AppTestSupport.idle();
		// Same instance, so the second tap replaced nothing, yet the log holds two views of the
		// page.
		assertSame(about, main.getSupportFragmentManager().findFragmentById(R.id.root_layout_id));
		assertEquals(2, pageViews("/FragmentAboutUS"));
	}

	@Test
	public void theFirstLaunchShowsAccountAndLaterOnesTheElectionsOptions() {
		// Preferences persist across the three launches, so only the first one sees no flag.
		assertTrue(launch() instanceof AccountFragment);
		assertTrue(launch() instanceof MainScreenOptionsFragment);
		assertTrue(launch() instanceof MainScreenOptionsFragment);
	}

	@Test
	public void aSecondLaunchSendsTheRegistrationIdWhichTheServerKeeps() {
		launch();
		// After one launch the device already holds an id, but the server receives it only from
		// the second launch.
		String regId = GCMRegistrar.getRegistrationId(mContext);
		assertFalse(regId.isEmpty());
		assertFalse(mServer.hasDevice(regId));
		launch();
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(mContext));
		assertTrue(mServer.hasDevice(regId));
	}

	@Test
	public void aRefusedRegistrationUnregisters() {
		// A blank id stored under the GCM regId key is refused by the server, and the app then
		// unregisters, leaving the id empty.
		mContext.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit().putString("regId", " ").commit();
		launch();
		waitFor(() -> GCMRegistrar.getRegistrationId(mContext).isEmpty());
		assertFalse(GCMRegistrar.isRegisteredOnServer(mContext));
	}

	@Test
	public void screensReportPageViewsToBothTrackersAndTheMainScreenHasAFlurrySession() {
		launch();
		launch();
		// Two launches give two page views; the four Flurry lines are one start and one end per
		// launch.
		assertEquals(2, pageViews("/MainScreenOptionsFragment"));
		int sessions = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			sessions += item.msg.matches("session (started|ended) for ElectionActivity") ? 1 : 0;
		}
		assertEquals(4, sessions);
	}

	@Test
	public void theRatingPromptAppearsFromTheSecondLaunch() {
		launch();
		// Null after the first launch, so any dialog found after the second was raised by that
		// launch.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		launch();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Political Pakistan", shadowOf(prompt).getTitle().toString());
	}
}
