/*
 * Covers three things. First, `HeaderAnimator`, a singleton that keeps one bar shown at a time,
 * replaces the shown bar when another is enqueued and times out the current bar except while it is
 * being swiped. Second, `MonthGridAdapter` lays out February 2024 with blank cells before the
 * first day. Third, a `ResultReceiverWrapper` sent through a `Parcel` delivers its result on the
 * original handler.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** One bottom bar at a time with its timeout, the month grid's cells, and results sent through a parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransientBarAndCalendarTest {
    /** Records what the bar manager tells a bar. */
    static final class Bar implements ProgressView {
        /**
         * Records each manager call in order, as "show" or as "dismiss" followed by the event.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void show() {
            calls.add("show");
        }

        @Override
        public void setProgress(int event) {
            calls.add("dismiss " + event);
        }
    }

    @Test
    public void aNewBarReplacesTheShownOneAndTheTimeoutDismisses() {
        HeaderAnimator manager = HeaderAnimator.getInstance();
        Bar first = new Bar();
        Bar second = new Bar();
        // The first bar is shown as soon as it is enqueued. `onShown` then tells the manager it is
        // on screen.
        manager.enqueue(HeaderAnimator.LENGTH_SHORT, first);
        manager.onShown(first);
        // Enqueuing a second bar while the first is shown dismisses the first with the consecutive
        // event, and does not show the second yet.
        manager.enqueue(HeaderAnimator.LENGTH_LONG, second);
        assertEquals(List.of("show", "dismiss " + HeaderAnimator.DISMISS_EVENT_CONSECUTIVE), first.calls);
        assertEquals(List.of(), second.calls);
        manager.onDismissed(first);
        manager.onShown(second);
        // The second bar is shown only after the first has been reported dismissed.
        assertEquals(List.of("show"), second.calls);
        manager.onSwipeStart(second);
        // While a swipe is in progress, a full long duration passes without a timeout dismissal.
        ShadowLooper.idleMainLooper(HeaderAnimator.LONG_DURATION_MS + 1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("show"), second.calls);
        manager.onSwipeEnd(second);
        // Once the swipe ends, another long duration plus 1 ms brings the timeout dismissal.
        ShadowLooper.idleMainLooper(HeaderAnimator.LONG_DURATION_MS + 1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("show", "dismiss " + HeaderAnimator.DISMISS_EVENT_TIMEOUT), second.calls);
        // The singleton outlives this test, so the bar is reported dismissed to leave nothing
        // current.
        manager.onDismissed(second);
    }

    @Test
    public void monthGridLeavesBlankCellsBeforeTheFirstDay() {
        // 1 February 2024 is a Thursday: four blank cells from Sunday.
        MonthGridAdapter grid = new MonthGridAdapter(new Month(2024, Calendar.FEBRUARY), null, null);
        // 2024 is a leap year, so the grid has 4 blank cells plus 29 days, 33 cells in all.
        assertEquals(4 + 29, grid.getCount());
        assertNull(grid.getItem(3));
        assertEquals(new Month(2024, Calendar.FEBRUARY).millis, (long) grid.getItem(4));
        // At 86,400,000 ms per day, cell 32 is 28 days after cell 4, which is 29 February.
        assertEquals(grid.getItem(4) + 28 * 86_400_000L, (long) grid.getItem(32));
        // Index 33 lies past the last day.
        assertEquals(false, grid.isEnabled(33));
    }

    @Test
    public void aResultSentThroughAParcelReachesTheReceiverOnItsHandler() {
        List<Integer> received = new ArrayList<>();
        // The receiver is bound to the main looper's handler, so results reach it only when that
        // looper runs.
        ResultReceiverWrapper receiver = new ResultReceiverWrapper(new android.os.Handler(Looper.getMainLooper())) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode);
            }
        };
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets the receiver be read back from the start of the parcel.
        parcel.setDataPosition(0);
        ResultReceiverWrapper remote = ResultReceiverWrapper.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Sending on the copy read from the parcel reaches the original receiver.
        remote.send(7, null);
        // Nothing arrives until the main looper is idled, which shows the result is posted rather
        // than delivered directly.
        assertEquals(List.of(), received);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(7), received);
    }
}
