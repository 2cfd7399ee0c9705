/*
 * Sends messages to the view's stateHandler and idles the main looper, recording each listener
 * callback in order. A candidate size, sent after the surface size is set, starts the preview. The
 * first error stops it and is reported with its message. A second error while stopped adds no
 * event, and the complete message reports the close.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preview view's state messages: a camera error reaches the listeners only while the preview runs. */
@RunWith(RobolectricTestRunner.class)
public class PreviewStateTest {

    @Test
    public void cameraErrorStopsRunningPreviewOnce() {
        final List<String> events = new ArrayList<>();
        ListenerList view = new ListenerList(RuntimeEnvironment.getApplication());
        view.listeners.add(new Listener() {
            @Override public void onStarted() { events.add("started"); }
            @Override public void onStopped() { events.add("stopped"); }
            @Override public void onError(Exception e) { events.add("error " + e.getMessage()); }
            @Override public void onFinish() { events.add("closed"); }
        });
        // The surface size is set first, so the candidate message is the one that completes both
        // sizes and starts the preview.
        ListenerList.setSurfaceSize(view, new Candidate(640, 480));
        // Messages only queue on the main looper, so nothing runs until idle is called.
        view.stateHandler.obtainMessage(MessageCodes.MSG_CANDIDATE, new Candidate(320, 240)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isActive());

        view.stateHandler.obtainMessage(MessageCodes.MSG_ERROR, new RuntimeException("busy")).sendToTarget();
        // The preview is already stopped, so this error is expected to reach no listener. The
        // event list below has no "error again".
        view.stateHandler.obtainMessage(MessageCodes.MSG_ERROR, new RuntimeException("again")).sendToTarget();
        view.stateHandler.obtainMessage(MessageCodes.MSG_COMPLETE).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.isActive());
        // Exact order: started, stopped by the first error, that error, then closed by the
        // complete message.
        assertEquals("[started, stopped, error busy, closed]", events.toString());
    }
}
