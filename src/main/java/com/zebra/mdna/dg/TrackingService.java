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
import android.os.HandlerThread;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.ActivityCallbacks;
import app.util.RuleChecker;
import app.util.AlertManager;
import app.util.CheckinReceiver;
import app.util.ConfigSnapshotListener;
import app.util.ContentProviderReader;
import app.util.DeviceAdmin;
import app.util.GuardianSetup;
import app.util.UriChangeObserver;
import app.util.AppPreferences2;
import app.util.BeaconAdvertiser;
import app.util.BeaconDataCallback;
import app.util.BeaconNotifier;
import app.util.BeaconSync;
import app.util.DeviceInfoCollector;
import app.util.DeviceQueries;
import app.util.DeviceGuardianUtils;
import app.util.DeviceStateManager;
import app.util.FirebaseAuthManager2;
import app.util.ConnectivityReceiver2;
import app.util.DeviceRecordFailureListener2;
import app.util.DeviceRecordSuccessListener;
import app.util.DeviceSettingsListener;
import app.util.DeviceSync;
import app.util.NetworkMonitor2;
import app.util.DlrDocumentListener;
import app.util.Logger3;
import app.util.NotificationHelper2;
import app.util.RefreshTimer;
import app.util.ShrinkDataUploadService;
import app.util.TrackingContentObserver;
import app.util.ClientFactory;
import app.util.ServiceTerminationHandler;
import app.util.SessionCallback;
import app.util.TrackingReceiver;
import app.util.TrackingReceiver2;
import app.util.TrackingSnapshotListener;
import app.util.TrackingRunnable;
import app.util.TrackingServiceReceiver;
import app.util.TrackingStateListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.zebra.mdna.dg.dlr.receiver.UserPresentBroadcastReceiver;

import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The background tracking service, run in the foreground. It owns the receivers and listeners in app.util that
 * report this device: the screen, unlock and idle changes (UserPresentBroadcastReceiver), its own local broadcasts
 * (TrackingServiceReceiver), the periodic device scan (TrackingReceiver2, TrackingRunnable, TrackingContentObserver),
 * and, once the device is signed in to Firebase, its presence in the Realtime Database (TrackingStateListener) and
 * its DLR enrolment document (DlrDocumentListener); the DLR data goes out through the data-upload service.
 */
public class TrackingService extends Service implements ActivityCallbacks, FirebaseAuth.AuthStateListener {

    public static final String logTag = TrackingService.class.getSimpleName();
    public static final String LogTag = logTag;
    public static final String TAG = logTag;
    private static final int NOTIFICATION_ID = 9998;
    /** The Realtime Database's own flag: true while this client is connected (presence is written then). */
    private static final String CONNECTED_INFO = ".info/connected";

    public static volatile boolean serviceRunning;
    public static volatile boolean forceReportSiteAssignment;
    public static long isDeviceEnrolledDlr;

    private static TrackingService running;
    private static String currentSiteId = "";
    private static boolean uploadPending;
    private static boolean scanRunning;
    private static boolean batterySwapState;
    private static ShrinkDataUploadService shrinkDataUploadService;
    private static final ArrayList<String> offlineBeacons = new ArrayList<>();

    public boolean isServiceDestroyed;
    private final HandlerThread scanThread = new HandlerThread(logTag);
    private Handler serviceHandler;
    private final Runnable scanRunnable = new TrackingRunnable(this);
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<ListenerRegistration> registrations = new ArrayList<>();
    private final TrackingServiceReceiver serviceReceiver = new TrackingServiceReceiver(this);
    private final UserPresentBroadcastReceiver userPresentReceiver = new UserPresentBroadcastReceiver();
    private final ServiceTerminationHandler terminationHandler = new ServiceTerminationHandler(this);
    private SessionCallback terminationSession;
    private TrackingContentObserver contentObserver;
    private UriChangeObserver checkinObserver;
    private DatabaseReference presenceReference;
    private TrackingStateListener presenceListener;
    private DataUploadReceiver dlrReceiver;
    private boolean remoteTracking;
    private boolean reportingActive;
    private boolean locationActive;
    final Map<String, Object> deviceInfo = Collections.synchronizedMap(new HashMap<>());

