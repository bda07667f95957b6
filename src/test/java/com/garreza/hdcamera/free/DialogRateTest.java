/*
 * Checks the back-press flow of the rate dialog. Before rating, back shows the dialog, and the
 * activity finishes only after exit is tapped. After rate, the started intent views the app's
 * store page. The next back then finishes the activity without opening a new dialog.
 */
package com.garreza.hdcamera.free;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogRateTest extends AppTestBase {

    @Test
    public void backShowsTheDialogWhoseExitClosesTheApp() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.bt_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndTheNextBackLeavesAtOnce() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garreza.hdcamera.free", store.getDataString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The latest dialog is still the first one, so the second back made no new dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
