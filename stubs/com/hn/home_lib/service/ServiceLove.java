/*
 * Stand-in for the outside library com.hn.home_lib's ServiceLove: a plain started service.
 */
package com.hn.home_lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ServiceLove extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
