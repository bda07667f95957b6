/*
 * Turns the JSON array of camera sizes in the "data" extra into a single-choice list and ticks the
 * size whose width and height match the pair ShareUntil holds. A tapped size is written back
 * through ShareUntil at once. The sound switch is seeded from the same store and written on each
 * change, so nothing needs saving on leaving. The back button does nothing but finish the
 * activity.
 */
package com.garreza.hdcamera.free;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;

import com.garreza.hdcamera.free.until.ShareUntil;
import com.google.gson.Gson;

/**
 * Lists the camera's picture sizes handed over in the "data" extra and keeps the chosen one and
 * the shutter sound setting.
 */
public class ActivitySetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final ShareUntil shareUntil = new ShareUntil(this);
        // The extra must be present: with no extra, Gson yields null and reading sizes.length
        // throws.
        final Camera.Size[] sizes = new Gson().fromJson(getIntent().getStringExtra("data"), Camera.Size[].class);
        String[] names = new String[sizes.length];
        for (int i = 0; i < sizes.length; i++)
            names[i] = sizes[i].width + " x " + sizes[i].height;
        ListView lvSize = findViewById(R.id.lv_size);
        lvSize.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // saved is read as [width, height]. An entry is checked only when both match, and in a
        // single-choice list a later match would replace an earlier one.
        int[] saved = shareUntil.getSizePhoto();
        for (int i = 0; i < sizes.length; i++) {
            if (sizes[i].width == saved[0] && sizes[i].height == saved[1])
                lvSize.setItemChecked(i, true);
        }
        lvSize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index, which equals the sizes index because the labels were
                // built in the same order.
                shareUntil.putSizePhoto(sizes[position]);
            }
        });

        Switch swSound = findViewById(R.id.sw_sound);
        swSound.setChecked(shareUntil.isSound());
        swSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shareUntil.putSound(isChecked);
            }
        });
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
