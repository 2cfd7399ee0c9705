/*
 * Opens and configures a camera on a background thread, then publishes it to the SessionHost
 * controller. The camera is chosen by the controller's camera id. Its parameters are set from the
 * requested viewfinder size, the display rotation and the controller's focus, flash and zoom
 * state. Feature flags are written back to the controller. Under the controller's lock, a
 * CameraHandle and a started TaskRunner2 are installed and the controller is marked ready. A
 * ReportRunnable carrying the picture size is then posted to the controller's handler.
 */
package app.util;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

public final class CameraOpenThread extends Thread {
    /**
     * Source of camera id, focus and zoom settings, listeners and the lock; also receives the
     * results of the open.
     */
    public final SessionHost controller;
    /**
     * Requested viewfinder width, in display orientation; also used to build viewfinderSize.
     */
    public final int width;
    public final int height;

    public CameraOpenThread(SessionHost controller, int width, int height) {
        super(StringDecoderB.decodeString("", (short)(XorShiftState.seedValue() ^ -32551), (short)(XorShiftState.seedValue() ^ 0xffffc6da)));
        this.controller = controller;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Priority 10 is Android's background thread priority, so opening the camera does not
        // compete with the UI thread.
        android.os.Process.setThreadPriority(10);
        this.openCamera();
    }

    private void openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int requestedCameraID = SessionHost.getCameraId(this.controller);
        Camera camera = null;

        // An id of -1 selects the first back-facing camera and -2 the first front-facing one. The
        // index that was found is stored back into the controller, so later reads see a real id.
        // If no camera faces the wanted way, camera stays null and the exception below is thrown.
        if (requestedCameraID == -1 || requestedCameraID == -2) {
            int numberOfCameras = Camera.getNumberOfCameras();
            int targetFacing = (requestedCameraID == -1) ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;

            for (int i = 0; i < numberOfCameras; ++i) {
                Camera.getCameraInfo(i, info);
                if (info.facing == targetFacing) {
                    camera = Camera.open(i);
                    SessionHost.setCameraId(this.controller, i);
                    break;
                }
            }
        } else {
            // For an explicit id the camera is opened first and its info is read afterwards; the
            // facing-search branch already filled info in the loop.
            camera = Camera.open(requestedCameraID);
            Camera.getCameraInfo(requestedCameraID, info);
        }

