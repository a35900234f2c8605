// Stand-in for the push service: keeps the opened-notification handler and hands it what opens.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    // Hands an opened notification to the handler that init registered.
    public static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
