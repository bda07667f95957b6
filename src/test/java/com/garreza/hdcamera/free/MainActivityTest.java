/*
 * Exercises MainActivity through AppTestBase. It covers the startup views and started service, and
 * buttons being ignored before the camera is ready. It covers taking a photo with its sound, media
 * scan and thumbnail, and how pause and resume treat countdowns, recordings and the camera. Square
 * cropping and the flash, camera-switch and dynamic-effect toggles are covered too. Camera
 * settings are read back from the shared CameraInstance parameters, which are null while the
 * camera is released.
 */
package com.garreza.hdcamera.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garreza.hdcamera.free.custom.MyCamera;
import com.hn.home_lib.service.ServiceLove;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.wysaid.camera.CameraInstance;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private Camera.Parameters params() {
        // Returns null after the camera is released, as pauseReleasesTheCameraAndResumeReopensIt
        // checks.
        return CameraInstance.getInstance().getParams();
    }

    @Test
    public void startsFromTheManifestWithItsViewsAndService() {
        assertEquals(MainActivity.class.getName(), launchIntent().getComponent().getClassName());
        assertTrue(view(R.id.myGLSurfaceView).isShown());
        assertEquals(View.GONE, view(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_filter).getVisibility());
        // The picker starts on item 1, the Photo mode.
        assertEquals(1, ((com.yarolegovich.discretescrollview.DiscreteScrollView) view(R.id.picker)).getCurrentItem());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ServiceLove.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void buttonsAreIgnoredUntilTheCameraIsReady() {
        // The activity is created and started but not resumed, so the two clicks that follow must
        // have no effect.
        controller = Robolectric.buildActivity(MainActivity.class, launchIntent()).create().start();
        activity = controller.get();
        click(R.id.im_count);
        click(R.id.im_filter);
        assertEquals(View.GONE, view(R.id.rl_filter).getVisibility());
        controller.resume();
        click(R.id.im_filter);
        assertEquals(View.VISIBLE, view(R.id.rl_filter).getVisibility());
    }

    @Test
    public void takesAPhotoOfThePictureSizeWithSoundScanAndThumbnail() throws Exception {
        File photo = shoot();
        // The saved name is iCamera followed by digits and .jpg.
        assertTrue(photo.getName().matches("iCamera\\d+\\.jpg"));
        Camera.Size picture = params().getPictureSize();
        assertEquals(picture.width, size(photo).outWidth);
        assertEquals(picture.height, size(photo).outHeight);
        // One prepared media source means one shutter sound was played for the shot.
        assertEquals(1, sounds);
        // The first broadcast asks the media scanner to index the new file by its file URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + photo.getPath(), scan.getDataString());
        assertEquals(225, thumbnail().getHeight());
        // A full destroy and relaunch shows the thumbnail is rebuilt from the saved file rather
        // than kept from the shot.
        controller.pause().stop().destroy();
        launch();
        waitFor(() -> thumbnail() != null && thumbnail().getHeight() == 225);
    }

    private Bitmap thumbnail() {
        Drawable drawable = ((ImageView) view(R.id.im_gallery)).getDrawable();
        // A button still showing the ic_gallery resource means no thumbnail yet, which this helper
        // reports as null.
        return shadowOf(drawable).getCreatedFromResId() == R.drawable.ic_gallery ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void countdownCyclesAndShowsThreeTwoOneThenShoots() throws Exception {
        List<String> shown = new ArrayList<>();
        // Four taps cycle the countdown setting round to one that starts at 3.
        click(R.id.im_count);
        click(R.id.im_count);
        click(R.id.im_count);
        click(R.id.im_count);
        view(R.id.im_action).performClick();
        TextView tvCount = view(R.id.tv_count);
        for (int i = 0; i < 4; i++) {
            // The first read is taken at once and each later one after one more second, giving 3,
            // 2, 1 and then the hidden label once the shot is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 1000));
            shown.add(tvCount.getVisibility() == View.VISIBLE ? tvCount.getText().toString() : "shot");
        }
        assertEquals(List.of("3", "2", "1", "shot"), shown);
        waitFor(() -> count(".jpg") == 1);
    }

    @Test
    public void aFailedCaptureLeavesTheButtonsWorking() {
        // With the camera stopped the capture fails. The filter button opening afterwards shows
        // the buttons were not left blocked.
        CameraInstance.getInstance().stopCamera();
        click(R.id.im_action);
        click(R.id.im_filter);
        assertEquals(View.VISIBLE, view(R.id.rl_filter).getVisibility());
    }

    @Test
    public void pauseHoldsACountdownAndEndsARecordingAndResumeStartsThemAgain() throws Exception {
        click(R.id.im_count);
        click(R.id.im_action);
        controller.pause();
        // Five paused seconds leave the label at 3, so the countdown is held. After resume, three
        // seconds let it finish and shoot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("3", ((TextView) view(R.id.tv_count)).getText().toString());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> count(".jpg") == 1);

        tapMode(0);
        click(R.id.im_action);
        MyCamera camera = view(R.id.myGLSurfaceView);
        controller.pause();
        assertFalse(camera.isRecording());
        // Two paused seconds leave the timer at 00:00, so the recording ended on pause and the
        // timer was reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", ((TextView) view(R.id.tv_time_video)).getText().toString());
        controller.resume();
        assertTrue(camera.isRecording());
        // Two videos: the one ended by the pause and the one started again by resume.
        assertEquals(2, count(".mp4"));
    }

    @Test
    public void squareModeCropsTheCentredSquareOfLandscapeAndPortraitPictures() throws Exception {
        ((com.yarolegovich.discretescrollview.DiscreteScrollView) view(R.id.picker)).smoothScrollToPosition(2);
        // Scrolling the picker to position 2 selects Square, which shows the top and bottom masks.
        idle();
        assertEquals(View.VISIBLE, view(R.id.view_t).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.view_b).getVisibility());
        // With the 800-wide default picture, the square comes out 600 wide.
        assertEquals(600, size(shoot()).outWidth);
        // A portrait 480 x 640 size gives a 480 x 480 square, cropped to the shorter side.
        params().setPictureSize(480, 640);
        BitmapFactory.Options portrait = size(shoot());
        assertEquals(480, portrait.outWidth);
        assertEquals(480, portrait.outHeight);
    }

    @Test
    public void flashCyclesOffOnAutoAndIsKeptAcrossStarts() {
        assertEquals("off", params().getFlashMode());
        // Each tap moves flash one step through off, on and auto and then back to off.
        click(R.id.im_flash);
        assertEquals("on", params().getFlashMode());
        click(R.id.im_flash);
        assertEquals("auto", params().getFlashMode());
        // After a destroy and relaunch, flash is still auto and the matching icon is shown, so the
        // mode was stored.
        controller.pause().stop().destroy();
        launch();
        assertEquals("auto", params().getFlashMode());
        assertEquals(R.drawable.ic_flash_auto, shadowOf(((ImageView) view(R.id.im_flash)).getDrawable()).getCreatedFromResId());
        click(R.id.im_flash);
        assertEquals("off", params().getFlashMode());
    }

    @Test
    public void switchCameraOpensTheOtherCameraAndKeepsTheChoice() {
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        click(R.id.im_sw_camera);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // The choice is stored as sw_camera in the preferences file, false after switching to the
        // front camera.
        assertFalse(activity.getSharedPreferences("preferences", 0).getBoolean("sw_camera", true));
        // Pausing and resuming reopens the front camera, not the back one that the app opened at
        // first.
        controller.pause().resume();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void dynamicEffectTogglesOnAndOff() throws Exception {
        click(R.id.im_dynamic);
        // The dynamic button sets this config, and a second tap clears it to the empty string.
        assertEquals("#unpack @dynamic mf 10 0", renderer("filterConfig"));
        click(R.id.im_dynamic);
        assertEquals("", renderer("filterConfig"));
    }

    @Test
    public void pauseReleasesTheCameraAndResumeReopensIt() {
        controller.pause();
        assertNull(params());
        controller.resume();
        assertEquals(800, params().getPictureSize().width);
        click(R.id.im_filter);
        assertEquals(View.VISIBLE, view(R.id.rl_filter).getVisibility());
    }
}
