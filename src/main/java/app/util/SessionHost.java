/*
 * The session state lives in volatile flags that are shared by the main thread, the camera-opening
 * thread and the helper objects built with this host, which reach it through the static accessors
 * at the end. Only the open decision, release and the error path run under lock, while preview
 * start and stop do not. This class never calls setCameraHandle or setReady itself; those calls
 * supply the camera and the ready flag, and a later refresh starts the preview, runSession pauses
 * it and release closes it.
 */
package app.util;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * A camera scanning session on a {@link ScanPreviewLayout}: once the layout has a size it opens the camera on
 * its own thread ({@link CameraOpenThread}), shows the preview on the layout's surface, hands preview frames
 * to the decoding worker ({@link TaskRunner2}) and its codes to the callback, focuses on the frame (again
 * every two seconds in the SECONDARY focus mode) and, in the SINGLE capture mode, stops the preview after a code.
 */
public final class SessionHost {
    /**
     * This is the delay before each posted focus run, 2000 ms, so the SECONDARY mode refocuses at
     * most once every two seconds.
     */
    public static final long FOCUS_INTERVAL_MILLIS = 2000L;

    /**
     * It guards refresh's open decision, release and the opening thread's error path, so two
     * refresh calls cannot both start an opening thread.
     */
    public final Object lock = new Object();
    public final Context context;
    public final ScanPreviewLayout view;
    /**
     * focusTask is posted here, so each focus run happens on the main thread whichever thread
     * scheduled it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<CodeFormat> formats;
    public final ResultListener callback;
    /**
     * Each of these five helpers is built with this host and reaches its state through the static
     * accessors below.
     */
    public final ServiceStateListener stateListener = new ServiceStateListener(this);
    public final Runnable stopTask = new DelegatingRunnable(this);
    public final Runnable focusTask = new ConnectTask(this);
    public final Camera.AutoFocusCallback focusCallback = new AutoFocusListener(this);
    public final SurfaceCallback2 surfaceCallback = new SurfaceCallback2(this);
    /**
     * Only the frame bytes are passed on; the Camera argument is ignored because the camera field
     * holds the handle.
     */
    public final Camera.PreviewCallback previewCallback = (data, camera) -> deliverFrame(data);
    /**
     * Installed on the opening thread. An uncaught error is logged, then release runs and opening
     * is cleared under lock so that a later refresh can try again; release itself does nothing
     * unless ready was already set.
     */
    public final Thread.UncaughtExceptionHandler errorHandler = (thread, error) -> {
        Log.e(SessionHost.class.getSimpleName(), String.valueOf(error), error);
        synchronized (lock) {
            release();
            opening = false;
        }
    };
    /**
     * SINGLE is the default; DISABLED makes deliverFrame drop every frame.
     */
    public volatile CaptureMode captureMode = CaptureMode.SINGLE;
    /**
     * SECONDARY makes startPreview schedule repeated focus runs.
     */
    public volatile FocusRequest focusMode = FocusRequest.PRIMARY;
    /** A camera index, or -1 for the first back-facing camera, -2 for the first front-facing one. */
    public volatile int cameraId = -1;
    /**
     * This value is only stored here and read back through getZoomLevel.
     */
    public volatile int zoom;
    /**
     * It is true by default; when false, startPreview sets no focus area and focus returns at
     * once.
     */
    public volatile boolean focusEnabled = true;
    public volatile boolean flashEnabled;
    /**
     * Each method copies this field into a local once, so a release that nulls it partway through
     * cannot turn a later use into a NullPointerException.
     */
    public volatile CameraHandle camera;
    /**
     * It is set before the opening thread starts and cleared by release, the error handler or
     * setPreviewing; while it is true, refresh starts no second thread.
     */
    public volatile boolean opening;
    /**
     * Set when open received a zero size, meaning the camera still has to be opened once the
     * layout is measured; isResizePending reports it.
     */
    public volatile boolean openRequested;
    /**
     * runSession and release act only while this is set.
     */
    public volatile boolean ready;
    public volatile boolean previewActive;
    /**
     * While it is true, deliverFrame drops frames; startPreview and stopPreview both clear it.
     */
    public volatile boolean stoppingPreview;
    /**
     * While an autoFocus call is in progress, focus does not start another one.
     */
    public volatile boolean focusing;
    /**
     * scheduleFocus posts only while this is false, and within this class only setConnecting can
     * clear it.
     */
    public volatile boolean focusScheduled;
    /**
     * Holds the last size handed to open, including zero.
     */
    public int width;
    public int height;

    public SessionHost(Context context, ScanPreviewLayout view, List<CodeFormat> formats, ResultListener callback) {
        this.context = context;
        this.view = view;
        this.formats = formats;
        this.callback = callback;
        // From here on, size changes reach the host through LockedSizeUpdater.
        view.setSizeListener(new LockedSizeUpdater(this));
    }

