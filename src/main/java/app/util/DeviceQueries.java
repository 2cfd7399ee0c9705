package app.util;

import android.content.Context;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.Arrays;

/**
 * The Firestore queries of the home screen's device lists (DeviceQueryRepository): the devices of the customer
 * (under the device key of the root collection), of one site when a site is given ("" for all), or the one with
 * the searched serial number; then what each list shows: all of them, the connected ones, the ones being found,
 * or all by asset type. The devices collection's name is a hidden string, "" as everywhere in the code.
 */
public final class DeviceQueries {
    public static final String DEVICES = "";

    private DeviceQueries() {
    }

    public static CollectionReference devices(Context context) {
        return FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(context)).collection(DEVICES);
    }

    public static Query devicesQuery(Context context, String siteName, String searchQuery, String filterQuery, DeviceMode filterMode) {
        Query query = devices(context);
        if (siteName != null && !siteName.isEmpty()) {
            query = query.whereEqualTo("siteName", siteName);
        }
        if (searchQuery != null && !searchQuery.isEmpty()) {
            query = query.whereEqualTo("serialNumber", searchQuery);
        }
        return query;
    }

    public static Query locationsQuery(Context context, String siteName, String searchQuery, String filterQuery, DeviceMode filterMode) {
        return devicesQuery(context, siteName, searchQuery, filterQuery, filterMode).whereEqualTo("connectionState", 1);
    }

    public static Query statusesQuery(Context context, String siteName, String searchQuery, String filterQuery, DeviceMode filterMode) {
        return devicesQuery(context, siteName, searchQuery, filterQuery, filterMode).whereIn("deviceState", Arrays.asList(1, 2));
    }

    public static Query assetsQuery(Context context, String siteName, String searchQuery, String filterQuery, DeviceMode filterMode) {
        return devicesQuery(context, siteName, searchQuery, filterQuery, filterMode).orderBy("assetType", Query.Direction.ASCENDING);
    }
}
