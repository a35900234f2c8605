/*
 * Enables multidex before any other class loads and starts OneSignal push notifications with a
 * handler for opened notifications, unsubscribing the device when notifications are disabled. The
 * handler only logs: the "Logo" value from the notification's extra data when present, and the
 * button id when the user tapped an action button.
 */
package com.brineno.createlogo.logomaker;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class BrineNo_LogoMakerApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, before classes from secondary dex files
        // are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationOpenHandler()).unsubscribeWhenNotificationsAreDisabled(true).init();

    }

    // Handles notifications opened by the user.
    private class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            // Get custom data from notification
            OSNotificationAction.ActionType action_type = result.action.type;
            JSONObject data = result.notification.payload.additionalData;

            if (data != null) {
                // optString with a null fallback returns null when the key is absent, so nothing
                // is logged in that case.
                String customKey = data.optString("Logo", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "Logo set with value: " + customKey);
            }

            if (action_type == OSNotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }


}
