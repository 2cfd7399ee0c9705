package app.util;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The device's Firebase session: whether the Firebase app of the server configuration exists, the owner's context
 * and callback for the listeners that report to it, and the sign-out when the configuration changes.
 */
public class FirebaseSessionManager {

    private static final String logTag = FirebaseSessionManager.class.getSimpleName();

    private final Context context;
    private final ActivityCallbacks callback;

    public FirebaseSessionManager(Context context, ActivityCallbacks callback) {
        this.context = context;
        this.callback = callback;
    }

    public static boolean hasFirebaseApps(Context context) {
        return !FirebaseApp.getApps(context).isEmpty();
    }

    public static String getLogTag() {
        return logTag;
    }

    public static Context getContext(FirebaseSessionManager manager) {
        return manager.context;
    }

    public static ActivityCallbacks getCallback(FirebaseSessionManager manager) {
        return manager.callback;
    }

    public static void signOut(Context context) {
        if (hasFirebaseApps(context)) {
            FirebaseAuth.getInstance().signOut();
        }
    }
}
