// Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppStatesReporter (not served). The states
// go to the device's management (device policy controller) apps; this host has none, so a report
// reaches nobody and succeeds, as the real reporter's does on such a device; the last states stay readable here.
package androidx.enterprise.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;

public abstract class KeyedAppStatesReporter {
    public static volatile Collection<KeyedAppState> lastStates;

    public static KeyedAppStatesReporter create(Context context) {
        return new KeyedAppStatesReporter() {
            @Override
            public void setStatesImmediate(Collection<KeyedAppState> states, KeyedAppStatesCallback callback) {
                lastStates = states;
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(KeyedAppStatesCallback.STATUS_SUCCESS, null));
            }
        };
    }

    public abstract void setStatesImmediate(Collection<KeyedAppState> states, KeyedAppStatesCallback callback);
}
