/*
 * Checks that SplashScreen hands over to ElectionActivity through a delayed start and finishes
 * itself, and that a fresh test with no saved launch flag opens the main screen on
 * AccountFragment. A pause and resume must not cause a second start.
 */
package com.example.testpol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midara.politicalpakistan.R;
import com.quarevex.AccountFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	@Test
	public void splashOpensTheMainScreenWithAccountOnTheFirstLaunch() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// The splash starts the next activity from a timer, so the test polls instead of checking
		// right after setup.
		AppTestSupport.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(ElectionActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		ElectionActivity main = Robolectric.buildActivity(ElectionActivity.class, next).setup().get();
		AppTestSupport.idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_layout_id) instanceof AccountFragment);
	}

	@Test
	public void aSplashPausedAndResumedOpensTheMainScreenOnce() throws Exception {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().resume();
		// Three seconds: every timer that was started has fired and been handled.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			AppTestSupport.idle();
		}
		// Taking the intent twice proves exactly one start: the first take must exist and the
		// second must be null.
		assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
