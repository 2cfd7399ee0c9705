package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaSessionCallbackTest {
    private final List<String> calls = new ArrayList<>();
    private final MediaSessionCallback3 callback = new MediaSessionCallback3() {
        @Override public void onPlay() { calls.add("play"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onPrepareFromSearch(String query, Bundle extras) { calls.add("prepare " + query); }
    };

    /** A pending single tap pauses a playing session, plays a paused one, only when the state allows it. */
    @Test
    public void pendingTapPlaysOrPausesByStateAndAllowedActions() {
        MediaMetadataHolder[] state = new MediaMetadataHolder[1];
        MediaSessionImpl session = (MediaSessionImpl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediaSessionImpl.class}, (proxy, method, args) ->
                        method.getName().equals("getMetadata") ? state[0] : null);
        callback.setMediaSession(session, new Handler(Looper.getMainLooper()));
        for (MediaMetadataHolder s : Arrays.asList(new MediaMetadataHolder(3, 0x2), new MediaMetadataHolder(2, 0x4),
                new MediaMetadataHolder(3, 0x4))) {
            state[0] = s;
            callback.doubleTapPending = true;
            callback.handler.sendMessage(callback.handler.obtainMessage(1));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(callback.doubleTapPending);
        }
        assertEquals(Arrays.asList("pause", "play"), calls);
    }

    /** The framework session's prepare calls reach the compat callback. */
    @Test
    public void frameworkPrepareReachesTheCallback() {
        ((MediaSession.Callback) callback.platformSession).onPrepareFromSearch("jazz", new Bundle());
        assertEquals(Arrays.asList("prepare jazz"), calls);
    }
}
