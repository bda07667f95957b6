/*
 * Shows a titleless dialog with rate and exit buttons and keeps a rated flag in the preferences
 * file. Either button dismisses the dialog first. Rate then sets the flag and opens the app's
 * store page by package name; exit calls the callback. checkRated lets the caller leave without
 * the dialog once the flag is set.
 */
package com.garreza.hdcamera.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.garreza.hdcamera.free.R;

/**
 * Asks the user to rate the app on leaving. Rate opens the store page and is remembered; exit
 * hands over to the callback.
 */
public class DialogRate extends Dialog implements View.OnClickListener {

    public interface DialogCallBack {
        void callBack();
    }

    private DialogCallBack callBack;
    private SharedPreferences preferences;

    public DialogRate(Context context, DialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.bt_rate).setOnClickListener(this);
        findViewById(R.id.bt_exit).setOnClickListener(this);
    }

    public boolean checkRated() {
        // Stays false until rate has been tapped; no code here clears it.
        return preferences.getBoolean("rated", false);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.bt_rate) {
            // The flag is stored before the store page opens, so leaving the app at that point
            // still counts it as rated.
            preferences.edit().putBoolean("rated", true).apply();
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getContext().getPackageName())));
        } else {
            callBack.callBack();
        }
    }
}
