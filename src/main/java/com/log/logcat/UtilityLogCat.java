/*
 * Thin wrappers over android.util.Log at the verbose, error and info levels, so all of the app's
 * logging goes through one place.
 */
package com.log.logcat;

import android.util.Log;

/**
 * Writes the app's log lines to logcat.
 */
public class UtilityLogCat {

	public static void LogCatVerbose(String tag, String message) {
		Log.v(tag, message);
	}

	public static void LogCatError(String tag, String message) {
		Log.e(tag, message);
	}

	public static void LogCatInfo(String tag, String message) {
		Log.i(tag, message);
	}
}
