package com.garreza.hdcamera.free.custom;

import android.content.Context;
import android.util.AttributeSet;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * The camera view of activity_main: records video and takes filtered photos.
 */
public class MyCamera extends CameraRecordGLSurfaceView {

    public MyCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
