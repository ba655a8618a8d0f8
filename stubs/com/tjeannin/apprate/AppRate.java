/*
 * Small working replacement for the AppRate library (not served by any registry): it counts the
 * app's launches and the days since the first one, remembers an uncaught crash, and shows the
 * rate dialog once the launches and days are reached (not after a crash unless allowed). A user
 * who rates or declines is not asked again.
 */
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate {

	private static final String PREFERENCES = "apprate_prefs";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private final Activity mActivity;
	private final SharedPreferences mPreferences;
	private long mMinDaysUntilPrompt;
	private long mMinLaunchesUntilPrompt;
	private boolean mShowIfAppHasCrashed = true;

	public AppRate(Activity activity) {
		mActivity = activity;
		mPreferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public AppRate setMinDaysUntilPrompt(long days) {
		mMinDaysUntilPrompt = days;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long launches) {
		mMinLaunchesUntilPrompt = launches;
		return this;
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
		mShowIfAppHasCrashed = showIfAppHasCrashed;
		return this;
	}

	/** Counts this launch and shows the dialog when it is due. */
	public void init() {
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashRecorder)) {
			Thread.setDefaultUncaughtExceptionHandler(new CrashRecorder(mPreferences, Thread.getDefaultUncaughtExceptionHandler()));
		}
		if (mPreferences.getBoolean("dont_show_again", false)) {
			return;
		}
		long now = System.currentTimeMillis();
		long launches = mPreferences.getLong("launch_count", 0) + 1;
		long firstLaunch = mPreferences.getLong("date_first_launch", now);
		mPreferences.edit().putLong("launch_count", launches).putLong("date_first_launch", firstLaunch).commit();
		if (!mShowIfAppHasCrashed && mPreferences.getBoolean("app_has_crashed", false)) {
			return;
		}
		if (launches >= mMinLaunchesUntilPrompt && now - firstLaunch >= mMinDaysUntilPrompt * DAY_MILLIS) {
			showDialog();
		}
	}

	private void showDialog() {
		final String appName = mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()).toString();
		new AlertDialog.Builder(mActivity)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy " + appName + ", please take a moment to rate it.")
				.setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mPreferences.edit().putBoolean("dont_show_again", true).commit();
						mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())));
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mPreferences.edit().putBoolean("dont_show_again", true).commit();
					}
				})
				.show();
	}

	/** Remembers that the app crashed, then lets the previous handler deal with the crash. */
	private static class CrashRecorder implements Thread.UncaughtExceptionHandler {

		private final SharedPreferences mPreferences;
		private final Thread.UncaughtExceptionHandler mPrevious;

		CrashRecorder(SharedPreferences preferences, Thread.UncaughtExceptionHandler previous) {
			mPreferences = preferences;
			mPrevious = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable throwable) {
			mPreferences.edit().putBoolean("app_has_crashed", true).commit();
			if (mPrevious != null) {
				mPrevious.uncaughtException(thread, throwable);
			}
		}
	}
}
