/*
 * Shows one site's devices as a live list fed by a LiveData query, with a line of six summary
 * counts above it. The query is built from queryModel, and setupRecyclerView rebuilds it whenever
 * the site, search text or status filter changes. startLocationTracking attaches the list, shows a
 * progress dialog, starts a 30-second timer and asks the view model for the summary through a
 * ConnectionCallback. If the timer finishes before destroyed is set, the server error shows.
 * Progress and message dialogs are kept in two fields so that dismissAllDialogs can close
 * whichever is showing before another opens.
 */
package com.zebra.mdna.dg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityInitTask;
import app.util.ActivityLauncher;
import app.util.AppPreferences2;
import app.util.ConnectionCallback;
import app.util.DeviceGuardianUtils;
import app.util.DeviceListAdapter6;
import app.util.DeviceStatusSheet;
import app.util.DeviceMode;
import app.util.DeviceQueryRepository;
import app.util.DeviceQueryViewModel;
import app.util.EndOfListScrollListener;
import app.util.FirebaseSessionManager;
import app.util.FocusHandler;
import app.util.Logger3;
import app.util.PermissionManager;
import app.util.RadioButtonSelectionListener;
import app.util.ViewModelFactory;
import app.util.ViewState;
import app.util.WifiCheckTask;

import com.zebra.mdna.dg.model.Device;
import com.zebra.mdna.dg.model.DeviceQueryModel;
import com.zebra.mdna.dg.utils.LoggingSettingsActivity;

import java.util.List;


/**
 * The home screen (launcher): the devices of the chosen site from Firestore, the site's summary counts from the
 * backend, a search field and the status filter; a device row's menu opens its details or the proximity finder.
 * A site comes from the screen that opened this one (the site list); without one it shows all devices. Extra and preference keys are hidden strings, "" as everywhere in the code.
 */
