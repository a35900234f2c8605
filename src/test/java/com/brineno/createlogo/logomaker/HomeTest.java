/*
 * Robolectric tests of the home screen reached through Apps.startHome: the app grid filled from
 * the served list, the share and more-apps spots, the exit flow on Back, and sharing an image
 * after a permission grant. The helper started clicks a view and returns the intent that home then
 * started, unwrapping a chooser so the assertions see the inner intent.
 */
package com.brineno.createlogo.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brineno.createlogo.logomaker.BrineNo_Exit.BrineNo_ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store page link that the share texts are expected to contain.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.brineno.createlogo.logomaker";

    static Intent started(BrineNo_HomeActivity home, int spot) {
        // A spot of 0 means no click, for actions already triggered another way, such as Back or a
        // permission result.
        if (spot != 0) {
            home.findViewById(spot).performClick();
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT, so that inner intent is returned with
        // its data and extras.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void gridShowsTheAppsAndOpensTheirStorePage() throws Exception {
        BrineNo_HomeActivity home = Apps.startHome();
        // Home is expected to request a permission with request code 1 as it starts.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        GridView grid = (GridView) home.findViewById(R.id.gridapp);
        // The served apps.json is expected to hold two apps, the second named Card Maker.
        assertEquals(2, grid.getCount());
        assertEquals("Card Maker", ((TextView) grid.getChildAt(1).findViewById(R.id.appName)).getText().toString());
        ImageView icon = (ImageView) grid.getChildAt(1).findViewById(R.id.appIcon);
        // Picasso loads the icon asynchronously, so the test waits up to 200 rounds of 25 ms, each
        // advancing the main looper by 250 ms, until a drawable appears.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(icon.getDrawable());
        grid.performItemClick(null, 1, 1);
        // Tapping an app opens a market link whose id comes from that app's served entry.
        assertEquals("market://details?id=com.example.cards", started(home, 0).getDataString());
    }

    @Test
    public void shareSendsTheTextWithTheStoreLink() throws Exception {
        String text = started(Apps.startHome(), R.id.spot_free).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Make your own logo with Logo Maker. Download it for free!\n " + STORE, text);
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() throws Exception {
        Intent intent = started(Apps.startHome(), R.id.spot_more);
        assertEquals("https://play.google.com/store/apps/developer?id=BrineNo", intent.getDataString());
    }

    @Test
    public void backAsksToLeaveYesClosesNoReturns() throws Exception {
        BrineNo_HomeActivity home = Apps.startHome();
        // Back is expected to finish home and start the exit screen; that one intent then builds
        // two separate exit activities, one for each button.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exit = started(home, 0);
        BrineNo_ExitActivity yes = Robolectric.buildActivity(BrineNo_ExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.isFinishing());
        BrineNo_ExitActivity no = Robolectric.buildActivity(BrineNo_ExitActivity.class, exit).setup().get();
        no.findViewById(R.id.btnNo).performClick();
        assertTrue(no.isFinishing());
        assertEquals(BrineNo_HomeActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedShareImageWritesAndSharesTheBackground() throws Exception {
        BrineNo_HomeActivity home = Apps.startHome();
        // Request code 6 with result 0, which is PackageManager.PERMISSION_GRANTED, plays the user
        // allowing storage access.
        home.onRequestPermissionsResult(6, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0});
        Intent share = started(home, 0);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The image is expected in the external cache directory as image.png and must not be
        // empty.
        assertEquals(new File(home.getExternalCacheDir(), "image.png"), image);
        assertTrue(image.length() > 0);
    }
}
