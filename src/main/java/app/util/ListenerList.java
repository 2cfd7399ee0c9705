package app.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview view base: keeps its state listeners, the size of its drawing surface and the preview size
 * (candidate) picked for the camera; the preview runs once both sizes are known, until it is released.
 */
public class ListenerList extends FrameLayout {
    public static final String TAG = ListenerList.class.getSimpleName();

    public final List<Listener> listeners = new ArrayList<>();
    public Candidate surfaceSize;
    public Candidate candidate;
    public boolean active;
    /** Where the camera posts the preview size, its errors and its close ({@link MessageCodes}). */
    public final Handler stateHandler = new Handler(new MessageDispatcher(this));

    public ListenerList(Context context) {
        super(context);
    }

    public ListenerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static List<Listener> listenersOf(ListenerList view) {
        return view.listeners;
    }

    /** The listener that passes a camera error or close on to each state listener. */
    public static Listener getListener(ListenerList view) {
        return new PreviewListeners(view);
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void setSurface(ListenerList view, Candidate size) {
        view.surfaceSize = size;
    }

    public static void setSurfaceSize(ListenerList view, Candidate size) {
        view.surfaceSize = size;
    }

    /** The preview size is known: lay out again and start when the surface is there. */
    public static void setCandidate(ListenerList view, Candidate candidate) {
        view.candidate = candidate;
        view.requestLayout();
        view.startIfReady();
    }

    public static void notifySurfaceChanged(ListenerList view) {
        view.startIfReady();
    }

    public static void refresh(ListenerList view) {
        view.startIfReady();
    }

    public boolean isActive() {
        return active;
    }

    private void startIfReady() {
        if (!active && surfaceSize != null && candidate != null) {
            active = true;
            onStarted();
        }
    }

    /** Stops the preview. */
    public void release() {
        if (active) {
            active = false;
            onStopped();
        }
    }

    public void onStarted() {
        for (Listener listener : listeners) {
            listener.onStarted();
        }
    }

    public void onStopped() {
        for (Listener listener : listeners) {
            listener.onStopped();
        }
    }
}
