/*
 * Keeps a client-side link to a remote DataStreamService. It binds through an explicit intent,
 * holds the bound interface once setService stores it, and wraps each outgoing JSON object in an
 * envelope with two request ids and a timestamp. Objects sent while no service is set wait in
 * pendingMessages together with their request id, and flushQueue later hands each one to its own
 * thread and empties the list. A failed bind is retried through a main-looper Handler after
 * RETRY_DELAY_MS and counted in retryCount. A registration key persists in SharedPreferences;
 * saving it re-registers a broadcast receiver for an action built from the key, and the
 * constructor restores it. Subclasses supply newRequestId and onStateChanged, and the static
 * methods that take a client let outside code read and change this state.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.symbol.dataanalytics.DataStreamService;
import com.symbol.dataanalytics.StatusCallBack;
import com.symbol.dataanalytics.data_stream_helper.NotificationBroadcast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServiceClient {
    public static final String CONST_TEXT_01;
    public static final int MAX_QUEUE_SIZE = 5;
    /**
     * Two counters share this limit. bindService2 schedules a retry while retryCount is at most
     * 10, so the counts 0 through 10 allow 11 delayed retries. isAutoReconnect holds while
     * reconnectCount is below 10.
     */
    public static final int MAX_RETRIES = 10;
    /**
     * The message code that bindService2 posts to handler when a bind attempt fails.
     */
    public static final int MSG_RETRY = 100;
    public static final String CONST_TEXT_02;
    public static final String CONST_TEXT_03;
    public static final String CONST_TEXT_04;
    public static final String CONST_TEXT_05;
    public static final String CONST_TEXT_06;
    public static final String CONST_TEXT_07;
    public static final String CONST_TEXT_08;
    public static final String CONST_TEXT_09;
    public static final String CONST_TEXT_10;
    public static final String CONST_TEXT_11;
    public static final String CONST_TEXT_12;
    /**
     * The delay before a failed bind is tried again. A retry posted at time t is delivered on the
     * main thread at about t plus 3 seconds.
     */
    public static final int RETRY_DELAY_MS = 3000;
    /**
     * Set true in bindService2 before bindService is even called. A scheduled retry, disconnect,
     * resetConnection and onServiceLost set it back to false. checkMessage and ensureBound start a
     * bind only while it is false.
     */
    public boolean bound;
    /**
     * Created once in the constructor and passed to bindService2's bind and to disconnect's
     * unbind, so unbindService releases the binding that bindService2 made.
     */
    public final ServiceConnection connection;
    /**
     * Held weakly so this client does not keep a context alive. get() can therefore return null,
     * and sendToService, saveRegistration and unregisterReceiver2 test for that before use.
     */
    public final WeakReference<Context> contextRef;
    /**
     * The bound interface, set through setService and cleared by disconnect and resetConnection.
     * While it is null, sendOrQueue queues messages instead of sending them.
     */
    public DataStreamService service;
    /**
     * The number of failed-bind retries scheduled so far. Within this class only bindService2
     * raises it, and setRetryCount lets outside code overwrite it.
     */
    public int retryCount;
    /**
     * Holds envelopes built while no service was set, each tagged with its caller's request id.
     * sendQueuedObjects sends all of them and then clears the list. It is a plain ArrayList
     * without locking.
     */
    public final List<JSONObject> pendingMessages;
    /**
     * Counts reconnections through incrementReconnectCount; setBindState overwrites it directly.
     */
    public int reconnectCount;
    /**
     * Read from preferences in the constructor and replaced through setStoredKey. saveRegistration
     * persists the key it is passed, not this field.
     */
    public String storedKey;
    /**
     * A single receiver instance, registered by saveRegistration and unregistered by
     * unregisterReceiver2. Reusing the same object lets unregisterReceiver find the earlier
     * registration.
     */
    public final NotificationBroadcast receiver;
    /**
     * Bound to the main Looper, so retry and flush messages run on the UI thread whichever thread
     * posted them. Field initializers run before the constructor body, so this handler exists
     * before any bind can post to it.
     */
    public Handler handler = new FlushHandler(this, Looper.getMainLooper());
    /**
     * A private preferences file opened in the constructor, which keeps the registration key
     * across process restarts.
     */
    public final SharedPreferences preferences;

    // Decodes the string constants at class load.
    static {
        // Every constant below is rebuilt in one of two ways: an inline loop, or a helper decoder
        // that takes one or two short keys. Each short key is a seed or device value XORed with a
        // fixed mask, then truncated to 16 bits.
        int n = MersenneTwister.getSeedInt() ^ (0x410b0054 ^ 0xc6d2a168);
        short s = (short) (RandomBits.getSeed() ^ (0x3aa568da ^ 0x28ffc345 ^ 0x125a885a));
        short s2 = (short) (RandomBits.getSeed() ^ n);
        int[] arrn = new int["".length()];
        CharCursor charArray = new CharCursor("");
        int i = 0;
        // Each step reads one code point, which Utf8Category maps to a number that can be shifted
        // and mapped back. i counts the code points written, so new String(arrn, 0, i) takes only
        // the filled part of the array.
        while (charArray.hasNext()) {
            int t = charArray.nextChar();
            Utf8Category c = Utf8Category.kindOf(t);
            // Here the shift is s plus the index minus s2, so each position gets a different
            // offset.
            arrn[i] = c.decodeValue(s + i + c.encodeValue(t) - s2);
            ++i;
        }
        CONST_TEXT_01 = new String(arrn, 0, i);

        int a = KeyProviderE.getDeviceValue() ^ 0xfa8ea94c;
        CONST_TEXT_02 = ApkPathResolver.decodeTextWithKey("",
                (short) (MersenneTwister.getSeedInt() ^ a),
                (short) (MersenneTwister.getSeedInt() ^ (0x1d9d4085 ^ 0xe262e86a)));

        int a01 = KeyProviderE.getDeviceValue() ^ 0xfa8ebbf5;
        short s01 = (short) (SeededRandom.nextInt() ^ a01);
        short s02 = (short) (SeededRandom.nextInt() ^ (0x4a6a266 ^ 0x12019d1d ^ 0xe958e0bf));
        int[] arrn2 = new int["".length()];
        CharCursor charArray2 = new CharCursor("");
        int j = 0;
        while (charArray2.hasNext()) {
            int t2 = charArray2.nextChar();
            Utf8Category c2 = Utf8Category.kindOf(t2);
            int n2 = c2.encodeValue(t2);
            short[] sArray = ShortTable.table;
            // This shift also draws on ShortTable.table, indexed by j modulo the table length, so
            // the table repeats when the text is longer than it.
            arrn2[j] = c2.decodeValue(n2 - (sArray[j % sArray.length] ^ j * s02 + s01));
            ++j;
        }
        CONST_TEXT_03 = new String(arrn2, 0, j);

        int c3 = MersenneTwister.getSeedInt() ^ 0x87d9e4ac;
        CONST_TEXT_04 = AppUtils.decodeStringOffset("", (short) (KeyProviderE.getDeviceValue() ^ c3));

        int d = SeededRandom.nextInt() ^ 0x92f27907;
        short s04 = (short) (MersenneTwister.getSeedInt() ^ d);
        short s05 = (short) (MersenneTwister.getSeedInt() ^ (0x384151c8 ^ 0x2a014405 ^ 0xedbfdb41));
        int[] arrn3 = new int["".length()];
        CharCursor charArray3 = new CharCursor("");
        int k = 0;
        while (charArray3.hasNext()) {
            int t3 = charArray3.nextChar();
            Utf8Category category3 = Utf8Category.kindOf(t3);
            // The offset here is k times s05 XORed with s04, so it changes with each position
            // rather than staying one constant.
            arrn3[k] = category3.decodeValue(category3.encodeValue(t3) - (k * s05 ^ s04));
            ++k;
        }
        CONST_TEXT_05 = new String(arrn3, 0, k);

        int a06 = XorShiftState.seedValue() ^ 0x5f713a0a;
        int b07 = KeyProviderE.getDeviceValue() ^ 0xfa8ec8b8;
        CONST_TEXT_06 = StringDecoderC.decodeWithKeys("",
                (short) (XorShiftState.seedValue() ^ a06), (short) (XorShiftState.seedValue() ^ b07));

        CONST_TEXT_07 = LegacyUtils.decodeStringShift("",
                (short) (KeyProviderC.getConfigValue() ^ (0x3b654065 ^ 0xc49aa4cc)));

        int d06 = MersenneTwister.getSeedInt() ^ 0x87d9e14e;
        CONST_TEXT_08 = JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderE.getDeviceValue() ^ d06));

        int c07 = KeyProviderE.getDeviceValue() ^ 0xfa8e836e;
        CONST_TEXT_09 = JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ c07));

        int down = KeyProviderE.getDeviceValue() ^ 0xfa8ec7b8;
        CONST_TEXT_10 = AppUtils.decodeStringWithKey("", (short) (MersenneTwister.getSeedInt() ^ down));

        CONST_TEXT_11 = LegacyUtils.decodeStringOffset("",
                (short) (SeedGenerator.getSeed() ^ (0x537c2ac4 ^ 0x208b2b51 ^ 0x8c08c35a)));

        int v2 = KeyProviderE.getDeviceValue() ^ (0x796df8ef ^ 0x7c1cde92);
        CONST_TEXT_12 = StringDecoderC.decodeWithOffsets("",
                (short) (KeyProviderE.getDeviceValue() ^ (0x7582a6ba ^ 0x7582c7b0)),
                (short) (KeyProviderE.getDeviceValue() ^ v2));
    }

    /**
     * flushQueue and the static methods after it take the client as a parameter and forward to
     * private members or fields. This gives code outside the instance a way to reach them without
     * making those members public.
     */
    public static void flushQueue(ServiceClient client) throws JSONException {
        client.sendQueuedObjects();
    }

    public static void unregister(ServiceClient client) {
        client.unregisterReceiver2();
    }

    public static ServiceConnection getConnection(ServiceClient client) {
        return client.connection;
    }

    public static List<JSONObject> getPendingMessages(ServiceClient client) {
        return client.pendingMessages;
    }

    public static void bind(ServiceClient client) {
        client.bindService2();
    }

    public static DataStreamService getService(ServiceClient client) {
        return client.service;
    }

    public static void register(ServiceClient client, String key) {
        client.saveRegistration(key);
    }

    public static DataStreamService setService(ServiceClient client, DataStreamService service) {
        client.service = service;
        return service;
    }

    public static void reset(ServiceClient client) {
        client.resetConnection();
    }

    public static boolean isBound(ServiceClient client) {
        return client.bound;
    }

    public static WeakReference<Context> getContextRef(ServiceClient client) {
        return client.contextRef;
    }

    public static int incrementReconnectCount(ServiceClient client) {
        // This is a post-increment, so it returns the count before adding one. With reconnectCount
        // at 3, it returns 3 and leaves 4.
        return client.reconnectCount++;
    }

    // ---- the names the connection, handler and retry helpers use ----------------------------------------------

    public static WeakReference<Context> contextRefOf(ServiceClient client) {
        // Returns the same field as getContextRef; both names give back the one WeakReference.
        return client.contextRef;
    }

    /** The queued messages go out once the service is there (FlushHandler). */
    public static void handleFlush(ServiceClient client) {
        // A JSONException from the flush is printed and swallowed, so the caller of handleFlush
        // never sees it.
        try {
            flushQueue(client);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The number of failed reconnections; a connection sets it back to 0. */
    public static void setBindState(ServiceClient client, int reconnects) {
        // Overwrites the reconnect counter outright. Passing 0 restores the full MAX_RETRIES
        // allowance that isAutoReconnect checks.
        client.reconnectCount = reconnects;
    }

    public static StatusCallBack getCallback(ServiceClient client) {
        // The call passes through createCallback to createStatusCallback, so every call builds a
        // new IntPairCallback. A caller that needs one identity must keep the returned instance.
        return createCallback(client);
    }

    /** The service's registration of the status callback, kept as the stored key. */
    public static String setRegistration(ServiceClient client, String key) {
        // Only sets the in-memory field and returns the key. It neither writes preferences nor
        // registers the receiver; handleRegistration does both.
        return setStoredKey(client, key);
    }

    public static String getRegistration(ServiceClient client) {
        return getStoredKey(client);
    }

    /** Listens for the service's answers to this registration and keeps it for the next start. */
    public static void handleRegistration(ServiceClient client, String key) {
        // Goes to saveRegistration, which drops any earlier receiver registration, registers for
        // the action built from key, and writes key to preferences.
        register(client, key);
    }

    /** Connected: the messages queued meanwhile are sent. */
    public static void onServiceReady(ServiceClient client) throws JSONException {
        // Unlike handleFlush, this lets a JSONException reach the caller.
        flushQueue(client);
    }

    public static void onServiceLost(ServiceClient client) {
        // Only the flag is cleared. service keeps its last value, so sendOrQueue still sends to it
        // until setService, disconnect or resetConnection changes it.
        client.bound = false;
    }

    /** A lost connection is made again until MAX_RETRIES reconnections have failed. */
    public static boolean isAutoReconnect(ServiceClient client) {
        // Returns true for counts 0 through 9; after ten increments it returns false.
        return client.reconnectCount < MAX_RETRIES;
    }

    public static void reconnect(ServiceClient client) {
        // Counts first, then calls resetConnection. That method clears bound and service and calls
        // ensureBound, which therefore binds again.
        incrementReconnectCount(client);
        reset(client);
    }

    public static NotificationBroadcast getListener(ServiceClient client) {
        return client.receiver;
    }

    public static int getRetryCount(ServiceClient client) {
        return client.retryCount;
    }

    public static String setStoredKey(ServiceClient client, String key) {
        // Returns the key so that a caller can assign it and use it in one expression.
        client.storedKey = key;
        return key;
    }

    public static int setRetryCount(ServiceClient client, int count) {
        // Returns the count it set, in the same way as setStoredKey.
        client.retryCount = count;
        return count;
    }

    public static StatusCallBack createCallback(ServiceClient client) {
        return client.createStatusCallback();
    }

    public static String getStoredKey(ServiceClient client) {
        return client.storedKey;
    }

    public ServiceClient(Context context) {
        // The order here matters. preferences must exist before storedKey is read, and receiver
        // must exist before saveRegistration registers it. Both come before the restore step
        // below.
        contextRef = new WeakReference<>(context);
        pendingMessages = new ArrayList<>();
        connection = createServiceConnection();
        reconnectCount = 0;
        receiver = new NotificationBroadcast(this);
        preferences = context.getSharedPreferences(
                AppUtils.decodeString("", (short) (KeyProviderE.getDeviceValue() ^ 0x55b7)), Context.MODE_PRIVATE);

        // Restores a previously saved registration key.
        short s = (short) (KeyProviderE.getDeviceValue() ^ 0x5f9f);
        // Rebuilds the name of the preference to read. getString returns the given default when
        // nothing is stored under that name.
        short s1 = (short) (KeyProviderE.getDeviceValue() ^ 0x785a);
        int[] arrn = new int["".length()];
        CharCursor charArray = new CharCursor("");
        int i = 0;
        while (charArray.hasNext()) {
            int t = charArray.nextChar();
            Utf8Category c = Utf8Category.kindOf(t);
            int n2 = c.encodeValue(t);
            short[] sArray = ShortTable.table;
            arrn[i] = c.decodeValue((sArray[i % sArray.length] ^ s + s + i * s1) + n2);
            ++i;
        }
        storedKey = preferences.getString(new String(arrn, 0, i), "");

        // A restored key re-registers the receiver at start-up. saveRegistration first calls
        // unregisterReceiver2, and on this first call the receiver is not yet registered.
        // Android's unregisterReceiver then throws IllegalArgumentException, which
        // unregisterReceiver2 catches and logs.
        if (!(storedKey.isEmpty())) {
            saveRegistration(storedKey);
        }

        String tag = ApkPathResolver.decodeXorText("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9b34));
        short s3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffee48);
        int[] arrn1 = new int["".length()];
        CharCursor charArray1 = new CharCursor("");
        int j = 0;
        while (charArray1.hasNext()) {
            int t1 = charArray1.nextChar();
            Utf8Category c1 = Utf8Category.kindOf(t1);
            arrn1[j] = c1.decodeValue(c1.encodeValue(t1) - (s3 + s3 + s3 + j));
            ++j;
        }
        Log.d(tag, new String(arrn1, 0, j));
    }

    /**
     * The entry point for binding. It logs, then binds only when bound is false; when already
     * bound it only logs, so repeated calls do not stack up bindings.
     */
    public final void ensureBound() {
        short s = (short) (SeedGenerator.getSeed() ^ 0xffffba46);
        short s1 = (short) (SeedGenerator.getSeed() ^ 0xffff9f3d);
        int[] arrn = new int["".length()];
        CharCursor charArray = new CharCursor("");
        int i = 0;
        while (charArray.hasNext()) {
            int t = charArray.nextChar();
            Utf8Category c = Utf8Category.kindOf(t);
            arrn[i] = c.decodeValue(s + i + c.encodeValue(t) + s1);
            ++i;
        }
        String TAG = new String(arrn, 0, i);
        short s01 = (short) (MersenneTwister.getSeedInt() ^ 0xffffcaf5);
        int[] arrn1 = new int["".length()];
        CharCursor charArray2 = new CharCursor("");
        int j = 0;
        while (charArray2.hasNext()) {
            int t1 = charArray2.nextChar();
            Utf8Category c2 = Utf8Category.kindOf(t1);
            arrn1[j] = c2.decodeValue(s01 + j + c2.encodeValue(t1));
            ++j;
        }
        Log.i(TAG, new String(arrn1, 0, j));
        if (bound) {
            short s2 = (short) (KeyProviderE.getDeviceValue() ^ 0x1c34);
            short s3 = (short) (KeyProviderE.getDeviceValue() ^ 0x4d62);
            int[] arrn2 = new int["".length()];
            CharCursor charArray3 = new CharCursor("");
            int k = 0;
            while (charArray3.hasNext()) {
                int t2 = charArray3.nextChar();
                Utf8Category c3 = Utf8Category.kindOf(t2);
                int n2 = c3.encodeValue(t2);
                short[] sArray = ShortTable.table;
                arrn2[k] = c3.decodeValue((sArray[k % sArray.length] ^ s2 + s2 + k * s3) + n2);
                ++k;
            }
            String LOG_TAG = new String(arrn2, 0, k);

            Log.d(TAG, LOG_TAG);
        }

        else {
            // bound is false here, so this call sets it and starts the bind.
            bindService2();
        }
    }

    /**
     * Performs the actual bind. bound is set true before bindService runs, so a later call to
     * checkMessage or ensureBound sees a bind in progress and does not start another.
     */
    private void bindService2() {
        String TAG = LegacyUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffd690));
        short s0 = (short) (RandomBits.getSeed() ^ 0x2108);
        short s1 = (short) (RandomBits.getSeed() ^ 0x59b0);
        int[] arrn0 = new int["".length()];
        CharCursor charArray0 = new CharCursor("");
        int i = 0;
        while (charArray0.hasNext()) {
            int t0 = charArray0.nextChar();
            Utf8Category c0 = Utf8Category.kindOf(t0);
            arrn0[i] = c0.decodeValue(s0 + i + c0.encodeValue(t0) + s1);
            ++i;
        }
        Log.i(TAG, new String(arrn0, 0, i));
        bound = true;

        String string = AppUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffffe182));

        Log.d(TAG, string);

        if (contextRef == null) {
            String string2 = CryptoUtils.decodeWithKeyTable("",
                    (short) (SeededRandom.nextInt() ^ 0xffffad18), (short) (SeededRandom.nextInt() ^ 0xffffd1f6));

            Log.d(TAG, string2);

            return;
        }
        if (connection == null) {
            short s3 = (short) (SeededRandom.nextInt() ^ 0xffffffa3);

            int[] arrn = new int["".length()];
            CharCursor charArray2 = new CharCursor("");
            int k2 = 0;
            while (charArray2.hasNext()) {
                int t2 = charArray2.nextChar();
                Utf8Category c2 = Utf8Category.kindOf(t2);
                int n = c2.encodeValue(t2);
                arrn[k2] = c2.decodeValue((s3 ^ k2) + n);
                ++k2;
            }
            Log.i(TAG, new String(arrn, 0, k2));
        }
        // An explicit intent with package, action and component all set. Android requires an
        // explicit intent to bind to a service.
        Intent intent = new Intent();

        String string07 = ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xffffbd4b));
        intent.setPackage(string07);

        short s6 = (short) (SeedProvider.seedValue() ^ 0xffffe8de);

        int[] arrn3 = new int["".length()];
        CharCursor charArray3 = new CharCursor("");
        int a = 0;
        while (charArray3.hasNext()) {
            int t3 = charArray3.nextChar();
            Utf8Category c3 = Utf8Category.kindOf(t3);
            arrn3[a] = c3.decodeValue(c3.encodeValue(t3) - (s6 + a));
            ++a;
        }

        intent.setAction(new String(arrn3, 0, a));

        short s10 = (short) (KeyProviderC.getConfigValue() ^ 0xffff88d2);
        short s30 = (short) (KeyProviderC.getConfigValue() ^ 0xffffaf06);

        int[] arrn4 = new int["".length()];
        CharCursor charArray5 = new CharCursor("");
        int p = 0;
        while (charArray5.hasNext()) {
            int t4 = charArray5.nextChar();
            Utf8Category c4 = Utf8Category.kindOf(t4);
            arrn4[p] = c4.decodeValue((p * s30 ^ s10) + c4.encodeValue(t4));
            ++p;
        }
        String sxx = new String(arrn4, 0, p);
        intent.setComponent(new ComponentName(string07, sxx));

        // Binds through the application context, so the binding is not tied to the lifetime of the
        // context that was passed in. BIND_AUTO_CREATE starts the service if it is not running.
        if (!contextRef.get().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            String string06 = CryptoUtils.decodeWithOffset("",
                    (short) (SeedGenerator.getSeed() ^ 0xffff9057), (short) (SeedGenerator.getSeed() ^ 0xffffc151));

            Log.i(TAG, string06);

            // On the retry path, bound is reset and retryCount is raised before the delayed
            // MSG_RETRY is posted. As retryCount goes 0, 1, …, 10, each failure schedules one
            // retry. Within this class only setRetryCount lowers the count again.
            if (retryCount <= MAX_RETRIES) {
                String string_17 = ApkPathResolver.decodeTextWithKey("",
                        (short) (SeededRandom.nextInt() ^ 0xffffd99b), (short) (SeededRandom.nextInt() ^ 0xffffe135));

                Log.d(TAG, string_17);

                bound = false;
                ++retryCount;

                handler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);
            }
        }

        Log.i(TAG, LegacyUtils.decodeStringKeyed("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffe282), (short) (MersenneTwister.getSeedInt() ^ 0xffff9770)));
    }

    /**
     * Tears down in order: unbind, unregister the receiver, then clear bound and service. If
     * unbindService throws, for example because the connection is no longer registered, the later
     * steps are skipped and bound stays true.
     */
    public final void disconnect() {
        String TAG = JarVerifier.decodeWithDoubleKey("", (short) (RandomBits.getSeed() ^ 0x7af5));
        short shortKey = (short) (SeededRandom.nextInt() ^ 0xffff9400);
        int[] arrn = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int key = cursor.nextChar();
            Utf8Category c = Utf8Category.kindOf(key);
            int n = c.encodeValue(key);
            short[] sArray = ShortTable.table;
            arrn[i] = c.decodeValue(n - (sArray[i % sArray.length] ^ shortKey + i));
            ++i;
        }
        Log.i(TAG, new String(arrn, 0, i));
        // The teardown runs only after a bind was made; otherwise a debug message is the only
        // effect.
        if (bound && contextRef != null) {
            try {
                contextRef.get().getApplicationContext().unbindService(connection);
                unregisterReceiver2();
                bound = false;
                service = null;
            } catch (Exception e) {
                Log.e(TAG, AppUtils.decodeStringWithKey("", (short) (KeyProviderC.getConfigValue() ^ 0xffffbc71)));
                e.printStackTrace();
            }
        }

        else {
            short shortKey1 = (short) (KeyProviderC.getConfigValue() ^ 0xffffe13d);
            int[] arrn1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int j = 0;
            while (cursor1.hasNext()) {
                int key1 = cursor1.nextChar();
                Utf8Category c2 = Utf8Category.kindOf(key1);
                arrn1[j] = c2.decodeValue(shortKey1 + shortKey1 + shortKey1 + j + c2.encodeValue(key1));
                ++j;
            }
            Log.d(TAG, new String(arrn1, 0, j));
        }
    }

    /**
     * A hook that subclasses implement, receiving an old and a new state value.
     */
    public abstract void onStateChanged(int old, int newState);

    /**
     * checkMessage first starts a bind if needed and rejects a null or empty object. With no
     * service set, the envelope is queued with requestId. Otherwise it goes to a new thread, so
     * the caller does not block on the remote call.
     */
    public final void sendOrQueue(JSONObject object, int requestId) throws IllegalArgumentException, IllegalStateException {
        checkMessage(object);
        if (service == null) {
            queueMessage(object, requestId);
        } else {
            try {
                sendInBackground(buildEnvelope(object), requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A one-shot path separate from the queue. With a service set, the envelope string goes
     * straight to ZPP. Otherwise a fresh DataStreamConnection that carries the string is bound.
     */
    public final void sendToService(JSONObject object) {
        Intent intent = new Intent();

        String seedStr01 = ApkPathResolver.decodeXorText("", (short) (KeyProviderE.getDeviceValue() ^ 0x142b));
        intent.setPackage(seedStr01);
        intent.setComponent(new ComponentName(seedStr01,
                ApkPathResolver.decodeText("", (short) (MersenneTwister.getSeedInt() ^ 0xffffbec1))));
        JSONObject jSONObject;
        try {
            jSONObject = buildEnvelope(object);
        } catch (JSONException e) {
            e.printStackTrace();
            jSONObject = null;
        }

        // Reads the field once into a local, so a concurrent disconnect that sets service to null
        // cannot change it between the check and the call.
        DataStreamService currentService = service;
        if (currentService != null) {
            String data = jSONObject.toString();
            String source = JarVerifier.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc837));
            try {
                // A RemoteException, raised when the remote side fails or its process has died, is
                // printed and the message is dropped; this path does not retry.
                currentService.ZPP(data, 0, source);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }
        // When no service is set and the envelope could not be built, nothing is sent and nothing
        // is logged.
        if (jSONObject != null) {
            if (contextRef.get() == null) {
                String string = StringDecoderC.decodeWithKeyPair("",
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffd2b9), (short) (MersenneTwister.getSeedInt() ^ 0xffffc7b8));

                String message = CryptoUtils.decodeWithOffset("",
                        (short) (SeededRandom.nextInt() ^ 0xffffe4b5), (short) (SeededRandom.nextInt() ^ 0xfffff84e));

                Log.i(string, message);

                return;
            }
            // Each call that finds no service binds with its own connection object, so several
            // calls before the service answers create several bindings.
            contextRef.get().getApplicationContext().bindService(intent, newConnection(jSONObject.toString()), Context.BIND_AUTO_CREATE);
        }
    }

    private ServiceConnection newConnection(String data) {
        return new DataStreamConnection(this, data);
    }

    /**
     * The envelope is queued rather than the raw object, so its request ids and timestamp are
     * fixed at queue time, not flush time. The caller's requestId is stored in it as an extra
     * field, which sendQueuedObjects takes out again. If building the envelope or adding the field
     * fails, the message is dropped after the error is printed.
     */
    private void queueMessage(JSONObject object, int requestId) {
        JSONObject buildObject;
        try {
            buildObject = buildEnvelope(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        String string = JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getDeviceValue() ^ 0x766f));

        try {
            // The int is boxed to an Integer here, which is what the (Integer) cast in
            // sendQueuedObjects reads back.
            buildObject.put(string, requestId);
            pendingMessages.add(buildObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void checkMessage(JSONObject m) {
        if (!bound) {
            bindService2();
        }
        // Binding starts before this check, so even a rejected message can cause a bind attempt.
        // JSONObject.length() counts keys, so an object with no keys is refused just like null.
        if (m == null || m.length() == 0) {
            String string2 = LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeed() ^ 0x6e4d));

            throw new IllegalArgumentException(string2);
        }
    }

    private StatusCallBack createStatusCallback() {
        return new IntPairCallback(this);
    }

    private void sendInBackground(JSONObject object, int requestId) {
        // Every send gets its own Thread. Threads run concurrently, so messages may reach the
        // service in a different order from the calls.
        new Thread(new RetryUploadTask(this, object, requestId)).start();
    }

    /**
     * Clears both the flag and the service before calling ensureBound, because ensureBound skips
     * binding while bound is true. The old connection is not unbound here.
     */
    private void resetConnection() {
        bound = false;
        service = null;
        ensureBound();
    }

    /**
     * For each queued envelope, n starts at -1. If the envelope holds the field named by the
     * rebuilt key, that value is taken out and used as n. For example, a message queued with
     * requestId 7 is sent with n = 7 and without the field. clear() runs after the loop, once
     * every entry has been handed to a thread.
     */
    private void sendQueuedObjects() throws JSONException {
        for (JSONObject json : pendingMessages) {
            int n = -1;
            short h2 = (short) (KeyProviderC.getConfigValue() ^ 0xffff9c9a);

            int[] sArray32 = new int["".length()];
            CharCursor charArray32 = new CharCursor("");
            int l1 = 0;
            while (charArray32.hasNext()) {
                int m1 = charArray32.nextChar();
                Utf8Category c3 = Utf8Category.kindOf(m1);
                int n2 = c3.encodeValue(m1);
                short[] sArray = ShortTable.table;
                sArray32[l1] = c3.decodeValue((sArray[l1 % sArray.length] ^ h2 + h2 + l1) + n2);
                ++l1;
            }
            String string2f = new String(sArray32, 0, l1);

            if (json.has(string2f)) {
                // remove returns the value and deletes the field in one step, so the envelope is
                // sent without it.
                n = (Integer) json.remove(string2f);
            }
            sendInBackground(json, n);
        }
        pendingMessages.clear();
    }

    /**
     * Builds a root object that holds one request id and an array. The array holds one nested
     * object with a second id, the caller's object and the current time. newRequestId is called
     * twice, so the two ids come from separate calls.
     */
    private JSONObject buildEnvelope(JSONObject object) throws JSONException {
        JSONObject root = new JSONObject();
        String requestId = newRequestId();
        String seed = StringDecoderC.decodeWithKeyPair("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffdbde), (short) (MersenneTwister.getSeedInt() ^ 0xffff8a83));
        root.put(seed, requestId);
        JSONObject nested = new JSONObject();
        String requestId2 = newRequestId();

        String seed2 = CryptoUtils.decodeWithOffset("",
                (short) (SeededRandom.nextInt() ^ 0xfffffbe2), (short) (SeededRandom.nextInt() ^ 0xffffa6ad));
        nested.put(seed2, requestId2);

        short shortKey2 = (short) (KeyProviderC.getConfigValue() ^ 0xffffc989);
        short shortKey3 = (short) (KeyProviderC.getConfigValue() ^ 0xffffafca);
        int[] keyChars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int t = charCursor.nextChar();
            Utf8Category c = Utf8Category.kindOf(t);
            keyChars[i] = c.decodeValue(c.encodeValue(t) - (shortKey2 + i) - shortKey3);
            ++i;
        }
        nested.put(new String(keyChars, 0, i), object);

        // Wall-clock milliseconds at build time. For a queued message that is the time it was
        // queued, not the time it was sent.
        long timestamp = System.currentTimeMillis();

        String seedTimestamp = LegacyUtils.decodeStringKeyed("",
                (short) (KeyProviderE.getDeviceValue() ^ 0x35e4), (short) (KeyProviderE.getDeviceValue() ^ 0x1895));

        nested.put(seedTimestamp, timestamp);

        JSONArray data = new JSONArray();
        // The array holds exactly one element, the nested object built above.
        data.put(nested);

        short shortKey5 = (short) (SeedProvider.seedValue() ^ 0xffff897f);
        int[] keyChars2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int j = 0;
        while (charCursor2.hasNext()) {
            int t2 = charCursor2.nextChar();
            Utf8Category c2 = Utf8Category.kindOf(t2);
            keyChars2[j] = c2.decodeValue(c2.encodeValue(t2) - (shortKey5 ^ j));
            ++j;
        }
        String keyStr2 = new String(keyChars2, 0, j);

        root.put(keyStr2, data);
        return root;
    }

    private ServiceConnection createServiceConnection() {
        return new RemoteServiceConnection(this);
    }

    /**
     * If the context is gone or the key is null or empty, this logs an error and changes nothing.
     * Otherwise the old receiver registration is dropped first, so afterwards the receiver listens
     * only to the action for the new key.
     */
    private void saveRegistration(String key) {
        short keySeed1 = (short) (SeedGenerator.getSeed() ^ 0xffff9ab8);
        short keySeed2 = (short) (SeedGenerator.getSeed() ^ 0xffffabc2);

        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int dataLength = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(charCode);
            int encodedValue = category.encodeValue(charCode);
            charCodes[dataLength] = category.decodeValue(encodedValue - (dataLength * keySeed2 ^ keySeed1));
            dataLength++;
        }
        String TAG = new String(charCodes, 0, dataLength);
        Log.d(TAG, StringDecoderC.decodeWithKeys("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffd7a2), (short) (MersenneTwister.getSeedInt() ^ 0xffff9352)));
        if (contextRef.get() == null || key == null || key.isEmpty()) {
            short b02 = (short) (RandomBits.getSeed() ^ 0x20c8);
            int[] arrn2 = new int["".length()];
            CharCursor charArray2 = new CharCursor("");
            int k = 0;
            while (charArray2.hasNext()) {
                int t = charArray2.nextChar();
                Utf8Category c2 = Utf8Category.kindOf(t);
                int n2 = c2.encodeValue(t);
                short[] sArray = ShortTable.table;
                arrn2[k] = c2.decodeValue(n2 - (sArray[k % sArray.length] ^ b02 + k));
                ++k;
            }
            String c = new String(arrn2, 0, k);
            Log.e(TAG, c);
            return;
        }
        unregisterReceiver2();

        // The action is a fixed prefix followed by the key, so each key yields its own action
        // string.
        String key2 = LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xffffa965)) + key;

        IntentFilter intentFilter = new IntentFilter(key2);
        // Registered on contextRef.get() itself rather than its application context, unlike the
        // binds. unregisterReceiver2 unregisters it on that same context.
        contextRef.get().registerReceiver(receiver, intentFilter);
        SharedPreferences.Editor editor = preferences.edit();

        short b02 = (short) (MersenneTwister.getSeedInt() ^ 0xffffba15);
        int[] arrn2 = new int["".length()];
        CharCursor charArray2 = new CharCursor("");
        int count = 0;
        while (charArray2.hasNext()) {
            int t = charArray2.nextChar();
            Utf8Category c2 = Utf8Category.kindOf(t);
            arrn2[count] = c2.decodeValue(b02 + b02 + count + c2.encodeValue(t));
            ++count;
        }
        String someStr2 = new String(arrn2, 0, count);

        editor.putString(someStr2, key);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    /**
     * Any exception is caught and logged at debug level. Android throws IllegalArgumentException
     * when the receiver is not registered, and this happens on the first saveRegistration.
     */
    private void unregisterReceiver2() {
        short num4 = (short) (KeyProviderE.getDeviceValue() ^ 0x281e);
        int[] arrn = new int["".length()];
        CharCursor charArray = new CharCursor("");
        int i = 0;
        while (charArray.hasNext()) {
            int t = charArray.nextChar();
            Utf8Category c = Utf8Category.kindOf(t);
            arrn[i] = c.decodeValue(c.encodeValue(t) - (num4 ^ i));
            ++i;
        }
        String someStr = new String(arrn, 0, i);

        try {
            if (contextRef.get() != null) {
                contextRef.get().unregisterReceiver(receiver);
            }
            else {
                String c4 = CryptoUtils.decodeWithShift("",
                        (short) (XorShiftState.seedValue() ^ 0xfffff2b1), (short) (XorShiftState.seedValue() ^ 0xffff9e5c));
                Log.i(someStr, c4);
            }
        } catch (Exception e) {
            String c3 = StringDecoderC.decodeWithKeys("",
                    (short) (KeyProviderC.getConfigValue() ^ 0xffffdb58), (short) (KeyProviderC.getConfigValue() ^ 0xfffff57f));
            Log.d(someStr, c3);
        }
    }

    /**
     * Supplied by subclasses. buildEnvelope calls it twice for every envelope it builds.
     */
    public abstract String newRequestId();
}
