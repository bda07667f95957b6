/*
 * Stand-in for the org.wysaid library's ImageUtil: writes a bitmap as a JPEG file.
 */
package org.wysaid.myUtils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /** Returns the written file's path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bmp, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}
