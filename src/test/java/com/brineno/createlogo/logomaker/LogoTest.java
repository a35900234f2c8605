/*
 * Robolectric tests of the editor flow: opening MainActivity from home, picking a template through
 * TabActivity, colouring, saving and listing creations. chooseLogo plays the picker round trip by
 * hand. It clicks the logo button, builds TabActivity from the intent the editor started for a
 * result, taps the chosen page's fragment view, and feeds that activity's result code and intent
 * back to the editor.
 */
package com.brineno.createlogo.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LogoTest {
    // Opens the editor from Home, as the user does.
    static MainActivity editor() throws Exception {
        // The gallery spot on home is expected to open the editor.
        Intent intent = HomeTest.started(Apps.startHome(), R.id.spot_gallery);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // Picks the template of a tab in the TabActivity that the editor starts, and hands it back.
    static void chooseLogo(MainActivity editor, int tab) {
        editor.findViewById(R.id.btnLogo).performClick();
        // Robolectric records the started intent but doesn't run the activity, so TabActivity is
        // built from that intent by hand.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        TabActivity templates = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        ((TabLayout) templates.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ViewPager pager = (ViewPager) templates.findViewById(R.id.pager);
        ((TemplateFragment) pager.getAdapter().instantiateItem(pager, tab)).getView().performClick();
        assertTrue(templates.isFinishing());
        // The same intent is passed back so Robolectric matches it to the request and delivers the
        // result with PICK_LOGO to onActivityResult.
        shadowOf(editor).receiveResult(intent, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
    }

    @Test
    public void editorSavesTheChosenLogoAndNothingBefore() throws Exception {
        MainActivity editor = editor();
        File folder = MyCreationActivity.folder(editor);
        // Saving before any pick should only show a toast, so the creations folder must not exist
        // yet.
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals(editor.getString(R.string.choose_logo_first), ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
        // Tab 13 maps to R.drawable.shape in TabPagerAdapter's table.
        chooseLogo(editor, 13);
        assertEquals(R.drawable.shape, shadowOf(((ImageView) editor.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
        editor.findViewById(R.id.btnSave).performClick();
        // The folder was absent before this save, so its only file is the logo just written.
        File saved = folder.listFiles()[0];
        assertTrue(saved.getName().endsWith(".png"));
        assertEquals(editor.getString(R.string.saved, saved.getPath()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paletteColoursTheLogo() throws Exception {
        MainActivity editor = editor();
        chooseLogo(editor, 0);
        editor.findViewById(R.id.btnColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        GridView grid = (GridView) shadowOf(dialog).getView();
        // The dialog grid should have one cell for each colour in ColorPalette.buildColorList.
        assertEquals(ColorPalette.buildColorList().size(), grid.getCount());
        // Clicking the colour at position 3 should tint the logo and close the dialog.
        grid.performItemClick(null, 3, 3);
        assertFalse(dialog.isShowing());
        assertNotNull(((ImageView) editor.findViewById(R.id.logo)).getColorFilter());
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndBackCloses() {
        TabActivity templates = Robolectric.setupActivity(TabActivity.class);
        TabLayout tabs = (TabLayout) templates.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) templates.findViewById(R.id.pager);
        // 19 tabs, matching the 19 templates in TabPagerAdapter.
        assertEquals(19, tabs.getTabCount());
        // Selecting a tab should move the pager, and moving the pager should select the tab.
        tabs.getTabAt(7).select();
        assertEquals(7, pager.getCurrentItem());
        pager.setCurrentItem(11);
        assertEquals(11, tabs.getSelectedTabPosition());
        // The back icon is expected to finish the picker.
        templates.findViewById(R.id.ivBacktab).performClick();
        assertTrue(templates.isFinishing());
    }

    @Test
    public void creationsShowEachSavedLogoOrSayThereAreNone() throws Exception {
        Intent intent = HomeTest.started(Apps.startHome(), R.id.spot_camera);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, intent).setup().get();
        // With no saved files, the grid's empty view is shown.
        assertTrue(creations.findViewById(R.id.tvEmpty).isShown());
        // The editor is set up directly here because only its saving is needed.
        MainActivity editor = Robolectric.setupActivity(MainActivity.class);
        chooseLogo(editor, 2);
        editor.findViewById(R.id.btnSave).performClick();
        // The gallery is built again because it reads the folder only in onCreate.
        creations = Robolectric.buildActivity(MyCreationActivity.class, intent).setup().get();
        assertEquals(1, ((GridView) creations.findViewById(R.id.gridCreations)).getCount());
        assertFalse(creations.findViewById(R.id.tvEmpty).isShown());
    }
}
