/*
 * Stand-in for the org.wysaid library's CameraRecordGLSurfaceView (video recorder, not rebuilt):
 * creates the output file on start and reports each step through its callback.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;
import java.io.IOException;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    private boolean recording;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in encodes no frames, so it has no use for the size. */
    public void presetRecordingSize(int width, int height) {
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording(String filename, StartRecordingCallback callback) {
        try {
            recording = new File(filename).createNewFile();
        } catch (IOException e) {
            recording = false;
        }
        if (callback != null)
            callback.startRecordingOver(recording);
    }

    public void endRecording(EndRecordingCallback callback) {
        recording = false;
        if (callback != null)
            callback.endRecordingOK();
    }
}
