/*
 * Static helpers for a device-tracking Android app. They check connectivity, show dialogs, toasts
 * and snackbars, copy configuration from a Bundle into PreferenceStore, and hash text. They also
 * open asset files through reflective calls, derive notification channel IDs and format times.
 * Network listeners share one list and one system callback: registerNetworkListener creates the
 * callback on first use, and unregisterNetworkListener releases it once the list is empty, so the
 * two calls should be paired. Dialog and progress state lives in static fields, so each show call
 * replaces or dismisses the previous one. Tags, preference keys, formats and class names are built
 * at run time by decoder helpers or by per-character loops keyed from seed values.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.DeviceGuardianMonitorService;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.TrackingService;
import com.zebra.mdna.dg.model.Device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members. The mutable static fields below are shared by every caller. The
 * methods that touch them take no locks, so concurrent callers see whatever the last write left.
 */
public class DeviceGuardianUtils {
    /**
     * Listeners to notify of network state. registerNetworkListener appends without checking for
     * duplicates, and unregisterNetworkListener removes only the first equal entry. A listener
     * added twice must therefore be removed twice before the list empties and the system callback
     * is released.
     */
    public static final ArrayList<BooleanListener> networkListeners = new ArrayList<>();
    /**
     * Computed once during class initialization by a decoder call. Its key is the low 16 bits of a
     * seed value XORed with a constant.
     */
    public static final String placeholder = AppUtils.decodeStringOffset("", (short) (DeviceSeedSource.seed() ^ 0x417b));
    /**
     * Most recent dialog built by showAlertDialog. showAlertDialog dismisses it if it is still
     * showing before replacing it. dismissAlertDialog dismisses it but leaves the reference in
     * place.
     */
    public static AlertDialog alertDialog;
    /**
     * Non-null from the first registerNetworkListener until unregisterNetworkListener empties the
     * listener list. registerNetworkListener reads it as the sign that the system callback already
     * exists.
     */
    public static ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Created lazily by getExecutor and then kept; nothing in this class shuts it down.
     */
    public static Executor executor;
    /**
     * Dialog used by showProgress. dismissProgress clears it whenever it is called with a non-null
     * activity, so each showProgress with a live activity builds a fresh one.
     */
    public static ProgressDialog progressDialog;
    /**
     * Replaced by a new LicenseVerifier on every checkPlayServices call, so it refers to the
     * verifier from the latest check.
     */
    public static LicenseVerifier connectionChecker;
    /**
     * Last dialog created by showAboutDialog and returned by getAboutDialog; null until the first
     * call.
     */
    public static androidx.appcompat.app.AlertDialog aboutDialog = null;
    public static Toast toast;
    /**
     * Shared counter, read and changed through getCounter, setCounter and nextCounter.
     * showAboutDialog and reinitialize both set it back to 0.
     */
    public static int counter = 0;
    public static androidx.appcompat.app.AlertDialog getAboutDialog(){
        return aboutDialog;
    }

