/*
 * Before each test, counts every media player prepare as one sound, launches MainActivity with the
 * launcher intent and drains the main looper. Subclasses drive the screen through click, tapMode
 * and shoot, each of which idles after acting. They check results through file counts in the
 * Pictures folder, image sizes and reflective reads of the renderer's fields. waitFor polls a
 * condition while idling the looper, so callbacks from work done on other threads get delivered.
 */
package com.garreza.hdcamera.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launches MainActivity through the manifest, as the host does, and drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected File folder;
    /**
     * Incremented once per media source the player prepares, so a test can count shutter sounds.
     */
    protected int sounds;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            sounds++;
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HD Camera");
        controller = Robolectric.buildActivity(MainActivity.class, launchIntent()).setup();
        activity = controller.get();
        // Runs the work posted during setup before any test step starts.
        idle();
    }

    protected static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 tries of 20 ms give about five seconds. The final assert then fails on a condition
        // that is still false.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Presses the shutter and waits for the saved photo and its thumbnail. */
    protected File shoot() throws InterruptedException {
        int before = count(".jpg");
        click(R.id.im_action);
        // Both parts must hold: the .jpg count is above its earlier value and the gallery button's
        // alpha is back at 1.0.
        waitFor(() -> count(".jpg") > before && view(R.id.im_gallery).getAlpha() == 1.0f);
        File newest = null;
        // The newest photo is picked by the lexically greatest name rather than by listFiles
        // order, which is unspecified.
        for (File file : folder.listFiles())
            if (file.getName().endsWith(".jpg") && (newest == null || file.getName().compareTo(newest.getName()) > 0))
                newest = file;
        return newest;
    }

    /** The width and height of a saved image. */
    protected static BitmapFactory.Options size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding the pixels; decodeFile
        // itself then returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    /** Taps a mode in the picker: 0 Video, 1 Photo, 2 Square. */
    protected void tapMode(int position) {
        RecyclerView picker = view(R.id.picker);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        picker.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected int count(String ending) {
        int n = 0;
        // A missing folder counts as zero files.
        for (File file : folder.exists() ? folder.listFiles() : new File[0])
            if (file.getName().endsWith(ending))
                n++;
        return n;
    }

    /** What the stand-in renderer was last given, which no device output shows here. */
    protected Object renderer(String field) throws ReflectiveOperationException {
        // The field is looked up on CameraGLSurfaceView, the class that declares it, and read from
        // the view with id myGLSurfaceView.
        Field f = org.wysaid.view.CameraGLSurfaceView.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(view(R.id.myGLSurfaceView));
    }
}
