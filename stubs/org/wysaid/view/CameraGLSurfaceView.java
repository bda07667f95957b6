/*
 * Stand-in for the org.wysaid library's CameraGLSurfaceView (camera device and GL filter renderer,
 * not rebuilt): opens the camera on onResume and reports createOver(true), keeps the filter config,
 * intensity and picture size until release, and hands back a plain frame of the camera's picture
 * size.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.wysaid.camera.CameraInstance;
import org.wysaid.nativePort.CGENativeLibrary;

import java.util.List;

public class CameraGLSurfaceView extends SurfaceView {

    public interface OnCreateCallback {
        void createOver(boolean success);
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private boolean cameraBackForward = true;
    private int pictureWidth = 1000, pictureHeight = 1000;
    private OnCreateCallback onCreateCallback;
    private String filterConfig = "";
    private float filterIntensity = 1.0f;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void presetCameraForward(boolean isBackForward) {
        cameraBackForward = isBackForward;
    }

    /** Takes the smallest supported size at least as large, else the largest one. */
    public void setPictureSize(int width, int height, boolean isBigger) {
        pictureWidth = width;
        pictureHeight = height;
        Camera.Parameters params = cameraInstance().getParams();
        if (params == null)
            return;
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (size.width >= width && size.height >= height
                    && (best == null || size.width * size.height < best.width * best.height))
                best = size;
        }
        if (best == null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height)
                    best = size;
            }
        }
        params.setPictureSize(best.width, best.height);
        cameraInstance().setParams(params);
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        CGENativeLibrary.loadImagesOf(config);
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public boolean setFlashLightMode(String mode) {
        Camera.Parameters params = cameraInstance().getParams();
        if (params == null)
            return false;
        params.setFlashMode(mode);
        cameraInstance().setParams(params);
        return true;
    }

    public void switchCamera() {
        cameraBackForward = !cameraBackForward;
        openCamera();
    }

    /** Renders the current frame with the given config and intensity; the frame here is plain grey. */
    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
                            String config, float intensity, boolean mirror) {
        // Of the arguments, only config is used, and only to load the images it names. Intensity
        // and mirror are ignored, where the library applies the filter to a real camera frame.
        Camera.Parameters params = cameraInstance().getParams();
        if (params == null) {
            callback.takePictureOK(null);
            return;
        }
        if (shutterCallback != null)
            shutterCallback.onShutter();
        CGENativeLibrary.loadImagesOf(config);
        Camera.Size size = params.getPictureSize();
        Bitmap bmp = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        callback.takePictureOK(bmp);
    }

    public void setClearColor(float r, float g, float b, float a) {
        // Sets the view's background, where the library sets the GL clear colour. An alpha of 0.3
        // gives (int) 76.5, which is 76.
        setBackgroundColor(Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255)));
    }

    /** Drops the renderer and its filter; the camera is reopened by onResume. */
    public void release(ReleaseOKCallback callback) {
        // Only resets the kept filter state. Unlike the library, it frees no GL resources, and the
        // callback runs at once.
        filterConfig = "";
        filterIntensity = 1.0f;
        if (callback != null)
            callback.releaseOK();
    }

    public void onResume() {
        openCamera();
    }

    public void onPause() {
        cameraInstance().stopCamera();
    }

    private void openCamera() {
        cameraInstance().openCamera(cameraBackForward ? Camera.CameraInfo.CAMERA_FACING_BACK
                : Camera.CameraInfo.CAMERA_FACING_FRONT);
        setPictureSize(pictureWidth, pictureHeight, true);
        if (onCreateCallback != null)
            onCreateCallback.createOver(cameraInstance().isCameraOpened());
    }
}