    /** Opens the camera (once the layout has a size) or starts its preview. */
    public void refresh() {
        // On a first call against a 0x0 layout, this only sets openRequested. Once ready, a call
        // with no preview running registers the surface callback and starts the preview outside
        // the lock. While opening is true the preview branch is taken as well, and startPreview
        // returns early if no camera has been set yet.
        synchronized (lock) {
            if (!ready && !opening) {
                open(view.getWidth(), view.getHeight());
                return;
            }
        }
        if (!previewActive) {
            view.getHolder().addCallback(surfaceCallback);
            startPreview();
        }
    }

    /** Stops the preview; the camera stays open. */
    public void runSession() {
        if (ready && previewActive) {
            view.getHolder().removeCallback(surfaceCallback);
            stopPreview();
        }
    }

    /** Stops the preview and closes the camera and the decoding worker. */
    public void release() {
        // runSession has to go first because it checks ready. camera is nulled before
        // handle.release, so readers of the field see null rather than a released handle. When
        // ready is false nothing happens and opening keeps its value.
        synchronized (lock) {
            if (ready) {
                runSession();
                ready = false;
                opening = false;
                CameraHandle handle = camera;
                camera = null;
                if (handle != null) {
                    handle.release();
                }
            }
        }
    }

    public boolean getPrimary() {
        return focusEnabled;
    }

    public boolean getSecondary() {
        return flashEnabled;
    }

    private void open(int width, int height) {
        this.width = width;
        this.height = height;
        // For example, 1080x0 records the size and sets openRequested without starting a thread,
        // while 1080x1920 sets opening before start, so refresh sees it at once.
        if (width > 0 && height > 0) {
            opening = true;
            openRequested = false;
            CameraOpenThread thread = new CameraOpenThread(this, width, height);
            // It is installed before start, so an error thrown while opening reaches errorHandler.
            thread.setUncaughtExceptionHandler(errorHandler);
            thread.start();
        } else {
            openRequested = true;
        }
    }

    private void startPreview() {
        CameraHandle handle = camera;
        if (handle == null) {
            return;
        }
        // The frame callback and surface are attached before startPreview. If any step throws,
        // previewActive is left unchanged, so a later refresh tries again.
        try {
            Camera device = handle.getCamera();
            device.setPreviewCallback(previewCallback);
            new CameraPreviewTarget(view.getHolder()).applyPreviewTo(device);
            device.startPreview();
        } catch (IOException | RuntimeException e) {
            return;
        }
        stoppingPreview = false;
        previewActive = true;
        focusing = false;
        // The focus area is applied only when the handle reports isRecording and focus is enabled,
        // and it is skipped when the view has none.
        if (handle.isRecording() && focusEnabled) {
            IntRect frame = view.getFocusArea();
            if (frame != null) {
                Camera.Parameters params = handle.getCamera().getParameters();
                CameraUtils.setFocusAreaFromResult(params, handle, frame);
                handle.getCamera().setParameters(params);
            }
            // The first repeated run fires two seconds later through focusTask.
            if (focusMode == FocusRequest.SECONDARY) {
                scheduleFocus();
            }
        }
    }

    private void stopPreview() {
        CameraHandle handle = camera;
        if (handle != null) {
            // Autofocus is cancelled and the frame callback removed before the preview stops, so
            // frames stop being handed to deliverFrame.
            try {
                handle.getCamera().cancelAutoFocus();
                handle.getCamera().setPreviewCallback(null);
                handle.getCamera().stopPreview();
            } catch (RuntimeException ignored) {
                // the camera was released meanwhile
            }
        }
        // These flags are reset even when the camera calls threw, so the host always ends up
        // marked as not previewing.
        stoppingPreview = false;
        previewActive = false;
        focusing = false;
    }

