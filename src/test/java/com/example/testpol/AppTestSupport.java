package com.example.testpol;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.webservices.WebConstants;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * What the tests share: the stand-in API server, started once on a free port with the api.url
 * setting pointed at it, a clean slate of the app's static state, and running the main looper until
 * a background request has been handled.
 */
public final class AppTestSupport {

	private static ApiServer sServer;

	/** Starts the server if it isn't yet and forgets what an earlier test left in static fields. */
	public static ApiServer reset() throws Exception {
		if (sServer == null) {
			sServer = new ApiServer(0);
			System.setProperty("api.url", sServer.getBaseUrl());
		}
		WebConstants.mContituenciesResponse = null;
		WebConstants.mResult = null;
		WebConstants.mCandidate = null;
		WebConstants.mPartyInfo = null;
		WebConstants.mPartyCandidatesDTOList = null;
		WebConstants.mRssNews = null;
		WebConstants.mChartList = null;
		WebConstants.mChart = null;
		com.ixdavik.CONSTANTS.isLoggedIn = false;
		net.simonvt.menudrawer.samples.CONSTANTS.mActivePosition = 0;
		return sServer;
	}

	/** Runs the main looper until condition holds (at most 10 s). */
	public static void waitFor(BooleanSupplier condition) {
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
		shadowOf(Looper.getMainLooper()).idle();
	}
}
