/*
 * Keeps the listeners and an EMDKServiceConnection built at construction, and creates each
 * feature's object lazily, caching it in an EnumMap keyed by FEATURE_TYPE. A feature object is
 * made only while the connection reports the service connected, and the matching helper's
 * getInstance builds it. getInstance and both release methods are synchronized on the manager, so
 * creating and releasing features never interleave. Releasing hands each cached object back to the
 * helper picked by its runtime type, and the no-argument release does this for every type before
 * releasing the connection.
 */
package com.symbol.emdk;

import android.content.Context;

import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.BarcodeManagerHelper;
import com.symbol.emdk.notification.NotificationManager;
import com.symbol.emdk.notification.NotificationManagerHelper;
import com.symbol.emdk.personalshopper.PersonalShopper;
import com.symbol.emdk.personalshopper.PersonalShopperHelper;
import com.symbol.emdk.serialcomm.SerialCommHelper;
import com.symbol.emdk.simulscan.SimulScanManager;
import com.symbol.emdk.simulscan.SimulScanManagerHelper;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the EMDK: binds the device's EMDK service, tells its listeners when the service
 * opens or closes, and hands out one object per feature (notification, barcode, ...) that talks
 * to the service.
 */
public class EMDKManager {
    /**
     * The declaration order matters because release() walks values() in this order, from BARCODE
     * to PERSONALSHOPPER.
     */
    public enum FEATURE_TYPE { BARCODE, SIMULSCAN, SERIALCOMM, NOTIFICATION, PERSONALSHOPPER }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    public final Context context;
    /**
     * CopyOnWriteArrayList lets the list be iterated while other threads add or remove listeners,
     * and the iteration won't throw ConcurrentModificationException.
     */
    public final List<EMDKListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds at most one object per feature type. getInstance fills it and release(FEATURE_TYPE)
     * empties it. All access goes through synchronized methods.
     */
    public final Map<FEATURE_TYPE, Object> features = new EnumMap<>(FEATURE_TYPE.class);
    public final EMDKServiceConnection serviceConnection;

    public EMDKManager(Context context, EMDKListener listener) throws Exception {
        this.context = context;
        listeners.add(listener);
        // The context and the first listener are set before the connection receives this manager.
        // serviceConnection itself stays unassigned until the constructor returns.
        serviceConnection = new EMDKServiceConnection(context, this);
    }

    /** The feature's object, made on first use; null while the service is not connected. */
    public synchronized Object getInstance(FEATURE_TYPE featureType) {
        Object feature = features.get(featureType);
        // A cached object is returned even when the service is no longer connected. When nothing
        // is cached and the service is not connected, the result is null and nothing is stored.
        // For example, a call made before the service connects yields null.
        if (feature == null && serviceConnection.isServiceConnected()) {
            switch (featureType) {
                case NOTIFICATION:
                    feature = NotificationManagerHelper.getInstance(context, serviceConnection);
                    break;
                case BARCODE:
                    feature = BarcodeManagerHelper.getInstance(context, serviceConnection);
                    break;
                case SIMULSCAN:
                    feature = SimulScanManagerHelper.getInstance(context, serviceConnection);
                    break;
                case SERIALCOMM:
                    feature = SerialCommHelper.getInstance(context, serviceConnection, false);
                    break;
                case PERSONALSHOPPER:
                    feature = PersonalShopperHelper.getInstance(context, serviceConnection);
                    break;
            }
            // A helper may return null. A null is not cached, so the next call tries to create the
            // object again.
            if (feature != null) {
                features.put(featureType, feature);
            }
        }
        return feature;
    }

    public synchronized void release(FEATURE_TYPE featureType) {
        // The entry is removed before the helper runs, so the cache no longer holds the object
        // even if the helper's release throws.
        Object feature = features.remove(featureType);
        if (feature instanceof NotificationManager) {
            NotificationManagerHelper.release((NotificationManager) feature);
        } else if (feature instanceof BarcodeManager) {
            BarcodeManagerHelper.release((BarcodeManager) feature);
        } else if (feature instanceof SimulScanManager) {
            SimulScanManagerHelper.release((SimulScanManager) feature);
        } else if (feature instanceof PersonalShopper) {
            PersonalShopperHelper.release((PersonalShopper) feature);
        } else if (feature != null) {
            SerialCommHelper.release(feature);
        }
    }

    /** Releases every feature and unbinds the service. */
    public synchronized void release() {
        // Features are released first and the connection last. A type with nothing cached is a
        // no-op.
        for (FEATURE_TYPE featureType : FEATURE_TYPE.values()) {
            release(featureType);
        }
        serviceConnection.release();
    }
}
