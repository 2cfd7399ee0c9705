/*
 * Checks that a known texture size alone does not start the preview, and that setting the
 * candidate size then does. Size changes while the preview runs add no further start or stop
 * events, and release stops it. The events list ends up holding exactly one start and one stop.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The preview runs once both the surface size and the preview size are known, and stops when released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewSurfaceTest {
    @Test
    public void startsWhenSurfaceAndPreviewSizeAreKnown() {
        ListenerList view = new ListenerList(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();
        ListenerList.listenersOf(view).add(new Listener() {
            @Override public void onStarted() { events.add("started"); }
            @Override public void onStopped() { events.add("stopped"); }
        });

        // A surface size alone leaves the preview inactive until a preview size is known.
        new SurfaceSizeListener(view).onSurfaceTextureAvailable(null, 640, 480);
        assertFalse(view.isActive());

        ListenerList.setCandidate(view, new Candidate(640, 480));
        assertTrue(view.isActive());
        // These size changes come while the preview runs. The count of 2 below shows they add no
        // start or stop events.
        new SurfaceCallback(view).surfaceChanged(null, 0, 320, 240);
        new SurfaceSizeListener(view).onSurfaceTextureSizeChanged(null, 320, 240);

        view.release();
        assertFalse(view.isActive());
        // One "started" from setCandidate, then one "stopped" from release.
        assertEquals(2, events.size());
        assertEquals("stopped", events.get(1));
    }
}