public class MainActivity extends BaseActivity implements RadioButtonSelectionListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    /** How long the summary may take before the server error shows. */
    public static final long SUMMARY_TIMEOUT_MS = 30000;

    /** The dialog of the last login or error message (DialogPresenter). */
    public static AlertDialog loginDialog;

    /**
     * Non-null only while the summary timeout runs: onFinish clears it, and onDestroy cancels it
     * if it is still set.
     */
    public CountDownTimer countDownTimer;
    /** Set once the summary request was answered. */
    public boolean destroyed;
    public boolean filtering;
    /** The summary counts: charging, not charging, not connected, low battery, checked out, idle. */
    public int scanCount, retryCount, attemptCount2, viewMode, retryCount3, pageIndex;
    /**
     * HOME shows the counts and the full list. Any other state hides the counts, puts the adapter
     * in FIND_MODE and makes every text change query again.
     */
    public ViewState viewMode2 = ViewState.HOME;
    public View statusIcon;
    public DeviceListAdapter6 adapter;

    /**
     * The extra as received, which may be null. In that case the query uses an empty site and the
     * label reads all devices.
     */
    public String siteName;
    /**
     * Every list query is built from this model, so a change to one of its fields only shows after
     * setupRecyclerView runs.
     */
    public final DeviceQueryModel queryModel = new DeviceQueryModel();
    private boolean launchedFromHome;
    private DeviceQueryViewModel viewModel;
    /**
     * The current query's LiveData, kept so its observer can be removed before a new query
     * replaces it.
     */
    private LiveData<List<Device>> devices;
    private RecyclerView recyclerView;
    private TextView siteLabel, countsText, emptyText;
    private EditText searchField;
    /**
     * The progress dialog and messageDialog are not meant to show together; both are closed
     * through dismissAllDialogs.
     */
    private ProgressDialog progressDialog2;
    private AlertDialog messageDialog;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread after the current lifecycle
     * call returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The backend's last counts, in the status sheet's order (charging ... idle). */
    private final int[] statusCounts = new int[6];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootView = findViewById(R.id.mainLayout);
        siteLabel = findViewById(R.id.siteNameLabel);
        countsText = findViewById(R.id.tileDeviceCount);
        emptyText = findViewById(R.id.noDataTextView);
        statusIcon = findViewById(R.id.filterButton);
        statusIcon.setOnClickListener(v -> showStatusSheet());
        searchField = findViewById(R.id.searchDevice);
        recyclerView = findViewById(R.id.recyclerViewDevices);
        Intent intent = getIntent();
        // True only for the launcher's MAIN plus LAUNCHER intent; opening from another screen,
        // such as the site list, gives false.
        launchedFromHome = Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
        siteName = intent.getStringExtra("");
        // A null extra becomes an empty site, so the query never receives null; the label checks
        // for both null and empty.
        queryModel.siteName = siteName == null ? "" : siteName;
        siteLabel.setText(siteName == null || siteName.isEmpty() ? getString(R.string.all_devices) : siteName);
        searchField.setOnFocusChangeListener(new FocusHandler(this));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so "  abc " searches for "abc". On HOME the text is only
                // stored and takes effect at the next setupRecyclerView.
                queryModel.searchQuery = s.toString().trim();
                if (viewMode2 != ViewState.HOME) {
                    setupRecyclerView();
                }
            }
        });
        // A signed-in user chooses another site from the site list
        siteLabel.setOnClickListener(v -> {
            // A role above 0 means a signed-in user, the same test the options menu uses.
            if (AdminLoginActivity.getSignedInUserRole() > 0) {
                ActivityLauncher.instance.launchActivity(this, SiteListActivity.class, -1, null);
            }
        });
        if (DeviceGuardianUtils.isDeviceModelValid()) {
            // A small-screen model lists the missing devices on a screen of their own
            countsText.setOnClickListener(v -> startActivity(new Intent(this, SmallFactorDeviceListActivity.class)
                    .putExtra("", getString(R.string.missing_devices))));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new EndOfListScrollListener(this));
        adapter = new DeviceListAdapter6(this, DeviceMode.ALL);
        recyclerView.setAdapter(adapter);
        // The view model is scoped to this activity by ViewModelProvider, so it outlives
        // configuration changes. Its repository gets the application context, not the activity.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new DeviceQueryRepository(getApplicationContext())))
                .get(DeviceQueryViewModel.class);
        // Posted so the Wi-Fi check runs after onCreate has finished; the refresh menu item posts
        // it again.
        handler.post(new WifiCheckTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so coming back to this screen runs the initialisation again.
        handler.post(new ActivityInitTask(this));
    }

    /** Starts following the site's devices and asks the backend for the site's summary counts. */
    public void startLocationTracking() {
        // Without a Firebase app, only a toast shows: no list, timer or request.
        if (!FirebaseSessionManager.hasFirebaseApps(this)) {
            showMessageAsync(getString(R.string.firebaseapp_is_not_initialized));
            return;
        }
        // The list is attached first, so devices can show while the summary is still pending.
        setupRecyclerView();
        // Reset so that this request's timeout can show the error again after an earlier answer.
        destroyed = false;
        showProgress();
        // The interval equals the total time, so onTick does nothing useful and only onFinish
        // matters. After 30000 ms the dialogs close, and unless the answer came, the error dialog
        // opens.
        countDownTimer = new CountDownTimer(SUMMARY_TIMEOUT_MS, SUMMARY_TIMEOUT_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                dismissAllDialogs();
                if (!destroyed) {
                    showServerError();
                }
            }
        }.start();
        // An empty siteName asks for the counts of all devices.
        viewModel.executeCommand(queryModel.siteName, new ConnectionCallback(this));
    }

    /** (Re)attaches the device list to the query of the site, search text and status filter. */
    public void setupRecyclerView() {
        // Without removing the old observer, earlier queries would keep pushing their lists into
        // the adapter alongside the new one.
        if (devices != null) {
            devices.removeObservers(this);
        }
        devices = viewModel.queryAllDevices(queryModel);
        devices.observe(this, list -> {
            adapter.submitDevices(list);
            // The "no data" text shows only when the query returns an empty list.
            emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Shows the list or the search view, following viewMode2. */
    public void refreshViewVisibility() {
        // Any state other than HOME counts as searching.
        boolean searching = viewMode2 != ViewState.HOME;
        countsText.setVisibility(searching ? View.GONE : View.VISIBLE);
        adapter.setCurrentMode(searching ? DeviceMode.FIND_MODE : DeviceMode.ALL);
    }

    public void updateCounts(int charging, int notCharging, int notConnected, int lowBattery, int checkedOut, int idle) {
        // The counts are stored in the same order as the keys in showStatusSheet. For example,
        // updateCounts(3,1,0,2,0,5) leaves statusCounts as {3,1,0,2,0,5}, and the sheet shows 3
        // charging and 5 idle.
        System.arraycopy(new int[]{charging, notCharging, notConnected, lowBattery, checkedOut, idle}, 0, statusCounts, 0, 6);
        // The six strings are joined with two spaces. The last four format arguments are passed as
        // strings, the first two as ints.
        countsText.setText(getString(R.string.summary_charging, charging) + "  "
                + getString(R.string.summary_not_charging, notCharging) + "  "
                + getString(R.string.disconnect_devices_count, String.valueOf(notConnected)) + "  "
                + getString(R.string.low_battery_devices_count, String.valueOf(lowBattery)) + "  "
                + getString(R.string.checkedout_devices_count, String.valueOf(checkedOut)) + "  "
                + getString(R.string.idle_devices_count, String.valueOf(idle)));
    }

    public void showServerError() {
        showErrorDialog(this, getString(R.string.app_name), getString(R.string.unable_to_reach_server));
    }

    public void showMessageAsync(String message) {
        // Posting to the UI thread lets callers on background threads show the toast.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    public boolean isLaunchedFromHome() {
        return launchedFromHome;
    }

    public void dismissAllDialogs() {
        // Both checks make the call harmless when no dialog is showing.
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    public boolean isBatteryOptimizationIgnored() {
        // True when the app is exempt from the system's battery optimisation.
        return getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(getPackageName());
    }

    /** Asks for the overlay permission (the device-at-risk alert draws over other apps) when it is missing. */
    public void requestOverlayPermission() {
        if (!PermissionManager.canDrawOverlays(this)) {
            // Opens the system overlay settings for this package. The result is not awaited; the
            // permission is checked again on the next call.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    public static void showErrorDialog(Activity activity, String title, String message) {
        // Showing a dialog on the window of a finishing or destroyed activity fails, so nothing is
        // shown then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, (d, which) -> d.dismiss()).setCancelable(false).create();
        // Only a MainActivity tracks the dialog, closing its other dialogs first; other activities
        // just show it.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).dismissAllDialogs();
            ((MainActivity) activity).messageDialog = dialog;
        }
        dialog.show();
    }

    private void showProgress() {
        // Any earlier dialog is closed, so only this one shows.
        dismissAllDialogs();
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setTitle(getString(R.string.please_wait));
        progressDialog2.setMessage(getString(R.string.loading_message));
        // The user cannot cancel it; it closes through dismissAllDialogs, when the timer finishes
        // or a new dialog opens.
        progressDialog2.setCancelable(false);
        progressDialog2.show();
    }

    /** The filter button: the status sheet with the last counts and the chosen status; the choice comes back below. */
    public void showStatusSheet() {
        Bundle args = new Bundle();
        String[] keys = {DeviceStatusSheet.ARG_CHARGING, DeviceStatusSheet.ARG_DISCHARGED, DeviceStatusSheet.ARG_DISCONNECT,
                DeviceStatusSheet.ARG_LOW_BATTERY, DeviceStatusSheet.ARG_CHECKED_OUT, DeviceStatusSheet.ARG_IDLE};
        // Index i of the keys pairs with index i of statusCounts, in the order updateCounts stored
        // them.
        for (int i = 0; i < keys.length; i++) {
            args.putInt(keys[i], statusCounts[i]);
        }
        // Preselects the current filter; this is null until a status has been chosen.
        args.putString(DeviceStatusSheet.ARG_SELECTED_STATUS, queryModel.filterQuery);
        DeviceStatusSheet sheet = new DeviceStatusSheet();
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), DeviceStatusSheet.class.getSimpleName());
    }

    @Override
    public void onRadioButtonSelected(String status) {
        // The status chosen in the sheet replaces the filter, and the list queries again.
        queryModel.filterQuery = status;
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.opt_menu, menu);
        boolean signedIn = AdminLoginActivity.getSignedInUserRole() > 0;
        menu.findItem(R.id.action_refresh).setVisible(true);
        menu.findItem(R.id.signin).setVisible(!signedIn);
        menu.findItem(R.id.signout).setVisible(signedIn);
        // Only the admin role sees the create-user item; other signed-in users see sign-out alone.
        menu.findItem(R.id.create_user).setVisible(AdminLoginActivity.getSignedInUserRole() == AdminLoginActivity.ROLE_ADMIN);
        menu.findItem(R.id.checkin).setVisible(DeviceGuardianUtils.checkStoredFlag(this));
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The logging settings show while the (hidden) logging preference is on: About's title turns it on
        menu.findItem(R.id.logging_setting).setVisible(AppPreferences2.getBoolean(this, ""));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            // Refresh runs the Wi-Fi check again, the same task onCreate posts.
            handler.post(new WifiCheckTask(this));
        } else if (id == R.id.signin) {
            ActivityLauncher.instance.launchActivity(this, AdminLoginActivity.class, -1, null);
        } else if (id == R.id.signout) {
            AdminLoginActivity.performAppLogout(this, true);
        } else if (id == R.id.checkin) {
            // Check-in first signs the current user out of the app, then checks the device in.
            AdminLoginActivity.performAppLogout(this, true);
            DeviceGuardianUtils.checkInDevice(this);
        } else if (id == R.id.create_user) {
            ActivityLauncher.instance.launchActivity(this, CreateUserActivity.class, -1, null);
        } else if (id == R.id.logging_setting) {
            ActivityLauncher.instance.launchActivity(this, LoggingSettingsActivity.class, -1, null);
        } else if (id == R.id.about) {
            DeviceGuardianUtils.showAboutDialog(this);
        } else {
            // Items not handled here go to the superclass, which returns its own result.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from opening a dialog on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Closes any open dialog so that no window outlives the activity.
        dismissAllDialogs();
        super.onDestroy();
    }
}