    // ---- lifecycle -------------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        serviceRunning = true;
        isServiceDestroyed = false;
        scanThread.start();
        serviceHandler = new Handler(scanThread.getLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, NotificationHelper2.buildNotification(this),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(NOTIFICATION_ID, NotificationHelper2.buildNotification(this));
        }
        DeviceStateManager.setContext(this);
        DeviceGuardianUtils.logOsInfo();
        dlrReceiver = new DataUploadReceiver();
        registerReceivers();
        // When the app's Firestore session is terminated (a new configuration), the service stops its tracking
        terminationSession = ClientFactory.createClient();
        terminationSession.register(terminationHandler);
        if (!com.google.firebase.FirebaseApp.getApps(this).isEmpty()) {
            FirebaseAuth.getInstance().addAuthStateListener(this);
            // The device signs in (its custom token from the backend) as ConnectivityReceiver2 signs it in again
            new Thread(() -> new FirebaseAuthManager2(this, this).checkCurrentUser()).start();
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
        if (!com.google.firebase.FirebaseApp.getApps(this).isEmpty()) {
            FirebaseAuth.getInstance().removeAuthStateListener(this);
        }
        stopLocalTracking(this);
        releaseLocalResources(this);
        dlrReceiver.unregister(this);
        terminationSession.unregister(terminationHandler);
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        receivers.clear();
        PowerConnectionReceiver.getInstance(this).unregister();
        NetworkMonitor2.INSTANCE.stop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceReceiver);
        getContentResolver().unregisterContentObserver(contentObserver);
        getContentResolver().unregisterContentObserver(checkinObserver);
        scanThread.quitSafely();
        serviceRunning = false;
        running = null;
        super.onDestroy();
    }

    /**
     * The receivers this service owns: the minute tick that runs the device scan, screen, unlock and idle changes,
     * its own local broadcasts (their action is a hidden string, "" as everywhere in the code), and the device-name
     * setting whose changes run the scan again.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(serviceReceiver, new IntentFilter(""));
        register(new TrackingReceiver2(this), new IntentFilter(Intent.ACTION_TIME_TICK));
        // Its refresh request (a hidden action): the phone's local tracking, or the scanner's remote sync, runs again
        register(new TrackingReceiver(this), new IntentFilter(""));
        IntentFilter screen = new IntentFilter(Intent.ACTION_USER_PRESENT);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        screen.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        register(userPresentReceiver, screen);
        PowerConnectionReceiver.getInstance(this).register();
        register(new ConnectivityReceiver2(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        NetworkMonitor2.INSTANCE.start(this);
        contentObserver = deviceNameProcessor = new TrackingContentObserver(this, serviceHandler);
        getContentResolver().registerContentObserver(Settings.Global.getUriFor(Settings.Global.DEVICE_NAME), false,
                contentObserver);
        // The device's sign-in provider: a user's check-in or check-out there runs the check-in here
        Handler main = new Handler(getMainLooper());
        checkinObserver = new UriChangeObserver(main, this, new ContentProviderReader(), new CheckinReceiver(), main,
                new GuardianSetup(new DeviceAdmin()));
        getContentResolver().registerContentObserver(ContentProviderReader.URI, true, checkinObserver);
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        receivers.add(receiver);
    }

    // ---- the device's Firebase sign-in -----------------------------------------------------------------------

    @Override
    public void onAuthComplete(int errorCode, String errorMsg) {
        Logger3.log(logTag, errorMsg, errorCode == 0 ? 1 : 4);
        if (errorCode == 0 && !isServiceDestroyed) {
            startRemoteTracking();
        }
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        if (auth.getCurrentUser() != null) {
            onAuthComplete(0, getString(R.string.success));
        } else {
            releaseLocalResources(this);
        }
    }

    /** After sign-in: presence (TrackingStateListener on the connection flag), the DLR document, the device scan. */
    private synchronized void startRemoteTracking() {
        if (remoteTracking) {
            return;
        }
        remoteTracking = true;
        presenceListener = new TrackingStateListener(this);
        presenceReference = FirebaseDatabase.getInstance().getReference(CONNECTED_INFO);
        presenceReference.addValueEventListener(presenceListener);
        registrations.add(getDeviceDocument(this).addSnapshotListener(new TrackingSnapshotListener(this)));
        registrations.add(getDeviceDocument(this).addSnapshotListener(new DlrDocumentListener(this)));
        registrations.add(getDeviceDocument(this).addSnapshotListener(new ConfigSnapshotListener(AlertManager.getInstance())));
        registrations.add(getDeviceDocument(this).addSnapshotListener(new DeviceSettingsListener(this)));
        // This device's own document among the customer's devices: model and serial joined by the hidden separator
        registrations.add(DeviceQueries.devices(this).document(Build.MODEL.toUpperCase() + "" + DeviceInfoCollector.getSerialNumber(this))
                .addSnapshotListener((snapshot, error) -> onOwnDeviceState(this, snapshot)));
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

    /** The customer's document: the root collection, under it the device's key (the customer's). */
    public static DocumentReference getDeviceDocument(Context context) {
        return getFirebaseFirestore().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(context));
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

    public static void clearCurrentNotifications() {
        NotificationManagerCompat.from(getContext()).cancelAll();
        AppPreferences2.saveActiveNotifications(getContext(), new ArrayList<>());
    }

    /**
     * An event changed the device's state (power, battery, idle, check-out): the states the receivers saved go to
     * the device's document at once, so that the backend's rules act on them.
     */
    public static void reportDeviceEventChangeForAutomation(Context context) {
        TrackingService service = running;
        if (service == null) {
            return;
        }
        Map<String, Object> events = new HashMap<>();
        events.put("charging", AppPreferences2.isCharging(context));
        events.put("batteryLow", AppPreferences2.isBatteryLow(context));
        events.put("idle", AppPreferences2.isDeviceIdle(context));
        events.put("maxCheckoutReached", AppPreferences2.isMaxCheckoutReached(context));
        events.put("connectionState", AppPreferences2.getConnectionState(context));
        events.put("updated", System.currentTimeMillis());
        events.putAll(RuleChecker.getInstance(context).checkRules()); // the to-be-found rules the settings saved
        dispatchInfo(service, events);
    }

    /** Whether a user is checked in on the device goes to its document with the next report. */
    public static void reportCheckInOutData(Context context, boolean checkedIn) {
        TrackingService service = running;
        if (service != null) {
            service.deviceInfo.put("checkedIn", checkedIn);
        }
        reportDeviceEventChangeForAutomation(context);
    }

    /** A DLR issue (1 to 3: dlr_issue_N) is logged and goes to the backend with the device's next report. */
    public static void sendDlrIssueMessageToDTRKCloud(Context context, int issue) {
        String message = context.getString(issue == 1 ? R.string.dlr_issue_1 : issue == 2 ? R.string.dlr_issue_2 : R.string.dlr_issue_3);
        Logger3.log(logTag, message, 4);
        TrackingService service = running;
        if (service != null) {
            service.deviceInfo.put("dlrIssue", message);
        }
        reportDeviceEventChangeForAutomation(context);
    }

    // ---- dispatchers called by the owned receivers -----------------------------------------------------------

    public static void dispatchEnable(TrackingService service) {
        service.dlrReceiver.start(service);
    }

    public static void dispatchDisable(TrackingService service) {
        service.dlrReceiver.pause(service);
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

    /** The minute tick: the device scan runs while reporting is on. */
    public static void postDeviceScan(TrackingService service) {
        if (service.reportingActive) {
            service.serviceHandler.post(service.scanRunnable);
        }
    }

    /** The minute tick: the location (Wi-Fi access point) is reported while location reporting is on. */
    public static void postLocationScan(TrackingService service) {
        if (service.locationActive) {
            service.serviceHandler.post(service.scanRunnable);
        }
    }

    public static void rescanNow(TrackingService service) {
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

    /** The scan's device information goes to the device's document while the device is signed in. */
    public static void dispatchInfo(TrackingService service, Map<String, Object> info) {
        service.deviceInfo.putAll(info);
        if (service.remoteTracking) {
            forceReportSiteAssignment = false;
            String record = DeviceInfoCollector.getDeviceKey(service);
            Map<String, Object> report;
            synchronized (service.deviceInfo) {
                report = new HashMap<>(service.deviceInfo);
            }
            getDeviceDocument(service).set(report, SetOptions.merge())
                    .addOnSuccessListener(new DeviceRecordSuccessListener(record))
                    .addOnFailureListener(new DeviceRecordFailureListener2(record));
        }
    }

    // ---- settings applied by the settings listener -----------------------------------------------------------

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

    /** The device-name observer; the settings listener (re)registers it while the name is to be uploaded. */
    public TrackingContentObserver deviceNameProcessor;

    /** The user check-in feature was turned off: the device is reported with no user checked in. */
    public static void handleFeatureDisabled(TrackingService service) {
        reportCheckInOutData(service, false);
    }

    /** The site's address or name changed: the device's report goes out again with its site. */
    public void sendDeviceData() {
        forceReportSiteAssignment = true;
        reportDeviceEventChangeForAutomation(this);
    }

    /** The session handler ClientFactory chooses changed: the remote tracking starts again under it. */
    public static void onClientToggleChanged(TrackingService service) {
        releaseLocalResources(service);
        service.startRemoteTracking();
    }

    public static void handleOffTimeDisabled(TrackingService service) {
        RefreshTimer.getInstance(service).stopTimer();
    }

    public static void handleMissingSite(TrackingService service) {
        setCurrentSiteId("");
        forceReportSiteAssignment = true;
    }

    public static void onPresenceRegistered(TrackingService service) {
        reportDeviceEventChangeForAutomation(service);
    }

    public static void onConnectionRestored(TrackingService service) {
        DataUploadReceiver.sendAckNackAfterDeviceReconnection();
        fetchOfflineBeacons();
        restartOnlineReporting(service);
    }

    // ---- local tracking, run on start and stopped on termination ---------------------------------------------

    public static void runLocalSetup(TrackingService service) {
        service.reportingActive = true;
    }

    public static void runLocalRefresh(TrackingService service) {
        restartOnlineReporting(service);
    }

    public static void runLocalSync(TrackingService service) {
        service.serviceHandler.post(service.scanRunnable);
    }

    /** Scanner mode: once FirestoreDeviceSync has restarted, the signed-in device's listeners are attached again. */
    public static void runRemoteSync(TrackingService service) {
        if (!com.google.firebase.FirebaseApp.getApps(service).isEmpty()
                && FirebaseAuth.getInstance().getCurrentUser() != null) {
            service.startRemoteTracking();
        }
    }

    /** Scanner mode's stop: the device's listeners and presence go, and the service leaves the foreground. */
    public static void stopRemoteTracking(TrackingService service) {
        releaseLocalResources(service);
        stopForegroundWork(service);
    }

    /** The device's status session: the DeviceSync that the power receiver reports through. */
    public static DeviceSync getSession(TrackingService service) {
        return PowerConnectionReceiver.getInstance(service).deviceStatus;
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
            service.presenceReference = null;
        }
        service.remoteTracking = false;
    }

    public static void stopForegroundWork(TrackingService service) {
        service.stopForeground(STOP_FOREGROUND_REMOVE);
    }

    public static DataUploadReceiver getDlrReceiver(TrackingService service) {
        return service.dlrReceiver;
    }

    // ---- beacons: ranging the beacons of devices to be found, and this device's own beacon -------------------

    /** Ranges beacons (BeaconNotifier, through BeaconSync) while the BLE scanner setting is on; stops otherwise. */
    public static void handleBeaconRanging() {
        if (AppPreferences2.isScannerEnabled(getContext())) {
            BeaconSync.startTracking();
        } else {
            BeaconSync.stopTracking();
        }
    }

    /** The ranging settings changed: with [restart], ranging starts again with the new settings. */
    public static void startOrStopRanging(boolean restart) {
        if (restart) {
            BeaconSync.stopTracking();
        }
        handleBeaconRanging();
    }

    public static void startScanner(TrackingService service) {
        BeaconSync.startTracking();
    }

    public static void stopScanner(TrackingService service) {
        BeaconSync.stopTracking();
    }

    /**
     * The details of ranged beacons: the documents of the given collection under the customer's document that hold
     * one of the beacons' UUIDs, each as a map of texts.
     */
    public static void getBeaconDetails(ArrayList<String> beaconUUIDs, String collection, int rssi, String siteId,
                                        BeaconDataCallback callback) {
        getDeviceDocument(getContext()).collection(collection).get().addOnCompleteListener(task -> {
            ArrayList<HashMap<String, String>> details = new ArrayList<>();
            if (task.isSuccessful()) {
                for (DocumentSnapshot document : task.getResult().getDocuments()) {
                    Map<String, Object> data = document.getData();
                    if (data != null && !Collections.disjoint(data.values(), beaconUUIDs)) {
                        HashMap<String, String> beacon = new HashMap<>();
                        for (Map.Entry<String, Object> field : data.entrySet()) {
                            beacon.put(field.getKey(), String.valueOf(field.getValue()));
                        }
                        details.add(beacon);
                    }
                }
            } else {
                Logger3.log(logTag, String.valueOf(task.getException()), 4);
            }
            callback.onBeaconData(details);
        });
    }

    /** A beacon ranged while offline: its details are fetched (BeaconSync) once the device is connected again. */
    public static void getBeaconDetailsOffline(Context context, String beaconUUID, String collection, int notificationID,
                                               String id2, String id3, String unknownId,
                                               ArrayList<HashMap<String, String>> scanList) {
        synchronized (offlineBeacons) {
            if (!offlineBeacons.contains(beaconUUID)) {
                offlineBeacons.add(beaconUUID);
            }
        }
    }

    private static void fetchOfflineBeacons() {
        ArrayList<String> beacons;
        synchronized (offlineBeacons) {
            beacons = new ArrayList<>(offlineBeacons);
            offlineBeacons.clear();
        }
        if (!beacons.isEmpty()) {
            BeaconSync.fetchBeacons(beacons, true);
        }
    }

    /**
     * This device's own state: while it is to be found (1) or being found (2) it advertises its beacon (its UUID
     * with the identifiers that finders range, BeaconNotifier's region); otherwise, found among others, it stops.
     */
    public static void onOwnDeviceState(Context context, DocumentSnapshot snapshot) {
        Object state = snapshot != null ? snapshot.get("deviceState") : null;
        Object uuid = snapshot != null ? snapshot.get("beaconUUID") : null;
        long deviceState = state instanceof Number ? ((Number) state).longValue() : 0L;
        if ((deviceState == 1L || deviceState == 2L) && uuid != null) {
            Region region = BeaconNotifier.getInstance(context).region;
            BeaconAdvertiser.startBeacon(new String[]{uuid.toString(), String.valueOf(region.getId2()),
                    String.valueOf(region.getId3())});
        } else {
            BeaconAdvertiser.stopBeacon();
        }
    }
}
