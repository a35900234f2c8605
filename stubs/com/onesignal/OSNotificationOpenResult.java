// Stand-in for the push service: keeps the opened-notification handler and hands it what opens.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