    /**
     * Returns the value it stores, so a caller can reset the counter and use the new value in one
     * expression.
     */
    public static int setCounter(int counter) {
        DeviceGuardianUtils.counter = counter;
        return counter;
    }

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        DeviceGuardianUtils.toast = toast;
        return toast;
    }

    public static ArrayList<BooleanListener> getNetworkListeners(){
        return networkListeners;
    }
    public static int getCounter() {
        return counter;
    }
    public static int nextCounter() {
        // Post-increment: returns the value before the step, so with counter at 2 it returns 2 and
        // leaves 3. The read and the write are separate operations, so two threads calling at once
        // can receive the same number.
        return counter++;
    }

    /**
     * Set true when checkLocationEnabled shows its dialog. Set back to false by that dialog's OK
     * button or by resetLocationDialog. While it stays true, no further location dialog is opened.
     */
    public static boolean locationDialogShown = false;
    /**
     * Returns false only when Build.MODEL matches neither the first decoded model string nor the
     * second string built by the loop. A match on the first string skips the loop entirely and
     * returns true.
     */
    public static  boolean isDeviceModelValid() {
        if (!Build.MODEL.equals(AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x29a)))) {
            String model = Build.MODEL;
            // Each cast keeps only the low 16 bits of seed ^ constant, so the upper bits of both
            // never reach the key, and the key can come out as a negative short.
            short key = (short) (RandomBits.getSeed() ^ 0x1bee);
            short key1 = (short) (RandomBits.getSeed() ^ 0x3d6d);
            // Each loop of this shape walks the source string one code point at a time.
            // CharCodec.of picks a codec for each code point, the decoded value is shifted by an
            // amount made from the keys and the position, and the result is re-encoded into chars.
            // chars has one slot per char of the source and each code point fills at most one
            // slot, so pos never runs past the array. new String(chars, 0, pos) keeps only the
            // filled slots.
            int[] chars = new int["".length()];
            CodePointIterator cursor = new CodePointIterator("");
            int pos = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // The shift is (pos * key1) ^ key, because * binds tighter than ^. With key1 3 and
                // key 5, position 2 gives 6 ^ 5 = 3, which is subtracted from the decoded value.
                chars[pos] = codec.encode(codec.decode(codePoint) - (pos * key1 ^ key));
                pos++;
            }
            if (!model.equals(new String(chars, 0, pos))) {
                return false;
            }
        }
        return true;
    }
    /**
     * Returns true as soon as any display reports a state other than Display.STATE_OFF, so doze
     * and other low-power states count as on. A device reporting no displays gives false.
     */
    public static boolean isScreenOn(Context context) {
        short key = (short) (RandomBits.getSeed() ^ 0x30b7);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift here is key + key + key + pos, added to the decoded value. With key 4,
            // position 0 moves by 12 and position 1 by 13.
            chars[pos] = codec.encode(key + key + key + pos + codec.decode(codePoint));
            pos++;
        }
        DisplayManager dm = context.getSystemService(DisplayManager.class);
        for (Display display : dm.getDisplays()) {
            if (display.getState() != Display.STATE_OFF) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built on first use with a core size equal to the processor count and a maximum of twice
     * that, e.g. 4 and 8 on a four-core device. The LinkedBlockingQueue has no capacity bound, so
     * tasks beyond the busy core threads wait in the queue instead of starting extra threads.
     * Threads above the core size stop after 60 seconds idle.
     */
    public static Executor getExecutor(){
        if( executor == null){
            int numCores = Runtime.getRuntime().availableProcessors();
            executor =  new ThreadPoolExecutor(
                    numCores,
                    numCores*2,
                    60,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>());
        }
        return executor;
    }

    /**
     * Reports the network state to listener once. It reports false when there is no
     * ConnectivityManager or no active network. It reports true when no error code is stored and
     * TrackingService says it is connected. Otherwise it reports the VALIDATED capability of the
     * active network, via checkNetworkCapabilities. The listener may be null, every notification
     * is guarded, and everything runs on the caller's thread.
     */
    public static void checkNetworkState(Context mContext, BooleanListener listener) {
        final ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(ConnectivityManager.class);
        short key = (short) (XorShiftState.seedValue() ^ 0xffffa295);
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffb3d1);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is key + pos - key1 applied to the decoded value. The resulting tag labels
            // every log line written by this method.
            chars[pos] = codec.encode(key + pos + codec.decode(codePoint) - key1);
            pos++;
        }
        String tag = new String(chars, 0, pos);
        // Without a ConnectivityManager the network cannot be examined, so the listener hears
        // false at once and nothing else runs.
        if (cm == null) {
            Logger3.debug(tag, StringCipher.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xfffffa7b), (short) (SeedProvider.seedValue() ^ 0xffffc7aa)), 0);
            if (listener != null) {
                listener.onChanged(false);
            }
            return;
        }
        // getActiveNetwork returns null when the device has no default network; the check below
        // treats that as disconnected.
        Network activeNetwork = cm.getActiveNetwork();
        Logger3.debug(tag, LegacyUtils.decodeStringKeyed("", (short) (SeededRandom.nextInt() ^ 0xfffff608), (short) (SeededRandom.nextInt() ^ 0xffffaa76)), 0);

        if (activeNetwork == null) {
            short key2 = (short) (RandomBits.getSeed() ^ 0xbc7);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // Here the shift subtracted is key2 ^ pos1, so each position flips different low
                // bits of the key: with key2 8, position 1 subtracts 9 and position 8 subtracts 0.
                chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 ^ pos1));
                pos1++;
            }
            Logger3.debug(tag, new String(chars1, 0, pos1), 0);
            if (listener != null) {
                listener.onChanged(false);
            }
            return;
        }
        // Fast path: a stored error code of 0 together with TrackingService.isNetworkConnected()
        // is accepted without querying capabilities. With a null listener this branch does
        // nothing, not even logging.
        if (PreferenceStore.getErrorCode(mContext) == 0 && TrackingService.isNetworkConnected()) {
            if (listener != null) {
                short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff943b);
                short key3 = (short) (SeedGenerator.getSeed() ^ 0xffff9a3c);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[pos1] = codec.encode(codec.decode(codePoint) - (pos1 * key3 ^ key2));
                    pos1++;
                }
                Logger3.debug(tag, new String(chars1, 0, pos1), 0);
                listener.onChanged(true);
            }
        } else {
            Logger3.debug(tag, StringDecoderC.decodeShifted("", (short) (SeedGenerator.getSeed() ^ 0xfffff39f), (short) (SeedGenerator.getSeed() ^ 0xffffe44e)) + Build.VERSION.SDK_INT, 0);
            // Any exception or missing capabilities inside checkNetworkCapabilities comes back as
            // false, so isConnected is never null when it is unboxed for onChanged.
            Boolean isConnected = checkNetworkCapabilities(cm, activeNetwork, listener);
            short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff9ffa);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // The amount subtracted is key2 + key2 + pos1: with key2 5, position 0 subtracts
                // 10 and position 3 subtracts 13.
                chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + pos1));
                pos1++;
            }
            Logger3.debug(tag, new String(chars1, 0, pos1) + isConnected, 0);
            if (listener != null) {
                listener.onChanged(isConnected);
            }
        }

    }

    /**
     * Asks ConnectivityManager for the capabilities of activeNetwork and returns whether they
     * include NET_CAPABILITY_VALIDATED. An exception from that query is logged and treated like
     * missing capabilities, which gives false.
     */
    public static boolean checkNetworkCapabilities(ConnectivityManager cm, Network activeNetwork, BooleanListener listener) {
        String tag = LegacyUtils.decodeStringKeyed("", (short) (ConfigSeedSource.seed() ^ 0xffff9331), (short) (ConfigSeedSource.seed() ^ 0xffffc85f));
        NetworkCapabilities capabilities = null;
        String networkCapabiltiesResponse = AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff96c3));
        try {
            Logger3.debug(tag, networkCapabiltiesResponse, 0);
            capabilities  = cm.getNetworkCapabilities(activeNetwork);
        } catch (Exception e) {
            Logger3.error(tag, CryptoUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9ce7), (short) (MersenneTwister.getSeedInt() ^ 0xffffa72b)) + e.getMessage(), 4);
        }
        if (capabilities == null) {
            Logger3.debug(tag, StringDecoderC.decodeShifted("", (short) (DeviceSeedSource.seed() ^ 0x4d25), (short) (DeviceSeedSource.seed() ^ 0x2374)), 0);
            return false;
        }
        // VALIDATED means the system has confirmed internet access on that network. A network that
        // is connected but has no working upstream, such as one waiting behind a sign-in page,
        // reports false.
        boolean ret = hasInternetCapability(capabilities);
        Logger3.debug(tag, LegacyUtils.decodeStringSimple("", (short) (DeviceSeedSource.seed() ^ 0x216c)) + ret, 0);
        return ret;
    }

    /**
     * Returns true when networkInfo is non-null and is either available or connected, so an
     * available but not yet connected network already counts. Two log lines record isConnected and
     * isAvailable separately. A null argument gives false.
     */
    public static Boolean isNetworkInfoConnected( NetworkInfo networkInfo){
        Boolean isConnected = (networkInfo != null && (networkInfo.isAvailable() || networkInfo.isConnected()));
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffa8a1);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            // Java binds + before ^, so the amount subtracted is table[pos % table.length] ^ (key
            // + pos). The table index wraps around, so with a four-entry table, position 5 reads
            // entry 1.
            chars[pos] = codec.encode(value - (table[pos % table.length] ^ key + pos));
            pos++;
        }
        String message = new String(chars, 0, pos) + (networkInfo != null && networkInfo.isConnected());
        short key1 = (short) (DeviceSeedSource.seed() ^ 0x156d);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            // Here the amount is table entry ^ (key1 + key1 + pos1), and it is added rather than
            // subtracted. With key1 10 at position 1, the table entry is XORed with 21.
            chars1[pos1] = codec.encode((table[pos1 % table.length] ^ key1 + key1 + pos1) + value);
            pos1++;
        }
        String tag = new String(chars1, 0, pos1);
        Logger3.debug(tag, message, 0);
        Logger3.debug(tag, LegacyUtils.decodeStringTable("", (short) (SeedGenerator.getSeed() ^ 0xffff8c96)) + (networkInfo!=null && networkInfo.isAvailable()), 0);
        return isConnected;
    }


    /**
     * Requires a non-null argument; checkNetworkCapabilities calls it only after its own null
     * check.
     */
    public static boolean hasInternetCapability(NetworkCapabilities cap) {
        return cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Adds listener to networkListeners. Only when no callback exists yet does it register one
     * NetworkStateListener2 with ConnectivityManager, for networks that carry
     * NET_CAPABILITY_VALIDATED. DeviceGuardianApp.appContext must be set before the first
     * registration.
     */
    public static void registerNetworkListener(BooleanListener listener) {
        String message = StringCipher.decodeWithSeed("", (short) (XorShiftState.seedValue() ^ 0xffffd0c2)) + listener;
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffcb6b);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The amount subtracted is key + pos, so consecutive positions differ by exactly one.
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos));
            pos++;
        }
        String tag = new String(chars, 0, pos);
        Logger3.debug(tag, message, 0);
        // The listener is added before the callback check, so every caller joins the list even
        // when the system callback is already active.
        networkListeners.add(listener);
        short key1 = (short) (SeedProvider.seedValue() ^ 0xffffabc1);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffe177);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift (pos1 * key2) ^ key1 is added; at position 0 it reduces to key1 alone.
            chars1[pos1] = codec.encode((pos1 * key2 ^ key1) + codec.decode(codePoint));
            pos1++;
        }
        Logger3.debug(tag, new String(chars1, 0, pos1), 0);


        // Only the first registration creates and registers a callback. Later calls return here
        // with their listener already stored.
        if (networkCallback != null) {
            return;
        }

        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build();

        // Assigned to the static field before registration, so any register call made after this
        // sees it and returns early.
        networkCallback = new NetworkStateListener2();

        short key3 = (short) (SeededRandom.nextInt() ^ 0xffff8826);
        short key4 = (short) (SeededRandom.nextInt() ^ 0xffff9406);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars2[pos2] = codec.encode(key3 + pos2 + codec.decode(codePoint) - key4);
            pos2++;
        }
        // The application context is used, so the callback is not tied to any activity's lifetime.
        ConnectivityManager connectivityManager = (ConnectivityManager)DeviceGuardianApp.appContext.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        }
    }

    /**
     * Removes listener when the list is non-empty. If the list is then empty, it unregisters the
     * system callback and clears networkCallback. Example: with A and B registered, removing A
     * leaves B and keeps the callback active; removing B then releases the callback. Removing a
     * listener that was never added changes nothing unless the list was already empty.
     */
    public static void unregisterNetworkListener(BooleanListener listener) {

        ArrayList<BooleanListener> netListener = networkListeners;
        boolean isEmpty = netListener.isEmpty();
        short key = (short) (RandomBits.getSeed() ^ 0x1739);
        short key1 = (short) (RandomBits.getSeed() ^ 0x79c0);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode((pos * key1 ^ key) + codec.decode(codePoint));
            pos++;
        }
        String tag = new String(chars, 0, pos);
        // ArrayList.remove(Object) drops only the first equal entry and returns false when there
        // is none.
        if (!isEmpty) {
            short key2 = (short) (ConfigSeedSource.seed() ^ 0xffffdfaa);
            short key3 = (short) (ConfigSeedSource.seed() ^ 0xffff85e7);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars1[pos1] = codec.encode(key2 + pos1 + codec.decode(codePoint) - key3);
                pos1++;
            }
            Logger3.debug(tag, new String(chars1, 0, pos1) + listener, 0);
            netListener.remove(listener);
        }
        short key4 = (short) (XorShiftState.seedValue() ^ 0xffff95ab);
        short key5 = (short) (XorShiftState.seedValue() ^ 0xffff9be3);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The amount subtracted is (key4 + pos2) + key5, i.e. a fixed key sum plus the
            // position.
            chars2[pos2] = codec.encode(codec.decode(codePoint) - (key4 + pos2) - key5);
            pos2++;
        }
        Logger3.debug(tag, new String(chars2, 0, pos2) + netListener.isEmpty(), 0);
        // Checked after the removal, so the listener just removed no longer counts toward the list
        // being non-empty.
        if (netListener.isEmpty()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) DeviceGuardianApp.appContext.getSystemService(ConnectivityManager.class);
            // networkCallback can already be null when this runs on an empty list, hence the null
            // check before unregistering.
            if (connectivityManager != null && networkCallback!=null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            short key6 = (short) (DeviceSeedSource.seed() ^ 0x7b28);
            int[] chars3 = new int["".length()];
            CodePointIterator cursor3 = new CodePointIterator("");
            int pos3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars3[pos3] = codec.encode(codec.decode(codePoint) - (key6 ^ pos3));
                pos3++;
            }
            Logger3.debug(tag, new String(chars3, 0, pos3), 0);
            // Clearing the field lets the next registerNetworkListener build and register a fresh
            // callback.
            networkCallback = null;
        }
    }

    /**
     * Shows a MessageBar on the layout with a white Dismiss action handled by
     * SnackbarClickListener. length acts as a mode flag rather than a duration. A value of 1
     * paints the bar red and sets its duration to 15000 ms (15 seconds); any other value keeps the
     * duration given to make, which is 0.
     */
    public static void showSnackbar(ConstraintLayout constraintLayout, String msg, int length) {
        MessageBar appMessageBar = MessageBar.make(constraintLayout, msg,0);
        appMessageBar.setActionTextColor(Color.WHITE);
        if (length == 1) {
            appMessageBar.getView().setBackgroundColor(Color.RED);
            appMessageBar.setDuration(15000);
        }
        appMessageBar.setAction(appMessageBar.getView().getContext().getString(R.string.dismiss), new SnackbarClickListener(appMessageBar));
        appMessageBar.show();

    }

    /**
     * Unlike showSnackbar, length goes straight to MessageBar.make, and no action or colour is
     * set.
     */
    public static void showSnackbarOnView(View view, String msg, int length) {
        MessageBar appMessageBar = MessageBar.make(view, msg, length);
        appMessageBar.show();
    }


    /**
     * Always logs the error. Only errorCode 100 goes on to show the Wi-Fi-not-connected dialog;
     * other codes are logged and otherwise ignored.
     */
    public static void handleWifiError(final Activity activity, int errorCode) {
        String tag = AppUtils.decodeStringShifted("", (short) (SeedGenerator.getSeed() ^ 0xffff9731));
        Logger3.error(tag, CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xffffcf99), (short) (SeededRandom.nextInt() ^ 0xffffdcd2)), 4);
        if(errorCode == 100) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffff9981);
            int[] chars = new int["".length()];
            CodePointIterator cursor = new CodePointIterator("");
            int pos = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars[pos] = codec.encode((key ^ pos) + codec.decode(codePoint));
                pos++;
            }
            Logger3.error(tag, new String(chars, 0, pos), 4);
            showAlertDialog(activity, activity.getString(R.string.details_wifi_not_connected), activity.getString(R.string.wifi_error_desc));
        }
    }

    /**
     * Replaces any showing dialog with a new non-cancelable one that has a single OK button
     * handled by DismissClickListener. The new dialog is stored in alertDialog and returned even
     * when it is not shown.
     */
    public static AlertDialog showAlertDialog(final Activity activity, String title, String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.ok), new DismissClickListener());
        alertDialog = builder.create();
        // Showing a dialog on an activity that is finishing can fail because its window is going
        // away. In that case the dialog is created but left hidden.
        if (!activity.isFinishing()) {
            String tag = AppUtils.decodeStringShifted("", (short) (SeedGenerator.getSeed() ^ 0xffff80d7));
            short key = (short) (ConfigSeedSource.seed() ^ 0xfffff370);
            short key1 = (short) (ConfigSeedSource.seed() ^ 0xffffa554);
            int[] chars = new int["".length()];
            CodePointIterator cursor = new CodePointIterator("");
            int pos = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = KeyTable.values;
                // The amount added is table entry ^ (key + key + pos * key1). Multiplication binds
                // first, then the additions, then the XOR.
                chars[pos] = codec.encode((table[pos % table.length] ^ key + key + pos * key1) + value);
                pos++;
            }
            Logger3.info(tag, new String(chars, 0, pos));
            alertDialog.show();
        }
        return alertDialog;
    }

    /**
     * Dismisses the stored dialog if it is showing. Any exception from dismiss, such as when its
     * window is already gone, is caught and logged at info level instead of propagating. The
     * reference is kept after dismissal.
     */
    public static void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
                short key = (short) (DeviceSeedSource.seed() ^ 0x382a);
                int[] chars = new int["".length()];
                CodePointIterator cursor = new CodePointIterator("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos));
                    pos++;
                }
                String message = new String(chars, 0, pos) + e.getLocalizedMessage();
                short key1 = (short) (SeedProvider.seedValue() ^ 0xffffe38c);
                short key2 = (short) (SeedProvider.seedValue() ^ 0xfffff5e0);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[pos1] = codec.encode((pos1 * key2 ^ key1) + codec.decode(codePoint));
                    pos1++;
                }
                Logger3.info(new String(chars1, 0, pos1), message);
            }
        }
    }

    /**
     * Returns true only when a fresh LicenseVerifier's checkLicense answers true. An exception
     * from the check is logged with its text and counted as false.
     */
    public static boolean checkPlayServices(Context context) {
        LicenseVerifier verifier = connectionChecker = new LicenseVerifier();
        try {
            if (verifier.checkLicense(context)) {
                return true;
            }
        } catch (Exception e) {
            String message = JarVerifier.decodeEntry("", (short) (SeedProvider.seedValue() ^ 0xffffccbc)) + e;
            Logger3.error(JarVerifier.decodeName("", (short) (SeededRandom.nextInt() ^ 0xffffb38c)), message, 4);
        }
        return false;
    }

    /**
     * Both values must be present and must match. The serial is compared exactly. The model is
     * compared with Build.MODEL converted to upper case, so findingDeviceModel must already be
     * upper case: a device model ab12 matches AB12 but not ab12. A null serial from
     * DeviceInfoCollector never matches.
     */
    public static boolean isDeviceMatching(String findingDeviceModel, String findingSerialNumber, Context context) {
        String serialNumber = DeviceInfoCollector.getSerialNumber(context);
        String mModel = Build.MODEL;
        return (findingSerialNumber != null && findingSerialNumber.equals(serialNumber)) && (findingDeviceModel != null && findingDeviceModel.equals(mModel.toUpperCase()));
    }


    /**
     * True only for non-null input that starts with the decoded prefix and has more than 8
     * characters. A 9-character input can pass, while an 8-character one never does.
     */
    public static boolean isHttpUrl(String input) {
        if (input == null) {
            return false;
        }
        boolean startsWithHttp = input.startsWith(JarVerifier.decodeEntry("", (short) (RandomBits.getSeed() ^ 0x2b18)));

        boolean isLongEnough = input.length() > 8;

        return startsWithHttp && isLongEnough;
    }


    /**
     * Copies recognised keys from bundle into PreferenceStore. A null bundle or context stops
     * after the first log line. Six string keys are stored, and each sets the shared updatedFlag
     * to true; the first of them also resets the stored timestamp to 0 when its value changes.
     * Three keys are copied as booleans (one of them also switches Logger3 on or off), and one
     * more string key is stored without touching updatedFlag. This method only ever sets
     * updatedFlag to true.
     */
    public static void processIntentExtras(Bundle bundle, Context context) {
        String tag = LegacyUtils.decodeStringSimple("", (short) (ConfigSeedSource.seed() ^ 0xffffd35f));
        short seedKey = (short) (RandomBits.getSeed() ^ 0x6c52);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(seedKey + seedKey + pos + codec.decode(codePoint));
            pos++;
        }
        Logger3.debug(tag, new String(chars, 0, pos), 0);
        String key;
        // key is declared before this check but assigned only after it, so nothing is looked up
        // when the bundle is null.
        if (bundle == null || context == null) {
            return;
        }
        key = JarVerifier.decodeName("", (short) (ConfigSeedSource.seed() ^ 0xffffe23b));
        boolean containsKey = bundle.containsKey(key);
        short seedKey1 = (short) (SeededRandom.nextInt() ^ 0xffff9d76);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars1[pos1] = codec.encode((table[pos1 % table.length] ^ seedKey1 + seedKey1 + pos1) + value);
            pos1++;
        }
        // Name of the flag written true whenever one of the six string settings below is copied.
        String updatedFlag = new String(chars1, 0, pos1);
        String logPrefix = LegacyUtils.decodeStringTable("", (short) (XorShiftState.seedValue() ^ 0xffffb64e));

        if (containsKey) {
            String newValue = bundle.getString(key);
            // The comparison ignores case, so replacing abc with ABC keeps the stored timestamp.
            // Any value that differs, ignoring case, from what readString returns resets the
            // timestamp to 0 before the new value is saved.
            if (!newValue.equalsIgnoreCase(PreferenceStore.readString(context, key))) {
                PreferenceStore.saveTimestamp(context, 0L);
            }
            // Saved only after the comparison, so the comparison sees the previous value.
            PreferenceStore.saveString(context, key, newValue);
            Logger3.debug(tag, logPrefix + PreferenceStore.readString(context, key), 2);
            PreferenceStore.saveFlag(context, updatedFlag, true);
        }

        short seedKey2 = (short) (RandomBits.getSeed() ^ 0xc29);
        short seedKey3 = (short) (RandomBits.getSeed() ^ 0x6984);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars2[pos2] = codec.encode(seedKey2 + pos2 + codec.decode(codePoint) + seedKey3);
            pos2++;
        }
        key = new String(chars2, 0, pos2);
        // The remaining string keys are copied whenever present, with no change check and no
        // timestamp reset.
        if (bundle.containsKey(key)) {
            PreferenceStore.saveString(context, key, bundle.getString(key));
            Logger3.debug(tag, logPrefix + PreferenceStore.readString(context, key), 2);
            PreferenceStore.saveFlag(context, updatedFlag, true);
        }

        key = AppUtils.decodeStringShifted("", (short) (DeviceSeedSource.seed() ^ 0x4cb8));
        if (bundle.containsKey(key)) {
            PreferenceStore.saveString(context, key, bundle.getString(key));
            Logger3.debug(tag, logPrefix + PreferenceStore.readString(context, key), 2);
            PreferenceStore.saveFlag(context, updatedFlag, true);
        }

        key = CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xffffafd4), (short) (SeededRandom.nextInt() ^ 0xffffac07));
        if (bundle.containsKey(key)) {
            PreferenceStore.saveString(context, key, bundle.getString(key));
            Logger3.debug(tag, logPrefix + PreferenceStore.readString(context, key), 2);
            PreferenceStore.saveFlag(context, updatedFlag, true);
        }

        short seedKey4 = (short) (DeviceSeedSource.seed() ^ 0x5787);
        int[] chars3 = new int["".length()];
        CodePointIterator cursor3 = new CodePointIterator("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift (seedKey4 ^ pos3) is added, so the key's low bits are flipped differently
            // at each position.
            chars3[pos3] = codec.encode((seedKey4 ^ pos3) + codec.decode(codePoint));
            pos3++;
        }
        key = new String(chars3, 0, pos3);
        if (bundle.containsKey(key)) {
            PreferenceStore.saveString(context, key, bundle.getString(key));
            Logger3.debug(tag, logPrefix + PreferenceStore.readString(context, key), 2);
            PreferenceStore.saveFlag(context, updatedFlag, true);
        }

        short seedKey5 = (short) (MersenneTwister.getSeedInt() ^ 0xffffe36f);
        int[] chars4 = new int["".length()];
        CodePointIterator cursor4 = new CodePointIterator("");
        int pos4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars4[pos4] = codec.encode(codec.decode(codePoint) - (seedKey5 + seedKey5 + seedKey5 + pos4));
            pos4++;
        }
        key = new String(chars4, 0, pos4);
        if (bundle.containsKey(key)) {
            PreferenceStore.saveString(context, key, bundle.getString(key));
            Logger3.debug(tag, logPrefix + PreferenceStore.readString(context, key), 2);
            PreferenceStore.saveFlag(context, updatedFlag, true);
        }

        // Bundle.getBoolean returns false for a value that is not a boolean, so such an entry is
        // stored as false. This key does not set updatedFlag.
        key = JarVerifier.decodeValue("", (short) (MersenneTwister.getSeedInt() ^ 0xffffff7b));
        if (bundle.containsKey(key)) {
            PreferenceStore.saveFlag(context, key, bundle.getBoolean(key));
            Logger3.debug(tag, logPrefix + PreferenceStore.getFlag(context, key), 0);
        }

        short seedKey6 = (short) (XorShiftState.seedValue() ^ 0xffffcaa9);
        short seedKey7 = (short) (XorShiftState.seedValue() ^ 0xffff99c0);
        int[] chars5 = new int["".length()];
        CodePointIterator cursor5 = new CodePointIterator("");
        int pos5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars5[pos5] = codec.encode((pos5 * seedKey7 ^ seedKey6) + codec.decode(codePoint));
            pos5++;
        }
        key = new String(chars5, 0, pos5);
        // Copied as a string and logged with its own prefix; this key does not set updatedFlag.
        if (bundle.containsKey(key)) {
            PreferenceStore.saveString(context, key, bundle.getString(key));
            Logger3.debug(tag, CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffba28), (short) (MersenneTwister.getSeedInt() ^ 0xffffa437)) + PreferenceStore.readString(context, key), 0);
        }

        short seedKey8 = (short) (ConfigSeedSource.seed() ^ 0xffffc04d);
        short seedKey9 = (short) (ConfigSeedSource.seed() ^ 0xffff8db8);
        int[] chars6 = new int["".length()];
        CodePointIterator cursor6 = new CodePointIterator("");
        int pos6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars6[pos6] = codec.encode(codec.decode(codePoint) - (seedKey8 + pos6) - seedKey9);
            pos6++;
        }
        key = new String(chars6, 0, pos6);
        if (bundle.containsKey(key)) {
            // The logger is switched before the value is persisted, so the new setting applies to
            // the very next log call in this method.
            Logger3.setEnabled(bundle.getBoolean(key));
            PreferenceStore.saveFlag(context, key, bundle.getBoolean(key));
            short seedKey10 = (short) (SeedProvider.seedValue() ^ 0xffff9080);
            short seedKey11 = (short) (SeedProvider.seedValue() ^ 0xfffffe51);
            int[] chars7 = new int["".length()];
            CodePointIterator cursor7 = new CodePointIterator("");
            int pos7 = 0;
            while (cursor7.hasNext()) {
                int codePoint = cursor7.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = KeyTable.values;
                chars7[pos7] = codec.encode(value - (table[pos7 % table.length] ^ pos7 * seedKey11 + seedKey10));
                pos7++;
            }
            Logger3.debug(tag, new String(chars7, 0, pos7) + PreferenceStore.getFlag(context, key), 0);
        }

        // Last boolean key, stored and logged like the earlier boolean one and without setting
        // updatedFlag.
        key = AppUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffffa8c4));
        if (bundle.containsKey(key)) {
            PreferenceStore.saveFlag(context, key, bundle.getBoolean(key));
            Logger3.debug(tag, CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffff8b35), (short) (SeededRandom.nextInt() ^ 0xffff8e60)) + PreferenceStore.getFlag(context, key), 0);
        }
    }

    /**
     * Reads six stored string settings, each under a key that is decoded or built here. Returns
     * true only when all six are non-empty; no permission API is consulted. isConfigured returns
     * this same result.
     */
    public static boolean checkRequiredPermissions(Context context) {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffb7a6);
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffdc0a);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + pos + codec.decode(codePoint) + key1);
            pos++;
        }
        String tag = new String(chars, 0, pos);
        Logger3.info(tag, AppUtils.decodeStringShifted("", (short) (DeviceSeedSource.seed() ^ 0x1252)));
        String firstSetting = PreferenceStore.getStringValue(context, CryptoUtils.decodeWithKeyTable("", (short) (ConfigSeedSource.seed() ^ 0xffffc21f), (short) (ConfigSeedSource.seed() ^ 0xffffd4f2)));
        String secondSetting = PreferenceStore.getStringValue(context, StringCipher.decodeWithMask("", (short) (SeedGenerator.getSeed() ^ 0xffff9ae0)));
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffb3c2);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + key2 + pos1));
            pos1++;
        }
        String thirdSetting = PreferenceStore.getStringValue(context, new String(chars1, 0, pos1));
        short key3 = (short) (DeviceSeedSource.seed() ^ 0x6ab0);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars2[pos2] = codec.encode(codec.decode(codePoint) - (key3 + pos2));
            pos2++;
        }
        String fourthSetting = PreferenceStore.getStringValue(context, new String(chars2, 0, pos2));
        short key4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc400);
        short key5 = (short) (MersenneTwister.getSeedInt() ^ 0xffffaa61);
        int[] chars3 = new int["".length()];
        CodePointIterator cursor3 = new CodePointIterator("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars3[pos3] = codec.encode((pos3 * key5 ^ key4) + codec.decode(codePoint));
            pos3++;
        }
        String fifthSetting = PreferenceStore.getStringValue(context, new String(chars3, 0, pos3));
        short key6 = (short) (SeededRandom.nextInt() ^ 0xffffdeec);
        short key7 = (short) (SeededRandom.nextInt() ^ 0xffffc517);
        int[] chars4 = new int["".length()];
        CodePointIterator cursor4 = new CodePointIterator("");
        int pos4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars4[pos4] = codec.encode(key6 + pos4 + codec.decode(codePoint) - key7);
            pos4++;
        }
        String sixthSetting = PreferenceStore.getStringValue(context, new String(chars4, 0, pos4));

        // && stops at the first empty setting, so an empty third setting returns false without the
        // rest being checked.
        if (!firstSetting.isEmpty() && !secondSetting.isEmpty() && !thirdSetting.isEmpty() && !fourthSetting.isEmpty() && !fifthSetting.isEmpty() && !sixthSetting.isEmpty()) {
            Logger3.info(tag, StringCipher.decodeWithKeys("", (short) (DeviceSeedSource.seed() ^ 0x50bb), (short) (DeviceSeedSource.seed() ^ 0x4347)));
            return true;
        }
        Logger3.info(tag, LegacyUtils.decodeStringKeyed("", (short) (DeviceSeedSource.seed() ^ 0x142e), (short) (DeviceSeedSource.seed() ^ 0x35d)));
        return false;
    }

    /**
     * Hashes data with the digest algorithm named by the built string and appends each digest byte
     * formatted with a format string. data.getBytes() uses the platform default charset. An
     * unknown algorithm is logged and gives null.
     */
    public static String formatDigest(String data) {
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffd7a7);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars[pos] = codec.encode((table[pos % table.length] ^ key + key + pos) + value);
            pos++;
        }
        String algorithm = new String(chars, 0, pos);
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            StringBuilder hexString = new StringBuilder();
            // The format string is rebuilt from a freshly read key for every byte of the digest.
            for (byte b : digest.digest(data.getBytes())) {
                short key1 = (short) (SeedGenerator.getSeed() ^ 0xffffc945);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[pos1] = codec.encode(key1 + key1 + key1 + pos1 + codec.decode(codePoint));
                    pos1++;
                }
                String decodedString = new String(chars1, 0, pos1);
                hexString.append(String.format(decodedString, b));
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff80d7);
            short key3 = (short) (SeedGenerator.getSeed() ^ 0xffff9169);
            int[] chars2 = new int["".length()];
            CodePointIterator cursor2 = new CodePointIterator("");
            int pos2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars2[pos2] = codec.encode(key2 + pos2 + codec.decode(codePoint) + key3);
                pos2++;
            }
            String message = new String(chars2, 0, pos2) + e.getMessage();
            short key4 = (short) (SeedProvider.seedValue() ^ 0xffff97cf);
            int[] chars3 = new int["".length()];
            CodePointIterator cursor3 = new CodePointIterator("");
            int pos3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars3[pos3] = codec.encode(key4 + pos3 + codec.decode(codePoint));
                pos3++;
            }
            Logger3.error(new String(chars3, 0, pos3), message, 4);
        }

        // Reached only after NoSuchAlgorithmException, because the try block returns on success.
        return null;
    }


    /**
     * Rejects null or empty input, trims surrounding whitespace and then requires a full match of
     * Android's Patterns.EMAIL_ADDRESS. A valid address padded with spaces passes after trimming,
     * while text of only spaces trims to empty and fails.
     */
    public static boolean isValidEmail(String emailField) {
        if (emailField == null || emailField.isEmpty()) return false;
        emailField = emailField.trim();

        if (!emailField.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailField).matches()) {
            return true;
        }
        return false;
    }

    /**
     * true hides the views with GONE, which also frees their layout space; false makes them
     * VISIBLE. An exception, such as a null entry in views, is caught and logged. Views before
     * that entry keep their new visibility, and later ones are left untouched.
     */
    public static void setViewsVisibility(boolean isVisibilityGone, View... views) {
        try {
            if (isVisibilityGone) {
                for (View v : views) v.setVisibility(View.GONE);
            } else {
                for (View v : views) v.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            short key = (short) (SeedGenerator.getSeed() ^ 0xffffe37f);
            short key1 = (short) (SeedGenerator.getSeed() ^ 0xffff847a);
            int[] chars = new int["".length()];
            CodePointIterator cursor = new CodePointIterator("");
            int pos = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos) + key1);
                pos++;
            }
            String message = new String(chars, 0, pos) + e.getMessage();
            short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff9cee);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + pos1));
                pos1++;
            }
            Logger3.error(new String(chars1, 0, pos1), message, 4);
        }
    }

    /**
     * Builds and shows the about dialog. It has a custom title whose button gets a
     * LoggingToggleClickListener, and an HTML message filled from the version text, the optional
     * server line and the about string. The dialog is stored in aboutDialog and returned after
     * showing.
     */
    public static androidx.appcompat.app.AlertDialog showAboutDialog(Context context) {
        Resources res = context.getResources();
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View customTitle = layoutInflater.inflate(androidx.core.R.layout.custom_dialog, null);
        Button btnAbout = (Button) customTitle.findViewById(R.id.about);
        btnAbout.setText(context.getString(R.string.about_app_device_guardian));
        // The shared counter is reset every time the dialog opens, before the title button's
        // listener is attached.
        setCounter(0);
        btnAbout.setOnClickListener(new LoggingToggleClickListener(context));
        alertDialogBuilder.setCustomTitle(customTitle);
        short key = (short) (XorShiftState.seedValue() ^ 0xffffc842);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + key + key + pos + codec.decode(codePoint));
            pos++;
        }
        String serverUrl = (PreferenceStore.getStringValue(context, new String(chars, 0, pos))).trim();
        // An empty stored server URL stays empty, so the message gets no server line. Otherwise
        // the trimmed URL is wrapped in the server_details string.
        if (!serverUrl.isEmpty())
            serverUrl = context.getString(R.string.server_details, serverUrl);
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffe7f4);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffffade3);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(key1 + pos1 + codec.decode(codePoint) + key2);
            pos1++;
        }
        String versionText = new String(chars1, 0, pos1);
        alertDialogBuilder
                .setMessage(Html.fromHtml(res.getString(R.string.about_version,
                        versionText, serverUrl, res.getString(R.string.about_string))))
                .setCancelable(true)
                .setPositiveButton(res.getString(R.string.ok), (dialog, which) -> {
                    dialog.cancel();
                });

        aboutDialog = alertDialogBuilder.create();
        aboutDialog.show();
        // The message TextView can be looked up only once the dialog has been shown, so link
        // handling is attached after show(). LinkMovementMethod makes links in the HTML message
        // respond to taps.
        TextView textView = aboutDialog.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return aboutDialog;
    }
        /**
         * Checks that two asset files can be opened. It logs the asset root listing. Then, for
         * each file, it looks up a static method by reflection, with the class, both parameter
         * types and the method name built at run time. It calls that method with the AssetManager
         * and the file name and closes the returned stream at once. Returns true when both files
         * open and false on IOException.
         */
        public static boolean checkAssetFiles(Context context) {
        try {
            String TAG = LegacyUtils.decodeStringTable("", (short) (ConfigSeedSource.seed() ^ 0xffff99b7));
            try {
                // Listing with an empty path returns the names at the root of the assets folder;
                // the result is only logged.
                String[] assets = context.getAssets().list("");
                short key = (short) (ConfigSeedSource.seed() ^ 0xffff8f6e);
                short key1 = (short) (ConfigSeedSource.seed() ^ 0xffffb200);
                int[] chars = new int["".length()];
                CodePointIterator cursor = new CodePointIterator("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[pos] = codec.encode(key + pos + codec.decode(codePoint) + key1);
                    pos++;
                }
                Logger3.debug(TAG, new String(chars, 0, pos) + Arrays.toString(assets), 4);
                AssetManager assetManager = context.getAssets();
                short key2 = (short) (SeededRandom.nextInt() ^ 0xffff8268);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[pos1] = codec.encode(key2 + pos1 + codec.decode(codePoint));
                    pos1++;
                }
                String fileName = new String(chars1, 0, pos1);
                short key3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffe1ed);
                short key4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffdbc9);
                int[] chars2 = new int["".length()];
                CodePointIterator cursor2 = new CodePointIterator("");
                int pos2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short[] table = KeyTable.values;
                    chars2[pos2] = codec.encode((table[pos2 % table.length] ^ key3 + key3 + pos2 * key4) + value);
                    pos2++;
                }
                Class<?> clazz = Class.forName(new String(chars2, 0, pos2));
                Class<?>[] parameterTypes = new Class<?>[2];
                parameterTypes[0] = Class.forName(StringCipher.decodeWithMask("", (short) (SeedProvider.seedValue() ^ 0xffff89cd)));
                short key5 = (short) (SeedProvider.seedValue() ^ 0xffff987f);
                int[] chars3 = new int["".length()];
                CodePointIterator cursor3 = new CodePointIterator("");
                int pos3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars3[pos3] = codec.encode(codec.decode(codePoint) - (key5 + key5 + key5 + pos3));
                    pos3++;
                }
                parameterTypes[1] = Class.forName(new String(chars3, 0, pos3));
                Object[] arguments = new Object[]{assetManager, fileName};
                short key6 = (short) (XorShiftState.seedValue() ^ 0xffff8537);
                int[] chars4 = new int["".length()];
                CodePointIterator cursor4 = new CodePointIterator("");
                int pos4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars4[pos4] = codec.encode(codec.decode(codePoint) - (key6 + pos4));
                    pos4++;
                }
                Method method = clazz.getDeclaredMethod(new String(chars4, 0, pos4), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    // setAccessible allows the call even if the method is not public, and the null
                    // receiver means the method must be static.
                    result = method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    // Unwrapping the cause lets an IOException thrown inside the invoked method
                    // reach the IOException handler below, which returns false. Other causes go on
                    // to the outer Throwable handler.
                    throw e.getCause();
                }
                ((InputStream) result).close();
                short key7 = (short) (SeedGenerator.getSeed() ^ 0xffff9264);
                short key8 = (short) (SeedGenerator.getSeed() ^ 0xfffffba6);
                int[] chars5 = new int["".length()];
                CodePointIterator cursor5 = new CodePointIterator("");
                int pos5 = 0;
                while (cursor5.hasNext()) {
                    int codePoint = cursor5.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars5[pos5] = codec.encode((pos5 * key8 ^ key7) + codec.decode(codePoint));
                    pos5++;
                }
                // Logged after the first file's stream was opened and closed. Only the successful
                // open matters; nothing is read.
                Logger3.debug(TAG, new String(chars5, 0, pos5), 4);

                AssetManager assetManager1 = context.getAssets();
                String fileName1 = CryptoUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xfffffd7b), (short) (SeedProvider.seedValue() ^ 0xffffdcdb));
                short key9 = (short) (SeedProvider.seedValue() ^ 0xffffc19a);
                short key10 = (short) (SeedProvider.seedValue() ^ 0xffffecfc);
                int[] chars6 = new int["".length()];
                CodePointIterator cursor6 = new CodePointIterator("");
                int pos6 = 0;
                while (cursor6.hasNext()) {
                    int codePoint = cursor6.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars6[pos6] = codec.encode(codec.decode(codePoint) - (key9 + pos6) - key10);
                    pos6++;
                }
                clazz = Class.forName(new String(chars6, 0, pos6));
                parameterTypes = new Class<?>[2];
                short key11 = (short) (SeededRandom.nextInt() ^ 0xfffff378);
                short key12 = (short) (SeededRandom.nextInt() ^ 0xfffff5d7);
                int[] chars7 = new int["".length()];
                CodePointIterator cursor7 = new CodePointIterator("");
                int pos7 = 0;
                while (cursor7.hasNext()) {
                    int codePoint = cursor7.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short[] table = KeyTable.values;
                    chars7[pos7] = codec.encode(value - (table[pos7 % table.length] ^ pos7 * key12 + key11));
                    pos7++;
                }
                parameterTypes[0] = Class.forName(new String(chars7, 0, pos7));
                short key13 = (short) (MersenneTwister.getSeedInt() ^ 0xffffdd75);
                int[] chars8 = new int["".length()];
                CodePointIterator cursor8 = new CodePointIterator("");
                int pos8 = 0;
                while (cursor8.hasNext()) {
                    int codePoint = cursor8.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars8[pos8] = codec.encode(codec.decode(codePoint) - (key13 ^ pos8));
                    pos8++;
                }
                parameterTypes[1] = Class.forName(new String(chars8, 0, pos8));
                arguments = new Object[]{assetManager1, fileName1};
                // The second lookup follows the same pattern with its own class, parameter types,
                // method name and file name.
                method = clazz.getDeclaredMethod(CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc620), (short) (SeededRandom.nextInt() ^ 0xffffeb50)), parameterTypes);

                try {
                    method.setAccessible(true);
                    result = method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ((InputStream) result).close();
                short key14 = (short) (SeedProvider.seedValue() ^ 0xffffb89a);
                short key15 = (short) (SeedProvider.seedValue() ^ 0xffff9b4b);
                int[] chars9 = new int["".length()];
                CodePointIterator cursor9 = new CodePointIterator("");
                int pos9 = 0;
                while (cursor9.hasNext()) {
                    int codePoint = cursor9.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars9[pos9] = codec.encode(codec.decode(codePoint) - (key14 + pos9) + key15);
                    pos9++;
                }
                Logger3.debug(TAG, new String(chars9, 0, pos9), 4);
                // Reached only when both reflective calls returned streams without an exception.
                return true;
            } catch (IOException e) {
                short key16 = (short) (SeedProvider.seedValue() ^ 0xffffd0fd);
                int[] chars10 = new int["".length()];
                CodePointIterator cursor10 = new CodePointIterator("");
                int pos10 = 0;
                while (cursor10.hasNext()) {
                    int codePoint = cursor10.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars10[pos10] = codec.encode(codec.decode(codePoint) - (key16 + key16 + pos10));
                    pos10++;
                }
                Logger3.error(TAG, new String(chars10, 0, pos10) + e, 4);
                // Any IOException from listing or opening lands here and becomes a false result
                // after logging.
                return false;
            }
        } catch (Throwable undeclared) {
            // Everything else, such as a class or method that cannot be found, leaves through
            // rethrow unchanged and unwrapped, even though this method declares no checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }


    /**
     * Opens fileName through the same reflective call pattern as checkAssetFiles. Returns its
     * lines, each trimmed, joined with no separator between them, so an indented multi-line JSON
     * object comes back on one line. Any Exception is logged and gives null.
     */
    public static String readAssetFile(String fileName, Context context) {
        try {
            try {
                AssetManager assetManager = context.getAssets();
                short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffdc20);
                int[] chars = new int["".length()];
                CodePointIterator cursor = new CodePointIterator("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[pos] = codec.encode(codec.decode(codePoint) - (key + key + pos));
                    pos++;
                }
                String classNameA = new String(chars, 0, pos);
                Class<?> clazz = Class.forName(classNameA);
                Class<?>[] parameterTypes = new Class<?>[2];
                String paramTypeA = JarVerifier.decodeEntry("", (short) (SeedGenerator.getSeed() ^ 0xfffff241));
                parameterTypes[0] = Class.forName(paramTypeA);
                String paramTypeB = JarVerifier.decodeName("", (short) (RandomBits.getSeed() ^ 0x1ce8));
                parameterTypes[1] = Class.forName(paramTypeB);
                Object[] arguments = new Object[]{assetManager, fileName};
                short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xffffb7be);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short[] table = KeyTable.values;
                    chars1[pos1] = codec.encode((table[pos1 % table.length] ^ key1 + key1 + pos1) + value);
                    pos1++;
                }
                Method method = clazz.getDeclaredMethod(new String(chars1, 0, pos1), parameterTypes);

                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    // The invoked method's own exception, not the reflection wrapper, reaches the
                    // catch below.
                    throw e.getCause();
                }
                InputStream inputStream = (InputStream) result;
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                // try-with-resources closes the reader, and through it the asset stream, whether
                // the block returns normally or throws.
                try (BufferedReader reader = new BufferedReader(streamReader)) {
                    StringBuilder content = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips the line terminator, and trim removes leading and
                        // trailing whitespace. Indentation is lost, but spaces inside a line
                        // remain.
                        content.append(line.trim());
                    }
                    reader.close();
                    return content.toString();
                }
            } catch (Exception e) {
                short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffdd83);
                int[] chars2 = new int["".length()];
                CodePointIterator cursor2 = new CodePointIterator("");
                int pos2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars2[pos2] = codec.encode(key2 + key2 + key2 + pos2 + codec.decode(codePoint));
                    pos2++;
                }
                String message = new String(chars2, 0, pos2) + e.getMessage();
                short key3 = (short) (SeedProvider.seedValue() ^ 0xffffda9a);
                short key4 = (short) (SeedProvider.seedValue() ^ 0xffffe7a0);
                int[] chars3 = new int["".length()];
                CodePointIterator cursor3 = new CodePointIterator("");
                int pos3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars3[pos3] = codec.encode(key3 + pos3 + codec.decode(codePoint) + key4);
                    pos3++;
                }
                Logger3.error(new String(chars3, 0, pos3), message, 4);
                return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the hex form of input's digest under the algorithm named by the decoder. It returns
     * null when that algorithm is unavailable or when any other exception occurs, such as input
     * being null.
     */
    public static String hexDigest(String input) {
        String TAG = StringCipher.decodeWithSeed("", (short) (ConfigSeedSource.seed() ^ 0xffffc6d0));
        short key = (short) (XorShiftState.seedValue() ^ 0xffffa3e7);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos));
            pos++;
        }
        String message = new String(chars, 0, pos);
        try {
            Logger3.debug(TAG, message, 0);
            String algorithm = StringDecoderC.decodeKeyed("", (short) (SeedProvider.seedValue() ^ 0xffff8080), (short) (SeedProvider.seedValue() ^ 0xffffea12));
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                Logger3.error(TAG, CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffbdd3), (short) (SeededRandom.nextInt() ^ 0xffffc301)) + e.getMessage(), 4);
                digest = null;
            }
            if (digest != null) {
                // reset discards any data fed in earlier; on a freshly obtained instance it leaves
                // the state unchanged.
                digest.reset();
                byte[] hash = digest.digest(input.getBytes());
                return bytesToHex(hash);
            } else {
                return null;
            }
        } catch (Exception e) {
            short key1 = (short) (XorShiftState.seedValue() ^ 0xffff87c7);
            short key2 = (short) (XorShiftState.seedValue() ^ 0xffffcb12);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars1[pos1] = codec.encode(codec.decode(codePoint) - (key1 + pos1) - key2);
                pos1++;
            }
            Logger3.error(TAG, new String(chars1, 0, pos1) + e.getMessage(), 4);
            return null;
        }
    }

    /**
     * Formats each byte with a format string decoded for that byte. aByte & 0xFF first turns the
     * signed byte into 0 to 255, so byte -1 is passed as 255. The builder is sized for two
     * characters per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (byte aByte : bytes) {
            String decodedString = CryptoUtils.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffffae60), (short) (SeedProvider.seedValue() ^ 0xffffcef0));
            hex.append(String.format(decodedString,  aByte & 0xFF));
        }
        return hex.toString();
    }

    public static boolean isEmptyString(String val) {
        // Text of only whitespace, such as a single space, is not treated as empty.
        return val == null || val.isEmpty();
    }

    /**
     * Shows a toast and, when the toast exposes a view, colours its message text with errorRed
     * resolved against the application theme. On newer Android versions text toasts return no
     * view, and the toast then appears uncoloured.
     */
    public static void showToast(Context context, String msg, int length) {
        Toast toast = Toast.makeText(context, msg, length);
        View view = toast.getView();
        if (view != null) {
            TextView text = view.findViewById(android.R.id.message);
            text.setTextColor(context.getResources().getColor(R.color.errorRed, context.getApplicationContext().getTheme()));
        }
        toast.show();
    }


    /**
     * msg is a string resource id, resolved to text before delegating to showToast.
     */
    public static void showToastResource(Context context, int msg, int length) {
        showToast(context, context.getString(msg), length);
    }

    /**
     * Calls finishAndRemoveTask on every task that ActivityManager lists for this app, closing
     * their activities and removing them from recents. With no tasks or no ActivityManager it does
     * nothing.
     */
    public static void finishAllAppTasks(Context context) {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffd6db);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key ^ pos));
            pos++;
        }
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null && appTasks.size() > 0) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    appTask.finishAndRemoveTask();
                }
            }
        }
    }

    public static void resetLocationDialog() {
        locationDialogShown = false;
    }

    /**
     * Does nothing while TrackingService reports a battery swap. Otherwise it reads a
     * Settings.Secure integer named by the built string; a failed read is logged and treated as 0.
     * A value of 0 shows a non-cancelable dialog unless locationDialogShown is already true, so
     * repeated calls do not stack dialogs.
     */
    public static void checkLocationEnabled(Context context) {
        String tag = StringDecoderC.decodeMixed("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff653), (short) (MersenneTwister.getSeedInt() ^ 0xffff9ced));
        if(!TrackingService.getBatterySwapState()) {
            int locationMode;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                short key = (short) (DeviceSeedSource.seed() ^ 0x4485);
                int[] chars = new int["".length()];
                CodePointIterator cursor = new CodePointIterator("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[pos] = codec.encode(key + pos + codec.decode(codePoint));
                    pos++;
                }
                locationMode = Settings.Secure.getInt(contentResolver, new String(chars, 0, pos));
            } catch (Exception e) {
                short key1 = (short) (SeedGenerator.getSeed() ^ 0xffff80ce);
                short key2 = (short) (SeedGenerator.getSeed() ^ 0xffffed3b);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short[] table = KeyTable.values;
                    chars1[pos1] = codec.encode((table[pos1 % table.length] ^ key1 + key1 + pos1 * key2) + value);
                    pos1++;
                }
                Logger3.error(tag, new String(chars1, 0, pos1), 4);
                // Treating a failed read as 0 means the dialog still appears when the setting
                // cannot be read.
                locationMode = 0;
            }
            short key3 = (short) (RandomBits.getSeed() ^ 0x1457);
            int[] chars2 = new int["".length()];
            CodePointIterator cursor2 = new CodePointIterator("");
            int pos2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars2[pos2] = codec.encode((key3 ^ pos2) + codec.decode(codePoint));
                pos2++;
            }
            Logger3.debug(tag, new String(chars2, 0, pos2) + locationMode, 0);
            if (locationMode == 0 && !locationDialogShown) {
                String message;
                message = context.getString(R.string.locationEnabledMsg_device_guardian);
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.locationEnabledTitle))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            locationDialogShown = false;
                        }).show();
                // Set after show(); the flag stays true until OK is pressed or resetLocationDialog
                // runs.
                locationDialogShown = true;
            }
        }
    }


    /**
     * Returns ApplicationInfo.enabled for the package named by the built string, and false when
     * that package is not installed. In that case getPackageInfo throws NameNotFoundException
     * before the enabled flag is read.
     */
    public static boolean isAppEnabled() {
        short key = (short) (ConfigSeedSource.seed() ^ 0xffffe7a5);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos));
            pos++;
        }
        String packageName = new String(chars, 0, pos);
        PackageManager pm = DeviceGuardianApp.appContext.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Needs more than three characters: abcd gives bcd, while abc, shorter text and null all give
     * an empty string.
     */
    public static String lastThreeChars(String DEV_ID) {
        return (DEV_ID != null && DEV_ID.length() > 3) ?
                DEV_ID.substring(DEV_ID.length() - 3) : "";
    }


    /**
     * Schedules DeviceGuardianMonitorService under job id 9999. Scheduling again with the same id
     * replaces a pending job, so repeat calls do not pile up jobs.
     */
    public static void scheduleJob(Context context) {
        short key = (short) (RandomBits.getSeed() ^ 0x162f);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + key + pos + codec.decode(codePoint));
            pos++;
        }
        String tag = new String(chars, 0, pos);
        Logger3.info(tag, JarVerifier.decodeName("", (short) (SeedGenerator.getSeed() ^ 0xffffb939)));
        ComponentName serviceComponent = new ComponentName(context, DeviceGuardianMonitorService.class);
        JobInfo.Builder builder = new JobInfo.Builder(9999, serviceComponent);
        // 300000 ms is 5 minutes, the earliest the job may run after scheduling.
        // setPersisted(true) keeps the job across reboots and requires the app to hold the
        // RECEIVE_BOOT_COMPLETED permission.
        builder.setMinimumLatency(300000L);
        builder.setPersisted(true);
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(builder.build());
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffffc1c2);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars1[pos1] = codec.encode((table[pos1 % table.length] ^ key1 + key1 + pos1) + value);
            pos1++;
        }
        Logger3.info(tag, new String(chars1, 0, pos1));

    }

    /**
     * dismissProgress runs first and, for a non-null activity, drops the old dialog, so a fresh
     * non-cancelable ProgressDialog is created and titled. It is shown only while the activity is
     * neither finishing nor destroyed.
     */
    public static void showProgress(Activity activity, String title, String message) {
        String tag = StringCipher.decodeWithMask("", (short) (DeviceSeedSource.seed() ^ 0x66b4));
        Logger3.info(tag, StringCipher.decodeWithSeed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffdc2b)));
        dismissProgress(activity);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Logger3.info(tag, JarVerifier.decodeValue("", (short) (XorShiftState.seedValue() ^ 0xffffb610)));
            progressDialog.show();
        }
    }

    /**
     * Dismisses the dialog only when the activity is alive and the dialog is showing. Whenever
     * both activity and dialog are non-null, the reference is cleared afterwards, whether or not
     * it was dismissed. With a null activity the reference is kept.
     */
    public static void dismissProgress(Activity activity) {
        short key = (short) (XorShiftState.seedValue() ^ 0xffff84ae);
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffc63c);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + pos + codec.decode(codePoint) - key1);
            pos++;
        }
        String tag = new String(chars, 0, pos);
        short key2 = (short) (SeededRandom.nextInt() ^ 0xffffffb2);
        short key3 = (short) (SeededRandom.nextInt() ^ 0xffff9c3b);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + pos1) - key3);
            pos1++;
        }
        Logger3.info(tag, new String(chars1, 0, pos1));
        if (activity != null && progressDialog != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (progressDialog.isShowing()) {
                    Logger3.info(tag, LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc9d9), (short) (MersenneTwister.getSeedInt() ^ 0xffffeb21)));
                    progressDialog.dismiss();
                }
            }
            progressDialog = null;
        }
    }

    /**
     * Concatenates the stored prefix and the default name; e.g. AB- and 12 give AB-12.
     */
    public static String getDeviceIdentifier(Context context){
        return PreferenceStore.getDevicePrefix(context) + PreferenceStore.getDefaultName(context);
    }


    public static Long hoursToMillis(float hours) {
        // The product is computed in float and then truncated toward zero, so 1.5 hours gives
        // 5400000 ms. Float keeps only about seven significant digits, so large inputs may not
        // convert to an exact millisecond count.
        long millis = (long) (hours * 60 * 60 * 1000);
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffa62a);
        short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xfffffd31);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + pos + codec.decode(codePoint) + key1);
            pos++;
        }
        String message = new String(chars, 0, pos) + millis;
        short key2 = (short) (ConfigSeedSource.seed() ^ 0xffffb8b7);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(key2 + pos1 + codec.decode(codePoint));
            pos1++;
        }
        Logger3.trace(new String(chars1, 0, pos1), message, 0);
        return millis;
    }

    public static Long minutesToMillis(int minutes) {
        // Casting to long before multiplying keeps the arithmetic out of int range. 40000 minutes
        // gives 2400000000, which would overflow an int.
        return (long) minutes * 60 * 1000;
    }

    /**
     * Builds a regex from four copies of one part joined by three separators, and requires the
     * whole text to match. The pattern is compiled on every call. Null input returns false before
     * any matching.
     */
    public static boolean isIpAddress(String ipAddress) {
        short key = (short) (RandomBits.getSeed() ^ 0x2105);
        short key1 = (short) (RandomBits.getSeed() ^ 0x68f2);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos) + key1);
            pos++;
        }
        String part = new String(chars, 0, pos);
        String separator = LegacyUtils.decodeStringSimple("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffce9));
        String ipPattern = part + separator + part + separator + part + separator + part;
        Pattern pattern = Pattern.compile(ipPattern);
        if (ipAddress == null) {
            return false;
        }
        Matcher matcher = pattern.matcher(ipAddress);
        return matcher.matches();
    }


    /**
     * True only when configKey is present, its value is non-null and that value's toString is
     * non-empty. A value of 0 gives true; an empty string gives false. config itself must not be
     * null.
     */
    public static boolean hasMapValue(Map<String, Object> config, String configKey) {

        boolean isKeyMatch = ((config.containsKey(configKey) && config.get(configKey) != null) &&
                !TextUtils.isEmpty(config.get(configKey).toString()));
        short key = (short) (SeededRandom.nextInt() ^ 0xffffe0e6);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + key + pos + codec.decode(codePoint));
            pos++;
        }
        String message = new String(chars, 0, pos) + configKey + JarVerifier.decodeName("", (short) (SeededRandom.nextInt() ^ 0xffffe9b3)) + isKeyMatch;
        Logger3.debug(AppUtils.decodeStringMasked("", (short) (MersenneTwister.getSeedInt() ^ 0xffff84a7)), message, 0);
        return isKeyMatch;
    }

    /**
     * Returns the connected access point's BSSID in upper case. Returns null when there is no
     * connection info, the supplicant state is DISCONNECTED or no BSSID is reported. The
     * WifiManager comes from the application context.
     */
    public static String getWifiBssid() {
        String bssid;
        WifiManager wifiManager = DeviceGuardianApp.appContext.getSystemService(WifiManager.class);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null && wifiInfo.getSupplicantState() != SupplicantState.DISCONNECTED && wifiInfo.getBSSID() != null) {
            bssid = wifiInfo.getBSSID().toUpperCase();
        } else {
            bssid = null;
        }
        return bssid;
    }

    /**
     * Logs each notification setting. On Android O and later it joins fixed parts with every
     * setting into a channel ID, so changing any setting yields a different ID, and then deletes
     * the stored old channel if it differs. No channel is created here. Below Android O it returns
     * null.
     */
    public static String createNotificationChannel(Context mContext, Boolean isLedEnabled, String mLedColor, Boolean isVibrationEnabled, String mVibratePattern, Boolean isAudioEnabled, String mSelectedTone, Boolean isBTScanner) {
        String scannerMessage = StringDecoderC.decodeKeyed("", (short) (ConfigSeedSource.seed() ^ 0xffffa340), (short) (ConfigSeedSource.seed() ^ 0xffff820a)) + isBTScanner;
        String TAG = CryptoUtils.decodeString("", (short) (DeviceSeedSource.seed() ^ 0x4464), (short) (DeviceSeedSource.seed() ^ 0x5466));
        Logger3.info(TAG, scannerMessage);
        String channelID = null;
        Logger3.info(TAG, StringCipher.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffff8e98), (short) (SeededRandom.nextInt() ^ 0xffff9d0b)) + isLedEnabled);
        short key = (short) (SeededRandom.nextInt() ^ 0xffffdbbb);
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffffbb44);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars[pos] = codec.encode(value - (table[pos % table.length] ^ pos * key1 + key));
            pos++;
        }
        Logger3.info(TAG, new String(chars, 0, pos) + mLedColor);
        short key2 = (short) (ConfigSeedSource.seed() ^ 0xffff9198);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 ^ pos1));
            pos1++;
        }
        Logger3.info(TAG, new String(chars1, 0, pos1) + isVibrationEnabled);
        Logger3.info(TAG, CryptoUtils.decodeWithOffset("", (short) (DeviceSeedSource.seed() ^ 0x6800), (short) (DeviceSeedSource.seed() ^ 0x4cb3)) + mVibratePattern);
        Logger3.info(TAG, StringDecoderC.decodeShifted("", (short) (SeedGenerator.getSeed() ^ 0xffff95eb), (short) (SeedGenerator.getSeed() ^ 0xffffc1e8)) + isAudioEnabled);
        short key3 = (short) (SeededRandom.nextInt() ^ 0xffff9a99);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars2[pos2] = codec.encode(codec.decode(codePoint) - (key3 + key3 + pos2));
            pos2++;
        }
        Logger3.info(TAG, new String(chars2, 0, pos2) + mSelectedTone);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            short key4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa08c);
            int[] chars3 = new int["".length()];
            CodePointIterator cursor3 = new CodePointIterator("");
            int pos3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars3[pos3] = codec.encode(key4 + key4 + pos3 + codec.decode(codePoint));
                pos3++;
            }
            String ledPart = new String(chars3, 0, pos3);
            short key5 = (short) (DeviceSeedSource.seed() ^ 0x2b6);
            short key6 = (short) (DeviceSeedSource.seed() ^ 0x5f03);
            int[] chars4 = new int["".length()];
            CodePointIterator cursor4 = new CodePointIterator("");
            int pos4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars4[pos4] = codec.encode(key5 + pos4 + codec.decode(codePoint) + key6);
                pos4++;
            }
            String audioPart = new String(chars4, 0, pos4);
            short key7 = (short) (XorShiftState.seedValue() ^ 0xffffa6fe);
            int[] chars5 = new int["".length()];
            CodePointIterator cursor5 = new CodePointIterator("");
            int pos5 = 0;
            while (cursor5.hasNext()) {
                int codePoint = cursor5.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars5[pos5] = codec.encode(key7 + pos5 + codec.decode(codePoint));
                pos5++;
            }
            String tonePart = new String(chars5, 0, pos5);
            // Booleans and strings are joined by their text forms, so a null setting appears as
            // the text null inside the ID.
            channelID = ledPart + isLedEnabled +
                    JarVerifier.decodeName("", (short) (DeviceSeedSource.seed() ^ 0x6a58)) + mLedColor +
                    AppUtils.decodeStringMasked("", (short) (RandomBits.getSeed() ^ 0x58a9)) + isVibrationEnabled +
                    LegacyUtils.decodeStringTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd0b3)) + mVibratePattern +
                    audioPart + isAudioEnabled +
                    tonePart + mSelectedTone;
            short key8 = (short) (ConfigSeedSource.seed() ^ 0xffffe450);
            int[] chars6 = new int["".length()];
            CodePointIterator cursor6 = new CodePointIterator("");
            int pos6 = 0;
            while (cursor6.hasNext()) {
                int codePoint = cursor6.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars6[pos6] = codec.encode((key8 ^ pos6) + codec.decode(codePoint));
                pos6++;
            }
            Logger3.info(TAG, CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0x79f8), (short) (RandomBits.getSeed() ^ 0x6c)) + channelID +
                        new String(chars6, 0, pos6) + channelID.length());
            // Runs after the ID is built, so the stale channel is removed only when it differs
            // from the new one.
            deleteOldChannel(mContext, isBTScanner, channelID);
        }

        return channelID;
    }

    /**
     * Picks the stored channel ID for scanner or non-scanner use. Deletes it through
     * NotificationManager when it is non-null, non-empty and different from curChannel. It does
     * not store curChannel.
     */
    public static void deleteOldChannel(Context mContext, Boolean isBTScanner, String curChannel) {
        short key = (short) (RandomBits.getSeed() ^ 0x6fc8);
        short key1 = (short) (RandomBits.getSeed() ^ 0x6387);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + pos + codec.decode(codePoint) + key1);
            pos++;
        }
        String message = new String(chars, 0, pos) + isBTScanner;
        String TAG = AppUtils.decodeStringShifted("", (short) (SeedGenerator.getSeed() ^ 0xffff888a));
        Logger3.info(TAG, message);
        String channelID = null;
        if (isBTScanner) {
            channelID = PreferenceStore.getNotificationChannel(mContext);
        } else {
            channelID = PreferenceStore.getChannelName(mContext);
        }
        short key2 = (short) (DeviceSeedSource.seed() ^ 0x5977);
        short key3 = (short) (DeviceSeedSource.seed() ^ 0x7a95);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars1[pos1] = codec.encode((table[pos1 % table.length] ^ key2 + key2 + pos1 * key3) + value);
            pos1++;
        }
        Logger3.info(TAG, new String(chars1, 0, pos1) + channelID);
        if (channelID != null && !channelID.equals("") && !channelID.equals(curChannel)) {
            NotificationManager mNotify = mContext.getSystemService(NotificationManager.class);
            short key4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffabd2);
            int[] chars2 = new int["".length()];
            CodePointIterator cursor2 = new CodePointIterator("");
            int pos2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars2[pos2] = codec.encode(codec.decode(codePoint) - (key4 + key4 + key4 + pos2));
                pos2++;
            }
            Logger3.info(TAG, new String(chars2, 0, pos2) + channelID);
            mNotify.deleteNotificationChannel(channelID);
        }
    }

    /**
     * A stored audio volume of 500 makes the view VISIBLE, and any other value hides it. A false
     * stored flag then hides it regardless. The view therefore ends up visible only with volume
     * 500 and the flag true. A null view does nothing.
     */
    public static void updateStatusView(Context context, View zdsStatusError) {
        if (zdsStatusError != null) {
            short key = (short) (ConfigSeedSource.seed() ^ 0xffffdd5d);
            short key1 = (short) (ConfigSeedSource.seed() ^ 0xffffd3df);
            int[] chars = new int["".length()];
            CodePointIterator cursor = new CodePointIterator("");
            int pos = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars[pos] = codec.encode(codec.decode(codePoint) - (pos * key1 ^ key));
                pos++;
            }
            String message = new String(chars, 0, pos) + zdsStatusError;
            String TAG = StringDecoderC.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffffc827), (short) (SeededRandom.nextInt() ^ 0xffffdb96));
            Logger3.info(TAG, message);
            if (PreferenceStore.getAudioVolume(context) == 500) {
                zdsStatusError.setVisibility(View.VISIBLE);

            } else if (PreferenceStore.getAudioVolume(context) == 1000) {
                zdsStatusError.setVisibility(View.GONE);

            } else {
                zdsStatusError.setVisibility(View.GONE);
            }
            String statusFlag = LegacyUtils.decodeStringSimple("", (short) (SeedProvider.seedValue() ^ 0xffffa008));
            if (!PreferenceStore.getFlag(context, statusFlag)) {
                short key2 = (short) (RandomBits.getSeed() ^ 0x2dd5);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[pos1] = codec.encode(key2 + key2 + pos1 + codec.decode(codePoint));
                    pos1++;
                }
                Logger3.info(TAG, new String(chars1, 0, pos1) + PreferenceStore.getFlag(context, statusFlag));
                zdsStatusError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only when the stored flag is true. Volume 500 starts the NotificationPlayer alert, 1000
     * stops it, and any other value is only logged. The flag is read but not cleared here.
     */
    public static void syncConfig(Context context) {
        short key = (short) (DeviceSeedSource.seed() ^ 0x4edd);
        short key1 = (short) (DeviceSeedSource.seed() ^ 0x2eb8);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos) - key1);
            pos++;
        }
        String flagState = new String(chars, 0, pos);
        boolean configChanged = PreferenceStore.getFlag(context, flagState);
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xffffd737);
        short key3 = (short) (SeedGenerator.getSeed() ^ 0xffff8b01);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars1[pos1] = codec.encode(value - (table[pos1 % table.length] ^ pos1 * key3 + key2));
            pos1++;
        }
        String TAG = new String(chars1, 0, pos1);
        if (!configChanged) {
            Logger3.info(TAG, AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8f2b)) + PreferenceStore.getFlag(context, flagState));
            return;
        }
        short key4 = (short) (SeededRandom.nextInt() ^ 0xffffed26);
        short key5 = (short) (SeededRandom.nextInt() ^ 0xffffdd28);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars2[pos2] = codec.encode(codec.decode(codePoint) - (pos2 * key5 ^ key4));
            pos2++;
        }
        Logger3.info(TAG, new String(chars2, 0, pos2));
        if(PreferenceStore.getAudioVolume(context) == 500){
            NotificationPlayer.getInstance().startAlert();
        } else if(PreferenceStore.getAudioVolume(context) == 1000) {
            NotificationPlayer.getInstance().stopAlert();
        }else{
            Logger3.info(TAG, StringDecoderC.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffff8606), (short) (SeededRandom.nextInt() ^ 0xffffd756)));
        }
    }

    /**
     * Returns UNKNOWN when the stored preference value is null or empty, or when no account
     * resolves. Otherwise it returns whatever AuthTokenManager.resolveOutcome reports for that
     * account. A new AuthTokenManager is built on every call.
     */
    public static ConnectionStatus getConnectionStatus(Context context) {
        Logger3.info(StringCipher.decodeWithMask("", (short) (SeedProvider.seedValue() ^ 0xffff96f7)), StringCipher.decodeWithSeed("", (short) (SeedProvider.seedValue() ^ 0xffffb0c0)));
        AuthTokenManager tokenManager = new AuthTokenManager(context, null, null);
        ValueStore prefs = new AppPreferences(context);
        if(prefs.getValue()!=null && !prefs.getValue().isEmpty()) {
            Object account = AccountResolver.INSTANCE.resolveAccount();
            return account !=null?tokenManager.resolveOutcome(context, account):ConnectionStatus.UNKNOWN;
        }
        return ConnectionStatus.UNKNOWN;
    }

    /**
     * All conditions must hold, evaluated left to right with short-circuit: the package is
     * enabled, SSO is configured, the user role is none of 1, 2 or 3, and the connection status is
     * CONNECTED. The status check, which builds an AuthTokenManager, runs only when everything
     * before it passed.
     */
    public static boolean isCompliant(Context context){
        return isAppEnabled() && PreferenceStore.getSsoConfigured(context) &&
                PreferenceStore.getUserRole(context)!=2&& PreferenceStore.getUserRole(context)!=3 && PreferenceStore.getUserRole(context)!=1
                && getConnectionStatus(context).equals(ConnectionStatus.CONNECTED);
    }

    /**
     * Logs the SDK level and the permission state. On Android R (API 30) and later, when the
     * permission is not granted, it starts ServiceBridge.
     */
    public static void logOsInfo() {

        String TAG= StringCipher.decodeWithSeed("", (short) (SeedProvider.seedValue() ^ 0xfffff7d1));
        Logger3.info(TAG, JarVerifier.decodeValue("", (short) (RandomBits.getSeed() ^ 0x62e5)));
        short key = (short) (SeededRandom.nextInt() ^ 0xffffa70d);
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffffd7b7);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode((pos * key1 ^ key) + codec.decode(codePoint));
            pos++;
        }
        Logger3.info(TAG, new String(chars, 0, pos) + android.os.Build.VERSION.SDK_INT);
        boolean isPermissionGranted = PreferenceStore.isDangerousPermissionGranted(DeviceGuardianApp.appContext);
        Logger3.info(TAG, CryptoUtils.decodeString("", (short) (ConfigSeedSource.seed() ^ 0xfffffe2d), (short) (ConfigSeedSource.seed() ^ 0xffff9c81)) + isPermissionGranted);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && !isPermissionGranted) {
            short key2 = (short) (SeededRandom.nextInt() ^ 0xffffb9ca);
            short key3 = (short) (SeededRandom.nextInt() ^ 0xffffcb64);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + pos1) - key3);
                pos1++;
            }
            Logger3.info(TAG, new String(chars1, 0, pos1));
            ServiceBridge.INSTANCE.start();
        }
    }


    /**
     * Parses currentTime with the built pattern in the default locale and time zone. Parsing is
     * non-lenient, so out-of-range fields such as a 13th month fail. Parse errors are logged and
     * return 0, which callers cannot tell apart from the epoch.
     */
    public static Long parseDate(String currentTime) {
        String TAG = LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffe5ea), (short) (SeedProvider.seedValue() ^ 0xffff927d));
        Logger3.info(TAG, AppUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffa62d)));
        short key = (short) (SeededRandom.nextInt() ^ 0xffffdea3);
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffff8006);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (pos * key1 ^ key));
            pos++;
        }
        String datePattern = new String(chars, 0, pos);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            sdf.setLenient(false);
            Date date = sdf.parse(currentTime);
            return date.getTime();
        } catch (ParseException e) {
            Logger3.error(TAG, StringDecoderC.decodeShifted("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffe21), (short) (MersenneTwister.getSeedInt() ^ 0xffffbdbe)) + e.getMessage(), 4);

        }
        return 0L;
    }

    /**
     * Formats the time with the built pattern in the default locale and time zone.
     */
    public static String formatDate(long currentTimeMillis) {
        String TAG = JarVerifier.decodeName("", (short) (ConfigSeedSource.seed() ^ 0xffffdf95));
        short key = (short) (DeviceSeedSource.seed() ^ 0x6d6c);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars[pos] = codec.encode((table[pos % table.length] ^ key + key + pos) + value);
            pos++;
        }
        Logger3.info(TAG, new String(chars, 0, pos));
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffed7b);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(key1 + key1 + key1 + pos1 + codec.decode(codePoint));
            pos1++;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(new String(chars1, 0, pos1));
        sdf.setLenient(false);
        return sdf.format(new Date(currentTimeMillis));
    }

    /**
     * Non-empty input is upper-cased using the default locale. Null or empty input returns the
     * fallback string built below.
     */
    public static String toUpperOrEmpty(String userId) {
        if (userId !=null && !userId.isEmpty()) {
            return userId.toUpperCase();
        }
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xfffff955);
        short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xffffe378);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars[pos] = codec.encode((table[pos % table.length] ^ key + key + pos * key1) + value);
            pos++;
        }
        return new String(chars, 0, pos);
    }

    /**
     * Splits the time elapsed since idleReportedTime into whole days, hours within the day and
     * minutes within the hour. For example, 93784000 ms gives 1 day, 2 hours and 3 minutes: 26
     * total hours mod 24 is 2, and 1563 total minutes mod 60 is 3. With at least one day it
     * returns days and hours; otherwise it returns hours and minutes, all joined by the separator.
     */
    public static String formatIdleTime(long idleReportedTime) {
        short key = (short) (RandomBits.getSeed() ^ 0x1dc7);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + key + pos + codec.decode(codePoint));
            pos++;
        }
        String message = new String(chars, 0, pos) + idleReportedTime;
        short key1 = (short) (DeviceSeedSource.seed() ^ 0x2967);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars1[pos1] = codec.encode(value - (table[pos1 % table.length] ^ key1 + pos1));
            pos1++;
        }
        String TAG = new String(chars1, 0, pos1);
        Logger3.info(TAG, message);
        // A timestamp in the future makes this negative, and Java's / and % then produce negative
        // parts.
        long current = System.currentTimeMillis() - idleReportedTime;
        long remainingMinutes = (current / (1000 * 60)) % 60;
        long remainingHours = (current / (1000 * 60 * 60)) % 24;
        long remainingDays = (current / (1000 * 60 * 60 * 24));
        String timeDiff ;
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff9c21);
        int[] chars2 = new int["".length()];
        CodePointIterator cursor2 = new CodePointIterator("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars2[pos2] = codec.encode((table[pos2 % table.length] ^ key2 + key2 + pos2) + value);
            pos2++;
        }
        Logger3.info(TAG, new String(chars2, 0, pos2) + remainingDays + LegacyUtils.decodeStringTable("", (short) (SeedGenerator.getSeed() ^ 0xffffc642)) + remainingHours + StringDecoderC.decodeMixed("", (short) (RandomBits.getSeed() ^ 0x691), (short) (RandomBits.getSeed() ^ 0x15a5)) + remainingMinutes);
        short key3 = (short) (XorShiftState.seedValue() ^ 0xffff8538);
        int[] chars3 = new int["".length()];
        CodePointIterator cursor3 = new CodePointIterator("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars3[pos3] = codec.encode(key3 + pos3 + codec.decode(codePoint));
            pos3++;
        }
        String separator = new String(chars3, 0, pos3);
        if (remainingDays > 0) {
            timeDiff = remainingDays + separator + DeviceGuardianApp.appContext.getString(R.string.days) + separator
                    + remainingHours + separator + DeviceGuardianApp.appContext.getString(R.string.hrs);

        } else {
            timeDiff = remainingHours + separator + DeviceGuardianApp.appContext.getString(R.string.hrs) + separator
                    + remainingMinutes + separator + DeviceGuardianApp.appContext.getString(R.string.mins);
        }
        return timeDiff;
    }

    /**
     * States 0 and 3 are usable: the device is checked out if its check-out flag is set and
     * available otherwise. Every other state is unavailable.
     */
    public static DeviceMode getDeviceStatus(Device deviceInfo) {
        int deviceState = deviceInfo.getDeviceState();
        if (deviceState == 0 || deviceState == 3) {
            if (deviceInfo.getCheckOutState())
                return DeviceMode.CHECKED_OUT;
            else {
                return DeviceMode.AVAILABLE;
            }
        } else {
            return DeviceMode.UNAVAILABLE;
        }
    }
    /**
     * Returns what SignatureVerifier.isSignedByNamedIssuer reports for the decoded issuer name,
     * after logging it. No other check is made.
     */
    public static boolean checkPackageInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        SignatureVerifier verifier = new SignatureVerifier();
        boolean isInstalled= verifier.isSignedByNamedIssuer(pm, JarVerifier.decodeName("", (short) (SeededRandom.nextInt() ^ 0xffff8c1b)));
        short key = (short) (ConfigSeedSource.seed() ^ 0xffffc62e);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars[pos] = codec.encode((table[pos % table.length] ^ key + key + pos) + value);
            pos++;
        }
        String message = new String(chars, 0, pos) + isInstalled;
        short key1 = (short) (XorShiftState.seedValue() ^ 0xfffff4a9);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(key1 + key1 + key1 + pos1 + codec.decode(codePoint));
            pos1++;
        }
        Logger3.debug(new String(chars1, 0, pos1), message, 0);
        return isInstalled;
    }

    /**
     * Reads and logs one stored flag under the built key; showIfPending uses it to decide whether
     * to fetch.
     */
    public static boolean checkStoredFlag(Context context){
        short key = (short) (SeedProvider.seedValue() ^ 0xfffff9b6);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(key + key + pos + codec.decode(codePoint));
            pos++;
        }
        String flag = new String(chars, 0, pos);
        boolean flagValue = PreferenceStore.getFlag(context,flag);
        short key1 = (short) (SeedProvider.seedValue() ^ 0xffff960a);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars1[pos1] = codec.encode(value - (table[pos1 % table.length] ^ key1 + pos1));
            pos1++;
        }
        String message = new String(chars1, 0, pos1) + flagValue;
        Logger3.info(AppUtils.decodeStringMasked("", (short) (SeededRandom.nextInt() ^ 0xffffb9ae)), message);
        return flagValue;
    }
    /**
     * Calls ContentCaller.fetchAndReport only when checkStoredFlag is true; checkInDevice makes
     * the same call without the check.
     */
    public static void showIfPending(Context context) {
        String tag = StringDecoderC.decodeShifted("", (short) (XorShiftState.seedValue() ^ 0xffff919a), (short) (XorShiftState.seedValue() ^ 0xffff9974));
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffee25);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + key + pos));
            pos++;
        }
        Logger3.info(tag, new String(chars, 0, pos));
        if (checkStoredFlag(context)) {
            Logger3.info(tag, JarVerifier.decodeEntry("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9df9)));
            new ContentCaller().fetchAndReport(context);
        }
    }

    /**
     * Reads the stored JSON. When its key holds the built string value, the mode is CONFIGURED;
     * otherwise the app version decides between VERSION_MATCHED and DEFAULT. A null stored value
     * returns DEFAULT without looking at the version. Malformed JSON is logged and also gives
     * DEFAULT.
     */
    public static CheckinMode fetchConfigStatus() {
        String key = StringDecoderC.decodeKeyed("", (short) (XorShiftState.seedValue() ^ 0xffffd022), (short) (XorShiftState.seedValue() ^ 0xfffffc61));
        String tag = CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff832a), (short) (SeededRandom.nextInt() ^ 0xffffd4d3));
        Logger3.info(tag, StringCipher.decodeWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffebff), (short) (SeedGenerator.getSeed() ^ 0xffff9858)));
        String appVersion = getAppVersion();
        Logger3.info(tag, LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffae0f), (short) (MersenneTwister.getSeedInt() ^ 0xffffe29d)) + appVersion);

        CheckinMode mode = CheckinMode.DEFAULT;
        AppPreferences config = new AppPreferences(DeviceGuardianApp.appContext);
        String value = config.getValue();
        if (value != null) {
            try {
                JSONObject json = new JSONObject(value);
                if (json.has(key)) {
                    Object configValue = json.get(key);
                    short seedKey = (short) (XorShiftState.seedValue() ^ 0xffffbb79);
                    int[] chars = new int["".length()];
                    CodePointIterator cursor = new CodePointIterator("");
                    int pos = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[pos] = codec.encode(codec.decode(codePoint) - (seedKey ^ pos));
                        pos++;
                    }

                    // json.get returns the stored object as is, so only a JSON string can equal
                    // the built String; a number with the same digits does not.
                    if (configValue.equals(new String(chars, 0, pos))) {
                         mode = CheckinMode.CONFIGURED;
                    } else if (appVersion!=null && appVersion.equals(CryptoUtils.decodeWithOffset("", (short) (ConfigSeedSource.seed() ^ 0xffffcabc), (short) (ConfigSeedSource.seed() ^ 0xffffb045)))) {
                        mode = CheckinMode.VERSION_MATCHED;
                    } else {
                        mode = CheckinMode.DEFAULT;
                    }
                } else {
                    if (appVersion!=null && appVersion.equals(CryptoUtils.decodeWithOffset("", (short) (ConfigSeedSource.seed() ^ 0xffffcabc), (short) (ConfigSeedSource.seed() ^ 0xffffb045)))) {
                        mode = CheckinMode.VERSION_MATCHED;
                    } else {
                        mode = CheckinMode.DEFAULT;
                    }
                }
            } catch (JSONException e) {
                short seedKey1 = (short) (RandomBits.getSeed() ^ 0x4e7b);
                short seedKey2 = (short) (RandomBits.getSeed() ^ 0x2b20);
                int[] chars1 = new int["".length()];
                CodePointIterator cursor1 = new CodePointIterator("");
                int pos1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[pos1] = codec.encode(codec.decode(codePoint) - (seedKey1 + pos1) + seedKey2);
                    pos1++;
                }
                Logger3.info(tag, new String(chars1, 0, pos1) + e.getMessage());
            }
        }

        Logger3.info(tag, LegacyUtils.decodeStringSimple("", (short) (XorShiftState.seedValue() ^ 0xffffccd0)) + mode.name());
        return mode;
    }

    /**
     * Returns versionName of the package named by the decoded string, or null when that package is
     * not found. The exception is printed as a stack trace rather than logged through Logger3.
     */
    public static String getAppVersion(){
        short key = (short) (SeededRandom.nextInt() ^ 0xffffd5ad);
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffff87f0);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            chars[pos] = codec.encode((table[pos % table.length] ^ key + key + pos * key1) + value);
            pos++;
        }
        String tag = new String(chars, 0, pos);
        Logger3.info(tag, StringCipher.decodeWithMask("", (short) (SeededRandom.nextInt() ^ 0xffffa25c)));
        String versionName = null;
        PackageManager packageManager = DeviceGuardianApp.appContext.getPackageManager();
        String packageName = StringCipher.decodeWithSeed("", (short) (SeedGenerator.getSeed() ^ 0xffff96a5));
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
             versionName = packageInfo.versionName;
            short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff9921);
            int[] chars1 = new int["".length()];
            CodePointIterator cursor1 = new CodePointIterator("");
            int pos1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + pos1));
                pos1++;
            }
            Logger3.info(tag, new String(chars1, 0, pos1) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Parses rawResponse as a string map and wraps it in a nested JSON payload. The payload has
     * two fixed fields, then a one-element list whose element holds one property, whose
     * sub-properties contain one entry per map pair. The payload goes to a new AdminSetupThread
     * only when the package is enabled, the signature check passes and the setup flag is set;
     * otherwise the reasons are logged. A null response does nothing.
     */
    public static void processPasscode(String rawResponse) {
        String valueField = CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffff9d47), (short) (SeedGenerator.getSeed() ^ 0xfffffeba));
        short key = (short) (ConfigSeedSource.seed() ^ 0xfffff8de);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode((key ^ pos) + codec.decode(codePoint));
            pos++;
        }
        String idField = new String(chars, 0, pos);
        short key1 = (short) (SeedProvider.seedValue() ^ 0xfffff294);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(codec.decode(codePoint) - (key1 + key1 + key1 + pos1));
            pos1++;
        }
        String TAG = new String(chars1, 0, pos1);
        Logger3.trace(TAG, JarVerifier.decodeValue("", (short) (RandomBits.getSeed() ^ 0x6dfe)), 0);
        JsonMapper mapper = new JsonMapper();
        Type stringStringMap = new MapTypeToken().getType();
        if (rawResponse != null) {
            try {
                // JsonMapper with the MapTypeToken type produces the map. Failures surfacing as
                // ChainedRuntimeException are caught below along with JSONException.
                Map curMap = (Map) mapper.fromJson(rawResponse, stringStringMap);
                JSONObject content = new JSONObject();
                short key2 = (short) (SeedProvider.seedValue() ^ 0xffff85ab);
                short key3 = (short) (SeedProvider.seedValue() ^ 0xffff91f0);
                int[] chars2 = new int["".length()];
                CodePointIterator cursor2 = new CodePointIterator("");
                int pos2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars2[pos2] = codec.encode((pos2 * key3 ^ key2) + codec.decode(codePoint));
                    pos2++;
                }
                content.put(new String(chars2, 0, pos2), CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffad62), (short) (SeededRandom.nextInt() ^ 0xffffda92)));
                String typeKey = StringCipher.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffe4de), (short) (XorShiftState.seedValue() ^ 0xfffffbbf));
                short key4 = (short) (SeededRandom.nextInt() ^ 0xffffb854);
                short key5 = (short) (SeededRandom.nextInt() ^ 0xffffab79);
                int[] chars3 = new int["".length()];
                CodePointIterator cursor3 = new CodePointIterator("");
                int pos3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short[] table = KeyTable.values;
                    chars3[pos3] = codec.encode(value - (table[pos3 % table.length] ^ pos3 * key5 + key4));
                    pos3++;
                }
                content.put(typeKey, new String(chars3, 0, pos3));
                JSONArray jUIElementList = new JSONArray();
                JSONObject pJUIElement = new JSONObject();
                pJUIElement.put(idField, AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa6f1)));
                JSONArray jPropertyList = new JSONArray();
                JSONObject jProperty = new JSONObject();
                short key6 = (short) (DeviceSeedSource.seed() ^ 0x384e);
                short key7 = (short) (DeviceSeedSource.seed() ^ 0x2e55);
                int[] chars4 = new int["".length()];
                CodePointIterator cursor4 = new CodePointIterator("");
                int pos4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars4[pos4] = codec.encode(codec.decode(codePoint) - (pos4 * key7 ^ key6));
                    pos4++;
                }
                jProperty.put(idField, new String(chars4, 0, pos4));
                JSONArray jSubProperties = new JSONArray();
                String listField = StringDecoderC.decodeShifted("", (short) (XorShiftState.seedValue() ^ 0xfffffcec), (short) (XorShiftState.seedValue() ^ 0xffffa557));
                // One sub-property per map entry, in the map's own iteration order. Each holds a
                // two-object list: the first carries the entry key under valueField, the second
                // the entry value.
                Iterator iterator = curMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    JSONObject jSubProperty = new JSONObject();
                    jSubProperty.put(idField, LegacyUtils.decodeStringSimple("", (short) (RandomBits.getSeed() ^ 0x189f)));
                    JSONArray jSubPropertyList = new JSONArray();
                    JSONObject jPId = new JSONObject();
                    // The id field of the key object is set to the idField text itself.
                    jPId.put(idField, idField);
                    jPId.put(valueField, entry.getKey());
                    JSONObject jPValue = new JSONObject();
                    short key8 = (short) (SeedProvider.seedValue() ^ 0xffff863e);
                    int[] chars5 = new int["".length()];
                    CodePointIterator cursor5 = new CodePointIterator("");
                    int pos5 = 0;
                    while (cursor5.hasNext()) {
                        int codePoint = cursor5.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars5[pos5] = codec.encode(key8 + key8 + pos5 + codec.decode(codePoint));
                        pos5++;
                    }
                    jPValue.put(idField, new String(chars5, 0, pos5));
                    jPValue.put(valueField, entry.getValue());
                    jSubPropertyList.put(jPId);
                    jSubPropertyList.put(jPValue);
                    jSubProperty.put(listField, jSubPropertyList);
                    jSubProperties.put(jSubProperty);
                }
                jProperty.put(JarVerifier.decodeName("", (short) (RandomBits.getSeed() ^ 0x6d78)), jSubProperties);
                jPropertyList.put(jProperty);
                pJUIElement.put(listField, jPropertyList);
                jUIElementList.put(pJUIElement);
                content.put(AppUtils.decodeStringMasked("", (short) (SeedProvider.seedValue() ^ 0xffffd282)), jUIElementList);
                short key9 = (short) (SeedGenerator.getSeed() ^ 0xffff8534);
                int[] chars6 = new int["".length()];
                CodePointIterator cursor6 = new CodePointIterator("");
                int pos6 = 0;
                while (cursor6.hasNext()) {
                    int codePoint = cursor6.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars6[pos6] = codec.encode(key9 + key9 + key9 + pos6 + codec.decode(codePoint));
                    pos6++;
                }
                Logger3.info(TAG, new String(chars6, 0, pos6) + content.toString());
                boolean appEnabled = isAppEnabled();
                short key10 = (short) (DeviceSeedSource.seed() ^ 0x56f3);
                short key11 = (short) (DeviceSeedSource.seed() ^ 0x33b9);
                int[] chars7 = new int["".length()];
                CodePointIterator cursor7 = new CodePointIterator("");
                int pos7 = 0;
                while (cursor7.hasNext()) {
                    int codePoint = cursor7.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars7[pos7] = codec.encode(key10 + pos7 + codec.decode(codePoint) + key11);
                    pos7++;
                }
                String setupFlag = new String(chars7, 0, pos7);
                    // isAppEnabled is evaluated here and again in the log below. && skips the
                    // signature check and the flag read when an earlier test fails.
                    if (appEnabled && checkPackageInstalled(DeviceGuardianApp.appContext) &&
                            PreferenceStore.getFlag(DeviceGuardianApp.appContext, setupFlag)) {
                        // The thread receives the finished payload, and this method returns
                        // without waiting for it.
                        Thread adminSetup = new AdminSetupThread(content);
                        adminSetup.start();
                        return;
                }
                Logger3.info(TAG, AppUtils.decodeStringShifted("", (short) (SeedProvider.seedValue() ^ 0xffff88e2)) + isAppEnabled());
                Logger3.info(TAG, CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffff96bb), (short) (XorShiftState.seedValue() ^ 0xffff856d)) + PreferenceStore.getFlag(DeviceGuardianApp.appContext, setupFlag));

            } catch (JSONException | ChainedRuntimeException e) {
                // Any JSON building error or ChainedRuntimeException abandons the payload with a
                // single error log.
                Logger3.error(TAG, StringCipher.decodeWithMask("", (short) (SeedProvider.seedValue() ^ 0xfffff24c)), 4);
            }
        }
    }


    /**
     * Encodes passcode as a 400 by 160 barcode or a 320 by 320 QR code, then renders the matrix to
     * a Bitmap. A PinningException from encoding or rendering is logged through android.util.Log
     * and gives null.
     */
    public static Bitmap generateQrCode(String passcode, boolean isBarcode) {
        CodeFormat barcodeFormat = isBarcode ? CodeFormat.BARCODE : CodeFormat.QR_CODE;
        int width = isBarcode ? 400 : 320;
        int height = isBarcode ? 160 : 320;
        short key = (short) (SeededRandom.nextInt() ^ 0xfffffaad);
        short key1 = (short) (SeededRandom.nextInt() ^ 0xffff9589);
        String formatPrefix = CryptoUtils.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xfffffb76), (short) (SeedProvider.seedValue() ^ 0xffffcd54));
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[pos] = codec.encode(codec.decode(codePoint) - (key + pos) + key1);
            pos++;
        }
        // The log line names the chosen format between a decoded prefix and a built suffix.
        String strLogTag = formatPrefix + barcodeFormat + new String(chars, 0, pos);

        short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffd5e7);
        int[] chars1 = new int["".length()];
        CodePointIterator cursor1 = new CodePointIterator("");
        int pos1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars1[pos1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + pos1));
            pos1++;
        }
        String TAG = new String(chars1, 0, pos1);
        Log.i(TAG, strLogTag);
        try {
            CodeMatrix rawMatrix = new CodeWriter().encode(passcode, barcodeFormat, width, height);
            return new BarcodeBitmapWriter().toBitmap(rawMatrix);
        } catch (PinningException e) {
            Log.e(TAG, JarVerifier.decodeEntry("", (short) (DeviceSeedSource.seed() ^ 0x7549)) + barcodeFormat, e);
        }
        return null;
    }

    public static Boolean isDeviceType(String deviceType) {
        // equals is called on the decoded string, so a null deviceType gives false rather than an
        // exception.
        return StringCipher.decodeWithSeed("", (short) (SeededRandom.nextInt() ^ 0xffff89cc)).equals(deviceType);
    }

    // Lets checked throwables from reflective calls pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, and the cast is erased at run time,
        // so the original throwable is thrown unchanged. The declared return type exists only so
        // callers can write throw rethrow(x); no value is ever returned.
        throw (T) thrown;
    }

    /** A BooleanListener for network checks that its callers write as onInternetChecked. */
    public abstract static class InternetCheckListener implements BooleanListener {
        public abstract void onInternetChecked(boolean isConnected);

        @Override
        public void onChanged(boolean active) {
            // Results delivered through onChanged, such as those from checkNetworkState, arrive as
            // onInternetChecked with the same value.
            onInternetChecked(active);
        }
    }

    /** The server configuration is complete: its six values are stored. */
    public static boolean isConfigured(Context context) {
        // Stored here means each of the six values is non-empty, as tested by
        // checkRequiredPermissions.
        return checkRequiredPermissions(context);
    }

    /** Stores a server configuration (managed configuration or the management service). */
    public static void saveConfiguration(Bundle bundle, Context context) {
        // Same handling as processIntentExtras, including the early return when the bundle or
        // context is null.
        processIntentExtras(bundle, context);
    }

    /** Forgets the state of the previous configuration before tracking starts again. */
    public static void reinitialize() {
        // Clears the location-dialog flag, resets the counter and dismisses any showing alert; the
        // alertDialog reference itself stays set.
        resetLocationDialog();
        setCounter(0);
        dismissAlertDialog();
    }

    public static ConnectionStatus getInstance(Context context) {
        // Creates no instance; like resolveStatus, it returns a fresh status from
        // getConnectionStatus.
        return getConnectionStatus(context);
    }

    public static ConnectionStatus resolveStatus(Context context) {
        return getConnectionStatus(context);
    }

    public static boolean getFlag(Context context, String key) {
        return PreferenceStore.getFlag(context, key);
    }

    public static boolean isELSBypass(Context context) {
        return PreferenceStore.isElsBypassed(context);
    }

    public static boolean isBypassAllowed(Context context) {
        // Gives the same result as isCompliant, including its package, SSO, role and connection
        // checks.
        return isCompliant(context);
    }

    /** The text's SHA-256 digest in lower-case hex (hexDigest's algorithm and format are hidden strings). */
    public static String hashSha256(String input) {
        try {
            // Uses UTF-8 explicitly, whereas hexDigest and formatDigest rely on the default
            // charset. Each byte becomes two lower-case hex digits: byte -85 (0xAB) gives (b >> 4)
            // & 0xF = 10 and b & 0xF = 11, so ab.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(2 * hash.length);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this branch exists only to
            // satisfy the checked exception.
            return null;
        }
    }

    public static String formatForLog(String value) {
        // String.valueOf turns null into the text null instead of throwing.
        return String.valueOf(value);
    }

    public static String formatUserId(String userId) {
        // Same upper-casing and fallback as toUpperOrEmpty.
        return toUpperOrEmpty(userId);
    }

    public static DeviceMode getDeviceMode(Device device) {
        return getDeviceStatus(device);
    }

    public static void showProgressDialog(Activity activity, String title, String message) {
        // Delegates to showProgress, so the earlier progress dialog is dropped first.
        showProgress(activity, title, message);
    }

    public static void dismissProgressDialog(Activity activity) {
        dismissProgress(activity);
    }

    public static void showMessage(Context context, View statusView) {
        updateStatusView(context, statusView);
    }

    public static void checkInDevice(Context context) {
        // Fetches and reports unconditionally, unlike showIfPending, which first checks the stored
        // flag.
        new ContentCaller().fetchAndReport(context);
    }
}
