package app.util;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.zebra.mdna.dg.R;

/**
 * The device's Firebase session: whether the Firebase app of the server configuration exists, the owner's context
 * and callback for the listeners that report to it, the device's sign-in, and the sign-out when the configuration
 * changes.
 */
public class FirebaseSessionManager {

    private static final String logTag = FirebaseSessionManager.class.getSimpleName();

    private final Context context;
    private final ActivityCallbacks callback;
    private FirebaseAuthManager2 authSession;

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

    public static FirebaseAuthManager2 getAuthSession(FirebaseSessionManager manager) {
        return manager.authSession;
    }

    /**
     * Sets up the Firebase app from the app's configuration when there is none, then reads the tenant's document
     * (its version) and signs the device in (DocumentLoadListener hands on to the sign-in session).
     */
    public void initializeFirebase() {
        if (!hasFirebaseApps(context)) {
            FirebaseApp.initializeApp(context);
        }
        if (!hasFirebaseApps(context)) {
            callback.onAuthComplete(14, context.getString(R.string.firebaseapp_is_not_initialized));
            return;
        }
        authSession = new FirebaseAuthManager2(context, callback);
        FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(context)).get()
                .addOnCompleteListener(new DocumentLoadListener(this));
    }

    /** Ends the session: its sign-in stops listening for auth state changes. */
    public void release() {
        if (authSession != null) {
            authSession.removeAuthListener();
            authSession = null;
        }
    }

    public static void signOut(Context context) {
        if (hasFirebaseApps(context)) {
            FirebaseAuth.getInstance().signOut();
        }
    }
}
