/*
 * Checks a media session callback from four sides: a pending single tap resolved through the
 * callback's handler, the framework session object forwarding prepare calls, a remote control
 * client turning a position update into a seek, and a star rating surviving a parcel round trip.
 * Each hook of the shared anonymous callback appends a short label to calls, so the first three
 * tests assert on that list in order. Tests that post to a main-thread handler drain the main
 * looper before asserting.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.media.RemoteControlClient;
import android.media.session.MediaSession;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaSessionCallbackTest {
    /**
     * Ordered record of hook invocations. JUnit builds a fresh test instance for each test, so
     * each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Overrides only the hooks the tests reach. Each label carries its argument, so "seek 5000"
     * proves both the hook and the position.
     */
    private final MediaSessionCallback3 callback = new MediaSessionCallback3() {
        @Override public void onPlay() { calls.add("play"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onPrepare() { calls.add("prepare"); }
        @Override public void onPrepareFromMediaId(String mediaId, Bundle extras) { calls.add("prepare id " + mediaId); }
        @Override public void onPrepareFromSearch(String query, Bundle extras) { calls.add("prepare " + query); }
        @Override public void onPrepareFromUri(Uri uri, Bundle extras) { calls.add("prepare uri " + uri); }
        @Override public void onSeekTo(long pos) { calls.add("seek " + pos); }
    };

    /**
     * Builds metadata where only the state and the allowed-actions bits vary. The other
     * constructor arguments stay fixed at 0, 1f and 0.
     */
    private static MediaMetadataHolder state(int state, long actions) {
        return new MediaMetadataHolder(state, 0, 1f, 0, actions);
    }

    /** A pending single tap pauses a playing session, plays a paused one, only when the state allows it. */
    @Test
    public void pendingTapPlaysOrPausesByStateAndAllowedActions() {
        MediaMetadataHolder[] state = new MediaMetadataHolder[1];
        // A dynamic proxy stands in for the session. getMetadata reads whatever state[0] holds at
        // call time, so the loop can swap states without a new session. Every other method returns
        // null.
        MediaSessionImpl session = (MediaSessionImpl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediaSessionImpl.class}, (proxy, method, args) ->
                        method.getName().equals("getMetadata") ? state[0] : null);
        callback.setMediaSession(session, new Handler(Looper.getMainLooper()));
        // Three cases. The first two allow the action their state calls for and yield pause, then
        // play. The third keeps the first state but allows only the second case's action, so its
        // tap adds no label.
        for (MediaMetadataHolder s : Arrays.asList(state(3, 0x2), state(2, 0x4), state(3, 0x4))) {
            state[0] = s;
            // The flag is set by hand, as if a first tap were waiting. Message 1 then sends the
            // handler down its single-tap path once idle drains the queue.
            callback.doubleTapPending = true;
            callback.handler.sendMessage(callback.handler.obtainMessage(1));
            shadowOf(Looper.getMainLooper()).idle();
            // The flag is cleared on every pass, whether or not an action ran.
            assertFalse(callback.doubleTapPending);
        }
        assertEquals(Arrays.asList("pause", "play"), calls);
    }

    /** Each of the framework session's prepare calls reaches its own hook of the compat callback. */
    @Test
    public void frameworkPrepareReachesTheCallback() {
        // platformSession is the framework-side object, and the cast shows it implements
        // MediaSession.Callback. Calling it directly mimics the system invoking it.
        MediaSession.Callback session = (MediaSession.Callback) callback.platformSession;
        session.onPrepare();
        session.onPrepareFromMediaId("7", new Bundle());
        session.onPrepareFromSearch("jazz", new Bundle());
        session.onPrepareFromUri(Uri.parse("content://song/1"), new Bundle());
        assertEquals(Arrays.asList("prepare", "prepare id 7", "prepare jazz", "prepare uri content://song/1"), calls);
    }

    /** A remote control's seek reaches the callback on its handler; seeking is offered when allowed. */
    @Test
    public void remoteControlSeeksThroughTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteControlClientImpl session = new RemoteControlClientImpl(app, "app", new ComponentName(app, "Buttons"),
                PendingIntent.getBroadcast(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        session.setCallback(callback, new Handler(Looper.getMainLooper()));
        // Feeds a position update of 5000 as the remote control would. The seek goes through the
        // handler given in setCallback, so nothing lands in calls until the looper idles.
        new PlaybackPositionListener(session).onPlaybackPositionUpdate(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("seek 5000"), calls);
        // The mask 0x104 passed in comes back as the position-update and play flags of
        // RemoteControlClient.
        assertEquals(RemoteControlClient.FLAG_KEY_MEDIA_POSITION_UPDATE | RemoteControlClient.FLAG_KEY_MEDIA_PLAY,
                session.getSupportedActions(0x104));
    }

    /** A rating sent across (a session's setRating) comes back from its parcel with its style and value. */
    @Test
    public void aParcelledRatingKeepsItsStyleAndValue() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3.5f).writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        RatingCompat rating = RatingCompat.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(RatingCompat.RATING_5_STARS, rating.getRatingStyle());
        assertEquals(3.5f, rating.getStarRating(), 0f);
    }
}
