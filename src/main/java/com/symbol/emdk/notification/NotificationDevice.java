/*
 * Forwards notification requests for a single device, identified by deviceInfo.deviceIndex, to the
 * EMDK service reached through the shared EMDKServiceConnection. Each public method logs an entry
 * message, calls the matching nfn service method and logs again on the way out. The state-changing
 * and parameter calls start from a FAILURE status and turn any result other than
 * NotificationResults.SUCCESS into a NotificationException through DeviceUtils. Service exceptions
 * are caught and logged, so they surface as that FAILURE status. notify first builds the
 * service-side SvcNotification through updateParameters, and release removes this object from
 * NotificationManager.createdDevices before asking the service to free the device.
 */
package com.symbol.emdk.notification;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import util.StringDecoderC;
import util.KeyTable;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.Utf8Category;

import com.symbol.emdk.EMDKServiceConnection;
import com.symbol.emdk.emdkservice.notification.SvcNotification;
import com.symbol.emdk.emdkservice.notification.SvcNotificationDeviceInfo;

/**
 * The Class NotificationDevice.
 */
public class NotificationDevice {

    /**
     * Log tag shared by every Log call in this class, built once per instance by
     * AppUtils.decodeString with a key of KeyProviderE.getKey() XORed with a fixed mask.
     */
    public String TAG = AppUtils.decodeString("", ((short)(KeyProviderE.getKey() ^ 0x73f6)));

    /** The device info. */
    public DeviceInfo deviceInfo;
    
    /** The emdk service connection. */
    public EMDKServiceConnection emdkServiceConnection;
    
    /** The context. */
    public Context context;
    
    /**
     * Instantiates a new notification device.
     *
     * @param deviceInfo the device info
     * @param context the context
     * @param serviceConnection the service connection
     */
    public NotificationDevice(DeviceInfo deviceInfo, Context context, EMDKServiceConnection serviceConnection) {
        // The references are only stored here and nothing is sent to the service, so a
        // disconnected or missing connection shows up only at the first service call.
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.emdkServiceConnection = serviceConnection;
    }
    
    /**
     * Gets the device info.
     *
     * @return the device info
     */
    public DeviceInfo getDeviceInfo() {
        // Unlike the other service calls, this one does not check isServiceConnected first; any
        // failure, including a null service, lands in the catch below.
        Log.i(TAG, AppUtils.decodeStringOffset("", ((short)(KeyProviderC.getKey() ^ 0xffffbdab))));
        try {
            // Fetches the current state for this index and hands it to the same DeviceInfo object
            // this class returns, so every holder of that reference sees what updateDeviceInfo
            // changes.
            SvcNotificationDeviceInfo svcDevInfo = emdkServiceConnection.getService().nfnGetDeviceInfo(deviceInfo.deviceIndex);
            deviceInfo.updateDeviceInfo(svcDevInfo);
        } catch (Exception e) {
            Log.e(TAG, CryptoUtils.decodeWithOffset("", ((short)(KeyProviderC.getKey() ^ 0xffffff4c)), ((short)(KeyProviderC.getKey() ^ 0xffffaa77)))+e.getMessage());
        }
        // The DeviceInfo is returned even when the refresh failed, so callers get the last known
        // values with no error signal.
        return deviceInfo;
    }
    
