package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zebra.mdna.dg.TrackingService;

/**
 * Where this device stands in the backend: the root collection and, under it, the document of the device's
 * customer (its stored key); the serial number; the user-visible device name. The collection name is a hidden
 * string, "" as everywhere in the code.
 */
public final class DeviceInfoCollector {

    private static final String COLLECTION = "";

    public static String getCollectionName() {
        return COLLECTION;
    }

    public static String getDeviceKey(Context context) {
        return AppPreferences2.getAuthKey(context);
    }

    public static String getSiteCode(Context context) {
        return getDeviceKey(context);
    }

    public static String getContentString(Context context) {
        return getDeviceKey(context);
    }

    public static String getSerialNumber(Context context) {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    public static String getGlobalSetting(Context context) {
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    /** The device's site changed (or is missing): its assignment is reported with the next device report. */
    public static void startSiteUpload(String siteId) {
        TrackingService.setCurrentSiteId(siteId);
        TrackingService.forceReportSiteAssignment = true;
    }

    public static void syncSiteToFirestore() {
        TrackingService.forceReportSiteAssignment = true;
        TrackingService.reportDeviceEventChangeForAutomation(TrackingService.getContext());
    }
}
