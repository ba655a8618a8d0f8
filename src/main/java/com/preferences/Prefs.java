/*
 * Wraps one private preferences file with a single editor kept for the object's life, so several
 * setValue calls batch into one write when save commits them.
 */
package com.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. Values set with setValue are written by save().
 */
public class Prefs {

	private static final String PREFS_NAME = "PoliticalPakistanPrefs";
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;

	public Prefs(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}

	public String getValue(String key, String defaultValue) {
		return mPreferences.getString(key, defaultValue);
	}

	public void setValue(String key, String value) {
		// Until save runs, the new value is not visible through getValue.
		mEditor.putString(key, value);
	}

	public void save() {
		mEditor.commit();
	}
}
