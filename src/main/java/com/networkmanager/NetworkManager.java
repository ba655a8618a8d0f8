/*
 * Asks the connectivity service whether a usable network exists before a request is made.
 */
package com.networkmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {

	/** True while the device has a connected network. */
	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// With no active network the service returns null, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}
}
