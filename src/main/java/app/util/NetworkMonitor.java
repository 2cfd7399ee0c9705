/*
 * Tracks whether the device's active network is connected, for as long as the monitor is started.
 * onStart registers a broadcast receiver after taking a fresh connectivity reading; onStop
 * unregisters it. isRegistered makes both operations idempotent, so repeated start or stop calls
 * are harmless. The receiver object is created once per monitor and reused across start and stop
 * cycles. A failed registration is logged and leaves the monitor unregistered.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * {@link LifecycleListener} that registers a network receiver while started and keeps track of
 * whether the active network is connected.
 */
public final class NetworkMonitor implements MonitorAdapter {
    /**
     * Computed once in the static initializer from seeds and code-point offsets.
     */
    public static final String DECODED;
    public final Context context;
    public final FlagListener listener;

    /**
     * A single receiver instance is built with a reference to this monitor, so registering and
     * unregistering always refer to the same object.
     */
    public final BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    /**
     * Holds the last connectivity reading; registerReceiver refreshes it before listening starts.
     */
    public boolean connected;
    /**
     * Records whether the receiver is registered with the context; it is set only after
     * registerReceiver succeeds and cleared in unregisterReceiver.
     */
    public boolean isRegistered;

    static {
        // Two masks from separate sources derive a seed and an offset; each character subtracts
        // (seed + index) and the offset from its table value.
        int mask = SeedSource.value() ^ 0xe1c89b48;
        int mask1 = SeedProvider.value() ^ 0xba013636;
        short seed = (short) (SeedSupplier.value() ^ mask);
        short offset = (short) (SeedSupplier.value() ^ mask1);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            chars[i] = table.fromValue(table.toValue(codePoint) - (seed + i) - offset);
            i++;
        }
        DECODED = new String(chars, 0, i);
    }

    public NetworkMonitor(Context context, FlagListener listener) {
        // The application context is stored in place of the given one, so the monitor holds a
        // context that lives as long as the process.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private void registerReceiver() {
        // Repeated onStart calls return here, so the receiver is never registered twice.
        if (isRegistered) {
            return;
        }

        // Reading connectivity before registering means connected holds a current value even
        // before the first broadcast arrives.
        connected = isNetworkConnected(context);

        short seed = (short) (SeedHolder.value() ^ 0xffffe361);
        short step = (short) (SeedHolder.value() ^ 0xffffd326);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            int value = table.toValue(codePoint);
            short[] keys = KeyTable.keys;
            // Each character is shifted by a key chosen by index modulo the key table's length,
            // combined with index * step + seed.
            chars[i] = table.fromValue(value - (keys[i % keys.length] ^ i * step + seed));
            i++;
        }
        String action = new String(chars, 0, i);

        // If registration throws SecurityException, isRegistered stays false, so a later onStart
        // tries again.
        try {
            context.registerReceiver(networkReceiver, new IntentFilter(action));
            isRegistered = true;
        } catch (SecurityException e) {
            String TAG = ShortKeyDecoder.decodeWithString("", (short) (SeedStore.value() ^ 0xffffd934));
            // The warning is built and written only when the tag is loggable at WARN level.
            if (Log.isLoggable(TAG, Log.WARN)) {
                short messageSeed = (short) (SeedHolder.value() ^ 0xfffffa21);
                short messageStep = (short) (SeedHolder.value() ^ 0xfffff515);
                int[] messageChars = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int j = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharTable table = CharTable.of(codePoint);
                    messageChars[j] = table.fromValue(table.toValue(codePoint) - (j * messageStep ^ messageSeed));
                    j++;
                }
                Log.w(TAG, new String(messageChars, 0, j), e);
            }
        }
    }

    private void unregisterReceiver() {
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this guard makes onStop safe to repeat.
        if (!isRegistered) {
            return;
        }

        context.unregisterReceiver(networkReceiver);
        isRegistered = false;
    }

    /**
     * Returns {@code true} if the active network is connected. If the lookup fails, returns
     * {@code true}.
     */
    public boolean isNetworkConnected(Context context) {
        short seed = (short) (SeedSource.value() ^ 0xffffacd1);
        short offset = (short) (SeedSource.value() ^ 0xffff8452);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            chars[i] = table.fromValue(table.toValue(codePoint) - (seed + i) + offset);
            i++;
        }
        // getSystemService may return null; checkNotNull handles that case before any lookup.
        ConnectivityManager connectivityManager =
                UrlUtils.checkNotNull((ConnectivityManager)
                        context.getSystemService(ConnectivityManager.class));
        NetworkInfo networkInfo;
        // A RuntimeException during the lookup is logged and reported as connected (true).
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            String TAG = KeyedDecoder.decodeWithKeys("", (short) (SeedRegistry.value() ^ 0xffffc442));
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, TextDecoder.decodeWithShift("", (short) (SeedProvider.value() ^ 0x7321)), e);
            }
            return true;
        }
        // No active network (null) counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onStart() {
        registerReceiver();
    }

    @Override
    public void onStop() {
        unregisterReceiver();
    }

    /**
     * Nothing is released here; the receiver is unregistered only by onStop.
     */
    @Override
    public void onDestroy() {
    }
}
