/*
 * Wraps the private "preferences" SharedPreferences file with paired writers and readers for
 * camera facing, flash mode, photo size and sound. Writers use apply, so the disk write runs
 * asynchronously, while readers see the new values at once.
 */
package com.garreza.hdcamera.free.until;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;

public class ShareUntil {

    private SharedPreferences preferences;

    public ShareUntil(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Flips the stored flag; the reader defaults to true, so the first call stores false.
     */
    public void putSwitchCamera() {
        preferences.edit()
                .putBoolean("sw_camera", !isSwitchCamera())
                .apply();
    }

    public boolean isSwitchCamera() {
        return preferences.getBoolean("sw_camera", true);
    }

    /**
     * Cycles 0, 1, 2 and back to 0 through the modulo, matching the three flash cases in
     * SetCamera.
     */
    public void putStatusFlash() {
        int flash = getStatusFlash();
        flash++;

        preferences.edit()
                .putInt("flash", flash % 3)
                .apply();
    }

    public int getStatusFlash() {
        return preferences.getInt("flash", 0);
    }

    public void putSizePhoto(Camera.Size size) {
        preferences.edit()
                .putInt("width_photo", size.width)
                .apply();

        preferences.edit()
                .putInt("height_photo", size.height)
                .apply();
    }

    public void putSizePhoto(int width, int height) {
        preferences.edit()
                .putInt("width_photo", width)
                .apply();

        preferences.edit()
                .putInt("height_photo", height)
                .apply();
    }

    /**
     * Returns {width, height}, with -1 for any side never saved.
     */
    public int[] getSizePhoto() {
        int[] size = new int[2];
        size[0] = preferences.getInt("width_photo", -1);
        size[1] = preferences.getInt("height_photo", -1);

        return size;
    }

    public void putSound(boolean enable) {
        preferences.edit()
                .putBoolean("ena_sound", enable)
                .apply();
    }

    public boolean isSound() {
        return preferences.getBoolean("ena_sound", true);
    }

}
