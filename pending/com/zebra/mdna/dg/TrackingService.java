package com.zebra.mdna.dg;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.ActivityCallbacks;
import app.util.AppPreferences2;
import app.util.BeaconDataCallback;
import app.util.BeaconNotifier;
import app.util.BeaconSync;
import app.util.ConnectivityReceiver2;
import app.util.DeviceInfoCollector;
import app.util.DeviceReporter;
import app.util.DeviceSettingsListener;
import app.util.DeviceStateManager;
import app.util.DeviceSync;
import app.util.DlrDocumentListener;
import app.util.FirebaseAuthManager2;
import app.util.FirebaseSessionManager;
import app.util.FirestoreDeviceSync;
import app.util.IpAddressMonitor;
import app.util.Logger3;
import app.util.NetworkChangeCallback;
import app.util.NotificationHelper2;
import app.util.RefreshTimer;
import app.util.ServiceTerminationHandler;
import app.util.ShrinkDataUploadService;
import app.util.TrackingReceiver;
import app.util.TrackingReceiver2;
import app.util.TrackingRunnable;
import app.util.TrackingServiceReceiver;
import app.util.TrackingSnapshotListener;
import app.util.TrackingStateListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;
import com.zebra.mdna.dg.dlr.receiver.UserPresentBroadcastReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The background tracking service, run in the foreground. It owns the receivers and listeners in app.util that
 * report this device: presence in the Realtime Database, the device, settings and DLR documents in Firestore,
 * periodic reports, beacon ranging, power, screen and network changes, and the DLR data upload.
 */
public class TrackingService extends Service implements ActivityCallbacks {

    public static final String logTag = TrackingService.class.getSimpleName();
    public static final String LogTag = logTag;
    public static final String TAG = logTag;
    private static final int NOTIFICATION_ID = 9998;

    public static volatile boolean serviceRunning;
    public static volatile boolean forceReportSiteAssignment;
    public static long isDeviceEnrolledDlr;

    private static TrackingService running;
    private static String currentSiteId = "";
    private static boolean uploadPending;
    private static boolean scanRunning;
    private static boolean batterySwapState;
    private static ShrinkDataUploadService shrinkDataUploadService;

    public boolean isServiceDestroyed;
    private final Handler serviceHandler = new Handler(Looper.getMainLooper());
    private final Runnable scanRunnable = new TrackingRunnable(this);
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<ListenerRegistration> registrations = new ArrayList<>();
    private final TrackingReceiver trackingReceiver = new TrackingReceiver(this);
    private final TrackingServiceReceiver serviceReceiver = new TrackingServiceReceiver(this);
    private final UserPresentBroadcastReceiver userPresentReceiver = new UserPresentBroadcastReceiver();
    private final NetworkChangeCallback networkCallback = new NetworkChangeCallback();
    private final ServiceTerminationHandler terminationHandler = new ServiceTerminationHandler(this);
    private DatabaseReference presenceReference;
    private TrackingStateListener presenceListener;
    private DeviceSync deviceSync;
    private DataUploadReceiver dlrSession;
    private boolean reportingActive;
    private boolean locationActive;
    private boolean dlrUploadEnabled;
    private Map<String, Object> deviceInfo = new HashMap<>();

