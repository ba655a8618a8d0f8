/*
 * Stand-in for Google Analytics v2's Tracker: it logs the page views it is sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	static final String TAG = "GoogleAnalytics";
	private final String mTrackingId;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void setStartSession(boolean startSession) {
		Log.i(TAG, mTrackingId + (startSession ? " session start" : " session end"));
	}

	/**
	 * This only logs, while Google Analytics sends an app-view hit for the screen.
	 */
	public void sendView(String appScreen) {
		Log.i(TAG, mTrackingId + " view " + appScreen);
	}
}
