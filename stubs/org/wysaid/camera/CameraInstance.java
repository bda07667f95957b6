/*
 * Stand-in for the org.wysaid camera library's CameraInstance (a device wrapper, not rebuilt):
 * one shared android.hardware.Camera, opened by the stand-in view and stopped by its callers.
 */
package org.wysaid.camera;

import android.hardware.Camera;

public class CameraInstance {

    private static CameraInstance instance;
    private Camera camera;

    public static synchronized CameraInstance getInstance() {
        if (instance == null)
            instance = new CameraInstance();
        return instance;
    }

    public void openCamera(int id) {
        stopCamera();
        camera = Camera.open(id);
    }

    public boolean isCameraOpened() {
        return camera != null;
    }

    public Camera.Parameters getParams() {
        return camera == null ? null : camera.getParameters();
    }

    public void setParams(Camera.Parameters params) {
        camera.setParameters(params);
    }

    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
