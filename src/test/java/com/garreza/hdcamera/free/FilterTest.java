/*
 * Drives the filter panel; tapFilter scrolls the list so the row's holder exists, then clicks that
 * row. One test wraps the activity's image loader to record which asset names the renderer asks
 * for. It picks the overlay filter and checks that the next photo loads overlay.png and nothing
 * else. The other picks the none item and checks that the slider's progress reaches the renderer
 * as a fraction, survives a pause and resume, and that done brings the list back.
 */
package com.garreza.hdcamera.free;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.garreza.hdcamera.free.until.OtherUntil;

import org.junit.Test;
import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class FilterTest extends AppTestBase {

    private void tapFilter(int position) {
        RecyclerView rvFilter = view(R.id.rv_filter);
        // Without scrolling, a row beyond the visible ones has no view holder and the lookup
        // returns null.
        rvFilter.scrollToPosition(position);
        idle();
        rvFilter.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void aPickedFilterIsAppliedAndUsedForTheNextPhoto() throws Exception {
        final List<String> loaded = new ArrayList<>();
        CGENativeLibrary.setLoadImageCallback(new CGENativeLibrary.LoadImageCallback() {
            @Override
            public Bitmap loadImage(String name, Object arg) {
                // Delegating to the activity's own callback keeps the real asset loading while
                // each name is logged.
                Bitmap bmp = activity.mLoadImageCallback.loadImage(name, arg);
                assertNotNull(bmp);
                loaded.add(name);
                return bmp;
            }

            @Override
            public void loadImageOK(Bitmap bmp, Object arg) {
                activity.mLoadImageCallback.loadImageOK(bmp, arg);
            }
        }, null);
        click(R.id.im_filter);
        assertEquals(View.VISIBLE, view(R.id.rl_filter).getVisibility());
        // The last config is the overlay blend, the only one that names an image to load.
        int overlay = OtherUntil.EFFECT_CONFIGS.length - 1;
        tapFilter(overlay);
        assertEquals(OtherUntil.EFFECT_CONFIGS[overlay], renderer("filterConfig"));
        // Cleared here so that only the loads made while taking the photo are compared.
        loaded.clear();
        shoot();
        assertEquals(List.of("overlay.png"), loaded);
        click(R.id.im_filter);
        assertEquals(View.GONE, view(R.id.rl_filter).getVisibility());
    }

    @Test
    public void theNoneItemOpensTheSliderThatSetsTheIntensityUntilDone() throws Exception {
        click(R.id.im_filter);
        tapFilter(OtherUntil.EFFECT_CONFIGS.length);
        assertEquals(View.GONE, view(R.id.rv_filter).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.im_done).getVisibility());
        ((SeekBar) view(R.id.sb_filter)).setProgress(75);
        // Progress 75 reaches the renderer as 0.75.
        assertEquals(0.75f, renderer("filterIntensity"));
        controller.pause().resume();
        assertEquals(0.75f, renderer("filterIntensity"));
        click(R.id.im_done);
        assertEquals(View.VISIBLE, view(R.id.rv_filter).getVisibility());
        assertEquals(View.GONE, view(R.id.sb_filter).getVisibility());
    }
}
