package com.garreza.hdcamera.free.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public class OtherUntil {

    /**
     * Filter configs for the camera renderer, in the order of the filter list. "overlay.png" is
     * served from the assets through MainActivity's LoadImageCallback.
     */
    public static final String[] EFFECT_CONFIGS = {
            "@adjust saturation 0",
            "@adjust brightness 0.15 @adjust contrast 1.3",
            "@curve R(0, 0)(128, 160)(255, 255)",
            "@vignette 0.1 0.9",
            "@style emboss 1 2 2",
            "@blend ol overlay.png 100",
    };

    /**
     * Creates the folder when it is missing.
     */
    public static void checkFile(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * An endless linear turn about the view's centre, one turn per duration ms.
     */
    public static Animation animRotate(long duration) {
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }

    /**
     * The photos and videos of the folder, newest first.
     */
    public static File[] getFiles(String path) {
        File[] files = new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4");
            }
        });
        if (files == null)
            return new File[0];
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });
        return files;
    }

    /**
     * Shows the newest photo or video of the folder in the gallery button.
     */
    public static void setImageGallery(Context context, ImageView imageView, String path) {
        File[] files = getFiles(path);
        if (files.length > 0)
            Glide.with(context).load(files[0].getAbsolutePath()).asBitmap().override(300, 300)
                    .fitCenter().into(imageView);
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives 01:15.
     */
    public static String longToString(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A box blur of the given radius, run twice across and down, into a new bitmap.
     */
    public static Bitmap fastblur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pix, tmp, w, h, radius);
        boxBlur(tmp, pix, h, w, radius);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each row of src over a window of 2 * radius + 1 and writes it transposed to dst.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius) {
        int n = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++)
                add(sum, src[y * w + Math.min(Math.max(i, 0), w - 1)], 1);
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                add(sum, src[y * w + Math.min(x + radius + 1, w - 1)], 1);
                add(sum, src[y * w + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        for (int i = 0; i < 4; i++)
            sum[i] += sign * (color >>> (24 - 8 * i) & 0xff);
    }
}
