/*
 * Applies stored camera settings to the camera and to indicator icons. setFlash and setImFlash
 * read the same ShareUntil flash value, so the mode and its icon stay in step.
 */
package com.garreza.hdcamera.free.until;

import android.widget.ImageView;

import com.garreza.hdcamera.free.R;
import com.garreza.hdcamera.free.custom.MyCamera;

public class SetCamera {

    public static void setFlash(ShareUntil shareUntil, MyCamera camera) {
        // 0 is off, 1 is on, and any other value, normally 2, falls to auto.
        switch (shareUntil.getStatusFlash()) {
            case 0:
                camera.setFlashLightMode("off");
                break;
            case 1:
                camera.setFlashLightMode("on");
                break;
            default:
                camera.setFlashLightMode("auto");
        }
    }

    public static void setImFlash(ShareUntil shareUntil, ImageView img) {
        switch (shareUntil.getStatusFlash()) {
            case 0:
                img.setImageResource(R.drawable.ic_flash_off);
                break;
            case 1:
                img.setImageResource(R.drawable.ic_flash_on);
                break;
            default:
                img.setImageResource(R.drawable.ic_flash_auto);
        }
    }

    /**
     * Steps the timer 0 to 3 to 5 to 0: the argument is the current count and the return is the
     * next. Any other count resets to off.
     */
    public static int setCount(int count, ImageView img) {
        switch (count) {
            case 0:
                img.setImageResource(R.drawable.ic_count_3);
                return 3;
            case 3:
                img.setImageResource(R.drawable.ic_count_5);
                return 5;
        }
        img.setImageResource(R.drawable.ic_count_off);
        return 0;
    }
}
