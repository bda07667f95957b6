/*
 * Robolectric tests that choices made on the settings screen persist across launches and change
 * how the main activity takes photos.
 */
package com.garreza.hdcamera.free;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestBase {

    /**
     * Each call pauses the main activity, as a real launch would, so callers must resume the
     * controller before shooting again. The settings activity is built from the exact intent that
     * the settings click started.
     */
    private ActivitySetting openSettings() {
        click(R.id.im_setting);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySetting.class.getName(), intent.getComponent().getClassName());
        controller.pause();
        return Robolectric.buildActivity(ActivitySetting.class, intent).setup().get();
    }

    @Test
    public void aPickedSizeIsKeptAndUsedForTheNextPhoto() throws Exception {
        ActivitySetting setting = openSettings();
        ListView lvSize = setting.findViewById(R.id.lv_size);
        assertEquals(3, lvSize.getCount());
        assertEquals("640 x 480", lvSize.getItemAtPosition(1));
        shadowOf(lvSize).performItemClick(1);
        setting.findViewById(R.id.bt_back).performClick();
        assertTrue(setting.isFinishing());
        // Resuming the main activity lets it pick up the size chosen while it was paused.
        controller.resume();
        idle();
        BitmapFactory.Options options = size(shoot());
        assertEquals(640, options.outWidth);
        assertEquals(480, options.outHeight);
        // A new settings screen shows item 1 checked, so the choice was saved rather than held
        // only in the old instance.
        assertEquals(1, openSettings().<ListView>findViewById(R.id.lv_size).getCheckedItemPosition());
    }

    @Test
    public void theSoundSwitchIsKeptAndSilencesTheShutter() throws Exception {
        Switch swSound = openSettings().findViewById(R.id.sw_sound);
        assertTrue(swSound.isChecked());
        swSound.performClick();
        controller.resume();
        shoot();
        // The shot makes no sound once the switch has been turned off.
        assertEquals(0, sounds);
        assertFalse(openSettings().<Switch>findViewById(R.id.sw_sound).isChecked());
    }
}
