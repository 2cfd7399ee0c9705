package app.util;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The device's Firebase session: the Firebase app of the stored server configuration, the configuration document
 * (DocumentLoadListener) and then the device's sign-in (FirebaseAuthManager2), reported to the callback.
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

    /** Reads the configuration document; DocumentLoadListener then signs the device in. */
    public void initializeFirebase() {
        if (!hasFirebaseApps(context)) {
            FirebaseApp.initializeApp(context);
        }
        if (!hasFirebaseApps(context)) {
            callback.onAuthComplete(14, context.getString(com.zebra.mdna.dg.R.string.firebaseapp_is_not_initialized));
            return;
        }
        authSession = new FirebaseAuthManager2(context, callback);
        FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(context)).get()
                .addOnCompleteListener(new DocumentLoadListener(this));
    }

    public void release() {
        authSession = null;
    }

    public static void signOut(Context context) {
        if (hasFirebaseApps(context)) {
            FirebaseAuth.getInstance().signOut();
        }
    }
}
