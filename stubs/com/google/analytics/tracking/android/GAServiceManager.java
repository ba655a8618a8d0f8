/*
 * Stand-in for Google Analytics v2's GAServiceManager: it logs the dispatch period it is given.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class GAServiceManager {

	private static final GAServiceManager INSTANCE = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * This only logs, while Google Analytics sends its queued hits at this period.
	 */
	public void setDispatchPeriod(int dispatchPeriodInSeconds) {
		Log.i(Tracker.TAG, "dispatch period " + dispatchPeriodInSeconds + " s");
	}
}
