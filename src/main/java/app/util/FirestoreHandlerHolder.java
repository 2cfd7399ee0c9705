/*
 * Owns one FirestoreSession and a background HandlerThread whose TrackingHandler processes its
 * messages, and publishes the most recently constructed holder through a static field.
 * Construction creates the session from the application context, stores the holder in instance and
 * then starts the thread. The listener methods and getConfig forward to static FirestoreSession
 * helpers with the held client, and terminate logs before doing the same. release clears the
 * queued message codes, sets the state to DISCONNECTED, releases the session and nulls both client
 * and instance, so it must run after the other calls are done with them.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.Objects;

public class FirestoreHandlerHolder
{
    /**
     * Set by each constructor call and cleared by release; clearMessages reads the message codes
     * through it, so it must be non-null whenever the queue is cleared.
     */
    static public FirestoreHandlerHolder instance;

    /* Thread looper handler */
    public Handler handler;

    final public String name =
            KeyNameLookupD.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffff8444), (short) (SeedGenerator.getSeed() ^ 0xffffecb3));

    /* Message codes removed from the handler queue */
    final public int eventCode = 999;

    /**
     * Also removed by clearMessages, alongside eventCode.
     */
    final public int flushEvent = 0;

    public FirestoreSession client;

    public FirestoreHandlerHolder()
    {
        client = new FirestoreSession(DeviceGuardianApp.appContext);
        // Assigned before the thread starts, so getInstance already returns this holder once
        // messages can arrive.
        instance = this;
        initThread();
    }

    /* static method to clear the message queue of an instance */
    static public void accessClearMessages(FirestoreHandlerHolder ref)
    {
        ref.clearMessages();
    }

    /* static method to get thread handler */
    static public Handler getHandler(FirestoreHandlerHolder ref)
    {
        return ref.handler;
    }

    /* static method to get instance of this class */
    static public FirestoreHandlerHolder getInstance()
    {
        return instance;
    }

    /* Initialize thread handler */
    private void initThread()
    {
        short seed = (short) (DeviceSeedSource.getSeed() ^ 0x857);
        // decode the thread name
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(seed + i + category.encodeValue(ch));
            i++;
        }
        String threadName = new String(codes, 0, i);
        Logger3.log(threadName, CryptoUtils.decodeReversed("", (short) (BuildSeedSource.getSeed() ^ 0xfffff8e2), (short) (BuildSeedSource.getSeed() ^ 0xffffeef4)));
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which waits for the looper to be ready and
        // returns null for a thread that is not alive.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // Messages posted to this handler run on the new background thread, not on the caller's
        // thread.
        handler = new TrackingHandler(this, looper);
    }

    /* Terminate the session of the client */
    public void terminate()
    {
        short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffffefb4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;

        while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(category.encodeValue(ch) - (seed + i));
            ++i;
        }
        Logger3.log(new String(codes, 0, i), KeyNameLookupD.decodeWithOffsets("", (short) (RandomBits.getSeed() ^ 0x12d3), (short) (RandomBits.getSeed() ^ 0xabb)));
        FirestoreSession.connectSession(client);
    }

    /* Add a terminate listener to the client */
    public void addTerminateListener(TerminationListener listener)
    {
        FirestoreSession.attachTerminateListener(client, listener);
    }

    /* Remove the listener that was being used */
    public void removeTerminateListener(TerminationListener listener)
    {
        FirestoreSession.detachTerminateListener(client, listener);
    }

    /* Release the client and this instance */
    public void release()
    {
        String tag = ApkPathResolver.decodeXorText("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffdc8));
        short seed = (short) (DeviceSeedSource.getSeed() ^ 0x33b7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;

        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[i] = category.decodeValue(category.encodeValue(ch) - (seed + seed + seed + i));
            i++;
        }
        Logger3.log(tag, new String(codes, 0, i));
        // Must run before instance is nulled, because clearMessages reads both codes through
        // getInstance().
        clearMessages();
        FirestoreSession.setState(client, ConnectionState.DISCONNECTED);
        FirestoreSession.releaseSession(client);
        // Drops the references; any later call on this holder forwards a null client.
        client = null;
        instance = null;
    }

    /* Clear the Message queue */
    private void clearMessages()
    {
        handler.removeMessages(getInstance().eventCode);
        handler.removeMessages(getInstance().flushEvent);
    }

    /* Get the connection state instance from the device client */
    public ConnectionState getConfig()
    {
        return FirestoreSession.getState(client);
    }
}
