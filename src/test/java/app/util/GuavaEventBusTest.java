package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An event posted on the bus reaches each subscriber method of its type and supertypes; an event posted by a
 * subscriber waits until the current one has reached them all; an event nobody takes goes out as an undelivered
 * event; a subscriber's exception goes to the bus's failure listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaEventBusTest {

    static class Listener {
        final List<Object> seen = new ArrayList<>();
        EventBus bus;

        @Subscribe
        public void onText(String text) {
            seen.add(text);
            if (text.equals("first")) {
                bus.post("nested");
            }
        }

        @Subscribe
        public void onChars(CharSequence text) {
            seen.add("chars:" + text);
        }

        @Subscribe
        public void onUndelivered(UndeliveredEvent undelivered) {
            seen.add(undelivered.event);
        }
    }

    @Test
    public void postedEventReachesSubscribersInTurnAndUntakenOneGoesOutUndelivered() {
        Listener listener = new Listener();
        listener.bus = new EventBus("test");
        listener.bus.register(listener);
        listener.bus.post("first");
        assertEquals(new HashSet<>(Arrays.asList("first", "chars:first")), new HashSet<>(listener.seen.subList(0, 2)));
        assertEquals(new HashSet<>(Arrays.asList("nested", "chars:nested")), new HashSet<>(listener.seen.subList(2, 4)));

        listener.bus.post(42);
        assertEquals(Arrays.<Object>asList(42), listener.seen.subList(4, 5));

        listener.bus.unregister(listener);
        listener.bus.post("gone");
        assertEquals(5, listener.seen.size());
    }

    static class Failing {
        @Subscribe
        public void onText(String text) {
            throw new IllegalStateException(text);
        }
    }

    @Test
    public void subscriberExceptionGoesToFailureListener() {
        List<Object> failures = new ArrayList<>();
        EventBus bus = new EventBus((exception, call) -> {
            failures.add(exception.getMessage());
            failures.add(call.getMethod().getName());
        });
        bus.register(new Failing());
        bus.post("boom");
        assertEquals(Arrays.asList("boom", "onText"), failures);
    }
}
