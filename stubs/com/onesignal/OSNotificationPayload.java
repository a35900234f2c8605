// Stand-in for the push service: keeps the opened-notification handler and hands it what opens.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
