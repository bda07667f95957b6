/*
 * Lists the .jpg and .mp4 files of the app's Pictures folder once, newest first. The pager gets
 * one FragmentShow per file, and each is handed that file's absolute path. The array is fixed at
 * creation, so files saved later appear only when the activity is created again.
 */
package com.garreza.hdcamera.free;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.garreza.hdcamera.free.fragment.FragmentShow;
import com.garreza.hdcamera.free.until.OtherUntil;

import java.io.File;

/**
 * Pages through the photos and videos of Pictures/<app name>, newest first.
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // The folder name comes from the app_name string. A missing folder gives an empty array,
        // so the pager has no pages.
        final File[] files = OtherUntil.getFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + getResources().getString(R.string.app_name));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The state pager adapter may drop and rebuild pages as the user scrolls, so each
                // call makes a fresh fragment for that index.
                FragmentShow fragmentShow = new FragmentShow();
                fragmentShow.setLink(files[position].getAbsolutePath());
                return fragmentShow;
            }

            @Override
            public int getCount() {
                return files.length;
            }
        });
    }
}
