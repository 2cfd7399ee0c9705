package app.util;

import android.content.Context;

import com.google.firebase.firestore.Query;

import java.util.Arrays;

/**
 * The kiosk's device queries over the customer's devices (DeviceQueries.devices) of the kiosk's site: the available
 * ones (not away, not checked out), the missing ones (newest first) and the ones in use (checked out, longest out
 * first). A search narrows a list to the serial number searched for. The kiosk's name and the list mode are the
 * caller's context for the same lists.
 */
public class FirestoreQueries {
    public static final FirestoreQueries instance = new FirestoreQueries();

    private static final java.util.List<Integer> AT_SITE = Arrays.asList(0, 3);
    private static final java.util.List<Integer> AWAY = Arrays.asList(1, 2, 4);

    private Query siteDevices(Context context, String siteId, String searchQuery) {
        return DeviceQueries.devicesQuery(context, siteId, searchQuery, "", DeviceMode.ALL);
    }

    public Query queryUnflaggedItems(Context context, String siteId, String searchQuery, String kioskName, int listMode) {
        return siteDevices(context, siteId, searchQuery).whereIn("deviceState", AT_SITE).whereEqualTo("checkOutState", false);
    }

    public Query queryFlaggedDescending(Context context, String siteId, String searchQuery, String kioskName, int listMode) {
        return siteDevices(context, siteId, searchQuery).whereIn("deviceState", AWAY)
                .orderBy("missingTimestamp", Query.Direction.DESCENDING);
    }

    public Query queryFlaggedItems(Context context, String siteId, String searchQuery, String kioskName, int listMode) {
        return siteDevices(context, siteId, searchQuery).whereIn("deviceState", AT_SITE).whereEqualTo("checkOutState", true)
                .orderBy("checkedOutAt", Query.Direction.ASCENDING);
    }

    public Query queryFlaggedAscending(Context context, String siteId, String searchQuery, String kioskName, int listMode) {
        return queryFlaggedItems(context, siteId, searchQuery, kioskName, listMode);
    }
}
