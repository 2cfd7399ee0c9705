/*
 * Keeps one process-wide EmdkHolder, created lazily by getInstance, which builds an EMDKManager
 * with this holder as its listener. onOpened stores the manager it is given and registers the
 * ConnectionHub listener; onClosed unregisters that listener and disconnects. release undoes this
 * and clears the singleton, so the next getInstance builds a fresh holder.
 */
package app.util;

import com.symbol.emdk.EMDKManager;
import com.zebra.mdna.dg.DeviceGuardianApp;

/**
 * Holds the app's EMDKManager (the binding to the device's EMDK service). When the service opens, the scanner's
 * notification device starts reporting its connection changes to DeviceManager.
 */
public class EmdkHolder implements EMDKManager.EMDKListener {
    public static final String TAG = EmdkHolder.class.getSimpleName();
    public static EmdkHolder instance;

    public EMDKManager emdkManager;

    public static synchronized EmdkHolder getInstance() {
        if (instance == null) {
            instance = new EmdkHolder();
            try {
                // A failure here is only logged, so the holder is returned with a null emdkManager
                // until onOpened supplies one.
                instance.emdkManager = new EMDKManager(DeviceGuardianApp.appContext, instance);
            } catch (Exception e) {
                Logger3.logError(TAG, e.toString(), 4);
            }
        }
        return instance;
    }

    public EMDKManager getEmdkManager() {
        return emdkManager;
    }

    @Override
    public void onOpened(EMDKManager manager) {
        emdkManager = manager;
        ConnectionHub.getInstance().registerListener();
    }

    @Override
    public void onClosed() {
        ConnectionHub.getInstance().unregisterListener();
        ConnectionHub.getInstance().disconnect();
    }

    public synchronized void release() {
        ConnectionHub.getInstance().unregisterListener();
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
        // Clears the static field only while it still points at this holder, so an instance
        // created since is kept.
        synchronized (EmdkHolder.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
