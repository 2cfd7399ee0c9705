/*
 * Keeps a single blocking error dialog in step with network availability. Wi-Fi state broadcasts
 * reach onReceive, which passes the state to handleWifiState. checkWifiStatus asks
 * DeviceGuardianUtils for connectivity and acts in its callback. registerNetworkCallback hands a
 * WifiNetworkCallback to ConnectivityManager for Wi-Fi or cellular networks. The fields
 * dialogShown and alertDialog are shared by every path: showErrorDialog sets both, and
 * dismissDialog clears them. stopListeningToNWCallbacks is what removes the system callback;
 * unregisterNetworkCallback only resets the local state.
 */
package com.zebra.mdna.dg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.DeviceGuardianUtils;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.Logger3;
import app.util.DeviceManager;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.WifiNetworkCallback;
import support.StringDecoderC;
import support.DialogOkListener;
import support.KeyTable;
import support.AppSeedSource;
import app.util.Utf8Category;

public class WifiStatusReceiver extends BroadcastReceiver {

    /**
     * Tag passed to every Logger3 call in this class. It is built once per instance from
     * seed-derived keys.
     */
    public String logTag = StringDecoderC.decodeKeyEInline("",
            (short) (AppSeedSource.getSeed() ^ (short) 0xAC48), (short) (AppSeedSource.getSeed() ^ (short) 0xA993));
    /**
     * True from the moment showErrorDialog shows a dialog until dismissDialog actually dismisses
     * one, or until unregisterNetworkCallback resets it. Both show paths read it so that a second
     * dialog is not opened over the first.
     */
    public boolean dialogShown = false;
    /**
     * Set only by registerNetworkCallback and cleared by unregisterNetworkCallback; the other
     * methods work on the Context passed to them.
     */
    public Context context;
    /**
     * Non-null together with networkCallback after registerNetworkCallback; both are nulled by
     * stopListeningToNWCallbacks.
     */
    public ConnectivityManager connectivityManager = null;
    /**
     * A null value is the guard in registerNetworkCallback that stops the same callback being
     * registered twice.
     */
    public ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * The dialog this receiver is currently showing, if any. dismissDialog always sets it to null,
     * even when the dismiss is skipped.
     */
    public AlertDialog alertDialog;

    /**
     * Created lazily by getInstance on its first call and reused by every later call.
     */
    public static WifiStatusReceiver instance;

    /**
     * Static accessors for code that holds a receiver reference. The setters return the value they
     * store.
     */
    public static Context contextOf(WifiStatusReceiver receiver) {
        return receiver.context;
    }

    public static boolean setDialogShown(WifiStatusReceiver receiver, boolean shown) {
        receiver.dialogShown = shown;
        return shown;
    }

    public static boolean isDialogShown(WifiStatusReceiver receiver) {
        return receiver.dialogShown;
    }

    public static Context getContext(WifiStatusReceiver receiver) {
        return contextOf(receiver);
    }

    public static AlertDialog getAlertDialog(WifiStatusReceiver receiver) {
        return alertDialogOf(receiver);
    }

    public static AlertDialog alertDialogOf(WifiStatusReceiver receiver) {
        return receiver.alertDialog;
    }

    public static AlertDialog setAlertDialog(WifiStatusReceiver receiver, AlertDialog dialog) {
        receiver.alertDialog = dialog;
        return dialog;
    }

