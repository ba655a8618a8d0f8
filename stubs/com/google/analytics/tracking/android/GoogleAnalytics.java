/*
 * Stand-in for Google Analytics v2 for Android (a retired SDK, not served by any registry): it
 * hands out one Tracker a tracking id.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

	private static GoogleAnalytics sInstance;
	private final Map<String, Tracker> mTrackers = new HashMap<String, Tracker>();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public synchronized Tracker getTracker(String trackingId) {
		if (!mTrackers.containsKey(trackingId)) {
			mTrackers.put(trackingId, new Tracker(trackingId));
		}
		return mTrackers.get(trackingId);
	}
}
