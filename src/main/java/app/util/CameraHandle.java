/*
 * Holds an open Camera together with its CameraInfo, a TaskRunner2, three ImageDimensions values
 * and orientation, recording and mirroring flags, all fixed at construction. Front-facing is not
 * passed in but derived from cameraInfo.facing. release tears down both the camera and the
 * TaskRunner2.
 */
package app.util;

import android.hardware.Camera;

/**
 * Instances of this class wrap a {@link Camera} object with additional metadata.
 */
public final class CameraHandle {

    public final Camera camera;
    public final Camera.CameraInfo cameraInfo;
    public final TaskRunner2 config;
    public final ImageDimensions focusCallback;
    public final ImageDimensions shutterCallback;
    public final ImageDimensions pictureCallback;
    public final boolean frontFacing;
    public final boolean recording;
    public final boolean mirrored;
    public final int orientation;

    public CameraHandle(
            Camera camera,
            Camera.CameraInfo cameraInfo,
            TaskRunner2 config,
            ImageDimensions focusCallback,
            ImageDimensions shutterCallback,
            ImageDimensions pictureCallback,
            int orientation,
            boolean recording,
            boolean mirrored) {
        this.camera = camera;
        this.cameraInfo = cameraInfo;
        this.config = config;
        this.focusCallback = focusCallback;
        this.shutterCallback = shutterCallback;
        this.pictureCallback = pictureCallback;
        this.orientation = orientation;
        // True only when the camera info reports CAMERA_FACING_FRONT; a null cameraInfo makes the
        // constructor throw.
        this.frontFacing = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        this.recording = recording;
        this.mirrored = mirrored;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public TaskRunner2 getConfig() {
        return config;
    }

    public ImageDimensions getFocusCallback() {
        return focusCallback;
    }

    public ImageDimensions getShutterCallback() {
        return shutterCallback;
    }

    public ImageDimensions getPictureCallback() {
        return pictureCallback;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /**
     * Releases the Camera before stopping config; the fields stay set afterwards, so getCamera
     * still returns the released camera.
     */
    public void release() {
        camera.release();
        config.stop();
    }
}
