/*
 * Shows toasts: a long one always, and a short one only while the debug flag is set.
 */
package com.uiutility;

import android.content.Context;
import android.widget.Toast;

import com.ixdavik.CONSTANTS;

public class UIUtility {

	public static void showToastLenghtLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** Shows the message only in a debuggable build (CONSTANTS.isDebugable). */
	public static void showDebugToast(Context context, String message) {
		// The flag is read on every call, so changing it affects the next toast.
		if (CONSTANTS.isDebugable) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
}
