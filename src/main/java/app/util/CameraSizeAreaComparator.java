/*
 * Sorts Camera.Size values by width times height; the one-argument constructor ignores its
 * argument.
 */
package app.util;

import android.hardware.Camera;

import java.util.Comparator;

public final class CameraSizeAreaComparator implements Comparator<Camera.Size> {
    public CameraSizeAreaComparator() {
    }

    public CameraSizeAreaComparator(CameraAccess access) {
        this();
    }

    // Orders sizes from the largest area to the smallest.
    @Override
    public int compare(Camera.Size size, Camera.Size size2) {
        // Swapping the arguments in Integer.compare puts 1920x1080 (2073600) before 1280x720
        // (921600).
        return Integer.compare(size2.height * size2.width, size.height * size.width);
    }
}
