/*
 * Stand-in for the org.wysaid native filter library's Java port: keeps the image loader that
 * filter configs use, and asks it for an image as the native renderer would.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /** Loads every image file that a filter config names, then hands each back as done. */
    public static void loadImagesOf(String config) {
        if (loadImageCallback == null || config == null)
            return;
        for (String word : config.split("\\s+")) {
            if (word.matches("(?i).+\\.(png|jpe?g)")) {
                Bitmap bmp = loadImageCallback.loadImage(word, callbackArg);
                if (bmp != null)
                    loadImageCallback.loadImageOK(bmp, callbackArg);
            }
        }
    }
}