    /**
     * Checks if is connected.
     *
     * @return true, if is connected
     */
    public boolean isConnected() {
        Log.i(TAG, StringDecoderC.decodeWithKey("", ((short)(SeededRandom.nextInt() ^ 0xfffff79e)), ((short)(SeededRandom.nextInt() ^ 0xffffd8ee))));
        // Defaults to false, so both a disconnected service and a failing call report the device
        // as not connected instead of throwing.
        boolean isConnected = false;      
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                isConnected = emdkServiceConnection.getService().nfnIsConnected(deviceInfo.deviceIndex);
            } catch (Exception e) {
                // decode the log message
                short key = (short)(SeededRandom.nextInt() ^ 0xffffb19b);
                // The buffer is sized from the source text and the String below is built from only
                // the first length entries that the loop filled.
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    // Each character is shifted inside its own Utf8Category by key plus its
                    // position; with key 5, the character at index 2 moves by 7 before being
                    // mapped back to a character.
                    codes[length] = category.valueToChar(key + length + category.charToValue(ch));
                    length++;
                }
                Log.e(TAG, new String(codes, 0, length) + e.getMessage());
            }
        }
        return isConnected;
    }
    
    /**
     * Checks if is enabled.
     *
     * @return true, if is enabled
     */
    public boolean isEnabled() {
        Log.i(TAG, CryptoUtils.decodeWithKeyTable("", ((short)(RandomBits.getSeed() ^ 0x7171)), ((short)(RandomBits.getSeed() ^ 0x6e3a))));
        // Same false default as isConnected: a disconnected service or a thrown exception both
        // read as not enabled.
        boolean isEnabled = false; 
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                isEnabled = emdkServiceConnection.getService().nfnIsEnabled(deviceInfo.deviceIndex);
            } catch (Exception e) {
                // decode the log message
                short key = (short)(SeededRandom.nextInt() ^ 0xffff9d1a);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    // Here the shift is key XOR position rather than a sum; with key 6 at index 3
                    // the character moves by 6 ^ 3 = 5.
                    codes[length] = category.valueToChar((key ^ length) + category.charToValue(ch));
                    length++;
                }
                Log.e(TAG, new String(codes, 0, length) + e.getMessage());
            }
        }
        return isEnabled;
    }
        
    /**
     * Enable.
     *
     * @throws NotificationException the notification exception
     */
    public void enable() throws NotificationException {
        // decode the log message
        short key = (short)(MersenneTwister.getSeedInt() ^ 0xffffedf0);
        // Key and offset come from two separate getSeedInt calls, so swapping these two lines
        // changes both values whenever that call does not return the same number each time.
        short offset = (short)(MersenneTwister.getSeedInt() ^ 0xffffe032);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Subtracts key plus position and then offset; with key 10 and offset 3, the character
            // at index 2 moves back by 15.
            codes[length] = category.valueToChar(category.charToValue(ch) - (key + length) - offset);
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        // Starting at FAILURE means both a disconnected service and a thrown exception end in the
        // NotificationException below.
        int returnValue = NotificationResults.FAILURE.getValue();
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                returnValue = emdkServiceConnection.getService().nfnEnable(deviceInfo.deviceIndex);
            } catch (Exception e) {
                // decode the log message
                short errorKey = (short)(SeedGenerator.getSeed() ^ 0xffff80c4);
                short errorStep = (short)(SeedGenerator.getSeed() ^ 0xffffd6ae);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int ch = errorCursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    int value = category.charToValue(ch);
                    short[] keys = KeyTable.keys;
                    // Because + binds tighter than ^, the table entry chosen by position (wrapping
                    // with %) is XORed with the whole sum errorLength * errorStep + errorKey; with
                    // step 2 and key 3 at index 1 that is keys[1] ^ 5.
                    errorCodes[errorLength] = category.valueToChar(value - (keys[errorLength % keys.length] ^ errorLength * errorStep + errorKey));
                    errorLength++;
                }
                Log.e(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
            }
        }
            
        // This check sits outside the connected branch, so enable throws on a disconnected service
        // instead of returning quietly.
        if(NotificationResults.SUCCESS.getValue() != returnValue)
            throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
    }
    
    /**
     * Disable.
     *
     * @throws NotificationException the notification exception
     */
    public void disable() throws NotificationException {
        // decode the log message
        short key = (short)(SeedProvider.seedValue() ^ 0xffffe9e3);
        short step = (short)(SeedProvider.seedValue() ^ 0xffffaf54);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Precedence gives (length * step) ^ key; with step 3 and key 1, index 2 shifts by 6 ^
            // 1 = 7.
            codes[length] = category.valueToChar((length * step ^ key) + category.charToValue(ch));
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        int returnValue = NotificationResults.FAILURE.getValue();
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                returnValue = emdkServiceConnection.getService().nfnDisable(deviceInfo.deviceIndex);
            } catch (Exception e) {
                // decode the log message
                short errorKey = (short)(XorShiftState.seedValue() ^ 0xffffeaed);
                short errorOffset = (short)(XorShiftState.seedValue() ^ 0xffffeff4);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int ch = errorCursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    // The shift is errorKey plus position minus errorOffset; with key 8 and offset
                    // 2 at index 1 that is 7.
                    errorCodes[errorLength] = category.valueToChar(errorKey + errorLength + category.charToValue(ch) - errorOffset);
                    errorLength++;
                }
                Log.e(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
            }
        }
            
        // As in enable, this runs on the disconnected path too, so disable also throws FAILURE
        // there.
        if(NotificationResults.SUCCESS.getValue() != returnValue)
            throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
    }
    
    /**
     * Notify.
     *
     * @param notification the notification
     * @throws NotificationException the notification exception
     */
    public void notify(Notification notification) throws NotificationException {
        // decode the log message
        short key = (short)(KeyProviderC.getKey() ^ 0xffffaeb4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // key + key + key is three times the key, computed in int after promotion from short;
            // with key 4, index 1 subtracts 13.
            codes[length] = category.valueToChar(category.charToValue(ch) - (key + key + key + length));
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        int returnValue = NotificationResults.FAILURE.getValue();
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                // The conversion sits inside the try, so any exception it raises is logged and
                // reported as a FAILURE status rather than escaping unwrapped.
                SvcNotification.Notification svcNotification = updateParameters(notification);
                // The service takes one object carrying both the converted settings and the device
                // index.
                SvcNotification svcNotify = new SvcNotification(svcNotification, deviceInfo.deviceIndex);           
                returnValue = emdkServiceConnection.getService().nfnNotify(svcNotify);
            } catch (Exception e) {
                // decode the log message
                short errorKey = (short)(KeyProviderE.getKey() ^ 0x7a96);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int ch = errorCursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    // Subtracts errorKey plus position; with key 7 at index 2 the character moves
                    // back by 9.
                    errorCodes[errorLength] = category.valueToChar(category.charToValue(ch) - (errorKey + errorLength));
                    errorLength++;
                }
                Log.e(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
            }
            
            // Checked only on the connected path; when the service is disconnected, notify logs an
            // error and returns without throwing, unlike enable and disable.
            if(NotificationResults.SUCCESS.getValue() != returnValue)
                throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        } else {
            Log.e(TAG, StringDecoderC.decodeWithKeyPair("", ((short)(SeededRandom.nextInt() ^ 0xffff829e)), ((short)(SeededRandom.nextInt() ^ 0xffffd037))));
        }
        // Reached on success and on the disconnected path, but skipped whenever the exception
        // above is thrown.
        Log.i(TAG,  CryptoUtils.decodeString("", ((short)(MersenneTwister.getSeedInt() ^ 0xffffab21)), ((short)(MersenneTwister.getSeedInt() ^ 0xffffc15f))));
    }
    
    /**
     * Cancel notification.
     *
     * @throws NotificationException the notification exception
     */
    public void cancelNotification() throws NotificationException {
        // decode the log message
        short key = (short)(MersenneTwister.getSeedInt() ^ 0xffffca0d);
        // The key and step come from two successive getSeedInt calls, so their order matters
        // whenever that call changes between calls.
        short step = (short)(MersenneTwister.getSeedInt() ^ 0xffffaa6f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            int value = category.charToValue(ch);
            short[] keys = KeyTable.keys;
            // Inside the parentheses + binds before ^, so the table entry is XORed with 2 * key +
            // length * step; with key 1 and step 2 at index 3 that is keys[3] ^ 8.
            codes[length] = category.valueToChar((keys[length % keys.length] ^ key + key + length * step) + value);
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        int returnValue = NotificationResults.FAILURE.getValue();
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                // Cancels by device index alone; no notification object is needed to identify what
                // to stop.
                returnValue = emdkServiceConnection.getService().nfnCancelNotification(deviceInfo.deviceIndex);
            } catch (Exception e) {
                Log.e(TAG, ApkPathResolver.xorText("", ((short)(MersenneTwister.getSeedInt() ^ 0xffffbba4))) + e.getMessage());
            }
            
            // Like notify, this throws only on the connected path; a disconnected service just
            // logs an error below.
            if(NotificationResults.SUCCESS.getValue() != returnValue)
                throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        } else {
            Log.e(TAG, ApkPathResolver.decodeStringOffset("", ((short)(KeyProviderE.getKey() ^ 0x232c))));
        }
        // Exit message, logged only when no exception was thrown above.
        Log.i(TAG, JarVerifier.decodeWithOffset("", ((short)(SeededRandom.nextInt() ^ 0xffff96e8))));
    }
    
    /**
     * Update parameters.
     *
     * @param notification the notification
     * @return the svc notification
     */
    public SvcNotification.Notification updateParameters(Notification notification) {
        // decode the log message
        short key = (short)(SeededRandom.nextInt() ^ 0xffff9228);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Same three-times-key shift as in notify, applied with a key taken from SeededRandom.
            codes[length] = category.valueToChar(category.charToValue(ch) - (key + key + key + length));
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        // A new service-side object is created on every call, and the caller's Notification is
        // only read from, never changed.
        SvcNotification.Notification svcNotification = new SvcNotification.Notification();
        // LED color and timing are copied field by field; a Notification whose led, beep or
        // vibrate member is null throws here, which notify catches as a FAILURE.
        svcNotification.led.color = notification.led.color;
        svcNotification.led.onTime = notification.led.onTime;
        svcNotification.led.offTime = notification.led.offTime;
        svcNotification.led.repeatCount = notification.led.repeatCount;

        // A null beep pattern is skipped, leaving the service object's default pattern in place; a
        // pattern of length 0 yields an empty array.
        if(notification.beep.pattern != null) {
            svcNotification.beep.pattern = new SvcNotification.Beep[notification.beep.pattern.length];
            for(int i = 0; i < notification.beep.pattern.length; i++) {
                // A fresh SvcNotification.Beep is made for each entry because the new array holds
                // only nulls until filled.
                svcNotification.beep.pattern[i] = new SvcNotification.Beep();
                svcNotification.beep.pattern[i].time = notification.beep.pattern[i].time;
                svcNotification.beep.pattern[i].frequency = notification.beep.pattern[i].frequency;
            }
        }
        
        // Vibrate time and pattern are assigned directly, with no per-element loop as used for the
        // beep pattern.
        svcNotification.vibrate.time = notification.vibrate.time;
        svcNotification.vibrate.pattern = notification.vibrate.pattern;
        // decode the log message
        short doneKey = (short)(SeedGenerator.getSeed() ^ 0xffffc469);
        int[] doneCodes = new int["".length()];
        CharCursor doneCursor = new CharCursor("");
        int doneLength = 0;
        while (doneCursor.hasNext()) {
            int ch = doneCursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Subtracts doneKey plus position; with key 2 at index 4 the character moves back by
            // 6.
            doneCodes[doneLength] = category.valueToChar(category.charToValue(ch) - (doneKey + doneLength));
            doneLength++;
        }
        Log.i(TAG, new String(doneCodes, 0, doneLength));
        return svcNotification;
    }
    
    /**
     * Release.
     *
     * @throws NotificationException the notification exception
     */
    public void release() throws NotificationException {
        // Starts at FAILURE so that a missing or disconnected connection, or a thrown exception,
        // ends in the NotificationException below.
        int returnValue = NotificationResults.FAILURE.getValue();
        // decode the log message
        short key = (short)(RandomBits.getSeed() ^ 0x2664);
        short offset = (short)(RandomBits.getSeed() ^ 0x1185);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Same key-plus-position-then-offset shift as in enable, with key and offset from two
            // RandomBits.getSeed calls.
            codes[length] = category.valueToChar(category.charToValue(ch) - (key + length) - offset);
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        // Removal happens before the service call, so the device leaves the manager's list even
        // when the release then fails and throws.
        NotificationManager.createdDevices.remove(this);
        
        // The only method that also checks for a null connection; with none, the status stays
        // FAILURE and the exception below is thrown.
        if(emdkServiceConnection != null && emdkServiceConnection.isServiceConnected()) {
            try {
                returnValue = emdkServiceConnection.getService().nfnRelease(deviceInfo.deviceIndex);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
        
        // The closing log line below runs only when the service reported success.
        if(NotificationResults.SUCCESS.getValue() != returnValue)
            throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        Log.i(TAG, LegacyUtils.decodeStringKeyed("", ((short)(SeedProvider.seedValue() ^ 0xffffd72a)), ((short)(SeedProvider.seedValue() ^ 0xffffdcc3))));
    }
    
    /**
     * Gets the params.
     *
     * @param key the key
     * @return the params
     * @throws NotificationException the notification exception
     */
    public Bundle getParams(Bundle key) throws NotificationException {
        int returnValue = NotificationResults.FAILURE.getValue();
        // Starts as an empty Bundle so the final lookup has something to read on the disconnected
        // path; Bundle.getBundle then returns null because the key is absent.
        Bundle resultsBundle = new Bundle();
        // decode the log message
        short base = (short)(KeyProviderC.getKey() ^ 0xffffb817);
        short offset = (short)(KeyProviderC.getKey() ^ 0xffffaaed);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Subtracts base plus position and adds offset; with base 9 and offset 4, index 1
            // shifts by -6.
            codes[length] = category.valueToChar(category.charToValue(ch) - (base + length) + offset);
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                // The caller's Bundle names the parameters to fetch and is passed through
                // unchanged.
                resultsBundle = emdkServiceConnection.getService().nfnGetParams(deviceInfo.deviceIndex, key);
                // The service reports its status inside the returned Bundle, under a key built at
                // run time, rather than as a plain return value.
                String retStr = LegacyUtils.decodeStringShift("", ((short)(SeedGenerator.getSeed() ^ 0xffffce59)));
                // A null Bundle from the service throws here, which the catch turns into a FAILURE
                // status.
                returnValue = resultsBundle.getInt(retStr);
            } catch (Exception e) {
                // decode the log message
                short errorKey = (short)(SeedProvider.seedValue() ^ 0xffffbd51);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int ch = errorCursor.next();
                    Utf8Category category = Utf8Category.forChar(ch);
                    // Adds twice errorKey plus position; with key 3 at index 1 the character moves
                    // by 7.
                    errorCodes[errorLength] = category.valueToChar(errorKey + errorKey + errorLength + category.charToValue(ch));
                    errorLength++;
                }
                // Service failures here are logged at debug level, unlike the error level used in
                // enable, disable and notify.
                Log.d(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
            }
            
            // Thrown only on the connected path, so on a disconnected service getParams returns
            // normally with the null result described above.
            if(NotificationResults.SUCCESS.getValue() != returnValue)
                throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        } else {
            // decode the log message
            short warnKey = (short)(KeyProviderC.getKey() ^ 0xffffedd6);
            int[] warnCodes = new int["".length()];
            CharCursor warnCursor = new CharCursor("");
            int warnLength = 0;
            while (warnCursor.hasNext()) {
                int ch = warnCursor.next();
                Utf8Category category = Utf8Category.forChar(ch);
                int value = category.charToValue(ch);
                short[] keys = KeyTable.keys;
                // The table entry is XORed with warnKey + warnLength, since + binds before ^.
                warnCodes[warnLength] = category.valueToChar(value - (keys[warnLength % keys.length] ^ warnKey + warnLength));
                warnLength++;
            }
            Log.e(TAG, new String(warnCodes, 0, warnLength));
        }
        
        // decode the log message
        short doneKey = (short)(KeyProviderE.getKey() ^ 0x2a13);
        int[] doneCodes = new int["".length()];
        CharCursor doneCursor = new CharCursor("");
        int doneLength = 0;
        while (doneCursor.hasNext()) {
            int ch = doneCursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            int value = category.charToValue(ch);
            short[] keys = KeyTable.keys;
            // The table entry is XORed with 2 * doneKey + doneLength, and the result is added to
            // the character's value.
            doneCodes[doneLength] = category.valueToChar((keys[doneLength % keys.length] ^ doneKey + doneKey + doneLength) + value);
            doneLength++;
        }
        Log.i(TAG, new String(doneCodes, 0, doneLength));
        // decode the bundle key of the returned values
        short nameKey = (short)(MersenneTwister.getSeedInt() ^ 0xffffaf66);
        int[] nameCodes = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Adds three times nameKey plus position; with key 2 at index 1 the character moves by
            // 7.
            nameCodes[nameLength] = category.valueToChar(nameKey + nameKey + nameKey + nameLength + category.charToValue(ch));
            nameLength++;
        }
        // Returns the nested Bundle, or null when the service result lacks that key; only the
        // nested values reach the caller, not the status entry.
        Bundle retVals = resultsBundle.getBundle(new String(nameCodes, 0, nameLength));
        return retVals;
    }
    
    /**
     * Sets the params.
     *
     * @param keyAttrs the key attrs
     * @throws NotificationException the notification exception
     */
    public void setParams(Bundle keyAttrs) throws NotificationException {
        int returnValue = NotificationResults.FAILURE.getValue();
        // decode the log message
        short key = (short)(KeyProviderE.getKey() ^ 0x4799);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Subtracts key XOR position; with key 12 at index 4 the character moves back by 8.
            codes[length] = category.valueToChar(category.charToValue(ch) - (key ^ length));
            length++;
        }
        Log.i(TAG, new String(codes, 0, length));
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                // The caller's Bundle is sent as given; this class does not read or change its
                // keys.
                returnValue = emdkServiceConnection.getService().nfnSetParams(deviceInfo.deviceIndex, keyAttrs);
            } catch (Exception e) {
                // As in getParams, a service exception is logged at debug level and leaves the
                // status at FAILURE.
                Log.d(TAG, CryptoUtils.decodeWithOffset("", ((short)(MersenneTwister.getSeedInt() ^ 0xffffc0b8)), ((short)(MersenneTwister.getSeedInt() ^ 0xffff999e))) + e.getMessage());
            }
            
            // Thrown only when connected; a disconnected service just logs an error and setParams
            // returns normally.
            if(NotificationResults.SUCCESS.getValue() != returnValue)
                throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        } else {
            Log.e(TAG, StringDecoderC.decodeWithKeyXor("", ((short)(SeededRandom.nextInt() ^ 0xffffeb3b)), ((short)(SeededRandom.nextInt() ^ 0xffffbea8))));
        }
        // decode the log message
        short doneKey = (short)(XorShiftState.seedValue() ^ 0xffffaaa7);
        int[] doneCodes = new int["".length()];
        CharCursor doneCursor = new CharCursor("");
        int doneLength = 0;
        while (doneCursor.hasNext()) {
            int ch = doneCursor.next();
            Utf8Category category = Utf8Category.forChar(ch);
            // Subtracts twice doneKey plus position; with key 5 at index 3 the character moves
            // back by 13.
            doneCodes[doneLength] = category.valueToChar(category.charToValue(ch) - (doneKey + doneKey + doneLength));
            doneLength++;
        }
        Log.i(TAG, new String(doneCodes, 0, doneLength));
    }
    
    /**
     * Start beaconing.
     *
     * @param keyAttrs the key attrs
     * @throws NotificationException the notification exception
     */
    public void startBeaconing(Bundle keyAttrs) throws NotificationException {
        // Same FAILURE default and status check as setParams, applied to the beaconing call.
        int returnValue = NotificationResults.FAILURE.getValue();
        Log.i(TAG, JarVerifier.seedTransform("", ((short)(MersenneTwister.getSeedInt() ^ 0xffffe16a))));
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                // The caller's Bundle of beaconing attributes goes to the service unchanged,
                // together with the device index.
                returnValue = emdkServiceConnection.getService().nfnStartBeaconing(deviceInfo.deviceIndex, keyAttrs);
            } catch (Exception e) {
                Log.d(TAG, JarVerifier.xorText("", ((short)(SeedGenerator.getSeed() ^ 0xffffe7cc))) + e.getMessage());
            }
            
            // Checked only when connected; on a disconnected service the error below is logged and
            // no exception is thrown.
            if(NotificationResults.SUCCESS.getValue() != returnValue)
                throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        } else {
            Log.e(TAG, AppUtils.seedTransform("", ((short)(SeedProvider.seedValue() ^ 0xffff9374))));
        }
        // Exit log, reached on success or on the disconnected path.
        Log.i(TAG,LegacyUtils.decodeStringOffset("", ((short)(SeedGenerator.getSeed() ^ 0xffffe3e7))));
    }
    
    /**
     * Stop beaconing.
     *
     * @param keyAttrs the key attrs
     * @throws NotificationException the notification exception
     */
    public void stopBeaconing(Bundle keyAttrs) throws NotificationException {
        // Mirrors startBeaconing: FAILURE by default, replaced only by the service's returned
        // status.
        int returnValue = NotificationResults.FAILURE.getValue();
        Log.i(TAG, StringDecoderC.decodeWithKey("", ((short)(SeededRandom.nextInt() ^ 0xffff8682)), ((short)(SeededRandom.nextInt() ^ 0xffffdd0f))));
        if(emdkServiceConnection.isServiceConnected()) {
            try {
                // Takes the same attribute Bundle shape as startBeaconing and passes it through
                // unchanged.
                returnValue = emdkServiceConnection.getService().nfnStopBeaconing(deviceInfo.deviceIndex, keyAttrs);
            } catch (Exception e) {
                Log.d(TAG, AppUtils.decodeString("", ((short)(SeedGenerator.getSeed() ^ 0xfffff511))) + e.getMessage());
            }
            
            // Same rule as startBeaconing: a failed status throws only when the service was
            // connected.
            if(NotificationResults.SUCCESS.getValue() != returnValue)
                throw new NotificationException(DeviceUtils.getNotificationResult(returnValue), returnValue);
        } else {
            Log.e(TAG, CryptoUtils.decodeWithKeyTable("", ((short)(SeededRandom.nextInt() ^ 0xffffbed9)), ((short)(SeededRandom.nextInt() ^ 0xfffffbfb))));
        }
        Log.i(TAG, ApkPathResolver.xorText("", ((short)(SeedGenerator.getSeed() ^ 0xfffff292))));
    }
    
}
