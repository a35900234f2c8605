/*
 * Entry point run through Robolectric rather than a real test: it starts the app from the splash
 * with Apps.startHome and prints the name and icon of each app shown in the home grid.
 */
package com.brineno.createlogo.logomaker;

import android.widget.GridView;

import com.brineno.createlogo.logomaker.BrineNo_Exit.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The app's start (see README): not a test, run with -Dtest=AppStart.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        GridView grid = (GridView) Apps.startHome().findViewById(R.id.gridapp);
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are the AppItem objects from the adapter, so no view has to be built to
            // read them.
            AppItem app = (AppItem) grid.getItemAtPosition(i);
            System.out.println("Home shows: " + app.getName() + " (icon " + app.getIcon() + ")");
        }
    }
}
