/*
 * Robolectric tests for the main screen's video mode and its timer format, built on AppTestBase
 * helpers. Tapping mode 0 shows the timer, hides the gallery button and swaps the shutter
 * drawable, while modes 2 and 1 change which overlays show. A recording is made with two shutter
 * clicks. The main looper's clock is advanced after each click so the timer's posted updates run.
 * The run is checked through the surface view's background tint, the timer text, the path saved to
 * lastVideoPath.txt and the last broadcast sent.
 */
package com.garreza.hdcamera.free;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garreza.hdcamera.free.until.OtherUntil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModeVideoTest extends AppTestBase {

    /**
     * Reads the colour last given to the surface view as its background. It throws
     * ClassCastException if that background is not a ColorDrawable.
     */
    private int tint() {
        return ((ColorDrawable) view(R.id.myGLSurfaceView).getBackground()).getColor();
    }

    @Test
    public void tappingAModeSwitchesIt() {
        tapMode(0);
        assertEquals(View.VISIBLE, view(R.id.tv_time_video).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.im_gallery).getVisibility());
        assertEquals(R.drawable.sel_im_action_video, shadowOf(((ImageView) view(R.id.im_action)).getDrawable()).getCreatedFromResId());
        click(R.id.im_setting);
        // In video mode the settings button starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        tapMode(2);
        assertEquals(View.GONE, view(R.id.tv_time_video).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.view_t).getVisibility());
        tapMode(1);
        assertEquals(View.INVISIBLE, view(R.id.view_t).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.view_b).getVisibility());
        assertEquals(R.drawable.sel_im_action, shadowOf(((ImageView) view(R.id.im_action)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recordsAVideoWithTimerTintAndLastPath() throws Exception {
        tapMode(0);
        click(R.id.im_action);
        assertEquals(Color.argb(76, 255, 0, 0), tint());
        // Advancing the paused main looper by two seconds runs the timer's delayed posts, which
        // gives 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", ((TextView) view(R.id.tv_time_video)).getText().toString());
        File video = new File(new String(Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "lastVideoPath.txt").toPath())));
        assertTrue(video.getName().matches("rec_\\d+\\.mp4"));
        assertEquals(folder, video.getParentFile());
        // The file exists as soon as recording starts, before the second click.
        assertTrue(video.exists());

        click(R.id.im_action);
        assertEquals(Color.TRANSPARENT, tint());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the second click the timer reads 00:00 and no longer advances, even with the clock
        // moved on.
        assertEquals("00:00", ((TextView) view(R.id.tv_time_video)).getText().toString());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("file://" + video.getPath(), broadcasts.get(broadcasts.size() - 1).getDataString());
    }

    @Test
    public void longToStringCarriesSecondsIntoMinutes() {
        assertEquals("00:59", OtherUntil.longToString(59));
        assertEquals("01:00", OtherUntil.longToString(60));
        // longToString takes seconds: 75 is one minute and 15 seconds.
        assertEquals("01:15", OtherUntil.longToString(75));
    }
}
