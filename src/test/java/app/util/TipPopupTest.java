/*
 * Launches a host activity that listens for tip dismissals and shows a `TipPopup`, anchored to a
 * view, through a `TextOverlayManager`. The test taps the tip and advances the main looper. It
 * then checks that the host received the tip's id 7, flagged as dismissed by the user, and that
 * the tip's view has left the hierarchy.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipPopupTest {
    /**
     * `dismissed` stays null until the callback runs, which lets the test tell "not yet reported"
     * apart from any id.
     */
    public static class Host extends Activity implements TipDismissListener {
        Integer dismissed;
        boolean byUser;

        @Override
        public void onTipDismissed(View view, int identifier, boolean dismissedByUser) {
            dismissed = identifier;
            byUser = dismissedByUser;
        }
    }

    /** A shown tip gets its bubble; a tap fades it out and tells the host its reference id. */
    @Test
    public void tappedTipIsDismissedAndReported() {
        // `setup` drives the activity through creation and resume, so its content view exists.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewGroup content = host.findViewById(android.R.id.content);
        View anchor = new View(host);
        // The anchor must be inside the content for the tip to be placed against it.
        content.addView(anchor);
        TextOverlayManager overlay = new TextOverlayManager(host);
        // 7 is the id the host should receive when the tip is dismissed.
        TipPopup tip = new TipPopup(host, anchor, content, "hint", 7);
        tip.setAlignment(LayoutParams2.ALIGN_ONE);
        tip.setBackgroundColor(Color.BLACK);
        View view = tip.getView();
        overlay.show(view);
        assertNotNull(view.getBackground());
        assertNull(host.dismissed);

        view.performClick();
        // Two seconds of looper time let the fade-out and the removal it posts finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Integer.valueOf(7), host.dismissed);
        assertTrue(host.byUser);
        assertNull(view.getParent());
    }
}
