/*
 * Process-wide analytics setup: on creation it builds two Google Analytics trackers from string
 * resources and starts a session on each. onTrackPageView then sends every page view to both
 * trackers, and this is the path the activities' tracking calls take to reach analytics.
 */
package com.example.testpol;

import android.app.Application;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.midara.politicalpakistan.R;

public class PoliticalPakistanApplication extends Application {
	
	Tracker mTracker1;
	Tracker mTracker2;
	GoogleAnalytics mGoogleAnalytics;

	@Override
	public void onCreate() {
		super.onCreate();
		inIt();
	}

	private void inIt() {
		mGoogleAnalytics = GoogleAnalytics.getInstance(getApplicationContext());
		mTracker1 = mGoogleAnalytics.getTracker(getApplicationContext().getResources().getString(R.string.Google_key_1));
		mTracker2 = mGoogleAnalytics.getTracker(getApplicationContext().getResources().getString(R.string.Google_key_2));
		mTracker1.setStartSession(true);
		mTracker2.setStartSession(true);
	}
	
	public void onTrackPageView(String pageViewEvent)
	{
		mTracker1.sendView(pageViewEvent);
		mTracker2.sendView(pageViewEvent);
		// The dispatch period, in seconds, is set again on each page view, so queued hits are sent
		// every 30 seconds.
		GAServiceManager.getInstance().setDispatchPeriod(30);
	}

	@Override
	public void onTerminate() {
		mTracker1.setStartSession(false);
		mTracker2.setStartSession(false);
		super.onTerminate();
	}

}
