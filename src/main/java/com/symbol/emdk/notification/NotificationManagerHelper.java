package com.symbol.emdk.notification;

import android.content.Context;
import android.util.Log;

import app.util.AppUtils;
import app.util.XorShiftState;

import com.symbol.emdk.EMDKServiceConnection;

public class NotificationManagerHelper {

    public static String TAG = AppUtils.decodeString("", (short)(XorShiftState.seedValue() ^ 0xfffff2ae));

    /**
     * Creates a NotificationManager connected to EMDKService.
     * @param context Current Activity.
     * @param onEmdkListener Connection to the EMDKService.
     * @return the NotificationManager, or null if it could not be created
     */
    public static NotificationManager getInstance(Context context, EMDKServiceConnection onEmdkListener) {
        try {
            return new NotificationManager(context, onEmdkListener);
        }
        catch (NotificationException e) {
            Log.e(TAG, AppUtils.decodeStringOffset("", (short)(XorShiftState.seedValue() ^ 0xffffbdae)) + e.getMessage());
            return null;
        }
    }
    
    /**
     * Releases the NotificationManager
     */
    public static void release(NotificationManager manager) {
        manager.release();
    }
}
