/*
 * Robolectric tests of app start: the push handler logging an opened notification, the splash
 * going online to home with the served list kept in AppConfig.apps, RemoteAppsLoader giving null
 * when the list is missing, and the offline splash showing a dialog whose confirm button closes
 * it.
 */
package com.brineno.createlogo.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brineno.createlogo.logomaker.BrineNo_Exit.api.RemoteAppsLoader;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void openedNotificationLogsItsLogoAndButton() throws Exception {
        // handleNotificationOpened reaches a handler only after OneSignal's init has run at
        // startup, so the test first checks that the app's own Application class is in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BrineNo_LogoMakerApp);
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        // The Logo value and the action id are expected as the first two log lines under the
        // OneSignalExample tag.
        result.notification.payload.additionalData = new JSONObject("{\"Logo\": \"gold\"}");
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.ActionTaken;
        result.action.actionID = "like";
        OneSignal.handleNotificationOpened(result);
        assertEquals("Logo set with value: gold", ShadowLog.getLogsForTag("OneSignalExample").get(0).msg);
        assertEquals("Button pressed with id: like", ShadowLog.getLogsForTag("OneSignalExample").get(1).msg);
    }

    @Test
    public void splashOnlineKeepsTheShownAppsAndOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent must resolve to the splash, so startHome starts the app as a
        // launcher would.
        assertEquals(BrineNo_SplashActivity.class.getName(),
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        Apps.startHome();
        // After startHome the parsed list is expected to remain in AppConfig.apps in served order.
        assertEquals(2, AppConfig.apps.size());
        assertEquals("Photo Frames", AppConfig.apps.get(0).getName());
        assertEquals("Card Maker", AppConfig.apps.get(1).getName());
    }

    @Test
    public void loaderGivesNullWhenTheListCantBeHad() throws Exception {
        // With baseUrl pointing at a folder the server lacks, apps.json gets a 404, the loader's
        // exception is caught, and fetchApps returns null.
        AppConfig.baseUrl = Apps.serve() + "missing/";
        assertNull(RemoteAppsLoader.fetchApps());
    }

    @Test
    public void splashOfflineWarnsAndOkClosesIt() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network that Robolectric reports is set to disconnected so the splash takes its
        // offline path.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        BrineNo_SplashActivity splash = Robolectric.setupActivity(BrineNo_SplashActivity.class);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's confirm button is expected to finish the splash.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(splash.isFinishing());
    }
}
