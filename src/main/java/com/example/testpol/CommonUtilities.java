package com.example.testpol;

import android.content.Context;
import android.content.Intent;

/**
 * Constants shared with the push registration and message code.
 */
public final class CommonUtilities {

    // give your server registration url here
    public static final String SERVER_URL = "http://push.example/index.php/api/device/";

    // Google project id
    public static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    public static final String TAG = "GCMDemo";

    /**
     * EXTRA_MESSAGE is the extra key under which the message text rides on these intents.
     */
    public static final String DISPLAY_MESSAGE_ACTION =
            "com.example.testpol.DISPLAY_MESSAGE";
    public static final String PUSH_NOTIFICATION_ACTION = "com.example.pushapp.PushNotificationMsg";

    public static final String EXTRA_MESSAGE = "message";

    /**
     * Creates the push notification intent; nothing is broadcast.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(PUSH_NOTIFICATION_ACTION);
    }
}
