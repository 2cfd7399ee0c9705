package com.zebra.mdna.dg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.backend.BackendServer;
import app.util.AppConstants3;
import app.util.CreateUserPresenter;
import app.util.DeviceQueries;
import app.util.DeviceRegistrar;
import app.util.UserRoleWatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.functions.CallableHandlers;
import com.google.firebase.functions.FirebaseFunctions;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric: the Application from the manifest, then the launcher activity
 * (or the activity named by -Dstart.activity, with -Dstart.extras=key=value,...; the hidden keys are "", so
 * "=value" puts an extra under ""), prints the texts its screen shows and saves a PNG of it (-Dstart.png,
 * default target/screen.png). Before the start it writes the documents of -Dstart.firestore (default
 * src/test/resources/start/firestore.json: {"documents": [{"path": [...], "fields": {...}}]}) into the
 * Firestore stand-in of a Firebase app it initialises, and the accounts of -Dstart.auth (default
 * src/test/resources/start/auth.json) into its Auth stand-in; with -Dstart.signin=e-mail:password it signs in on
 * the login screen first. Run it with tools/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ProgramStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        online(app);
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("start").build());
        }
        seedFirestore(new File(System.getProperty("start.firestore", "src/test/resources/start/firestore.json")));
        seedAuth(new File(System.getProperty("start.auth", "src/test/resources/start/auth.json")));
        backend(app);
        String account = System.getProperty("start.signin", "");
        if (!account.isEmpty()) {
            signIn(account);
        }
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                System.out.println("No launcher activity in the manifest: the Application started.");
                return;
            }
            name = found.get(0).activityInfo.name;
            intent = main;
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            if (name.startsWith(".")) {
                name = app.getPackageName() + name;
            }
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        intent.setClassName(app, name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) { // background work hands its results to the main thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView().getRootView();
        if (activity.getTitle() != null) {
            System.out.println("Title: " + activity.getTitle());
        }
        printTexts(root, "  ");
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }

    /** The host's network: connected and validated, as the app checks before it reaches the server. */
    private static void online(Context app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Starts the backend stand-in over the app's devices in the Firestore stand-in and points the app's client at it.
     * Its setting can't be used: every preference key is hidden (""), and the screens read a flag and an error code
     * under "" before they ask the backend, which fails while "" holds text. So the host part the client takes first
     * (AppConstants3.suffix, which it fills from that setting) holds the server's URL, and the rest of the URL ("-" and
     * the unset setting) goes into its query.
     */
    private static void backend(Context app) throws Exception {
        BackendServer server = new BackendServer(new BackendServer.Devices() {
            @Override
            public Query ofGroup(String groupId) { // no site: the home screen's "All devices"
                return groupId.isEmpty() ? DeviceQueries.devices(app) : DeviceQueries.devices(app).whereEqualTo("siteName", groupId);
            }

            @Override
            public DocumentReference device(String tenantId, String deviceId) {
                return DeviceQueries.devices(app).document(deviceId);
            }
        });
        AppConstants3.suffix = server.url() + "?";
        System.out.println("Backend stand-in: " + server.url());
        // Its callable functions: create user (the account and the user's document with its role), and the device
        // state that the device row menu's decommission and recommission set
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        functions.register(CreateUserPresenter.FUNCTION, CallableHandlers.createUser(FirebaseAuth.getInstance(),
                FirebaseFirestore.getInstance().collection(UserRoleWatcher.USERS), CreateUserPresenter.EMAIL,
                CreateUserPresenter.PASSWORD, UserRoleWatcher.ROLE));
        functions.register(DeviceRegistrar.FUNCTION_NAME, CallableHandlers.setFields(
                data -> DeviceQueries.devices(app).document((String) data.get(DeviceRegistrar.DEVICE_ID)), DeviceRegistrar.DEVICE_STATE));
    }

    /** Writes the seed file's documents (path segments, fields) into the Firestore stand-in. */
    private static void seedFirestore(File seed) throws Exception {
        if (!seed.isFile()) {
            return;
        }
        JSONArray documents = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getJSONArray("documents");
        for (int i = 0; i < documents.length(); i++) {
            JSONObject document = documents.getJSONObject(i);
            JSONArray path = document.getJSONArray("path");
            DocumentReference reference = FirebaseFirestore.getInstance().collection(path.getString(0)).document(path.getString(1));
            for (int segment = 2; segment < path.length(); segment += 2) {
                reference = reference.collection(path.getString(segment)).document(path.getString(segment + 1));
            }
            Map<String, Object> fields = new HashMap<>();
            JSONObject values = document.getJSONObject("fields");
            for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                String name = names.next();
                fields.put(name, values.get(name));
            }
            reference.set(fields);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Firestore: " + documents.length() + " documents from " + seed);
    }

    /** Adds the seed file's e-mail/password accounts ({"accounts": [{"email": ..., "password": ...}]}) to the Auth stand-in. */
    private static void seedAuth(File seed) throws Exception {
        if (!seed.isFile()) {
            return;
        }
        JSONArray accounts = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            FirebaseAuth.getInstance().createAccount(accounts.getJSONObject(i).getString("email"), accounts.getJSONObject(i).getString("password"));
        }
        System.out.println("Auth: " + accounts.length() + " accounts from " + seed);
    }

    /** Signs in as a user does (-Dstart.signin=e-mail:password): types both on the login screen and presses Submit. */
    private static void signIn(String account) {
        AdminLoginActivity login = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.userName)).setText(account.substring(0, account.indexOf(':')));
        ((TextView) login.findViewById(R.id.edtPassword)).setText(account.substring(account.indexOf(':') + 1));
        login.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Sign-in: role " + AdminLoginActivity.getSignedInUserRole() + " "
                + ((TextView) login.findViewById(R.id.txtErrorMessage)).getText());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