    private void scheduleFocus() {
        // This keeps at most one focusTask pending at a time.
        if (!focusScheduled) {
            focusScheduled = true;
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MILLIS);
        }
    }

    /** One focus run on the frame; the next one is scheduled. */
    private void focus() {
        CameraHandle handle = camera;
        // Any failed condition ends the chain without rescheduling; for example, once stopPreview
        // has cleared previewActive, the runs stop.
        if (!ready || !previewActive || handle == null || !handle.isRecording() || !focusEnabled) {
            return;
        }
        // A focus still in progress is left alone, but the next run is scheduled anyway. If
        // autoFocus throws, focusing stays false, so the next run retries.
        if (!focusing) {
            try {
                handle.getCamera().cancelAutoFocus();
                handle.getCamera().autoFocus(focusCallback);
                focusing = true;
            } catch (RuntimeException e) {
                focusing = false;
            }
        }
        // It posts again only if focusScheduled was cleared before this run.
        scheduleFocus();
    }

    /** Hands a preview frame, cut to the frame, to an idle decoding worker. */
    private void deliverFrame(byte[] data) {
        CameraHandle handle = camera;
        // Frames are dropped if they arrive before the camera is ready, while stopping, with
        // capture DISABLED, or with no handle.
        if (!ready || stoppingPreview || captureMode == CaptureMode.DISABLED || data == null || handle == null) {
            return;
        }
        TaskRunner2 runner = handle.getConfig();
        IntRect frame = view.getFocusArea();
        // Only an IDLE worker takes a frame, so frames that arrive while it decodes are dropped. A
        // focus area with a width or height below 1, such as 0x200, is dropped too.
        if (runner.getState() != TaskState.IDLE || frame == null || frame.getWidth() < 1 || frame.getHeight() < 1) {
            return;
        }
        // Each frame carries the bytes, the handle's three callbacks, the focus area, the
        // orientation and whether the camera faces the front.
        runner.deliver(new RotatableFrame(data, handle.getFocusCallback(), handle.getShutterCallback(),
                handle.getPictureCallback(), frame, handle.getOrientation(), handle.isFrontFacing()));
    }

    /**
     * Each static accessor below reads or writes one field or runs one private method; go by what
     * each one touches.
     */
    public static int getCameraId(SessionHost host) {
        return host.cameraId;
    }

    public static void setCameraId(SessionHost host, int cameraId) {
        host.cameraId = cameraId;
    }

    public static Context getContext(SessionHost host) {
        return host.context;
    }

    public static void setFocusSupported(SessionHost host, boolean supported) {
        host.focusEnabled = supported;
    }

    public static void setFlashSupported(SessionHost host, boolean supported) {
        host.flashEnabled = supported;
    }

    public static boolean isFocusEnabled(SessionHost host) {
        return host.focusEnabled;
    }

    public static FocusRequest getFocusMode(SessionHost host) {
        return host.focusMode;
    }

    /**
     * Returns focusMode, the same as getFocusMode.
     */
    public static FocusRequest getState(SessionHost host) {
        return host.focusMode;
    }

    public static ScanPreviewLayout getFocusState(SessionHost host) {
        return host.view;
    }

    /**
     * Returns view, the same as getFocusState.
     */
    public static ScanPreviewLayout getListener(SessionHost host) {
        return host.view;
    }

    public static ServiceStateListener getStateListener(SessionHost host) {
        return host.stateListener;
    }

    public static int getZoomLevel(SessionHost host) {
        return host.zoom;
    }

    public static Object getLock(SessionHost host) {
        return host.lock;
    }

    public static Thread.UncaughtExceptionHandler getEventHandler(SessionHost host) {
        return host.errorHandler;
    }

    /**
     * Returns formats.
     */
    public static List<CodeFormat> getListeners(SessionHost host) {
        return host.formats;
    }

    /**
     * Returns callback, the ResultListener.
     */
    public static ResultListener getErrorHandler(SessionHost host) {
        return host.callback;
    }

    public static void setCameraHandle(SessionHost host, CameraHandle handle) {
        host.camera = handle;
    }

    /**
     * Writes opening, not previewActive.
     */
    public static void setPreviewing(SessionHost host, boolean opening) {
        host.opening = opening;
    }

    public static void setReady(SessionHost host, boolean ready) {
        host.ready = ready;
    }

    public static boolean isActive(SessionHost host) {
        return host.ready;
    }

    public static Handler getHandler(SessionHost host) {
        return host.handler;
    }

    public static CaptureMode getSessionState(SessionHost host) {
        return host.captureMode;
    }

    /**
     * Writes stoppingPreview.
     */
    public static void setPendingAction(SessionHost host, boolean stopping) {
        host.stoppingPreview = stopping;
    }

    public static Runnable getTimeoutRunnable(SessionHost host) {
        return host.stopTask;
    }

    /**
     * Writes focusScheduled; clearing it lets scheduleFocus post again.
     */
    public static void setConnecting(SessionHost host, boolean scheduled) {
        host.focusScheduled = scheduled;
    }

    /**
     * Runs one focus pass.
     */
    public static void open(SessionHost host) {
        host.focus();
    }

    public static void setFocusing(SessionHost host, boolean focusing) {
        host.focusing = focusing;
    }

    public static int getWidth(SessionHost host) {
        return host.width;
    }

    public static int getHeight(SessionHost host) {
        return host.height;
    }

    public static boolean hasActiveSession(SessionHost host) {
        return host.previewActive;
    }

    /**
     * Returns ready, the same as isActive.
     */
    public static boolean isReleasePending(SessionHost host) {
        return host.ready;
    }

    public static boolean isResizePending(SessionHost host) {
        return host.openRequested;
    }

    /**
     * This goes through open, so a zero size only records the request.
     */
    public static void resize(SessionHost host, int width, int height) {
        host.open(width, height);
    }

    public static void startSession(SessionHost host) {
        host.startPreview();
    }

    public static void stopSession(SessionHost host) {
        host.stopPreview();
    }

    /**
     * Writes previewActive directly, without starting or stopping the preview.
     */
    public static void setSurfaceValid(SessionHost host, boolean valid) {
        host.previewActive = valid;
    }
}
