package app.util;

import android.content.Context;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The sign-in UI of one Firebase app: its auth instance and, when set, the auth emulator it talks to. */
public class TaskCallback {
    /** Providers whose credential can be linked to a signed-in user. */
    public static final Set<String> LINKABLE_PROVIDERS = AuthUI.SOCIAL_PROVIDERS;
    /** Providers that a custom sign-in method picker layout may name: the built-in ones and the generic OAuth ones. */
    public static final Set<String> primaryKeys = AuthUI.SUPPORTED_PROVIDERS;
    public static final Set<String> secondaryKeys = AuthUI.SUPPORTED_OAUTH_PROVIDERS;
    public static final Map<String, TaskCallback> INSTANCES = new HashMap<>();

    public final FirebaseApp app;
    public final FirebaseAuth auth;
    public String emulatorHost;
    public int emulatorPort = -1;

    public TaskCallback(FirebaseApp app) {
        this.app = app;
        this.auth = FirebaseAuth.getInstance(app);
    }

    public static synchronized TaskCallback of(String appName) {
        FirebaseApp app = FirebaseApp.getInstance(appName);
        TaskCallback callback = INSTANCES.get(app.getName());
        if (callback == null) {
            callback = new TaskCallback(app);
            INSTANCES.put(app.getName(), callback);
        }
        return callback;
    }

    public static Context getContext() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    public static FirebaseAuth getAuth(TaskCallback callback) {
        return callback.auth;
    }

    public static FirebaseAuth requireAuth(TaskCallback callback) {
        return callback.auth;
    }

    public static FirebaseAuth getAuthClient(TaskCallback callback) {
        return callback.auth;
    }

    public FirebaseApp getFirebaseApp() {
        return app;
    }

    public void useEmulator(String host, int port) {
        emulatorHost = host;
        emulatorPort = port;
        auth.useEmulator(host, port);
    }

    public boolean isEmulatorEnabled() {
        return emulatorPort >= 0;
    }

    public String getEmulatorHost() {
        return emulatorHost;
    }

    public int getEmulatorPort() {
        return emulatorPort;
    }
}
