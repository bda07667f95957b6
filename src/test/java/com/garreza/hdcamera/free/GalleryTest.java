/*
 * Builds a gallery of one photo and one video, then checks how each kind of page is shown and
 * tests the blur helper. openGallery shoots a photo and backdates it by ten seconds so the video
 * sorts first. It records a video by pressing the shutter twice in mode 0, returns to photo mode
 * and follows the gallery button's intent into a GalleryActivity. Page 0 is then the video and
 * page 1 the photo.
 */
package com.garreza.hdcamera.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.garreza.hdcamera.free.until.OtherUntil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTestBase {

    private List<Fragment> openGallery() throws Exception {
        File photo = shoot();
        // Ten seconds older keeps the photo behind the video even if both land within the same
        // timestamp step.
        photo.setLastModified(photo.lastModified() - 10000);
        tapMode(0);
        // The first press starts recording and the second stops it, leaving one .mp4 file.
        click(R.id.im_action);
        click(R.id.im_action);
        tapMode(1);
        click(R.id.im_gallery);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Two pages: the one photo and the one video.
        assertEquals(2, ((ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());
        return gallery.getSupportFragmentManager().getFragments();
    }

    @Test
    public void aPhotoPageShowsThePictureOverItsBlurredCopy() throws Exception {
        final View page = openGallery().get(1).getView();
        // The main image loads asynchronously, so the test polls for it before reading the
        // background.
        waitFor(() -> ((ImageView) page.findViewById(R.id.im_view)).getDrawable() != null);
        Bitmap background = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.im_bg)).getDrawable()).getBitmap();
        assertEquals(350, background.getWidth());
        assertEquals(View.GONE, page.findViewById(R.id.im_play).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void aVideoPagePlaysAndPausesOnTap() throws Exception {
        View page = openGallery().get(0).getView();
        VideoView videoView = page.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_play).getVisibility());
        // The tap layer toggles playback: the first tap starts the video and hides the play icon,
        // the second pauses it and shows the icon again.
        page.findViewById(R.id.view_click).performClick();
        assertTrue(videoView.isPlaying());
        assertEquals(View.GONE, page.findViewById(R.id.im_play).getVisibility());
        page.findViewById(R.id.view_click).performClick();
        assertEquals(false, videoView.isPlaying());
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_play).getVisibility());
    }

    @Test
    public void fastblurSpreadsAnEdgeOverTheRadiusOnly() {
        // A 40 by 10 image, black in columns 0 to 19 and white from column 20 on, has a single
        // vertical edge.
        Bitmap bitmap = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        for (int x = 20; x < 40; x++)
            for (int y = 0; y < 10; y++)
                bitmap.setPixel(x, y, Color.WHITE);
        // Radius 3 averages over 7 pixels. At x 19 the window spans columns 16 to 22, and 3 of
        // them are white, so each colour becomes 765 / 7 = 109. The vertical pass keeps that
        // value, because every row is the same.
        Bitmap blurred = OtherUntil.fastblur(bitmap, 3);
        assertEquals(40, blurred.getWidth());
        assertEquals(Color.BLACK, blurred.getPixel(5, 5));
        assertEquals(Color.WHITE, blurred.getPixel(35, 5));
        int edge = blurred.getPixel(19, 5);
        assertNotEquals(Color.BLACK, edge);
        // The edge pixel is grey, with equal red and blue, between 0 and 255.
        assertEquals(Color.red(edge), Color.blue(edge));
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 255);
        // The source stays unchanged because fastblur writes into a new bitmap.
        assertEquals(Color.WHITE, bitmap.getPixel(20, 5));
    }
}
