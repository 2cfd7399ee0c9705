/*
 * Opens a stream with retries enabled through ClientDelegate. open builds a PlayerState whose
 * fallbackFactory is a dynamic proxy that records each attempt as a FakeStream, and attaches a
 * method config built from a map. The listener records each closing status in closed. With a retry
 * policy, a retryable close on the first attempt must start a second attempt that replays the
 * earlier steps, and only the final close may reach the listener. With a hedging policy, the
 * attempt that first receives headers commits the call, and the others are cancelled without their
 * close being passed on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The channel's stream provider (ClientDelegate) with retries on: its retrying stream (ChannelCall). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetryingStreamTest {
    /**
     * Attempts may be added from the scheduled executor's thread while the test thread polls the
     * list.
     */
    private final List<ClientCallTest.FakeStream> attempts = new CopyOnWriteArrayList<>();
    /**
     * The first close goes into slot 0 and any later close into slot 1, so a second close shows up
     * as a non-null closed[1].
     */
    private final RpcStatus[] closed = new RpcStatus[2];
    private PlayerState channel;

    /** Opens a stream of a method with {@code config} through the channel's stream provider. */
    private StateHandler open(Map<String, ?> config) {
        channel = new PlayerState();
        channel.retryEnabled = true;
        channel.shutdownFlag.set(true);
        // Runs callbacks inline on the calling thread, so the assertions right after a listener
        // call see its effect.
        channel.callExecutor = Runnable::run;
        // A real scheduler runs the backoff and hedging delays. Each test shuts it down at the
        // end.
        channel.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        channel.bucketProvider = () -> null;
        // The proxy answers every method call on the factory with a new FakeStream. Each attempt
        // the stream opens is therefore recorded in order.
        channel.fallbackFactory = (AsyncCallFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AsyncCallFactory.class}, (proxy, m, args) -> {
                    ClientCallTest.FakeStream stream = new ClientCallTest.FakeStream();
                    attempts.add(stream);
                    return stream;
                });
        BooleanSource options = BooleanSource.DEFAULT.withOption(MethodConfig2.KEY, new MethodConfig2(config, true, 5, 5));
        StateHandler stream = new ClientDelegate(channel).openStream(ClientCallTest.ECHO, options, new TypedBundle(), CallScope.ROOT);
        stream.setListener(new ResultListener3() {
            @Override public void onRequest(RpcStatus status, ResponseInfo info, TypedBundle trailers) {
                closed[closed[0] == null ? 0 : 1] = status;
            }
            @Override public void onError(TypedBundle headers) { }
            @Override public void onChanged(PendingFrame frames) { }
            @Override public void onCompleted() { }
        });
        // The assertions expect each later attempt to show requested == 1 after this one call.
        stream.setBufferSize(1);
        return stream;
    }

    @Test
    public void retryableCloseOpensANewAttemptThatReplaysTheStepsAndOnlyItsCloseReachesTheListener() throws Exception {
        // Allows three attempts with a 1 ms backoff and retries only on UNAVAILABLE. setLevel(7)
        // is a step the retried attempt must replay.
        open(Map.of("retryPolicy", Map.of("maxAttempts", 3.0, "initialBackoff", "0.001s",
                "maxBackoff", "0.001s", "backoffMultiplier", 1.0, "retryableStatusCodes", List.of("UNAVAILABLE"))))
                .setLevel(7);

        // Closes the first attempt with a retryable status, which should schedule a second
        // attempt.
        attempts.get(0).listener.onRequest(RpcStatus.UNAVAILABLE, ResponseInfo.PROCESSED, new TypedBundle());
        // Polls for up to 200 rounds of 10 ms, about two seconds, until the second attempt exists
        // and has replayed level 7.
        for (int i = 0; i < 200 && (attempts.size() < 2 || attempts.get(1).level < 7); i++) {
            Thread.sleep(10);
        }
        // A retried close is not delivered to the listener.
        assertNull(closed[0]);
        assertEquals(1, attempts.get(1).requested);
        assertEquals(7, attempts.get(1).level);
        attempts.get(1).listener.onRequest(RpcStatus.OK, ResponseInfo.PROCESSED, new TypedBundle());
        // Only the final attempt's close reaches the listener, and only once.
        assertSame(RpcStatus.OK, closed[0]);
        assertNull(closed[1]);
        channel.scheduledExecutor.shutdown();
    }

    @Test
    public void hedgedAttemptThatReceivesFirstCommitsTheCallAndCancelsTheOthers() throws Exception {
        // Allows two attempts, the second started after 1 ms, and treats UNAVAILABLE as non-fatal.
        open(Map.of("hedgingPolicy", Map.of("maxAttempts", 2.0, "hedgingDelay", "0.001s",
                "nonFatalStatusCodes", List.of("UNAVAILABLE"))));
        for (int i = 0; i < 200 && (attempts.size() < 2 || attempts.get(1).requested < 1); i++) {
            Thread.sleep(10);
        }
        assertEquals(2, attempts.size());
        assertEquals(1, attempts.get(1).requested);
        // Headers on the second attempt commit it, and the first attempt is cancelled with
        // CANCELLED.
        attempts.get(1).listener.onError(new TypedBundle());
        assertSame(RpcStatus.CANCELLED, attempts.get(0).cancelled);
        attempts.get(0).listener.onRequest(RpcStatus.CANCELLED, ResponseInfo.PROCESSED, new TypedBundle());
        // The cancelled loser's close is not passed on to the listener.
        assertNull(closed[0]);
        attempts.get(1).listener.onRequest(RpcStatus.OK, ResponseInfo.PROCESSED, new TypedBundle());
        assertSame(RpcStatus.OK, closed[0]);
        channel.scheduledExecutor.shutdown();
    }
}