    // ---- lifecycle -------------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        serviceRunning = true;
        isServiceDestroyed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, NotificationHelper2.buildNotification(this),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(NOTIFICATION_ID, NotificationHelper2.buildNotification(this));
        }
        DeviceStateManager.setContext(this);
        registerReceivers();
        dlrSession = new DataUploadReceiver();
        deviceSync = new DeviceSync(this);
        deviceSync.logStartup();
        deviceSync.onStart();
        if (FirebaseSessionManager.hasFirebaseApps(this)) {
            new FirebaseAuthManager2(this, this).checkCurrentUser();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        isServiceDestroyed = true;
        terminationHandler.onTerminate();
        for (BroadcastReceiver receiver : receivers) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Logger3.logError(logTag, e.getMessage(), 4);
            }
        }
        receivers.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(trackingReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceReceiver);
        PowerConnectionReceiver.getInstance(this).unregister();
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        try {
            connectivity.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            Logger3.logError(logTag, e.getMessage(), 4);
        }
        serviceRunning = false;
        running = null;
        super.onDestroy();
    }

    /** The receivers this service owns: its own actions, power, screen and unlock, and network changes. */
    private void registerReceivers() {
        // The app's own local broadcasts: their actions are hidden strings, "" as everywhere in the code.
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(this);
        local.registerReceiver(trackingReceiver, new IntentFilter(""));
        local.registerReceiver(serviceReceiver, new IntentFilter(""));
        register(new TrackingReceiver2(this), new IntentFilter(Intent.ACTION_TIME_TICK));
        register(new ConnectivityReceiver2(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        screen.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        register(userPresentReceiver, screen);
        PowerConnectionReceiver.getInstance(this).register();
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        receivers.add(receiver);
    }

    // ---- ActivityCallbacks: the device's Firebase sign-in ----------------------------------------------------

    @Override
    public void onAuthComplete(int errorCode, String errorMsg) {
        Logger3.log(logTag, errorMsg, errorCode == 0 ? 1 : 4);
        if (errorCode == 0 && !isServiceDestroyed) {
            startRemoteTracking();
        }
    }

    /** After sign-in: presence, the device, settings and DLR documents, periodic reports. */
    private void startRemoteTracking() {
        presenceListener = new TrackingStateListener(this);
        presenceReference = getRootReference(this);
        presenceReference.addValueEventListener(presenceListener);
        DocumentReference root = getFirebaseFirestore().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(this));
        registrations.add(root.addSnapshotListener(new TrackingSnapshotListener(this)));
        registrations.add(root.addSnapshotListener(new DeviceSettingsListener(this)));
        registrations.add(root.addSnapshotListener(new DlrDocumentListener(this)));
        runLocalSync(this);
    }

    // ---- static API used by the owned receivers and listeners ------------------------------------------------

    public static Context getContext() {
        return running != null ? running : DeviceGuardianApp.appContext;
    }

    public static Context getAppContext() {
        return DeviceGuardianApp.appContext;
    }

    public static FirebaseFirestore getFirebaseFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static DatabaseReference getRootReference(TrackingService service) {
        return FirebaseDatabase.getInstance().getReference(DeviceInfoCollector.getDeviceKey(service));
    }

    public static synchronized ShrinkDataUploadService getShrinkDataUploadService() {
        if (shrinkDataUploadService == null) {
            shrinkDataUploadService = new ShrinkDataUploadService(getAppContext());
        }
        return shrinkDataUploadService;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivity = getAppContext().getSystemService(ConnectivityManager.class);
        Network network = connectivity != null ? connectivity.getActiveNetwork() : null;
        NetworkCapabilities capabilities = network != null ? connectivity.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void setUploadPending(boolean pending) {
        uploadPending = pending;
    }

    public static String getCurrentSiteId() {
        return currentSiteId;
    }

    public static void setCurrentSiteId(String siteId) {
        currentSiteId = siteId;
    }

    public static boolean isScanRunning() {
        return scanRunning;
    }

    public static boolean isScanRunningAlias() {
        return scanRunning;
    }

    public static void setScanRunning(boolean running) {
        scanRunning = running;
    }

    public static boolean getBatterySwapState() {
        return batterySwapState;
    }

    public static Handler getServiceHandler(TrackingService service) {
        return service.serviceHandler;
    }

    public static Runnable getScanRunnable(TrackingService service) {
        return service.scanRunnable;
    }

    /** Beacon ranging runs while the service runs, the device is in service and Bluetooth is available. */
    public static void handleBeaconRanging() {
        startOrStopRanging(serviceRunning && AppPreferences2.getDeviceState(getContext()) != 9999);
    }

    public static void startOrStopRanging(boolean start) {
        BeaconNotifier notifier = BeaconNotifier.getInstance(getContext());
        if (start && BeaconNotifier.ensureBluetoothEnabled()) {
            notifier.startBeaconManager();
            BeaconSync.startTracking();
        } else {
            notifier.shutdown();
            BeaconSync.stopTracking();
        }
    }

    public static void clearCurrentNotifications() {
        NotificationManagerCompat.from(getContext()).cancelAll();
        AppPreferences2.saveActiveNotifications(getContext(), new ArrayList<>());
    }

    /** Reports the device's state to the backend whenever an event changes it (power, idle, check-out). */
    public static void reportDeviceEventChangeForAutomation(Context context) {
        if (serviceRunning) {
            new DeviceReporter().sendReport();
        }
    }

    public static void reportCheckInOutData(Context context, boolean checkedIn) {
        reportDeviceEventChangeForAutomation(context);
        DataUploadReceiver.sendCheckinCheckoutToDLRCloud(context, checkedIn);
    }

    /** A DLR issue (1 to 3: dlr_issue_N) goes to the backend with the device's next report. */
    public static void sendDlrIssueMessageToDTRKCloud(Context context, int issue) {
        Logger3.log(logTag, context.getString(issue == 1 ? R.string.dlr_issue_1 : issue == 2 ? R.string.dlr_issue_2 : R.string.dlr_issue_3), 4);
        reportDeviceEventChangeForAutomation(context);
    }

    public static void getBeaconDetails(ArrayList<String> beaconIds, String collection, int rssi, String field,
                                        BeaconDataCallback callback) {
        getFirebaseFirestore().collection(collection).whereIn(field, new ArrayList<Object>(beaconIds)).get()
                .addOnSuccessListener(snapshot -> {
                    ArrayList<HashMap<String, String>> details = new ArrayList<>();
                    for (DocumentSnapshot document : snapshot.getDocuments()) {
                        details = BeaconSync.collectBeaconDetails(document, details);
                    }
                    callback.onBeaconData(details);
                });
    }

    /** A beacon seen while offline: its details come from the last saved scan list. */
    public static void getBeaconDetailsOffline(Context context, String beaconUuid, String field, int notificationId,
                                               String id2, String id3, String unknownId,
                                               ArrayList<HashMap<String, String>> scanList) {
        ArrayList<HashMap<String, String>> found = new ArrayList<>();
        if (scanList != null) {
            for (HashMap<String, String> entry : scanList) {
                if (entry.containsValue(beaconUuid)) {
                    found.add(entry);
                }
            }
        }
        AppPreferences2.appendScanList(context, found);
    }

    // ---- dispatchers called by the owned receivers -----------------------------------------------------------

    public static void dispatchEnable(TrackingService service) {
        service.dlrUploadEnabled = true;
        service.dlrSession.start(service);
    }

    public static void dispatchDisable(TrackingService service) {
        service.dlrUploadEnabled = false;
        service.dlrSession.pause(service);
    }

    public void toggleDlrDataUpload() {
        if (isDeviceEnrolledDlr == 1L) {
            dispatchEnable(this);
        } else {
            dispatchDisable(this);
        }
    }

    public static void dispatchThresholdChange(TrackingService service, boolean reached, int remaining) {
        AppPreferences2.saveMaxCheckoutReached(service, reached);
        reportDeviceEventChangeForAutomation(service);
    }

    public static void dispatchTrackingValue(TrackingService service, long value) {
        service.reportingActive = value != 0L;
        if (service.reportingActive) {
            restartOnlineReporting(service);
        } else {
            RefreshTimer.getInstance(service).stopTimer();
        }
    }

    public static void dispatchTl(TrackingService service) {
        if (service.reportingActive) {
            service.serviceHandler.post(service.scanRunnable);
        }
    }

    public static void dispatchWl(TrackingService service) {
        if (service.locationActive) {
            new IpAddressMonitor().startReporting();
        }
    }

    public static void dispatchVFLower(TrackingService service) {
        service.serviceHandler.removeCallbacks(service.scanRunnable);
        service.serviceHandler.post(service.scanRunnable);
    }

    public static void dispatchContext(TrackingService service, Context context) {
        DeviceStateManager.setContext(context);
    }

    public static String resolveBssid(TrackingService service, String bssid) {
        return bssid.toUpperCase();
    }

    public static void dispatchResolvedInfo(TrackingService service, Map<String, Object> info) {
        service.deviceInfo.putAll(info);
    }

    public static void dispatchInfo(TrackingService service, Map<String, Object> info) {
        service.deviceInfo.putAll(info);
        if (forceReportSiteAssignment || service.reportingActive) {
            forceReportSiteAssignment = false;
            FirestoreDeviceSync.getInstance().getRootDocumentReference().set(service.deviceInfo, SetOptions.merge());
        }
    }

    // ---- settings applied by DeviceSettingsListener ----------------------------------------------------------

    public static void setReportingActive(TrackingService service, boolean active) {
        service.reportingActive = active;
    }

    public static void setLocationActive(TrackingService service, boolean active) {
        service.locationActive = active;
    }

    public static void restartOnlineReporting(TrackingService service) {
        RefreshTimer.getInstance(service).restartTimer();
    }

    public static void applyRemoteSettings(TrackingService service, Map<String, Object> settings) {
        service.deviceInfo.putAll(settings);
    }

    public static void applyAdditionalSettings(TrackingService service, Map<String, Object> settings) {
        service.deviceInfo.putAll(settings);
    }

    public static void handleOffTimeDisabled(TrackingService service) {
        RefreshTimer.getInstance(service).stopTimer();
    }

    public static void handleFeatureDisabled(TrackingService service) {
        setReportingActive(service, false);
        startOrStopRanging(false);
    }

    public static void handleMissingSite(TrackingService service) {
        setCurrentSiteId("");
        forceReportSiteAssignment = true;
    }

    public static void startScanner(TrackingService service) {
        setScanRunning(true);
        handleBeaconRanging();
    }

    public static void stopScanner(TrackingService service) {
        setScanRunning(false);
        startOrStopRanging(false);
    }

    public static void onClientToggleChanged(TrackingService service) {
        handleBeaconRanging();
    }

    public static void onPresenceRegistered(TrackingService service) {
        reportDeviceEventChangeForAutomation(service);
    }

    public static void onConnectionRestored(TrackingService service) {
        DataUploadReceiver.sendAckNackAfterDeviceReconnection();
        restartOnlineReporting(service);
    }

    // ---- local (phone) and remote (scanner) tracking, run by TrackingReceiver and stopped on termination -----

    public static void runLocalSetup(TrackingService service) {
        service.reportingActive = true;
    }

    public static void runLocalRefresh(TrackingService service) {
        restartOnlineReporting(service);
    }

    public static void runLocalSync(TrackingService service) {
        service.deviceSync.uploadDeviceInfo();
        service.serviceHandler.post(service.scanRunnable);
    }

    public static void runRemoteSync(TrackingService service) {
        FirestoreDeviceSync.getInstance().startAllListeners();
    }

    public static void stopLocalTracking(TrackingService service) {
        service.reportingActive = false;
        service.serviceHandler.removeCallbacks(service.scanRunnable);
        RefreshTimer.getInstance(service).stopTimer();
    }

    public static void releaseLocalResources(TrackingService service) {
        for (ListenerRegistration registration : service.registrations) {
            registration.remove();
        }
        service.registrations.clear();
        if (service.presenceReference != null) {
            service.presenceReference.removeEventListener(service.presenceListener);
        }
        startOrStopRanging(false);
    }

    public static void stopForegroundWork(TrackingService service) {
        service.deviceSync.onStop();
        service.stopForeground(STOP_FOREGROUND_REMOVE);
    }

    public static void stopRemoteTracking(TrackingService service) {
        FirestoreDeviceSync.getInstance().stopMonitoring();
        releaseLocalResources(service);
    }

    public static DeviceSync getSession(TrackingService service) {
        return service.deviceSync;
    }

    public static DataUploadReceiver getDlrSession(TrackingService service) {
        return service.dlrSession;
    }
}