    /**
     * The first call creates the receiver, and later calls return that same object. Receivers
     * built in any other way are separate objects with their own state.
     */
    public static WifiStatusReceiver getInstance(){
        if(instance == null){
            instance = new WifiStatusReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents whose action equals the decoded action string are handled; any other action
        // is ignored.
        if (intent.getAction().equals(ApkPathResolver.decodeAtRuntime("",
                (short) (RandomBits.getSeed() ^ (short) 0x68B1)))) {
            // The default 4 is WifiManager.WIFI_STATE_UNKNOWN, which matches neither branch of
            // handleWifiState, so an intent without this extra changes nothing.
            int wifiState = intent.getIntExtra(JarVerifier.decodeKey("",
                    (short) (KeyProviderE.getSeed() ^ (short) 0x396)), 4);
            handleWifiState(context, wifiState);

        }
    }

    /**
     * Acts only on WIFI_STATE_ENABLED (3) and WIFI_STATE_DISABLED (1). ENABLING, DISABLING and
     * UNKNOWN fall through with no effect.
     */
    private void handleWifiState(Context context, int wifiState) {

        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            Logger3.log(logTag, LegacyUtils.decodeAtRuntimeF("",
                    (short) (KeyProviderC.getSeed() ^ (short) 0xA4D9)));
            // Wi-Fi is back: close the error dialog if it is shown
            if (dialogShown) {
                // Closes this receiver's own dialog. DeviceGuardianUtils below is asked separately
                // to close its own alert.
                dismissDialog(context);
            }
            try {
                // Any exception from this call is caught and logged together with its message, so
                // the enabled branch still finishes normally.
                DeviceGuardianUtils.dismissAlertDialog();
            } catch (Exception e) {
                short key = (short) (XorShiftState.getSeed() ^ (short) 0x96A5);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    codes[index] = category.fromCode(key + key + index + category.toCode(ch));
                    index++;
                }
                Logger3.log(logTag, new String(codes, 0, index) + e.getLocalizedMessage());
            }

        } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            // Disabled branch: it logs first, then shows the error dialog only if none is marked
            // as shown.
            short key = (short) (MersenneTwister.getSeedInt() ^ (short) 0xBFF3);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.forChar(ch);
                int code = category.toCode(ch);
                short[] keys = KeyTable.KEYS;
                codes[index] = category.fromCode(code - (keys[index % keys.length] ^ key + index));
                index++;
            }
            Logger3.log(logTag, new String(codes, 0, index));
            // Connection is not available
            if (dialogShown == false)
                showErrorDialog(context, context.getString(R.string.details_wifi_not_connected),
                        context.getString(R.string.wifi_error_desc));
        }
    }

    /**
     * Checks the network state and shows or dismisses the error dialog.
     *
     * @param context context used for the check and the dialog
     */
    public void checkWifiStatus(Context context) {
        // The check is logged along with the context it was given.
        short key = (short) (AppSeedSource.getSeed() ^ (short) 0xCE40);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            int code = category.toCode(ch);
            short[] keys = KeyTable.KEYS;
            codes[index] = category.fromCode((keys[index % keys.length] ^ key + key + index) + code);
            index++;
        }
        Logger3.log(logTag, new String(codes, 0, index) + context);
        // The outcome arrives through the callback. The lambda reads dialogShown and alertDialog
        // at the time it runs, not at the time of this call.
        DeviceGuardianUtils.checkNetworkState(context, isConnected -> {
            if (!isConnected) {
                // Connection is not available
                short offlineKey = (short) (MersenneTwister.getSeedInt() ^ (short) 0xE5EF);
                int[] offlineCodes = new int["".length()];
                CharCursor offlineCursor = new CharCursor("");
                int offlineIndex = 0;
                while (offlineCursor.hasNext()) {
                    int ch = offlineCursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    offlineCodes[offlineIndex] = category.fromCode(offlineKey + offlineIndex + category.toCode(ch));
                    offlineIndex++;
                }
                Logger3.logWithLevel(logTag, new String(offlineCodes, 0, offlineIndex), 4);
                // Only a MainActivity has its other dialogs closed first, which leaves the error
                // dialog as the only one on screen.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).dismissAllDialogs();
                }
                short stateKey = (short) (KeyProviderC.getSeed() ^ (short) 0xB9A1);
                short stateStep = (short) (KeyProviderC.getSeed() ^ (short) 0xA5A9);
                int[] stateCodes = new int["".length()];
                CharCursor stateCursor = new CharCursor("");
                int stateIndex = 0;
                while (stateCursor.hasNext()) {
                    int ch = stateCursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    int code = category.toCode(ch);
                    short[] keys = KeyTable.KEYS;
                    stateCodes[stateIndex] = category.fromCode(
                            (keys[stateIndex % keys.length] ^ stateKey + stateKey + stateIndex * stateStep) + code);
                    stateIndex++;
                }
                // Logs the flag that decides the next step. When it is true, no new dialog is
                // shown.
                Logger3.log(logTag, new String(stateCodes, 0, stateIndex) + dialogShown);
                if (!dialogShown)
                    showErrorDialog(context, context.getString(R.string.details_wifi_not_connected),
                            context.getString(R.string.wifi_error_desc));
            } else {
                // Connection is available
                String _msg = ApkPathResolver.decryptClear("",
                        (short) (SeedProvider.getSeed() ^ (short) 0x91A0));
                // Connected branch: it logs with flag 0 before any dialog handling.
                Logger3.logWithFlag(logTag, _msg, 0);
                // Both steps run only if this receiver still holds a dialog. Because dismissDialog
                // nulls alertDialog, a second connected result in a row skips the DeviceManager
                // reset.
                if (alertDialog != null) {
                    dismissDialog(context);
                    // The reset runs after the dialog has been dismissed, on a new DeviceManager
                    // instance.
                    new DeviceManager().reset();
                }
            }
        });
    }

    /**
     * Closes the current dialog if one can be closed, and always drops the stored reference.
     */
    public void dismissDialog(Context context) {
        short key = (short) (KeyProviderC.getSeed() ^ (short) 0xEA8F);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            codes[index] = category.fromCode(key + key + key + index + category.toCode(ch));
            index++;
        }
        Logger3.log(logTag, new String(codes, 0, index) + context);
        try {
            // A dialog that was already closed, or was never created, is skipped, and dialogShown
            // is left as it is.
            if (alertDialog != null && alertDialog.isShowing()) {
                // Requires context to be an Activity. A ClassCastException thrown by either cast
                // is swallowed by the catch below. A finishing or destroyed activity also skips
                // the dismiss.
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    Logger3.log(logTag, StringDecoderC.decryptCBC("",
                            (short) (KeyProviderE.getSeed() ^ (short) 0x650A),
                            (short) (KeyProviderE.getSeed() ^ (short) 0x7BF6))
                            + context);
                    alertDialog.dismiss();
                    // Cleared only after a real dismiss, so the flag keeps matching what is on
                    // screen.
                    dialogShown = false;

                }
            }
        } catch (Exception e) {
            // ignored
        }
        // Runs in every case, including after a skipped or failed dismiss. Later alertDialog !=
        // null checks therefore treat the dialog as gone.
        alertDialog = null;
    }

    /**
     * Replaces any existing dialog with a new, non-cancelable one that has the given title and
     * message.
     */
    public void showErrorDialog(Context context, String title, String message) {
        short key = (short) (RandomBits.getSeed() ^ (short) 0x153A);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            codes[index] = category.fromCode(category.toCode(ch) - (key ^ index));
            index++;
        }
        Logger3.log(logTag, new String(codes, 0, index) + context);
        // Closes the previous dialog first, so that at most one alert from this receiver is
        // tracked at a time.
        dismissDialog(context);
        // A context that is not an Activity skips the lifecycle check and goes straight to
        // building the dialog.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                Logger3.logWithLevel(logTag, CryptoUtils.decAES128("",
                        (short) (MersenneTwister.getSeedInt() ^ (short) 0xD122),
                        (short) (MersenneTwister.getSeedInt() ^ (short) 0xD53A)), 4);
                // Nothing is built for a finishing or destroyed activity, and dialogShown keeps
                // whatever value dismissDialog left.
                return;
            }
        }

        // show alert
        AlertDialog.Builder alertDialogBuider = new AlertDialog.Builder(context);
        // Back presses and outside touches cannot close the dialog. Only the OK button or
        // dismissDialog can.
        alertDialogBuider.setCancelable(false);
        alertDialogBuider.setTitle(title);
        alertDialogBuider.setMessage(message);
        // The OK listener receives this receiver, so it has access to the dialog state fields.
        alertDialogBuider.setPositiveButton(context.getResources().getString(R.string.ok), new DialogOkListener(this));

        alertDialog = alertDialogBuider.create();
        alertDialog.show();
        // The flag is set only after show() returns without throwing.
        dialogShown = true;
    }

    /**
     * Stores the context and registers for network changes. Repeated calls update the context but
     * register only once.
     */
    public void registerNetworkCallback(Context context) {
        // Updated on every call, even when a callback is already registered.
        this.context = context;

        short key = (short) (SeedProvider.getSeed() ^ (short) 0xBDA4);
        short step = (short) (SeedProvider.getSeed() ^ (short) 0x9CF2);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            codes[index] = category.fromCode((index * step ^ key) + category.toCode(ch));
            index++;
        }
        Logger3.log(logTag, new String(codes, 0, index) + context);
        if (networkCallback == null) {
            Logger3.log(logTag, CryptoUtils.decryptBasic("",
                    (short) (AppSeedSource.getSeed() ^ (short) 0xC20A),
                    (short) (AppSeedSource.getSeed() ^ (short) 0xC2B2)));
            // A NetworkRequest with several transport types matches a network that has any one of
            // them, so both Wi-Fi and cellular networks are reported.
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();

            // Decode the system service name
            short serviceKey = (short) (SeedProvider.getSeed() ^ (short) 0x9F33);
            short serviceOffset = (short) (SeedProvider.getSeed() ^ (short) 0xED76);
            int[] serviceCodes = new int["".length()];
            CharCursor serviceCursor = new CharCursor("");
            int serviceIndex = 0;
            while (serviceCursor.hasNext()) {
                int ch = serviceCursor.next();
                Utf8Category category = Utf8Category.forChar(ch);
                serviceCodes[serviceIndex] = category.fromCode(
                        category.toCode(ch) - (serviceKey + serviceIndex) - serviceOffset);
                serviceIndex++;
            }
            // Uses the class-based getSystemService lookup on the stored context.
            connectivityManager = (ConnectivityManager) this.context
                    .getSystemService(ConnectivityManager.class);
            // The callback is given both this receiver and the context, so its events can act on
            // this receiver's dialog state.
            networkCallback = new WifiNetworkCallback(this, context);
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        }
        // Logged whether or not a new registration took place.
        Logger3.logWithFlag(logTag, LegacyUtils.decodeFromFragment("",
                (short) (AppSeedSource.getSeed() ^ (short) 0xD4E6),
                (short) (AppSeedSource.getSeed() ^ (short) 0xB1F4)), 0);
    }

    /**
     * Clears only the stored context and dialogShown. The system callback stays registered and
     * alertDialog is left as it is; stopListeningToNWCallbacks is what removes the registration.
     */
    public void unregisterNetworkCallback() {
        short key = (short) (XorShiftState.getSeed() ^ (short) 0xB780);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            codes[index] = category.fromCode(key + key + index + category.toCode(ch));
            index++;
        }
        Logger3.logWithFlag(logTag, new String(codes, 0, index), 0);
        context = null;
        dialogShown = false;

    }

    /**
     * Removes the system registration if one exists, then clears both references in every case.
     */
    public void stopListeningToNWCallbacks() {
        Logger3.log(logTag, StringDecoderC.decodeKeyEInline("",
                (short) (XorShiftState.getSeed() ^ (short) 0x9AF6),
                (short) (XorShiftState.getSeed() ^ (short) 0x9AB7)));
        // In the shown code, connectivityManager and networkCallback are assigned together, so
        // networkCallback is non-null whenever this check passes.
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            short key = (short) (KeyProviderC.getSeed() ^ (short) 0x93D0);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.forChar(ch);
                codes[index] = category.fromCode(category.toCode(ch) - (key + key + index));
                index++;
            }
            Logger3.logWithFlag(logTag, new String(codes, 0, index), 0);
        }
        // Both references are nulled so that a later registerNetworkCallback passes its null check
        // and registers again.
        connectivityManager = null;
        networkCallback = null;
    }
}
