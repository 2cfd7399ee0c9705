package com.zebra.mdna.dg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.SiteListAdapter;
import app.util.ResultCallback2;
import app.util.RandomBits;
import app.util.SearchCloseListener;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.DeviceGuardianUtils;
import app.util.FirebaseSessionManager;
import app.util.AppPreferences2;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ActivityLauncher;
import app.util.ApkPathResolver;
import app.util.FirestoreTask;
import app.util.CharCursor;
import app.util.Logger3;
import app.util.SiteFocusListener;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import common.StringDecoderC;
import common.KeyTable;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.Utf8Category;
import app.util.NetworkErrorListener;
import common.SearchQueryListener;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.zebra.mdna.dg.model.SiteData;
import com.zebra.mdna.dg.utils.LoggingSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class SiteListActivity extends BaseActivity implements ResultCallback2, NetworkErrorListener {
    public static String logTag5 = "";
    static {
        logTag5 = ApkPathResolver.decode("", (short) (MersenneTwister.seed() ^ 0xffff9458));
    }

    public WifiStatusReceiver wifiStatusReceiver;
    public RecyclerView recyclerView;
    public SiteListAdapter siteAdapter;
    public List<SiteData> siteList;
    public SiteData currentSite;
    public RelativeLayout allDeviceLayout, unassignedDeviceLayout;
    public LinearLayout siteListLayout;
    public SearchView searchView;
    public AlertDialog logoutDialog2;
    public AlertDialog pendingDialog;
    public Menu menuOpts;
    public ProgressDialog progressDialog3;
    public View zdsErrorView;
    public SharedPreferences prefs;
    public String searchString = "";
    public boolean isSitesLoaded = false;

    /**
     * Indicates if a background thread is waiting for sites list from the firestore
     */
    public boolean siteListBGThreadRunning = false;

    public SiteListActivity() {
        wifiStatusReceiver = WifiStatusReceiver.getInstance();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String savedQueryString = searchString;
        outState.putString(StringDecoderC.decodeKeyed("", (short) (SeedGenerator.seed() ^ 0xffff86e4),
                (short) (SeedGenerator.seed() ^ 0xffff8af9)), savedQueryString);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.debug(SiteListActivity.logTag5, AppUtils.decode("", (short) (XorShiftState.seed() ^ 0xffffe9b8)) + AdminLoginActivity.getSignedInUserRole());

        if (savedInstanceState != null) {
            searchString = savedInstanceState.getString(CryptoUtils.decode("", (short) (MersenneTwister.seed() ^ 0xffff8619), (short) (MersenneTwister.seed() ^ 0xffff8951)), "");
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        setContentView(R.layout.activity_site_list);
        rootView = findViewById(R.id.siteListView);

        recyclerView = findViewById(R.id.recycler_view_site);
        zdsErrorView = findViewById(R.id.showZdsError);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);

        allDeviceLayout = findViewById(R.id.allDeviceLayout);
        unassignedDeviceLayout = findViewById(R.id.unassignedDevicelayout);
        siteListLayout = findViewById(R.id.linearLayout);
        searchView = findViewById(R.id.searchviewsites);
        allDeviceLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            short keySeed = (short) (SeedGenerator.seed() ^ 0xffff8158);
            short keyStep = (short) (SeedGenerator.seed() ^ 0xffffb26f);
            int[] keyCodes = new int["".length()];
            CharCursor keyCursor = new CharCursor("");
            int keyCount = 0;
            while (keyCursor.hasNext()) {
                int ch = keyCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                keyCodes[keyCount] = category.fromValue((keyCount * keyStep ^ keySeed) + category.toValue(ch));
                keyCount++;
            }
            String bundleKey = new String(keyCodes, 0, keyCount);
            short valueSeed = (short) (XorShiftState.seed() ^ 0xffffa08b);
            short valueOffset = (short) (XorShiftState.seed() ^ 0xffff80b3);
            int[] valueCodes = new int["".length()];
            CharCursor valueCursor = new CharCursor("");
            int valueCount = 0;
            while (valueCursor.hasNext()) {
                int ch = valueCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                valueCodes[valueCount] = category.fromValue(valueSeed + valueCount + category.toValue(ch) - valueOffset);
                valueCount++;
            }
            bundle.putString(bundleKey, new String(valueCodes, 0, valueCount));
            short logSeed = (short) (SeedProvider.seed() ^ 0xffffc374);
            short logOffset = (short) (SeedProvider.seed() ^ 0xffffa11f);
            int[] logCodes = new int["".length()];
            CharCursor logCursor = new CharCursor("");
            int logCount = 0;
            while (logCursor.hasNext()) {
                int ch = logCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                logCodes[logCount] = category.fromValue(category.toValue(ch) - (logSeed + logCount) - logOffset);
                logCount++;
            }
            Logger3.debug(logTag5, new String(logCodes, 0, logCount));
            ActivityLauncher.INSTANCE.launchActivity(SiteListActivity.this, MainActivity.class, -1, bundle);
        });

        unassignedDeviceLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            short keySeed = (short) (KeyProviderE.seed() ^ 0x6be8);
            short keyStep = (short) (KeyProviderE.seed() ^ 0x7f2d);
            int[] keyCodes = new int["".length()];
            CharCursor keyCursor = new CharCursor("");
            int keyCount = 0;
            while (keyCursor.hasNext()) {
                int ch = keyCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                int value = category.toValue(ch);
                short[] table = KeyTable.VALUES;
                keyCodes[keyCount] = category.fromValue(value - (table[keyCount % table.length] ^ keyCount * keyStep + keySeed));
                keyCount++;
            }
            bundle.putString(new String(keyCodes, 0, keyCount), AppUtils.decodeKeyed("", (short) (MersenneTwister.seed() ^ 0xffffc5fa)));
            Logger3.debug(logTag5, CryptoUtils.decodeKeyed("", (short) (XorShiftState.seed() ^ 0xfffffa38), (short) (XorShiftState.seed() ^ 0xffff96b2)));
            ActivityLauncher.INSTANCE.launchActivity(SiteListActivity.this, MainActivity.class, -1, bundle);
        });

        /* Setting up search view */
        setupSearchView();
        /* Loading Site list by getting it from firestore */
        loadSites();

        DeviceGuardianUtils.updateStatusView(this, zdsErrorView);
    }

    //setup search view
    private void setupSearchView() {
        String searchHint = String.format(getString(R.string.search_), getString(R.string.site_name));
        searchView.setQueryHint(searchHint);
        searchView.findViewById(R.id.search_plate).setBackground(null);
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SiteFocusListener(this));
    }

    public static void refreshSearchFilter(SiteListActivity activity) {
        activity.showTimeoutDialog();
    }

    /**
     * Filters the site list with the current search string
     */
    private void showTimeoutDialog() {
        if (siteAdapter != null) {
            siteAdapter.getFilter().filter(searchString);
        }
    }

    /**
     * Loading Site from firestore
     */
    private void loadSites() {
        Logger3.debug(logTag5, CryptoUtils.decode("", (short) (KeyProviderE.seed() ^ 0x5412), (short) (KeyProviderE.seed() ^ 0x7f1d)));
        isSitesLoaded = false;
        Logger3.debug(logTag5, ApkPathResolver.decode("", (short) (SeededRandom.seed() ^ 0xfffff003)) + AdminLoginActivity.getSignedInUserRole());
        Logger3.log(logTag5, ApkPathResolver.decodeKeyed("", (short) (KeyProviderE.seed() ^ 0x4fc7)), 0);

        DeviceGuardianUtils.checkNetworkState(this, isNetworkAvailable -> {
            if (isNetworkAvailable) {
                short logSeed = (short) (SeedProvider.seed() ^ 0xffffce50);
                short logOffset = (short) (SeedProvider.seed() ^ 0xffffe338);
                int[] logCodes = new int["".length()];
                CharCursor logCursor = new CharCursor("");
                int logCount = 0;
                while (logCursor.hasNext()) {
                    int ch = logCursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    logCodes[logCount] = category.fromValue(category.toValue(ch) - (logSeed + logCount) + logOffset);
                    logCount++;
                }
                Logger3.log(logTag5, new String(logCodes, 0, logCount), 0);

                //check if dialog is already displaying to prevent multiple dialogs
                if (!isFinishing() && !isDestroyed()) {
                    if (progressDialog3 != null && progressDialog3.isShowing()) {
                        progressDialog3.dismiss();
                    }
                }
                //Initializing
                progressDialog3 = new ProgressDialog(this);
                progressDialog3.setMessage(getString(R.string.loading_message));
                progressDialog3.setTitle(getString(R.string.get_site_locations));
                progressDialog3.setIndeterminate(false);
                progressDialog3.setCancelable(false);
                progressDialog3.show();

                //Creating an array list for sites and adding them into sites class
                siteList = new ArrayList<>();
                if (FirebaseSessionManager.hasFirebaseApps(getApplicationContext())) {
                    short appsSeed = (short) (SeedGenerator.seed() ^ 0xffffecb2);
                    int[] appsCodes = new int["".length()];
                    CharCursor appsCursor = new CharCursor("");
                    int appsCount = 0;
                    while (appsCursor.hasNext()) {
                        int ch = appsCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        appsCodes[appsCount] = category.fromValue(category.toValue(ch) - (appsSeed + appsSeed + appsCount));
                        appsCount++;
                    }
                    Logger3.debug(logTag5, new String(appsCodes, 0, appsCount) + FirebaseSessionManager.hasFirebaseApps(getApplicationContext()));
                    ArrayList<String> docNames = new ArrayList<>();
                    short docSeed = (short) (KeyProviderE.seed() ^ 0x1c28);
                    int[] docCodes = new int["".length()];
                    CharCursor docCursor = new CharCursor("");
                    int docCount = 0;
                    while (docCursor.hasNext()) {
                        int ch = docCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        docCodes[docCount] = category.fromValue(docSeed + docSeed + docCount + category.toValue(ch));
                        docCount++;
                    }
                    docNames.add(new String(docCodes, 0, docCount));
                    FirestoreTask firestoreTask = new FirestoreTask(this.getApplicationContext(), this, docNames, 4, 4, 3);
                    Thread firestoreThread = new Thread(firestoreTask);
                    Logger3.debug(SiteListActivity.logTag5, JarVerifier.decode("", (short) (MersenneTwister.seed() ^ 0xfffff3c6)));
                    firestoreThread.start();
                    short startedSeed = (short) (KeyProviderE.seed() ^ 0xf98);
                    int[] startedCodes = new int["".length()];
                    CharCursor startedCursor = new CharCursor("");
                    int startedCount = 0;
                    while (startedCursor.hasNext()) {
                        int ch = startedCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        int value = category.toValue(ch);
                        short[] table = KeyTable.VALUES;
                        startedCodes[startedCount] = category.fromValue((table[startedCount % table.length] ^ startedSeed + startedSeed + startedCount) + value);
                        startedCount++;
                    }
                    Logger3.debug(SiteListActivity.logTag5, new String(startedCodes, 0, startedCount));
                    siteListBGThreadRunning = true;
                } else { //Firebase is not performed so the loader is dismissed
                    if (progressDialog3 != null && progressDialog3.isShowing()) {
                        progressDialog3.dismiss();
                    }

                    siteAdapter = new SiteListAdapter(this, siteList, this);
                    recyclerView.setAdapter(siteAdapter);
                    DeviceGuardianUtils.showToastResource(getApplicationContext(), R.string.firebaseapp_is_not_initialized, 1);
                    Logger3.logError(SiteListActivity.logTag5, getString(R.string.firebaseapp_is_not_initialized), 4);
                }
            } else {
                short offlineSeed = (short) (SeededRandom.seed() ^ 0xffffea62);
                int[] offlineCodes = new int["".length()];
                CharCursor offlineCursor = new CharCursor("");
                int offlineCount = 0;
                while (offlineCursor.hasNext()) {
                    int ch = offlineCursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    offlineCodes[offlineCount] = category.fromValue(offlineSeed + offlineSeed + offlineSeed + offlineCount + category.toValue(ch));
                    offlineCount++;
                }
                Logger3.log(logTag5, new String(offlineCodes, 0, offlineCount), 0);
                wifiStatusReceiver.showErrorDialog(this, getApplicationContext().getString(R.string.details_wifi_not_connected), getApplicationContext().getString(R.string.wifi_error_desc));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        short logSeed = (short) (KeyProviderE.seed() ^ 0x2a23);
        short logStep = (short) (KeyProviderE.seed() ^ 0xe88);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logCount] = category.fromValue(category.toValue(ch) - (logCount * logStep ^ logSeed));
            logCount++;
        }
        Logger3.debug(logTag5, new String(logCodes, 0, logCount) + AdminLoginActivity.getSignedInUserRole());
        wifiStatusReceiver.registerNetworkCallback(this);
        if (searchString != null && !searchString.isEmpty()) {
            searchView.setQuery(searchString, false);
            showTimeoutDialog();
        }
        DeviceGuardianUtils.updateStatusView(this, zdsErrorView);
    }

    /**
     * Hides the soft keyboard if a view has focus
     */
    private void showLoggedOutDialog() {
        short serviceSeed = (short) (SeedGenerator.seed() ^ 0xffff8a0d);
        int[] serviceCodes = new int["".length()];
        CharCursor serviceCursor = new CharCursor("");
        int serviceCount = 0;
        while (serviceCursor.hasNext()) {
            int ch = serviceCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int value = category.toValue(ch);
            short[] table = KeyTable.VALUES;
            serviceCodes[serviceCount] = category.fromValue(value - (table[serviceCount % table.length] ^ serviceSeed + serviceCount));
            serviceCount++;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(InputMethodManager.class);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger3.debug(logTag5, AppUtils.decodeKeyed("", (short) (KeyProviderE.seed() ^ 0x7afa)) + AdminLoginActivity.getSignedInUserRole());
        showLoggedOutDialog();
        wifiStatusReceiver.unregisterNetworkCallback();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.opt_menu, menu);
        menuOpts = menu;
        MenuItem refreshMenuItem = menu.findItem(R.id.action_refresh);
        refreshMenuItem.setVisible(true);
        MenuItem loggingMenuItem = menu.findItem(R.id.logging_setting);
        if (loggingMenuItem != null) {
            loggingMenuItem.setVisible(AppPreferences2.getBoolean(this, ApkPathResolver.decode("", (short) (MersenneTwister.seed() ^ 0xffffe1a3))));
        }

        menu.findItem(R.id.signin).setVisible(false);

        MenuItem item = menu.findItem(R.id.signout);

        item.setTitle(R.string.logout);
        item.setVisible(true);
        menu.findItem(R.id.about).setVisible(true);
        menu.findItem(R.id.checkin).setVisible(DeviceGuardianUtils.checkStoredFlag(this));
        return true;
    }

    /**
     * Handles the menu items on the top right corner
     *
     * @param item The menu item that was selected.
     *             This value cannot be null.
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                loadSites();
                break;
            case R.id.signout:
                if (siteAdapter != null) {
                    siteAdapter.setFiltering(true);
                }
                AlertDialog logoutDialog = new AlertDialog.Builder(this).setTitle(R.string.logout).setMessage(R.string.logout_message_device_guardian).
                        setPositiveButton(R.string.alert_yes, (dialog, whichButton) -> AdminLoginActivity.performAppLogout(this, true)).
                        setNegativeButton(R.string.alert_no, (dialog, whichButton) -> {

                            if (siteAdapter != null) {
                                siteAdapter.setFiltering(false);
                            }
                        }).setCancelable(false).create();
                // Show the dialog
                logoutDialog.show();
                break;
            case R.id.signin:
                Logger3.debug(SiteListActivity.logTag5, LegacyUtils.decodeKeyed("", (short) (SeedProvider.seed() ^ 0xfffff0eb), (short) (SeedProvider.seed() ^ 0xffffc644)));
                break;
            case R.id.checkin:
                AlertDialog checkInDialog = new AlertDialog.Builder(this).setTitle(R.string.sign_out_of_device).setMessage(R.string.sign_out_of_device_message).
                        setPositiveButton(R.string.alert_yes, (dialog, whichButton) -> {
                            AdminLoginActivity.performAppLogout(this, true);
                            DeviceGuardianUtils.checkInDevice(this);
                        }).
                        setNegativeButton(R.string.alert_no, null).setCancelable(false).create();
                checkInDialog.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.about:
                DeviceGuardianUtils.showAboutDialog(this);
                break;
            case R.id.logging_setting:
                ActivityLauncher.INSTANCE.launchActivity(this.getApplicationContext(), LoggingSettingsActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, null);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        short logSeed = (short) (RandomBits.seed() ^ 0x2271);
        short logOffset = (short) (RandomBits.seed() ^ 0x5e75);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logCount] = category.fromValue(logSeed + logCount + category.toValue(ch) + logOffset);
            logCount++;
        }
        Logger3.debug(SiteListActivity.logTag5, new String(logCodes, 0, logCount));
        int appRole = AdminLoginActivity.getSignedInUserRole();
        boolean showLogoutDialog = false;

        if (appRole == 2 || appRole == 3) {
            showLogoutDialog = true;
        }

        if (showLogoutDialog) {
            logoutDialog2 = new AlertDialog.Builder(this).setTitle(R.string.logout).setMessage(R.string.logout_message_device_guardian).setCancelable(false).setPositiveButton(R.string.alert_yes, (dialog, whichButton) -> {
                AdminLoginActivity.performAppLogout(SiteListActivity.this, true);
            }).setNegativeButton(R.string.alert_no, null).create();

            logoutDialog2.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        Logger3.log(SiteListActivity.logTag5, ApkPathResolver.decodeKeyed("", (short) (RandomBits.seed() ^ 0x2ed9)), 0);

        if (logoutDialog2 != null && logoutDialog2.isShowing()) {
            logoutDialog2.dismiss();
        }
        short logSeed = (short) (SeedProvider.seed() ^ 0xffffc5e0);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logCount] = category.fromValue(category.toValue(ch) - (logSeed + logCount));
            logCount++;
        }
        Logger3.debug(logTag5, new String(logCodes, 0, logCount) + AdminLoginActivity.getSignedInUserRole());
        if (AdminLoginActivity.getSignedInUserRole() == 2 || AdminLoginActivity.getSignedInUserRole() == 3) {
            AdminLoginActivity.performAppLogout(SiteListActivity.this, false);
        }

        if (pendingDialog != null) {
            if (pendingDialog.isShowing()) {
                pendingDialog.dismiss();
            }
        }
        prefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        super.onDestroy();
    }

    public SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = (pref, key) -> {
        short keySeed = (short) (KeyProviderE.seed() ^ 0x7df8);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyCount = 0;
        while (keyCursor.hasNext()) {
            int ch = keyCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            keyCodes[keyCount] = category.fromValue(category.toValue(ch) - (keySeed + keyCount));
            keyCount++;
        }
        if (new String(keyCodes, 0, keyCount).equals(key)) {
            DeviceGuardianUtils.updateStatusView(SiteListActivity.this, zdsErrorView);
        }
    };

    @Override
    public void onTerminate() {
        super.onTerminate();
        short logSeed = (short) (KeyProviderC.seed() ^ 0xffff8625);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logCount] = category.fromValue(logSeed + logSeed + logCount + category.toValue(ch));
            logCount++;
        }
        Logger3.debug(SiteListActivity.logTag5, new String(logCodes, 0, logCount));

        if (siteListBGThreadRunning) {
            short reloadSeed = (short) (KeyProviderC.seed() ^ 0xffffb9f1);
            int[] reloadCodes = new int["".length()];
            CharCursor reloadCursor = new CharCursor("");
            int reloadCount = 0;
            while (reloadCursor.hasNext()) {
                int ch = reloadCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                int value = category.toValue(ch);
                short[] table = KeyTable.VALUES;
                reloadCodes[reloadCount] = category.fromValue(value - (table[reloadCount % table.length] ^ reloadSeed + reloadCount));
                reloadCount++;
            }
            Logger3.debug(SiteListActivity.logTag5, new String(reloadCodes, 0, reloadCount));
            loadSites();
        }
    }

    @Override
    public void showNetworkError() {
        wifiStatusReceiver.showErrorDialog(this, getApplicationContext().getString(R.string.details_wifi_not_connected), getApplicationContext().getString(R.string.wifi_error_desc));
    }

    public void onRefreshButtonClick(View view) {

    }

    @Override
    public void onFailure(int actionCode, int errorCode, String errorMsg) {
        short logSeed = (short) (RandomBits.seed() ^ 0xa04);
        short logStep = (short) (RandomBits.seed() ^ 0x69a7);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logCount] = category.fromValue((logCount * logStep ^ logSeed) + category.toValue(ch));
            logCount++;
        }
        Logger3.log(SiteListActivity.logTag5, new String(logCodes, 0, logCount), 4);

        //check if dialog is already displaying to prevent multiple dialogs
        if (!isFinishing() && !isDestroyed()) {
            if (progressDialog3 != null && progressDialog3.isShowing()) {
                progressDialog3.dismiss();
            }
        }

        if (actionCode == 4) {
            siteListBGThreadRunning = false;
            short codeSeed = (short) (RandomBits.seed() ^ 0x61aa);
            short codeOffset = (short) (RandomBits.seed() ^ 0x4b22);
            int[] codeCodes = new int["".length()];
            CharCursor codeCursor = new CharCursor("");
            int codeCount = 0;
            while (codeCursor.hasNext()) {
                int ch = codeCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codeCodes[codeCount] = category.fromValue(codeSeed + codeCount + category.toValue(ch) - codeOffset);
                codeCount++;
            }
            short messageSeed = (short) (XorShiftState.seed() ^ 0xffffbbc2);
            short messageOffset = (short) (XorShiftState.seed() ^ 0xffffcbd7);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageCount = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                messageCodes[messageCount] = category.fromValue(category.toValue(ch) - (messageSeed + messageCount) - messageOffset);
                messageCount++;
            }
            Logger3.log(SiteListActivity.logTag5, new String(codeCodes, 0, codeCount) + errorCode + new String(messageCodes, 0, messageCount) + errorMsg, 4);
        }
    }

    @Override
    public void onSsoConfigChecked(boolean isSsoConfigured) {
        super.onSsoConfigChecked(isSsoConfigured);
    }

    @Override
    public void onSuccess(int actionCode, Object resultObject) {
        short logSeed = (short) (XorShiftState.seed() ^ 0xffff9db2);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logCount] = category.fromValue(category.toValue(ch) - (logSeed + logSeed + logCount));
            logCount++;
        }
        Logger3.log(SiteListActivity.logTag5, new String(logCodes, 0, logCount) + actionCode, 0);

        if (actionCode == 4) {
            siteListBGThreadRunning = false;
            handleSnapshot(resultObject);
        }
    }

    private void handleSnapshot(Object resultObject) {
        short logSeed = (short) (SeedProvider.seed() ^ 0xffff96c9);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logCount = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int value = category.toValue(ch);
            short[] table = KeyTable.VALUES;
            logCodes[logCount] = category.fromValue((table[logCount % table.length] ^ logSeed + logSeed + logCount) + value);
            logCount++;
        }
        Logger3.log(SiteListActivity.logTag5, new String(logCodes, 0, logCount), 1);

        if (!isFinishing() && !isDestroyed()) {
            if (progressDialog3 != null && progressDialog3.isShowing()) {
                progressDialog3.dismiss();
            }
        }

        if (isSitesLoaded) return;
        try {
            QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) resultObject;
            if (queryDocumentSnapshots != null) {
                Logger3.debug(logTag5, LegacyUtils.decode("", (short) (KeyProviderE.seed() ^ 0x2075)));
                isSitesLoaded = true;
                for (DocumentSnapshot document : queryDocumentSnapshots.getDocuments()) {
                    currentSite = new SiteData(document.getId());
                    siteList.add(currentSite);
                }
                siteAdapter = new SiteListAdapter(SiteListActivity.this, siteList, this);
                recyclerView.setAdapter(siteAdapter);
                if (searchString != null && !searchString.isEmpty()) {
                    showTimeoutDialog();
                }
            } else {
                onFailure(4, 6, StringDecoderC.decode("",
                        (short) (XorShiftState.seed() ^ 0xffffbfb4),
                        (short) (XorShiftState.seed() ^ 0xffffc680)));
            }
        } catch (Exception e) {
            Logger3.logError(SiteListActivity.logTag5, AppUtils.decode("", (short) (XorShiftState.seed() ^ 0xffffa712)) + e.getMessage(), 4);
        }
    }
}
