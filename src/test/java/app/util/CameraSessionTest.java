/*
 * Tests SessionHost against Robolectric's camera shadow, which is given a single back-facing
 * camera at id 0. The first test asks for a camera the device lacks: refresh only records the
 * request until ScanPreviewLayout reports a size, then opening runs off the main thread and fails.
 * The second injects an opened CameraHandle, marks the session ready, starts the preview through a
 * posted ReportRunnable and stops it through the state listener.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/** The camera session opens the camera once its layout has a size, starts the preview and stops after a code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSessionTest {

    private static SessionHost session() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Context context = RuntimeEnvironment.getApplication();
        List<CodeFormat> formats = Collections.singletonList(CodeFormat.QR_CODE);
        return new SessionHost(context, new ScanPreviewLayout(context), formats, result -> { });
    }

    @Test
    public void openingWaitsForLayoutSizeAndFailureFreesTheSession() throws Exception {
        SessionHost host = session();
        host.cameraId = -2; // the first front-facing camera: the device has a back-facing one only
        host.refresh();
        // With no view size yet, refresh only records the request and does not start opening.
        assertFalse(host.opening);
        assertTrue(host.openRequested);

        // the size opens the camera on its thread; with no front-facing camera opening fails
        host.view.sizeListener.setSize(480, 640);
        assertFalse(host.openRequested);
        // Opening runs on another thread, so the test polls up to 100 times at 50 ms, about 5
        // seconds, for the flag to clear.
        for (int i = 0; i < 100 && host.opening; i++) {
            Thread.sleep(50);
        }
        assertFalse(host.opening);
        // The failed open leaves the session not ready.
        assertFalse(host.ready);
    }

    @Test
    public void openCameraPreviewsAndSingleCodeStopsIt() {
        SessionHost host = session();
        Camera camera = Camera.open(0);
        Camera.CameraInfo info = new Camera.CameraInfo();
        ImageDimensions size = new ImageDimensions(480, 640);
        TaskRunner2 runner = new TaskRunner2(host.stateListener, host.errorHandler, host.formats, host.callback);
        // The handle and ready flag are set directly, so the camera is never opened by the session
        // itself.
        SessionHost.setCameraHandle(host, new CameraHandle(camera, info, runner, size, size, size, 90, false, false));
        SessionHost.setReady(host, true);
        // Idling the main looper runs this runnable, which gives the view a preview size and
        // starts the preview on the view's holder.
        host.handler.post(new ReportRunnable(host, size, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.view.previewSize);
        assertTrue(host.previewActive);
        assertSame(host.view.getHolder(), shadowOf(camera).getPreviewDisplay());

        // In the default capture mode a finished scan returns true and only begins stopping; the
        // preview stops when the main looper runs.
        assertTrue(host.stateListener.onStateChanged(TaskState.FINISHED));
        assertTrue(host.stoppingPreview);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.previewActive);

        host.captureMode = CaptureMode.DISABLED;
        // With capture disabled, the same state returns false.
        assertFalse(host.stateListener.onStateChanged(TaskState.FINISHED));
        host.release();
        assertFalse(host.ready);
    }
}
