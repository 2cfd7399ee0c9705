package app.util;

/**
 * What the camera session does with a decoded code: DISABLED keeps the preview and hands nothing on,
 * SINGLE hands it on and stops the preview, CONTINUOUS hands on each one and keeps scanning.
 */
public enum CaptureMode {
    DISABLED,
    SINGLE,
    CONTINUOUS
}
