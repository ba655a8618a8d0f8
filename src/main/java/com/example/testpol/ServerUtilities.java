/*
 * Reports the push registration id to the server and marks the device registered in GCMRegistrar
 * only when that succeeds.
 */
package com.example.testpol;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.log.logcat.UtilityLogCat;
import com.webservices.WebClient;

import java.io.IOException;

/**
 * Talks to the app's server about the device's push registration.
 */
public final class ServerUtilities {

	/**
	 * Sends the registration id to the server (device/register). True when the server kept it;
	 * GCMRegistrar then knows the device is registered on the server.
	 */
	public static boolean register(Context context, String regId) {
		try {
			WebClient.call("device/register", "regId", regId);
			// Reached only when call returned without throwing, so a failed request never marks
			// the device registered.
			GCMRegistrar.setRegisteredOnServer(context, true);
			return true;
		} catch (IOException e) {
			UtilityLogCat.LogCatError(CommonUtilities.TAG, e.toString());
			return false;
		}
	}
}