        // Reached only when the facing search found no match; the open is aborted with a
        // CameraException before any parameters are touched.
        if (camera == null) {
            // Decode the error message
            short s = (short)(BuildSeedSource.getSeed() ^ 0xffffae70);
            short s1 = (short)(BuildSeedSource.getSeed() ^ 0xffffe33a);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[length] = codec.fromCode(codec.toCode(codePoint) - (length * s1 ^ s));
                length++;
            }
            String message = new String(codePoints, 0, length);
            throw new CameraException(message);
        }

        Camera.Parameters params = camera.getParameters();
        // A camera without parameters cannot be configured, so the open is aborted here as well.
        if (params == null) {
            throw new CameraException(StringDecoderA2.decodeStringOffset("", (short)(RandomBits.getSeed() ^ 7221)));
        }

        // This rotation drives the preview-size swap, the focus-area transform and the display
        // orientation set at the end.
        int rotation = CameraUtils.getDisplayRotation(SessionHost.getContext(this.controller), info);
        boolean isPortrait = CameraUtils.isPortraitRotation(rotation);
        // In portrait the requested width and height are passed swapped. For example, a 1080x1920
        // portrait viewfinder asks for a preview near 1920x1080.
        ImageDimensions bestPreview = CameraUtils.chooseBestPreviewSize(params, isPortrait ? this.height : this.width, isPortrait ? this.width : this.height);
        params.setPreviewSize(bestPreview.getWidth(), bestPreview.getHeight());
        params.setPreviewFormat(ImageFormat.NV21);

        // The chosen preview is rotated back to display orientation and fitted to the viewfinder;
        // the result is stored in the handle and reported to the controller.
        ImageDimensions pictureSize = CameraUtils.getFitSize(isPortrait ? bestPreview.getHeight() : bestPreview.getWidth(),
                isPortrait ? bestPreview.getWidth() : bestPreview.getHeight(), this.width, this.height);
        boolean focusSupported = false;
        List<String> supportedFocusModes = params.getSupportedFocusModes();

        // A null list of focus modes leaves focusSupported false. Otherwise support is granted if
        // either of two mode names is present, and the second is checked only when the first is
        // absent.
        if (supportedFocusModes != null) {
            focusSupported = supportedFocusModes.contains(CryptoUtils.decodeString("", (short)(RandomBits.getSeed() ^ 0x4f89), (short)(RandomBits.getSeed() ^ 0x6068)));
            if (!focusSupported) {
                // Decode the alternative focus mode name
                short s = (short)(KeyProviderC.getSeed() ^ -10453);
                short s1 = (short)(KeyProviderC.getSeed() ^ -28915);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codePoints[length] = codec.fromCode(codec.toCode(codePoint) - (s + length) - s1);
                    length++;
                }
                focusSupported = supportedFocusModes.contains(new String(codePoints, 0, length));
            }
        }

        // Only ever clears the controller's focus flag; a supported mode never sets it back to
        // true here.
        if (!focusSupported) {
            SessionHost.setFocusSupported(this.controller, false);
        }

        ImageDimensions viewfinderSize = new ImageDimensions(this.width, this.height);

        // Focus is applied only when the camera supports it and the controller has it enabled. The
        // controller's focus area is mapped from viewfinder space into preview space using the
        // sizes and the rotation.
        if (focusSupported && SessionHost.isFocusEnabled(this.controller)) {
            CameraUtils.setFocusModeForRequest(params, SessionHost.getFocusMode(this.controller));
            IntRect paramFocusArea = SessionHost.getFocusState(this.controller).getFocusArea();
            if (paramFocusArea != null) {
                CameraUtils.setTransformedFocusArea(params, paramFocusArea, pictureSize, viewfinderSize, bestPreview.getWidth(), bestPreview.getHeight(), rotation);
            }
        }

        boolean flashSupported = false;
        List<String> supportedFlashModes = params.getSupportedFlashModes();

        // Flash counts as supported only if the supported list contains one particular mode name;
        // a null list means unsupported.
        if (supportedFlashModes != null) {
            // Decode the flash mode name
            short s = (short)(KeyProviderC.getSeed() ^ 0xffffcfcd);
            short s1 = (short)(KeyProviderC.getSeed() ^ 0xffffc1ca);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.table;
                codePoints[length] = codec.fromCode(code - (table[length % table.length] ^ length * s1 + s));
                length++;
            }
            flashSupported = supportedFlashModes.contains(new String(codePoints, 0, length));
        }

        // As with focus, the controller's flash flag is only cleared, never set.
        if (!flashSupported) {
            SessionHost.setFlashSupported(this.controller, false);
        }

        int currentZoom = SessionHost.getZoomLevel(this.controller);
        // A zoom level of 0 is left untouched; any other level is clamped by CameraUtils to what
        // the camera allows.
        if (currentZoom != 0) {
            CameraUtils.setZoomClamped(params, currentZoom);
        }

        CameraUtils.setBestPreviewFpsRange(params);
        CameraUtils.setSceneModeAuto(params);
        CameraUtils.enableVideoStabilization(params);
        // Every parameter change above is collected on one Parameters object and applied in this
        // single call.
        camera.setParameters(params);
        camera.setDisplayOrientation(rotation);

        // Holding the controller lock while installing the handle and flipping the flags means
        // other threads see the handle and ready=true together.
        synchronized (SessionHost.getLock(this.controller)) {
            ServiceStateListener deliverer = SessionHost.getStateListener(this.controller);
            Thread.UncaughtExceptionHandler eventHandler = SessionHost.getEventHandler(this.controller);
            List<CodeFormat> listeners = SessionHost.getListeners(this.controller);
            ResultListener errorHandler = SessionHost.getErrorHandler(this.controller);
            // The runner is built from the controller's current listener set, handlers and error
            // handler, captured at this moment.
            TaskRunner2 taskRunner = new TaskRunner2(deliverer, eventHandler, listeners, errorHandler);
            SessionHost.setCameraHandle(this.controller, new CameraHandle(camera, info, taskRunner, bestPreview,
                    pictureSize, viewfinderSize, rotation, focusSupported, flashSupported));
            // The runner starts only after the handle holding it is stored, so its work can
            // already find the handle.
            taskRunner.start();
            // A freshly opened camera is marked as not previewing, so preview must still be
            // started separately.
            SessionHost.setPreviewing(this.controller, false);
            SessionHost.setReady(this.controller, true);
        }

        // Posted after the lock is released; the report carries the fitted picture size and a null
        // third argument.
        SessionHost.getHandler(this.controller).post(new ReportRunnable(this.controller, pictureSize, null));
    }
}
