/*
 * Runs a kiosk dashboard with three count tiles (missing, available and in use); tapping a tile
 * loads a Firestore-backed device list for that category, which can be sorted by column and
 * narrowed with removable filter chips. onCreate binds the views, registers the Wi-Fi receiver,
 * starts device sync and registers this activity as data provider and listener. Counts then arrive
 * through updateCounts, and each tile tap goes through onClick to loadDevicesData, which builds a
 * query and then swaps in a new adapter. Sort choices and filter maps are static, so other classes
 * read them through static accessors, and resetToDashboard clears them. Two main-looper handlers
 * carry the delayed inactivity and fragment-redirect tasks, and every touch-down reposts them.
 * Authentication, license and preference callbacks decide whether home content, the license view
 * or the error view is shown.
 */
package com.zebra.mdna.dg.kiosk;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionBarHomeResetTask;
import app.util.ActionButtonListener;
import app.util.ActivityCallbacks;
import app.util.AppPreferences2;
import app.util.AppUtils;
import app.util.AuthListener;
import app.util.AvailableSortBy;
import app.util.AvailableSortOrder;
import app.util.CharCursor;
import app.util.ConnectivityReceiver;
import app.util.CryptoUtils;
import app.util.DeviceGuardianUtils;
import app.util.DeviceInfoUpdatable;
import app.util.DeviceListAdapter2;
import app.util.DeviceListAdapter5;
import app.util.LiveDataObserver;
import app.util.DeviceRepository;
import app.util.DeviceSync;
import app.util.FilterDialogFragment;
import app.util.FirebaseAuthManager2;
import app.util.FirebaseSessionManager;
import app.util.FirestoreDeviceSync;
import app.util.FirestoreQueries;
import app.util.FirestoreQueryBuilder;
import app.util.HomeNavigationClickListener;
import app.util.InUseSortBy;
import app.util.InUseSortOrder;
import app.util.InputSink;
import app.util.JarVerifier;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import util.KeyTable;
import app.util.KioskAuthRunnable;
import app.util.KioskCountUpdater;
import app.util.KioskInfoFragment;
import app.util.KioskSearchListener;
import app.util.LegacyUtils;
import app.util.ListType;
import util.Logger;
import app.util.MersenneTwister;
import app.util.MissingSortBy;
import app.util.MissingSortOrder;
import app.util.NavigationItemListener2;
import app.util.NavigationMenuView;
import app.util.NoDataCallback;
import app.util.NoOpHandler;
import app.util.OnAuthListener;
import app.util.OnBackNavigationListener;
import app.util.RandomBits;
import app.util.RedirectCountdownTimer;
import app.util.RegisterDeviceFragment;
import util.RuntimeGuard;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import app.util.SeededRandom;
import app.util.ServerConfigListener;
import app.util.SortCategory;
import util.StringDecoderC;
import util.TextDecoder;
import app.util.TextOverlayManager;
import app.util.TipDismissListener;
import app.util.TipPopup;
import app.util.UiThreadHandler;
import app.util.Utf8Category;
import app.util.ViewState;
import app.util.XorShiftState;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;
import com.zebra.mdna.dg.BootCompleteReceiver;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.WifiStatusReceiver;
import com.zebra.mdna.dg.model.Device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KioskActivity extends AppCompatActivity implements View.OnClickListener, OnAuthListener, TipDismissListener, DeviceInfoUpdatable, ActivityCallbacks, AuthListener, NoDataCallback, InputSink,
        ActionButtonListener {
    // Constants
    public static final long INACTIVE_FRAGMENT_TIMER = 180000L;
    /**
     * Delay in milliseconds before fragmentToastTask, which shows the redirect warning. 150000 ms
     * is 150 s, which is 30 s before the 180000 ms fragment timeout; that gap matches the 30000 ms
     * countdown that showRedirectDialog starts.
     */
    public static final long INACTIVE_FRAGMENT_TOAST_TIMER = 150000L;
    /**
     * Delay for inactivityTask; resetInactivityTimer removes and reposts the task with this value
     * on every touch-down and click.
     */
    public static final long INACTIVITY_TIMER = 30000L;  // 30 seconds for all activities
    /**
     * Final with no initializer, so the static block below must assign it exactly once when the
     * class loads.
     */
    public static final String TAG;

    /**
     * Static so resetToDashboard can dismiss the last popup created by onActionBtnClick; it keeps
     * pointing at that popup after it closes.
     */
    public static PopupMenu popupMenu;
    /**
     * Static and reassigned on every onCreate; updateNoData and showHome toggle it based on
     * visibility_status.
     */
    public static TextView NoDataTextView;
    /**
     * Set to true only by updateNoData; no shown code resets it to false, so once set, showHome
     * keeps revealing the no-data label whenever a tile is selected.
     */
    public static Boolean visibility_status = false;

    /**
     * A null sort field means the user has not picked a column; select*Tile then falls back to
     * BATTERY with DESCENDING order for the adapter.
     */
    public static AvailableSortBy availableSortBy;
    public static AvailableSortOrder availableSortOrder;
    public static InUseSortBy inUseSortBy;
    public static InUseSortOrder inUseSortOrder;
    public static MissingSortBy missingSortBy;
    public static MissingSortOrder missingSortOrder;
    /**
     * Each filter map holds column to query for one list type. They are LinkedHashMaps so that
     * chips rebuilt from them appear in the order the filters were added. Putting a key that
     * already exists replaces it, so each column keeps one filter.
     */
    public static Map<String, String> filterMapAvailable, filterMapMissing, filterMapInuse;
    /**
     * Carries fragmentTimeoutTask and fragmentToastTask; stopFragmentInactivityTimer removes both
     * tasks from this handler.
     */
    public static final Handler fragmentTimerHandler = new NoOpHandler(Looper.getMainLooper());
    /**
     * Carries inactivityTask only; resetInactivityTimer and stopInactivityTimer remove it before
     * reposting it or stopping.
     */
    public static final Handler inactivityHandler = new UiThreadHandler(Looper.getMainLooper());

    // UI Components
    public WifiStatusReceiver wifiStatusReceiver = WifiStatusReceiver.getInstance();
    public TextView fragmentNameLabel;
    public View missingTile;
    public View availableTile;
    public View inUseTile;
    public ImageView missingSortImage;
    public ImageView availableSortImage;
    public ImageView inUseSortImage;
    public View columnHeaderLayout;
    public LinearLayout tileHolder;
    public RecyclerView deviceList;
    public TextView errorHeading;
    public CardView errorCard;
    public TextView errorMessage;
    public LinearLayout headerLayout;
    public LinearLayout selectedTileHeader;
    public TextView selectedTileLabel;
    public TextView guideText;
    public View horizontalScroll;
    public View filterButton;
    public ConstraintLayout headersAvailable, headersMissing, headersInUse;
    /**
     * Which tile list is active. NONE means the dashboard shows no list; resetToDashboard and the
     * SEARCH branch of onBackPressed both reset it to NONE.
     */
    public ListType currentType = ListType.NONE;
    /**
     * String array resource for search hints, switched by each select*Tile method to match the
     * active list.
     */
    public int searchHintsArray = R.array.search_item_missing; // Default to missing
    public SearchView deviceSearch;
    /**
     * Passed to every FirestoreQueries call in configureQuery, so a non-empty value narrows the
     * next list load.
     */
    public String searchQuery = "";
    public String searchColumn;
    /**
     * HOME or SEARCH; it decides whether onBackPressed resets search state and whether
     * updateDeviceInfo and showHomeContent take the search path.
     */
    public ViewState viewMode = ViewState.HOME;
    /**
     * Built by configureQuery and then read by loadDeviceList; for ordinals other than 1, 2 and 3
     * it keeps the previous query.
     */
    public Query deviceQuery;
    /**
     * Replaced on each loadDeviceList; the sort and filter methods call it directly, so they
     * expect a list to have been loaded first.
     */
    public DeviceListAdapter5 deviceAdapter;
    public TextView[] columnHeaders;
    public Spinner sortSpinner;
    public String siteId;
    /**
     * The header label of the column currently sorted in each list, recolored back to the hint
     * color when another column is chosen.
     */
    public TextView availableSortText, missingSortText, inUseSortText;
    public ImageView zebraLogo;
    public LinearLayout filteredTextLayout;
    public Button applyButton;
    public DeviceListAdapter2 tipHelper;
    public EditText searchField;
    public TextView headerTitleLabel;
    public TextView infoLabel;
    public ImageView headerIcon;
    /**
     * The checked drawer item; hideAllViews reads its title, and onBackPressed unchecks it and
     * clears it.
     */
    public MenuItem selectedMenuItem;
    /**
     * The three counts start at -1 until updateCounts reports a value; a list is treated as
     * non-empty only when its count is greater than 0.
     */
    public int missingCount = -1;
    public int availableCount = -1;
    public int inUseCount = -1;
    /**
     * Chip containers in display order; each has the label TextView at child 0 and the close
     * ImageView at child 1.
     */
    public List<LinearLayout> filterChips = new ArrayList<>();
    public TextView siteNameLabel;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public TextView companyNameLabel;
    public FrameLayout contentFrame;
    public FirebaseAuthManager2 authManager;
    /**
     * Created by showRedirectDialog; onStop, resetFragmentInactivityTimer and fragmentTimeoutTask
     * dismiss it.
     */
    public AlertDialog redirectDialog;
    /**
     * Passed to the query builders in configureQuery; selectAvailableTile sets 1, while
     * selectMissingTile and selectInUseTile set 4.
     */
    public int listMode;
    public TextOverlayManager overlayManager;
    public FilterDialogFragment filterDialog;
    public TextView deviceListStatusLabel;
    public DeviceSync statusHelper;
    public TextView appVersionLabel;
    public ServerConfigListener preferenceChangeListener;

    /**
     * Only acts when a drawer fragment occupies flContent. It clicks the content frame, dismisses
     * the warning dialog, then calls onBackPressed, which removes the fragment and restores the
     * home view and drawer toggle.
     */
    public final Runnable fragmentTimeoutTask = () -> {
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) != null) {
            String timeoutTag = StringDecoderC.decodeShift("", (short) (SeedGenerator.getSeed() ^ 0xfffff022), (short) (SeedGenerator.getSeed() ^ 0xffffeedc));
            short key = (short) (XorShiftState.seedValue() ^ 0xffffc12d);
            short key2 = (short) (XorShiftState.seedValue() ^ 0xffffaaab);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(key + i + category.decode(ch) - key2);
                i++;
            }
            Logger.log(timeoutTag, new String(codes, 0, i));
            contentFrame.performClick();
            redirectDialog.dismiss();
            onBackPressed();
        }
    };

    /**
     * Shows the 30-second redirect warning, but only while a fragment is still displayed; with no
     * fragment it does nothing.
     */
    public final Runnable fragmentToastTask = () -> {
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) != null) {
            showRedirectDialog();
        }
    };
    /**
     * Posted by resetInactivityTimer, so it runs resetToDashboard once no touch or click has
     * reposted it for INACTIVITY_TIMER.
     */
    public final Runnable inactivityTask = this::resetToDashboard;
    /**
     * Registered with LocalBroadcastManager in onResume and unregistered in onStop, so it only
     * receives while the activity is started.
     */
    public final BroadcastReceiver localReceiver = new ConnectivityReceiver(this);

    static {
        short key = (short) (SeedProvider.seedValue() ^ 0xfffff4dd);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffb349);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + i) + key2);
            i++;
        }
        // TAG is assigned only here, once per class load.
        TAG = new String(codes, 0, i);
    }

    // Accessors used by the listener and task classes
    public static void accessShowHomeContent(KioskActivity activity) {
        // These static bridges give listener and task classes that hold a KioskActivity access to
        // its private methods and fields.
        activity.showHomeContent();
    }

    public static ActionBarDrawerToggle accessDrawerToggle(KioskActivity activity) {
        return activity.drawerToggle;
    }

    public static AlertDialog getRedirectDialog(KioskActivity activity) {
        return activity.redirectDialog;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setSearchQuery(KioskActivity activity, String searchQuery) {
        activity.searchQuery = searchQuery;
        return searchQuery;
    }

    public static String getSearchQuery(KioskActivity activity) {
        return activity.searchQuery;
    }

    public static void refreshResults(KioskActivity activity) {
        activity.refreshEmptyState();
    }

    /**
     * Stores and returns the item, mirroring setSearchQuery, for the drawer listener class.
     */
    public static MenuItem accessSetSelectedMenuItem(KioskActivity activity, MenuItem selectedMenuItem) {
        activity.selectedMenuItem = selectedMenuItem;
        return selectedMenuItem;
    }

    public static void onSearchSubmit(KioskActivity activity) {
        activity.hideKeyboard();
    }

    public static void accessShowLicenseView(KioskActivity activity) {
        activity.showLicenseView();
    }

    public static void accessShowHome(KioskActivity activity) {
        activity.showHome();
    }

    public static MenuItem accessSelectedMenuItem(KioskActivity activity) {
        return activity.selectedMenuItem;
    }

    public static ViewState getState(KioskActivity activity) {
        return activity.viewMode;
    }

    public static Toolbar accessToolbar(KioskActivity activity) {
        return activity.toolbar;
    }

    public static void accessResetActionBarNav(KioskActivity activity) {
        activity.resetActionBarNav();
    }

    public static void accessRestoreDrawerToggle(KioskActivity activity) {
        activity.restoreDrawerToggle();
    }

    public static DrawerLayout accessDrawerLayout(KioskActivity activity) {
        return activity.drawerLayout;
    }

    /**
     * Order matters here: views are bound before any listener or helper uses them, and the toolbar
     * and drawer exist before createDrawerToggle reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the inflated layout picks up
        // the kiosk theme.
        setTheme(R.style.KioskThemeMaterial);

        // Starts sync monitoring first, so the data source is running before this activity
        // registers itself as its data provider below.
        FirestoreDeviceSync.getInstance().startMonitoring();

        // Start the update service as soon as kiosk mode begins.
        BootCompleteReceiver.startService(DeviceGuardianApp.appContext);

        setContentView(R.layout.activity_kiosk);
        // Initialize other UI elements
        missingTile = findViewById(R.id.tileMissing);
        availableTile = findViewById(R.id.tileAvailable);
        inUseTile = findViewById(R.id.tileInUse);
        deviceList = findViewById(R.id.recyclerViewDevices);
        siteNameLabel = findViewById(R.id.siteNameLabel);
        deviceListStatusLabel = findViewById(R.id.deviceListStatusLabel);
        // The overlay manager shows tip popups; tile taps and header clicks call clearViews on it
        // to remove them.
        overlayManager = new TextOverlayManager(this);
        tileHolder = findViewById(R.id.tileHolderLayout);
        headerLayout = findViewById(R.id.layoutHeader);
        errorCard = findViewById(R.id.lytError);
        errorHeading = findViewById(R.id.txtErrorHeading);
        errorMessage = findViewById(R.id.txtErrorMessage);
        selectedTileHeader = findViewById(R.id.selectedTileHeader);
        selectedTileLabel = findViewById(R.id.selectedTileLabel);
        guideText = findViewById(R.id.guideTextView);
        horizontalScroll = findViewById(R.id.horizontalScrollView);
        columnHeaderLayout = findViewById(R.id.columnHeaderLayout);
        headersAvailable = findViewById(R.id.headersAvailable);
        headersMissing = findViewById(R.id.headersMissing);
        headersInUse = findViewById(R.id.headersInUse);
        filterButton = findViewById(R.id.filterButton);
        filteredTextLayout = findViewById(R.id.filteredTextLayout);
        // Assigns the shared static label for this instance and starts it hidden; updateNoData
        // shows it again.
        NoDataTextView = findViewById(R.id.noDataTextView);
        zebraLogo = findViewById(R.id.zebra_logo);
        fragmentNameLabel = findViewById(R.id.fragment_name);
        appVersionLabel = findViewById(R.id.app_version);
        short key = (short) (SeedProvider.seedValue() ^ 0xffff873e);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffd24a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + i + category.decode(ch) - key2);
            i++;
        }
        short key3 = (short) (SeedGenerator.getSeed() ^ 0xffff8304);
        short key4 = (short) (SeedGenerator.getSeed() ^ 0xffff918b);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(category.decode(ch) - (key3 + i1) - key4);
            i1++;
        }
        // The version label joins the version resource with two strings built in this method.
        appVersionLabel.setText(getString(R.string.version) + new String(codes, 0, i) + new String(codes1, 0, i1));
        NoDataTextView.setVisibility(View.GONE);
        contentFrame = findViewById(R.id.flContent);
        // Each create starts with empty filter maps, replacing any maps left in the static fields
        // by a previous instance.
        filterMapAvailable = new LinkedHashMap<>();
        filterMapMissing = new LinkedHashMap<>();
        filterMapInuse = new LinkedHashMap<>();
        // Setup Toolbar
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // The custom labels show names, so the action bar title and the toolbar title and subtitle
        // are all blanked.
        getSupportActionBar().setDisplayShowTitleEnabled(false); // Hide default title
        toolbar.setTitle("");  // Clear title
        toolbar.setSubtitle("");

        // Setup Drawer Layout
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationMenuView navigationView = findViewById(R.id.nvView);
        // The scrim is the shade drawn over the content while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(R.color.scrim_color));
        // Header view 0 is the drawer header that holds the company name label filled by
        // getCompanyName.
        View headerView = navigationView.getHeaderView(0);
        companyNameLabel = headerView.findViewById(R.id.company_name);

        // Register the Wi-Fi status receiver
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction(LegacyUtils.decodeStringKeyed("", (short) (RandomBits.getSeed() ^ 0x33aa), (short) (RandomBits.getSeed() ^ 0x2c0)));
        // Unregistered in onDestroy, which pairs with this registration in onCreate.
        registerReceiver(wifiStatusReceiver, internetFilter);
        // Creates DeviceSync, logs startup and uploads this device's info once per create.
        initStatusHelper();
        // Fetches asynchronously; the label fills in later from the Firestore callback.
        getCompanyName();

        // Setup Navigation Drawer Listener
        setNavigationListener(navigationView);

        // Needs drawerLayout and toolbar already assigned. syncState matches the icon to the
        // drawer's current state, and onPostCreate syncs it again after state restore.
        drawerToggle = createDrawerToggle();
        drawerToggle.setDrawerIndicatorEnabled(true);  // Show the hamburger icon
        drawerToggle.syncState();  // Sync the toggle
        drawerLayout.addDrawerListener(drawerToggle);  // Add listener

        // Set listeners for other UI elements
        missingTile.setOnClickListener(this);
        availableTile.setOnClickListener(this);
        inUseTile.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        // Set listeners for all available headers' layouts
        setupHeaderClicks();

        // Initialize tiles
        initTiles();

        // From here on this activity receives callbacks from the sync layer, the tip helper and
        // the device repository, such as updateCounts and updateNoData.
        FirestoreDeviceSync.getInstance().setDataProvider(this);
        tipHelper = new DeviceListAdapter2(this);
        DeviceRepository.Companion.getInstance().setListener(this);

        // Created here but registered in onResume and unregistered in onPause, so preference
        // changes are only handled while the activity is in the foreground.
        preferenceChangeListener = new ServerConfigListener(this);

        setTitle(getString(R.string.app_name));

        //add tile-dividers for available, missing, in-use views
        addTileDividers();
    }

    //initialize device information
    private void initStatusHelper() {
        // DeviceSync takes this activity as its context.
        statusHelper = new DeviceSync(KioskActivity.this);
        statusHelper.logStartup();
        statusHelper.uploadDeviceInfo();
    }

    // Set onClick listeners for the sortable column layouts of each header
    private void setupHeaderClicks() {
        // Available has 8 sortable columns, and missing and in-use have 9 each; every id here has
        // a matching case in onClick that calls the sort method for that list.
        setLayoutClicks(headersAvailable, new int[]{
                R.id.device_name_layout_available, R.id.battery_layout_available,
                R.id.serial_layout_available, R.id.alias_layout_available,
                R.id.asset_layout_available, R.id.ap_layout_available,
                R.id.returned_layout_available, R.id.connection_status_layout_available
        });

        setLayoutClicks(headersMissing, new int[]{
                R.id.device_name_layout_missing, R.id.battery_layout_missing,
                R.id.serial_layout_missing, R.id.alias_layout_missing,
                R.id.asset_layout_missing, R.id.last_user_layout_missing,
                R.id.last_ap_layout_missing, R.id.last_updated_layout_missing,
                R.id.connection_status_layout_missing
        });

        setLayoutClicks(headersInUse, new int[]{
                R.id.device_name_layout_in_use, R.id.battery_layout_in_use,
                R.id.serial_layout_in_use, R.id.alias_layout_in_use,
                R.id.asset_layout_in_use, R.id.username_layout_in_use,
                R.id.ap_layout_in_use, R.id.last_updated_layout_in_use,
                R.id.connection_status_layout_in_use
        });
    }

    // Helper method to set click listeners for the header layouts
    private void setLayoutClicks(View headersLayout, int[] layoutIds) {
        // Each id must name a ConstraintLayout inside the given header layout; a missing id fails
        // on the cast's setOnClickListener call.
        for (int layoutId : layoutIds) {
            ((ConstraintLayout) headersLayout.findViewById(layoutId)).setOnClickListener(this);
        }
    }

    //read company name from the root firestore document
    public void getCompanyName() {
        // Reads the root document twice: the first get checks that it exists, and the nested get
        // reads the company field and sets the label. If the document is missing, the label is
        // cleared instead.
        DocumentReference docRef = FirestoreDeviceSync.getInstance().getRootDocumentReference();
        docRef.get().addOnSuccessListener(documentSnapshot -> {
            short key = (short) (SeedProvider.seedValue() ^ 0xffffb775);
            short key2 = (short) (SeedProvider.seedValue() ^ 0xffff9033);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                int code = category.decode(ch);
                short[] table = KeyTable.table;
                codes[i] = category.encode((table[i % table.length] ^ key + key + i * key2) + code);
                i++;
            }
            String companyTag = new String(codes, 0, i);
            Log.d(companyTag, TextDecoder.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xffffc3c7)));
            // A null or non-existent snapshot takes the else branch, which blanks the label.
            if (documentSnapshot != null && documentSnapshot.exists()) {
                Log.d(companyTag, TextDecoder.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffac97)));
                docRef.get().addOnSuccessListener(documentSnapshot1 -> {
                    // Get and display company name from Firestore
                    String companyName = documentSnapshot1.getString(LegacyUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffffdec8)));
                    // A document without the field leaves the label as it was rather than blanking
                    // it.
                    if (companyName != null) {
                        companyNameLabel.setText(companyName);
                    }
                    short key3 = (short) (KeyProviderE.getSeedValue() ^ 0x6ec4);
                    short key4 = (short) (KeyProviderE.getSeedValue() ^ 0x1c84);
                    int[] codes1 = new int["".length()];
                    CharCursor cursor1 = new CharCursor("");
                    int i1 = 0;
                    while (cursor1.hasNext()) {
                        int ch1 = cursor1.next();
                        Utf8Category category1 = Utf8Category.of(ch1);
                        codes1[i1] = category1.encode(key3 + i1 + category1.decode(ch1) + key4);
                        i1++;
                    }
                    String companyNameLog = new String(codes1, 0, i1) + companyName;
                    Log.d(AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffffffec)), companyNameLog);
                });
            } else {
                companyNameLabel.setText("");
                Log.d(companyTag, JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffbd10)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle consume the home/hamburger tap before normal menu handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setNavigationListener(final NavigationMenuView navigationView) {
        // The listener class calls back into selectDrawerItem through the static accessors.
        navigationView.setItemListener(new NavigationItemListener2(this));
    }

    // Select the drawer menu items
    public void selectDrawerItem(MenuItem menuItem) {
        // Without a license the drawer only closes: no fragment opens and the fragment timer is
        // not reset.
        if (!AppPreferences2.isLicensed(this)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        Fragment fragment = null;
        // Only the about and register items open fragments; any other id leaves fragment null, so
        // the drawer just closes and the fragment timer is reset.
        switch (menuItem.getItemId()) {
            case R.id.drawer_aboutkiosk:
                fragment = new KioskInfoFragment();
                break;
            case R.id.drawer_register_device:
                fragment = new RegisterDeviceFragment();
                break;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Failures of the runtime check are ignored
            try {
                RuntimeGuard.check();
            } catch (Exception e) {
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            try {
                RuntimeGuard.check();
            } catch (Exception e) {
            }
            // Replacing flContent keeps a single drawer fragment at a time, which is the fragment
            // the timeout task and onBackPressed check for.
            transaction.replace(R.id.flContent, fragment).commit();
            // Locks the drawer shut while a fragment is shown; onBackPressed and showHomeContent
            // unlock it again.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            // Unchecks the previous item so only one drawer item appears selected.
            if (selectedMenuItem != null) {
                selectedMenuItem.setChecked(false);
            }

            menuItem.setChecked(true);
            selectedMenuItem = menuItem;

            // Must run after selectedMenuItem is set, because hideAllViews shows that item's title
            // as the fragment name.
            hideAllViews();
            showBackNavigation();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Runs even when no fragment opened; the timeout tasks themselves check that a fragment is
        // present.
        resetFragmentInactivityTimer();
    }

    /**
     * Swaps the hamburger for a back arrow whose click is handled by OnBackNavigationListener
     * while a fragment is open.
     */
    private void showBackNavigation() {
        if (getSupportActionBar() != null) {
            // Show back arrow
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Disable hamburger icon
            drawerToggle.setDrawerIndicatorEnabled(false);
            // Set the back navigation icon
            toolbar.setNavigationIcon(R.drawable.nav_back);
            // Replaces the toggle's own navigation click handler, so the icon now acts as back
            // instead of opening the drawer.
            toolbar.setNavigationOnClickListener(new OnBackNavigationListener(this));
        }
    }

    /**
     * Undoes showBackNavigation: it re-enables the hamburger, resyncs the icon, and routes toolbar
     * navigation clicks through HomeNavigationClickListener.
     */
    private void restoreDrawerToggle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.syncState();
            // Set the drawer toggle click listener
            toolbar.setNavigationOnClickListener(null); // Remove any previous listener
            toolbar.setNavigationOnClickListener(new HomeNavigationClickListener(this));
        }
    }

    /**
     * Hides the up arrow now, and finishes the reset in ActionBarHomeResetTask after the toolbar's
     * next layout pass.
     */
    private void resetActionBarNav() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            // Reset after the toolbar has been laid out
            toolbar.post(new ActionBarHomeResetTask(this));
        }
    }

    /**
     * Clears the dashboard so the fragment fills the screen, and titles it with the selected
     * drawer item; selectedMenuItem must be non-null here.
     */
    private void hideAllViews() {
        siteNameLabel.setVisibility(View.GONE);
        selectedTileHeader.setVisibility(View.GONE);
        guideText.setVisibility(View.GONE);
        tileHolder.setVisibility(View.GONE);
        zebraLogo.setVisibility(View.GONE);
        deviceList.setVisibility(View.GONE);
        horizontalScroll.setVisibility(View.GONE);
        fragmentNameLabel.setText(selectedMenuItem.getTitle());
        fragmentNameLabel.setVisibility(View.VISIBLE);
        NoDataTextView.setVisibility(View.GONE);
    }

    /**
     * Restores the dashboard after a fragment closes; without a license it shows the license view
     * instead.
     */
    private void showHome() {
        if (!AppPreferences2.isLicensed(this)) {
            showLicenseView();
            return;
        }

        siteNameLabel.setVisibility(View.VISIBLE);

        // With no tile chosen, only the guide text shows, and the list and its scroller stay
        // hidden.
        if (currentType == ListType.NONE) {
            selectedTileHeader.setVisibility(View.GONE);
            guideText.setVisibility(View.VISIBLE);
            deviceList.setVisibility(View.GONE);
            horizontalScroll.setVisibility(View.GONE);
        } else {
            selectedTileHeader.setVisibility(View.VISIBLE);
            guideText.setVisibility(View.GONE);
            deviceList.setVisibility(View.VISIBLE);

            // Shows the no-data label again if updateNoData had flagged it earlier.
            if (visibility_status) {
                NoDataTextView.setVisibility(View.VISIBLE);
            }

            // Same test as hasVisibleItems. For example, with IN_USE selected and inUseCount still
            // -1 (no count reported yet), the scroller stays hidden and the guide text shows.
            if ((currentType == ListType.IN_USE && inUseCount > 0) ||
                    (currentType == ListType.MISSING && missingCount > 0) ||
                    (currentType == ListType.AVAILABLE && availableCount > 0)) {
                horizontalScroll.setVisibility(View.VISIBLE);
            } else {
                guideText.setVisibility(View.VISIBLE);
            }
        }

        // The tiles and logo return in both branches, and the fragment title is cleared and
        // hidden.
        tileHolder.setVisibility(View.VISIBLE);
        zebraLogo.setVisibility(View.VISIBLE);
        fragmentNameLabel.setText("");
        fragmentNameLabel.setVisibility(View.GONE);
    }

    /**
     * Back first ends search mode, then either closes an open drawer, removes a displayed fragment
     * and restores home, or falls back to the default back behavior.
     */
    @Override
    public void onBackPressed() {
        // The search branch does not return, so the drawer and fragment checks below still run
        // after the reset.
        if (viewMode == ViewState.SEARCH) {
            currentType = ListType.NONE;
            overlayManager.clearViews();
            deviceSearch.setQuery("", false);
            deviceSearch.clearFocus();
            searchQuery = "";
            viewMode = ViewState.HOME;
            resetToDashboard();
        }
        // Check if drawer is open and close it if necessary
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // An open drawer takes priority, so this back press only closes it and leaves any
            // fragment in place.
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
            if (currentFragment != null) {
                // If a fragment is shown, remove it and return to the home view
                FragmentManager fm = getSupportFragmentManager();
                try {
                    RuntimeGuard.check();
                } catch (Exception e) {
                }
                // Removing the fragment is what ends the fragment timeout logic, since both
                // timeout tasks check for a fragment in flContent.
                fm.beginTransaction().remove(currentFragment).commit();
                // These run in this order: content is restored, the up arrow is reset, and then
                // the hamburger toggle and home listener are re-attached.
                showHome();
                resetActionBarNav();
                restoreDrawerToggle();
                // Uncheck the drawer item
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                    selectedMenuItem = null; // Reset selected item
                }
                // Undoes the lock that selectDrawerItem applied when it opened the fragment.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            } else {
                // With no drawer open and no fragment shown, the default back behavior runs.
                super.onBackPressed();
            }
        }
    }

    /**
     * The open and close strings are the accessibility descriptions for the drawer states.
     */
    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
    }

    private void initColumnHeaders(ListType type) {
        columnHeaders = new TextView[8];
        if (viewMode == ViewState.HOME) {
            if (type == ListType.MISSING) {
                findViewById(R.id.headersMissing);
            } else if (type == ListType.AVAILABLE) {
                findViewById(R.id.headersAvailable);
            } else if (type == ListType.IN_USE) {
                findViewById(R.id.headersInUse);
            }
        }
    }

    /**
     * Registers everything onPause and onStop undo: the preference listener, both timers, the sync
     * listeners and the local receiver. With a site selected, the sync listeners are also torn
     * down and restarted.
     */
    @Override
    public void onResume() {
        String awakeTag = JarVerifier.decodeKeyed("", (short) (SeededRandom.nextInt() ^ 0xffffc0d4));
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffe293);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int code = category.decode(ch);
            short[] table = KeyTable.table;
            codes[i] = category.encode(code - (table[i % table.length] ^ key + i));
            i++;
        }
        Logger.log(awakeTag, new String(codes, 0, i));
        super.onResume();
        // Read before the isEmpty check below, and configureQuery reads it later when building
        // queries.
        siteId = FirestoreDeviceSync.getInstance().getCurrentSelection();
        // Paired with the unregister call in onPause.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        // Starting both timers here means an idle kiosk returns to its dashboard or leaves a
        // fragment even if the user never touches it after resuming.
        resetInactivityTimer();
        resetFragmentInactivityTimer();
        FirestoreDeviceSync.getInstance().startAllListeners();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        short key2 = (short) (SeededRandom.nextInt() ^ 0xffffcbf8);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            int code = category.decode(ch);
            short[] table = KeyTable.table;
            codes1[i1] = category.encode((table[i1 % table.length] ^ key2 + key2 + i1) + code);
            i1++;
        }
        IntentFilter filter = new IntentFilter(new String(codes1, 0, i1));
        // Paired with the unregister call in onStop.
        localBroadcastManager.registerReceiver(localReceiver, filter);

        // For a non-empty site, the listeners are removed and sync restarts so they pick up the
        // site current at resume time.
        if (!siteId.isEmpty()) {
            FirestoreDeviceSync.getInstance().removeListeners();
            FirestoreDeviceSync.getInstance().restart();
        }
        // deviceSearch may be null, so it is checked first; clearing focus keeps the search field
        // from grabbing input on return.
        if (deviceSearch != null) {
            deviceSearch.clearFocus();
        }
        // Refreshes the server config status only when a Firebase app is available; otherwise it
        // just logs at INFO level.
        if (FirebaseSessionManager.hasFirebaseApps(this)) {
            preferenceChangeListener.refreshConfigStatus();
        } else {
            Logger.logWithLevel(awakeTag, LegacyUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8dd0)), Log.INFO);
        }
    }

    /**
     * Stops only the dashboard inactivity timer here; the fragment timer keeps going until onStop.
     */
    @Override
    public void onPause() {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffc293);
        short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffdd0a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + i) + key2);
            i++;
        }
        String snoozeTag = new String(codes, 0, i);
        Logger.log(snoozeTag, LegacyUtils.decodeStringShift("", (short) (SeedGenerator.getSeed() ^ 0xffffbda1)));
        super.onPause();
        stopInactivityTimer();
        hideKeyboard();
        // Paired with the register call in onResume.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        // Copied to a local variable before clearing, so the listener is removed from the same
        // instance; doAuth creates a fresh manager afterwards.
        FirebaseAuthManager2 authManager = this.authManager;
        if (authManager != null) {
            authManager.removeAuthListener();
            this.authManager = null;
        }
    }

    @Override
    public void onStop() {
        // The fragment timer, the local receiver and the redirect dialog are torn down while
        // stopping, so no timeout or warning appears for an activity that is not visible.
        stopFragmentInactivityTimer();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        if (redirectDialog != null && redirectDialog.isShowing()) {
            redirectDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Builds a bottom-aligned warning with no dimming and starts a 30000 ms countdown ticking
     * every 1000 ms, which is 30 ticks. Dismissing the dialog restarts the fragment timer.
     */
    private void showRedirectDialog() {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffef87);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + i));
            i++;
        }
        String redirectTag = new String(codes, 0, i);
        short key2 = (short) (KeyProviderC.getSeedValue() ^ 0xffffb8ee);
        short key3 = (short) (KeyProviderC.getSeedValue() ^ 0xffffd924);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode((i1 * key3 ^ key2) + category.decode(ch));
            i1++;
        }
        Logger.log(redirectTag, new String(codes1, 0, i1));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WrapContentDialog)
                .setMessage(getResources().getString(R.string.redirection_to_home));
        // Assigned to the field so onStop, the timeout task and resetFragmentInactivityTimer can
        // dismiss it.
        redirectDialog = builder.create();
        // Set dialog gravity to bottom and adjust style
        Window window = redirectDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            // Clearing FLAG_DIM_BEHIND keeps the screen behind the warning undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        RedirectCountdownTimer countDownTimer = new RedirectCountdownTimer(this, 30000L, 1000L); // 30 seconds countdown
        countDownTimer.start();
        // Set before show so every dismissal, including a tap-driven one from
        // resetFragmentInactivityTimer, reposts both fragment tasks.
        redirectDialog.setOnDismissListener(dialog -> resetFragmentInactivityTimer());
        redirectDialog.show();
    }

    /**
     * Dismisses any warning, removes both tasks, then posts them again. For a touch at time t, the
     * warning is due at t+150 s and the timeout at t+180 s.
     */
    public void resetFragmentInactivityTimer() {
        Logger.log(StringDecoderC.decodeShift("", (short) (KeyProviderE.getSeedValue() ^ 0x56c1), (short) (KeyProviderE.getSeedValue() ^ 0x4543)), CryptoUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffff87c4), (short) (XorShiftState.seedValue() ^ 0xffffec91)));
        if (redirectDialog != null && redirectDialog.isShowing()) {
            redirectDialog.dismiss();
        }
        // Reset the timer
        stopFragmentInactivityTimer();
        // Both tasks are always posted as a pair, so the warning never stays scheduled without the
        // timeout.
        fragmentTimerHandler.postDelayed(fragmentTimeoutTask, INACTIVE_FRAGMENT_TIMER);
        fragmentTimerHandler.postDelayed(fragmentToastTask, INACTIVE_FRAGMENT_TOAST_TIMER);
    }

    /**
     * Removes both fragment tasks; resetFragmentInactivityTimer calls this first so only one pair
     * is ever pending.
     */
    public void stopFragmentInactivityTimer() {
        short key = (short) (SeedProvider.seedValue() ^ 0xffff95b5);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffffd372);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + i) + key2);
            i++;
        }
        Logger.log(new String(codes, 0, i), LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xfffff381)));
        fragmentTimerHandler.removeCallbacks(fragmentTimeoutTask);
        fragmentTimerHandler.removeCallbacks(fragmentToastTask);
    }

    /**
     * The idle reset: without a license it shows the license view; otherwise it clears the tile
     * selection, sorts, filters and open popups, and shows the guide.
     */
    private void resetToDashboard() {
        short key = (short) (KeyProviderE.getSeedValue() ^ 0x3809);
        short key2 = (short) (KeyProviderE.getSeedValue() ^ 0xc8f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + i) - key2);
            i++;
        }
        Logger.log(new String(codes, 0, i), LegacyUtils.decodeStringKeyed("", (short) (SeededRandom.nextInt() ^ 0xffffa7a6), (short) (SeededRandom.nextInt() ^ 0xffff8777)));
        // Check license status first
        if (!AppPreferences2.isLicensed(this)) {
            showLicenseView();
            return;
        }
        // Reset UI state
        currentType = ListType.NONE;

        // Hide device list elements
        deviceList.setVisibility(View.GONE);
        // Replaces any empty-list message that showEmptyMessage left in the guide text.
        guideText.setText(getResources().getString(R.string.dashboard_guide_text));

        // Show guide text only if no fragment is currently displayed
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) == null) {
            // The guide stays hidden while a drawer fragment is shown, so the fragment is not
            // overlaid.
            guideText.setVisibility(View.VISIBLE);
        }

        NoDataTextView.setVisibility(View.GONE);

        // Dismiss any open dialogs or popups
        if (popupMenu != null)
            popupMenu.dismiss();
        // The filter dialog is dismissed only if one was created by showFilterMenu.
        if (filterDialog != null)
            filterDialog.dismiss();

        // Ensure tiles are colored correctly
        selectTile(R.id.tileMissing, R.color.zebraMissingTileSelected, headersMissing);
        // Despite its name, selectTile restores all three tiles to full color and hides every
        // header, so no tile looks selected.
        selectTile(R.id.tileAvailable, R.color.zebraAvailableTileSelected, headersAvailable);
        selectTile(R.id.tileInUse, R.color.zebraInUseTileSelected, headersInUse);

        // Clear any active sorting
        clearSortIcons();
        // These run before resetSorting, while the sort views are still referenced, so they can be
        // reset to the unsorted look and then cleared.
        clearColumnHeaderColors();
        resetSorting();

        //let's clear the filters
        filteredTextLayout.removeAllViews();
        // Clear the local filter list
        filterChips.clear();
        // Clear the filter maps
        filterMapInuse.clear();
        // The static maps are cleared in place, so holders of the same map instances see them
        // empty.
        filterMapMissing.clear();
        filterMapAvailable.clear();
    }

    /**
     * Resets each list's sorted header label to the hint color and drops the reference, so the
     * next sort does not recolor a stale view.
     */
    private void clearColumnHeaderColors() {
        int defaultColor = ContextCompat.getColor(getApplicationContext(), R.color.column_hint_color);

        if (availableSortText != null) {
            availableSortText.setTextColor(defaultColor);
            availableSortText = null;
        }

        if (missingSortText != null) {
            missingSortText.setTextColor(defaultColor);
            missingSortText = null;
        }

        if (inUseSortText != null) {
            inUseSortText.setTextColor(defaultColor);
            inUseSortText = null;
        }
    }

    /**
     * Same pattern as clearColumnHeaderColors for the sort arrows: each one gets the no-sorting
     * drawable and its reference is dropped.
     */
    private void clearSortIcons() {
        if (availableSortImage != null) {
            availableSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_sorting));
            availableSortImage = null;
        }
        if (missingSortImage != null) {
            missingSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_sorting));
            missingSortImage = null;
        }
        if (inUseSortImage != null) {
            inUseSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_sorting));
            inUseSortImage = null;
        }
    }

    /**
     * Nulls all six static sort fields, so tile selection falls back to the BATTERY / DESCENDING
     * default and the next header tap starts at ascending.
     */
    public void resetSorting() {
        short key = (short) (SeededRandom.nextInt() ^ 0xffffbff5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key ^ i));
            i++;
        }
        String sortTag = new String(codes, 0, i);
        short key2 = (short) (RandomBits.getSeed() ^ 0x3031);
        short key3 = (short) (RandomBits.getSeed() ^ 0x562d);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(category.decode(ch) - (i1 * key3 ^ key2));
            i1++;
        }
        Logger.log(sortTag, new String(codes1, 0, i1));
        availableSortBy = null;
        availableSortOrder = null;
        inUseSortBy = null;
        inUseSortOrder = null;
        missingSortBy = null;
        missingSortOrder = null;
    }

    /**
     * Restores a tile to its color at full alpha with selected text, and hides the selected-tile
     * header, the column header row and the given header layout.
     */
    private void selectTile(int tileId, int colorId, View visibilityLayout) {
        View tile = findViewById(tileId);
        tile.findViewById(R.id.tileLayout).setBackgroundColor(getColor(colorId));
        tile.findViewById(R.id.tileLayout).setAlpha(1f);
        setTileTextColor(tile, getColor(R.color.kiosk_selected_tile_text_color));
        selectedTileHeader.setVisibility(View.GONE);
        columnHeaderLayout.setVisibility(View.GONE);
        visibilityLayout.setVisibility(View.GONE);
    }

    /**
     * Removing before posting keeps at most one pending inactivityTask; each touch-down pushes the
     * reset INACTIVITY_TIMER further away.
     */
    public void resetInactivityTimer() {
        Logger.log(TextDecoder.decodeTextWithKey("", (short) (KeyProviderC.getSeedValue() ^ 0xffffce51), (short) (KeyProviderC.getSeedValue() ^ 0xffff81a8)), LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xfffff694), (short) (SeedProvider.seedValue() ^ 0xffffec5e)));
        inactivityHandler.removeCallbacks(inactivityTask);
        inactivityHandler.postDelayed(inactivityTask, INACTIVITY_TIMER);
    }

    public void stopInactivityTimer() {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffe87a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + key + i + category.decode(ch));
            i++;
        }
        Logger.log(new String(codes, 0, i), JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xffffabf1)));
        // Cancels the pending reset; hideContent and showLicenseView call this so the error and
        // license screens stay up.
        inactivityHandler.removeCallbacks(inactivityTask);
    }

    /**
     * Only ACTION_DOWN counts, so each gesture resets the timers once rather than on every move
     * event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            short key = (short) (SeedGenerator.getSeed() ^ 0xfffff9e9);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(category.decode(ch) - (key ^ i));
                i++;
            }
            String touchTag = new String(codes, 0, i);
            short key2 = (short) (XorShiftState.seedValue() ^ 0xffffbc13);
            short key3 = (short) (XorShiftState.seedValue() ^ 0xffff83bf);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int i1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Utf8Category category = Utf8Category.of(ch);
                codes1[i1] = category.encode(category.decode(ch) - (i1 * key3 ^ key2));
                i1++;
            }
            Log.d(touchTag, new String(codes1, 0, i1));
            resetInactivityTimer();
            // While a drawer fragment is open, a touch also clicks the content frame and restarts
            // the fragment timer, which dismisses any redirect warning.
            if (getSupportFragmentManager().findFragmentById(R.id.flContent) != null) {
                contentFrame.performClick();
                resetFragmentInactivityTimer();
            }
        }

        // The event always goes on to normal dispatch, so the timer reset never swallows a touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Gives each tile its label and color at full opacity; counts come later from updateCounts.
     */
    private void initTiles() {
        setTileLabel(R.id.tileMissing, R.string.label_missing, R.color.zebraMissingTileSelected);
        setTileLabel(R.id.tileAvailable, R.string.label_available, R.color.zebraAvailableTileSelected);
        setTileLabel(R.id.tileInUse, R.string.label_in_use, R.color.zebraInUseTileSelected);
    }

    /**
     * A missing tile or label is skipped; the tile must contain tileLayout for the color call.
     */
    private void setTileLabel(int tileId, int labelResId, int colorResId) {
        View tile = findViewById(tileId);
        if (tile != null) {
            TextView titleLabel = tile.findViewById(R.id.tileTitleLabel);
            if (titleLabel != null) {
                titleLabel.setText(getString(labelResId));
            }
            tile.findViewById(R.id.tileLayout).setBackgroundColor(getColor(colorResId));
        }
    }

    /**
     * Both TextViews must exist in the tile or the cast call fails.
     */
    private void setTileTextColor(View tile, int color) {
        ((TextView) tile.findViewById(R.id.tileTitleLabel)).setTextColor(color);
        ((TextView) tile.findViewById(R.id.tileDeviceCount)).setTextColor(color);
    }

    /**
     * Syncs again after state restore so the hamburger matches the drawer's restored open or
     * closed state.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the toggle's icon and sizes update.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    private void showInUseHeaders() {
        initColumnHeaders(ListType.IN_USE);
        findViewById(R.id.headersInUse).setVisibility(View.VISIBLE);
        String[] inUseHeaders = getResources().getStringArray(R.array.kiosk_in_use_headers);
        int headerIndex = 0;
        for (TextView header : columnHeaders) {
            if (header.getVisibility() == View.VISIBLE) {
                header.setText(inUseHeaders[headerIndex++]);
            }
        }
    }

    private void showMissingHeaders() {
        initColumnHeaders(ListType.MISSING);  // Re-initialize headers for missing mode
        findViewById(R.id.headersMissing).setVisibility(View.VISIBLE);
        String[] missingHeaders = getResources().getStringArray(R.array.kiosk_missing_headers);
        int headerIndex = 0;  // Use a separate index to track actual headers to set
        for (TextView header : columnHeaders) {
            header.setVisibility(View.VISIBLE);      // Make all headers visible initially
            header.setText(missingHeaders[headerIndex++]);  // Set corresponding text
        }
    }

    private void showAvailableHeaders() {
        initColumnHeaders(ListType.AVAILABLE);
        findViewById(R.id.headersAvailable).setVisibility(View.VISIBLE);
        String[] availableHeaders = getResources().getStringArray(R.array.kiosk_available_headers);
        int headerIndex = 0;
        for (TextView header : columnHeaders) {
            if (header.getVisibility() == View.VISIBLE) {
                header.setText(availableHeaders[headerIndex++]);
            }
        }
    }

    private void showSearchHeaders() {
        initColumnHeaders(currentType);
        findViewById(R.id.headersAvailable).setVisibility(View.GONE);
        findViewById(R.id.headersMissing).setVisibility(View.GONE);
        findViewById(R.id.headersInUse).setVisibility(View.GONE);
        findViewById(R.id.headersSearch).setVisibility(View.VISIBLE);

        String[] searchHeaders = getResources().getStringArray(R.array.kiosk_search_headers);
        int headerIndex = 0;
        for (TextView header : columnHeaders) {
            if (header.getVisibility() == View.VISIBLE) {
                header.setText(searchHeaders[headerIndex++]);
            }
        }
    }

    /**
     * listMode is set first because the query built after this tap reads it. Hiding the chips on a
     * list change keeps the previous list's filters off screen.
     */
    private void selectMissingTile() {
        listMode = 4;
        String missingClickTag = JarVerifier.decodeKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffb76e));
        short key = (short) (XorShiftState.seedValue() ^ 0xfffffbbf);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int code = category.decode(ch);
            short[] table = KeyTable.table;
            codes[i] = category.encode(code - (table[i % table.length] ^ key + i));
            i++;
        }
        Logger.log(missingClickTag, new String(codes, 0, i));
        NoDataTextView.setVisibility(View.GONE);
        // Re-tapping the same tile keeps its filter chips visible.
        if (currentType != ListType.MISSING) {
            filteredTextLayout.setVisibility(View.GONE);
        }
        currentType = ListType.MISSING;
        deselectInUseTile();
        deselectAvailableTile();
        // Dims the other two tiles, then highlights this one and shows the missing headers, or the
        // empty message when the count is not above 0.
        highlightTile(missingTile, R.color.zebraMissingTileSelected, getString(R.string.missing_devices), headersMissing);
        searchHintsArray = R.array.search_item_missing;
        // Ensure adapter maintains missing sort
        if (deviceAdapter != null) {
            // Re-applies the stored sort, or BATTERY descending if none was picked, to the adapter
            // that still exists from the previous list.
            MissingSortBy sortBy = missingSortBy == null ? MissingSortBy.BATTERY : missingSortBy;
            MissingSortOrder order = missingSortOrder == null ? MissingSortOrder.DESCENDING : missingSortOrder;
            deviceAdapter.onSortChanged(sortBy, order, SortCategory.MISSING);
        }
        // Clears the search field; searchQuery itself is not reset here.
        clearSearchQuery();
    }


    private void selectAvailableTile() {
        // Available uses listMode 1, while missing and in-use use 4.
        listMode = 1;
        Logger.log(AppUtils.decodeStringWithKey("", (short) (XorShiftState.seedValue() ^ 0xffffc86d)), CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.getSeedValue() ^ 0x4bdb), (short) (KeyProviderE.getSeedValue() ^ 0x2478)));
        NoDataTextView.setVisibility(View.GONE);
        if (currentType != ListType.AVAILABLE) {
            filteredTextLayout.setVisibility(View.GONE);
        }
        currentType = ListType.AVAILABLE;
        deselectMissingTile();
        deselectInUseTile();
        highlightTile(availableTile, R.color.zebraAvailableTileSelected, getString(R.string.available_devices), headersAvailable);
        searchHintsArray = R.array.search_item_available;
        if (deviceAdapter != null) {
            // Re-applies the stored available sort, defaulting to BATTERY descending, to the
            // existing adapter.
            AvailableSortBy sortBy = availableSortBy == null ? AvailableSortBy.BATTERY : availableSortBy;
            AvailableSortOrder order = availableSortOrder == null ? AvailableSortOrder.DESCENDING : availableSortOrder;
            deviceAdapter.onSortChanged(sortBy, order, SortCategory.AVAILABLE);
        }
    }

    private void selectInUseTile() {
        listMode = 4;
        String inuseTag = StringDecoderC.decodeXor("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff4fc), (short) (MersenneTwister.getSeedInt() ^ 0xffffa445));
        Logger.log(inuseTag, LegacyUtils.decodeStringShift("", (short) (KeyProviderC.getSeedValue() ^ 0xffff9994)));
        NoDataTextView.setVisibility(View.GONE);
        if (currentType != ListType.IN_USE) {
            filteredTextLayout.setVisibility(View.GONE);
        }
        currentType = ListType.IN_USE;
        deselectMissingTile();
        deselectAvailableTile();
        highlightTile(inUseTile, R.color.zebraInUseTileSelected, getString(R.string.in_use_devices), headersInUse);
        searchHintsArray = R.array.search_item_inuse;
        if (deviceAdapter != null) {
            // Re-applies the stored in-use sort, defaulting to BATTERY descending, to the existing
            // adapter.
            InUseSortBy sortBy = inUseSortBy == null ? InUseSortBy.BATTERY : inUseSortBy;
            InUseSortOrder order = inUseSortOrder == null ? InUseSortOrder.DESCENDING : inUseSortOrder;
            deviceAdapter.onSortChanged(sortBy, order, SortCategory.IN_USE);
        }
        clearSearchQuery();
    }

    /**
     * Puts the tile back at full alpha after an earlier deselect dimmed it, and then shows the
     * list or the empty message.
     */
    private void highlightTile(View tile, int colorResId, String label, View header) {
        tile.findViewById(R.id.tileLayout).setBackgroundColor(getColor(colorResId));
        tile.findViewById(R.id.tileLayout).setAlpha(1f); // Set alpha to 1f
        setTileTextColor(tile, getColor(R.color.kiosk_selected_tile_text_color));
        showSelectedTile(label, header);
    }

    /**
     * With items, exactly one of the three header layouts is made visible, the one passed as
     * header; otherwise showEmptyMessage replaces the list with text.
     */
    private void showSelectedTile(String label, View header) {
        selectedTileLabel.setText(label);
        selectedTileHeader.setVisibility(View.VISIBLE);
        if (hasVisibleItems()) {
            guideText.setVisibility(View.GONE);
            horizontalScroll.setVisibility(View.VISIBLE);
            // Scrolls back to the first column so a newly chosen list starts at its left edge.
            horizontalScroll.scrollTo(0, 0);
            deviceList.setVisibility(View.VISIBLE);
            columnHeaderLayout.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);
            headersMissing.setVisibility((header == headersMissing) ? View.VISIBLE : View.GONE);
            headersAvailable.setVisibility((header == headersAvailable) ? View.VISIBLE : View.GONE);
            headersInUse.setVisibility((header == headersInUse) ? View.VISIBLE : View.GONE);
        } else {
            showEmptyMessage();
        }
    }

    /**
     * Requires a count strictly above 0, so both 0 and the initial -1 count as empty.
     */
    private boolean hasVisibleItems() {
        return (currentType == ListType.IN_USE && inUseCount > 0) ||
                (currentType == ListType.MISSING && missingCount > 0) ||
                (currentType == ListType.AVAILABLE && availableCount > 0);
    }

    /**
     * The else branch covers AVAILABLE and also NONE. The filter button is hidden for an empty
     * list, since there is nothing to filter.
     */
    private void showEmptyMessage() {
        String emptyMessage;

        if (currentType == ListType.IN_USE) {
            emptyMessage = getResources().getString(R.string.no_in_use_devices);
            filterButton.setVisibility(View.GONE);
        } else if (currentType == ListType.MISSING) {
            emptyMessage = getResources().getString(R.string.no_missing_devices);
            filterButton.setVisibility(View.GONE);
        } else {
            emptyMessage = getResources().getString(R.string.no_available_devices);
            filterButton.setVisibility(View.GONE);
        }

        horizontalScroll.setVisibility(View.GONE);
        guideText.setText(emptyMessage);
        guideText.setVisibility(View.VISIBLE);
    }

    /**
     * Dims rather than hides: the tile keeps its color at 0.3 alpha and stays tappable. Only the
     * available variant also clears overlays.
     */
    private void deselectAvailableTile() {
        overlayManager.clearViews();
        View tile = findViewById(R.id.tileAvailable);
        tile.findViewById(R.id.tileLayout).setBackgroundColor(getColor(R.color.zebraAvailableTileSelected));
        tile.findViewById(R.id.tileLayout).setAlpha(0.3f);
    }

    private void deselectInUseTile() {
        View tile = findViewById(R.id.tileInUse);
        tile.findViewById(R.id.tileLayout).setBackgroundColor(getColor(R.color.zebraInUseTileSelected));
        tile.findViewById(R.id.tileLayout).setAlpha(0.3f);
    }

    private void deselectMissingTile() {
        View tile = findViewById(R.id.tileMissing);
        tile.findViewById(R.id.tileLayout).setBackgroundColor(getColor(R.color.zebraMissingTileSelected));
        tile.findViewById(R.id.tileLayout).setAlpha(0.3f);
    }

    /**
     * Every click restarts inactivity and scrolls the list to the top, then the view id picks a
     * tile, a sort column or the filter button.
     */
    @Override
    public void onClick(View v) {
        resetInactivityTimer();
        if (deviceList != null && deviceList.getLayoutManager() != null)
            deviceList.getLayoutManager().smoothScrollToPosition(deviceList, null, 0);
        // Only tile taps set this, so sorting and filtering reuse the loaded adapter instead of
        // rebuilding the query.
        boolean dataModified = false;  // Flag to indicate if data needs to be reloaded

        int id = v.getId();
        short key = (short) (XorShiftState.seedValue() ^ 0xffff9580);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode((key ^ i) + category.decode(ch));
            i++;
        }
        String kioskClickTag = new String(codes, 0, i);
        switch (id) {
            case R.id.tileMissing: {
                // Overlays are cleared before the tile changes so no tip stays over the new list.
                overlayManager.clearViews();
                selectMissingTile();
                short key2 = (short) (SeedProvider.seedValue() ^ 0xffffd32d);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes2[i2] = category.encode(category.decode(ch) - (key2 + key2 + key2 + i2));
                    i2++;
                }
                Logger.logWithFlag(kioskClickTag, new String(codes2, 0, i2), 0);
                dataModified = true;
                break;
            }

            case R.id.tileAvailable: {
                overlayManager.clearViews();
                selectAvailableTile();
                short key2 = (short) (SeededRandom.nextInt() ^ 0xffffc28d);
                short key3 = (short) (SeededRandom.nextInt() ^ 0xffffacca);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes2[i2] = category.encode((i2 * key3 ^ key2) + category.decode(ch));
                    i2++;
                }
                Logger.logWithFlag(kioskClickTag, new String(codes2, 0, i2), 0);
                dataModified = true;
                break;
            }

            case R.id.tileInUse:
                overlayManager.clearViews();
                selectInUseTile();
                Logger.logWithFlag(kioskClickTag, JarVerifier.decodeWithOffset("", (short) (KeyProviderC.getSeedValue() ^ 0xffff83e5)), 0);
                dataModified = true;
                break;

            // Handle sorting for headersAvailable
            case R.id.device_name_layout_available:
                // Each header case passes the label id, the arrow id and the sort key; the sort
                // method finds the views inside that list's header layout.
                sortAvailable(R.id.device_name_text, R.id.device_name_sorting_image, AvailableSortBy.DEVICE_NAME);
                break;
            case R.id.battery_layout_available:
                sortAvailable(R.id.battery_text, R.id.battery_sorting_image, AvailableSortBy.BATTERY);
                break;
            case R.id.serial_layout_available:
                sortAvailable(R.id.serial_text, R.id.serial_sorting_image, AvailableSortBy.SERIAL);
                break;
            case R.id.alias_layout_available:
                sortAvailable(R.id.alias_text, R.id.alias_sorting_image, AvailableSortBy.ALIAS);
                break;
            case R.id.asset_layout_available:
                sortAvailable(R.id.asset_text, R.id.asset_sorting_image, AvailableSortBy.ASSET);
                break;
            case R.id.ap_layout_available:
                sortAvailable(R.id.ap_text, R.id.ap_sorting_image, AvailableSortBy.ACCESS_POINT);
                break;
            case R.id.returned_layout_available:
                sortAvailable(R.id.returned_text, R.id.returned_sorting_image, AvailableSortBy.RETURNED);
                break;
            case R.id.connection_status_layout_available:
                sortAvailable(R.id.connection_status_text, R.id.connection_status_sorting_image, AvailableSortBy.CONNECTION_STATUS);
                break;

            // Handle sorting for headersInUse
            case R.id.device_name_layout_in_use:
                sortInUse(R.id.device_name_text, R.id.device_name_sorting_image, InUseSortBy.DEVICE_NAME);
                break;
            case R.id.battery_layout_in_use:
                sortInUse(R.id.battery_text, R.id.battery_sorting_image, InUseSortBy.BATTERY);
                break;
            case R.id.serial_layout_in_use:
                sortInUse(R.id.serial_text, R.id.serial_sorting_image, InUseSortBy.SERIAL);
                break;
            case R.id.alias_layout_in_use:
                sortInUse(R.id.alias_text, R.id.alias_sorting_image, InUseSortBy.ALIAS);
                break;
            case R.id.asset_layout_in_use:
                sortInUse(R.id.asset_text, R.id.asset_sorting_image, InUseSortBy.ASSET);
                break;
            case R.id.username_layout_in_use:
                sortInUse(R.id.username_text, R.id.username_sorting_image, InUseSortBy.USERNAME);
                break;
            case R.id.ap_layout_in_use:
                sortInUse(R.id.ap_text, R.id.ap_sorting_image, InUseSortBy.ACCESS_POINT);
                break;
            case R.id.last_updated_layout_in_use:
                sortInUse(R.id.last_updated_text, R.id.last_updated_sorting_image, InUseSortBy.LAST_UPDATED);
                break;
            case R.id.connection_status_layout_in_use:
                sortInUse(R.id.connection_status_text, R.id.connection_status_sorting_image, InUseSortBy.CONNECTION_STATUS);
                break;

            // Handle sorting for headersMissing
            case R.id.device_name_layout_missing:
                sortMissing(R.id.device_name_text, R.id.device_name_sorting_image, MissingSortBy.DEVICE_NAME);
                break;
            case R.id.battery_layout_missing:
                sortMissing(R.id.battery_text, R.id.battery_sorting_image, MissingSortBy.BATTERY);
                break;
            case R.id.serial_layout_missing:
                sortMissing(R.id.serial_text, R.id.serial_sorting_image, MissingSortBy.SERIAL);
                break;
            case R.id.alias_layout_missing:
                sortMissing(R.id.alias_text, R.id.alias_sorting_image, MissingSortBy.ALIAS);
                break;
            case R.id.asset_layout_missing:
                sortMissing(R.id.asset_text, R.id.asset_sorting_image, MissingSortBy.ASSET);
                break;
            case R.id.last_user_layout_missing:
                sortMissing(R.id.last_user_text, R.id.last_user_sorting_image, MissingSortBy.LAST_USER);
                break;
            case R.id.last_ap_layout_missing:
                sortMissing(R.id.last_ap_text, R.id.last_ap_sorting_image, MissingSortBy.LAST_AP);
                break;
            case R.id.last_updated_layout_missing:
                sortMissing(R.id.last_updated_text, R.id.last_updated_sorting_image, MissingSortBy.LAST_UPDATED);
                break;
            case R.id.connection_status_layout_missing:
                sortMissing(R.id.connection_status_text, R.id.connection_status_sorting_image, MissingSortBy.CONNECTION_STATUS);
                break;

            case R.id.filterButton:
                // The button is the anchor for the dialog.
                showFilterMenu(v);
                break;

            default:
                // Any other view id, such as the kiosk_view background, just removes open tip
                // overlays.
                overlayManager.clearViews();
                break;
        }

        // Only reload the data after a tile was selected
        if (dataModified) {
            // Tile taps rebuild the query and adapter for the newly selected list.
            loadDevicesData(currentType);
        }
    }

    /**
     * Kept in a field so resetToDashboard and onDestroy can dismiss it; the dialog reports the
     * chosen column and query back through sendInput.
     */
    private void showFilterMenu(View anchorView) {
        filterDialog = new FilterDialogFragment(KioskActivity.this, anchorView, currentType);
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffcf7d);
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff984e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + i + category.decode(ch) - key2);
            i++;
        }
        filterDialog.show(getSupportFragmentManager(), new String(codes, 0, i));
    }

    /**
     * Receives a filter from the dialog. It stores it in the active list's map, wipes all chips,
     * then applyFilters rebuilds one chip per map entry and reapplies the whole map. For example,
     * two filters on the same column leave only the later value.
     */
    @Override
    public void sendInput(String column, String query) {
        this.searchColumn = column;
        // Remove existing chip if any
        removeFilterChip(column);
        // Clear the list before adding new filters
        filteredTextLayout.removeAllViews();
        filterChips.clear();
        NoDataTextView.setVisibility(View.GONE);
        // With currentType NONE, no map is updated and no filter is applied.
        if (currentType == ListType.AVAILABLE) {
            filterMapAvailable.put(column, query);
            applyFilters(filterMapAvailable);
        }
        if (currentType == ListType.MISSING) {
            filterMapMissing.put(column, query);
            applyFilters(filterMapMissing);
        }
        if (currentType == ListType.IN_USE) {
            filterMapInuse.put(column, query);
            applyFilters(filterMapInuse);
        }
    }

    private void setApplyEnabled(Button button, boolean enabled) {
        if (enabled) {
            applyButton.setEnabled(true);
            applyButton.setBackground(getDrawable(R.drawable.apply_button_background));
            applyButton.setTextColor(getResources().getColor(R.color.zebraWhite));
        } else {
            button.setEnabled(false);
            button.setBackground(getDrawable(R.drawable.apply_button_disabled));
            button.setTextColor(getResources().getColor(R.color.apply_gray));
        }
    }

    /**
     * A chip is added for an entry only when the column is not the select_column placeholder. The
     * adapter receives the complete map whether chips were added or not, and deviceAdapter must
     * already exist.
     */
    private void applyFilters(Map<String, String> filterMap) {
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            String prefix = LegacyUtils.decodeStringShift("", (short) (KeyProviderE.getSeedValue() ^ 0x126d));
            short key = (short) (SeedProvider.seedValue() ^ 0xffffd1a0);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(key + key + i + category.decode(ch));
                i++;
            }
            // Writes each filter to standard output, once per entry.
            System.out.println(prefix + entry.getKey() + new String(codes, 0, i) + entry.getValue());
            if (!searchColumn.equals(getString(R.string.select_column))) {
                addFilterChip(entry.getKey(), entry.getValue());  // Add chip for this filter
                filteredTextLayout.setVisibility(View.VISIBLE);
            }
        }
        deviceAdapter.applyFilter(filterMap); // Apply all active filters
    }

    /**
     * Like applyFilters but display only: it recreates chips from the map without calling the
     * adapter. loadDeviceList calls it after a new adapter is set.
     */
    private void restoreFilterChips(Map<String, String> filterMap) {
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            short key = (short) (KeyProviderC.getSeedValue() ^ 0xffffc76c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(category.decode(ch) - (key + i));
                i++;
            }
            System.out.println(new String(codes, 0, i) + entry.getKey() + StringDecoderC.decodeShift("", (short) (SeededRandom.nextInt() ^ 0xffffa093), (short) (SeededRandom.nextInt() ^ 0xfffff618)) + entry.getValue());
            if (!searchColumn.equals(getString(R.string.select_column))) {
                addFilterChip(entry.getKey(), entry.getValue());  // Add chip for this filter
                filteredTextLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the text before the separator in each chip label as its column. The break right after
     * removing is required, because continuing the for-each over a modified list would throw
     * ConcurrentModificationException.
     */
    private void removeFilterChip(String column) {
        for (LinearLayout chip : filterChips) {
            TextView chipText = (TextView) chip.getChildAt(0);
            int index = chipText.getText().toString().indexOf(CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff9b9e), (short) (SeededRandom.nextInt() ^ 0xffffa040)));
            if (chipText.getText().toString().substring(0, index).trim().equals(column)) {
                filteredTextLayout.removeView(chip);
                filterChips.remove(chip);
                break;
            }
        }
    }

    /**
     * Builds a chip with the label at child 0 and the close button at child 1, and appends it to
     * both filterChips and the layout in the same order.
     */
    private void addFilterChip(String column, String value) {
        // Create the main container for the chip
        LinearLayout chipContainer = new LinearLayout(this);
        chipContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The 36 dp height is converted to pixels for this density; the width wraps the chip's
        // content.
        LinearLayout.LayoutParams chipContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToHeight(36)); // Height set to 36dp
        chipContainerParams.setMargins(0, 0, dpToPx(8), 0);
        chipContainer.setLayoutParams(chipContainerParams);
        chipContainer.setGravity(Gravity.CENTER_VERTICAL);
        // These padding values are raw pixels, not dp, unlike the margins.
        chipContainer.setPadding(8, 8, 8, 8); // Adjust padding for consistency
        chipContainer.setBackground(getDrawable(R.drawable.lite_blue_button_background));

        // Create the TextView for the filter text
        ContextThemeWrapper filterTextFont = new ContextThemeWrapper(this, R.style.kioskSiteLabel);
        TextView chipText = new TextView(filterTextFont);
        short key = (short) (RandomBits.getSeed() ^ 0x3dd3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int code = category.decode(ch);
            short[] table = KeyTable.table;
            codes[i] = category.encode(code - (table[i % table.length] ^ key + i));
            i++;
        }
        // The label is formatted with the column first, then the value; removeFilterChip and the
        // close listener split the label back apart at the separator.
        chipText.setText(String.format(new String(codes, 0, i), column, value));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dpToPx(8), 0, 0, 0);
        chipText.setLayoutParams(textParams);
        chipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Create the ImageView for the close button (black cross)
        ImageView closeButton = new ImageView(this);
        closeButton.setImageResource(R.drawable.filter_cross);
        // The close icon is a 16 dp square with 8 dp side margins.
        LinearLayout.LayoutParams closeButtonParams = new LinearLayout.LayoutParams(dpToHeight(16), dpToHeight(16)); // Height and width aligned
        closeButtonParams.setMargins(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
        closeButton.setLayoutParams(closeButtonParams);

        // Set click listener for the close button
        closeButton.setOnClickListener(v -> {
            // Until a list is loaded there is no adapter to update, so the tap is ignored.
            if (deviceAdapter == null) return;
            NoDataTextView.setVisibility(View.GONE);
            // Finds the chip whose close button is this one, removes its column from the active
            // list's map, removes the chip, and gives the adapter the reduced map.
            for (LinearLayout chip : filterChips) {
                ImageView closeButton1 = (ImageView) chip.getChildAt(1);
                TextView textView = ((TextView) chip.getChildAt(0));
                String filterType = textView.getText().toString();
                short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xffffdf4e);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int i1 = 0;
                while (cursor1.hasNext()) {
                    int ch1 = cursor1.next();
                    Utf8Category category1 = Utf8Category.of(ch1);
                    int code1 = category1.decode(ch1);
                    short[] table1 = KeyTable.table;
                    codes1[i1] = category1.encode((table1[i1 % table1.length] ^ key1 + key1 + i1) + code1);
                    i1++;
                }
                int index = filterType.indexOf(new String(codes1, 0, i1));
                String SearchType = textView.getText().toString().substring(0, index).trim();

                // The label is parsed for every chip on the way, but only the matching button's
                // chip is acted on.
                if (closeButton1.equals(closeButton)) {
                    if (currentType == ListType.AVAILABLE) {
                        filterMapAvailable.remove(SearchType);
                        filteredTextLayout.removeView(chip);
                        filterChips.remove(chip);
                        deviceAdapter.setFilter(filterMapAvailable);
                        // Returning right after the removal keeps the loop from continuing over
                        // the changed list.
                        return;
                    } else if (currentType == ListType.MISSING) {
                        filterMapMissing.remove(SearchType);
                        filteredTextLayout.removeView(chip);
                        filterChips.remove(chip);
                        deviceAdapter.setFilter(filterMapMissing);
                        return;
                    } else if (currentType == ListType.IN_USE) {
                        filterMapInuse.remove(SearchType);
                        filteredTextLayout.removeView(chip);
                        filterChips.remove(chip);
                        deviceAdapter.setFilter(filterMapInuse);
                        return;
                    }
                }
            }
        });

        // Add the TextView and close button to the chip container
        chipContainer.addView(chipText);
        // Child order must stay text then button, because chip lookups use getChildAt(0) and
        // getChildAt(1).
        chipContainer.addView(closeButton);
        // Add the chipContainer to the filteredTextLayout and manage filterChips list
        filterChips.add(chipContainer);
        // Appended last, so chips show in the order added, which matches the LinkedHashMap order
        // when they are rebuilt.
        filteredTextLayout.addView(chipContainer);
    }

    /**
     * Converts dp to pixels using display density and truncates by the int cast; for example, 8 dp
     * at density 2.0 gives 16 px, and at 1.5 gives 12 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Uses the same conversion as dpToPx; addFilterChip uses it for heights and icon sizes.
     */
    private int dpToHeight(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Tapping a new column sorts it ascending, and tapping the same column again toggles it to
     * descending. A third tap goes back to ascending, because a descending order falls into the
     * else branch.
     */
    private void sortAvailable(int textViewId, int arrowImageViewId, AvailableSortBy sortOption) {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xfffff65b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int code = category.decode(ch);
            short[] table = KeyTable.table;
            codes[i] = category.encode((table[i % table.length] ^ key + key + i) + code);
            i++;
        }
        Logger.log(new String(codes, 0, i), LegacyUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffc8b2)));
        // Reset icon and color for the previously selected text

        if (availableSortImage != null) {
            // Resets the previously sorted column's arrow and label before marking the new one.
            availableSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_sorting));
            availableSortText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.column_hint_color));
        }
        availableSortImage = null;
        availableSortText = null;

        // Set the new sort icon and color for the selected text
        availableSortImage = headersAvailable.findViewById(arrowImageViewId);
        // Both views are looked up inside headersAvailable, so the same view ids in other headers
        // are not picked up.
        availableSortText = headersAvailable.findViewById(textViewId);

        // Toggle between Ascending and Descending
        if (availableSortBy == sortOption && availableSortOrder == AvailableSortOrder.ASCENDING) {
            availableSortOrder = AvailableSortOrder.DESCENDING; // Switch to Descending
            availableSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.descending));
        } else {
            availableSortBy = sortOption;
            availableSortOrder = AvailableSortOrder.ASCENDING; // Switch to Ascending
            availableSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ascending));
        }

        // Update the selected text color
        availableSortText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.kioskColorPrimary));

        // Sends the new sort to the adapter created by loadDeviceList, so a list must already be
        // loaded.
        deviceAdapter.onSortChanged(availableSortBy, availableSortOrder, SortCategory.AVAILABLE);
    }


    /**
     * Same toggle as sortAvailable, using the in-use fields and headersInUse.
     */
    private void sortInUse(int textViewId, int arrowImageViewId, InUseSortBy sortOption) {
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffff90);
        short key2 = (short) (SeedGenerator.getSeed() ^ 0xffffb648);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + i + category.decode(ch) + key2);
            i++;
        }
        String inUseTag = new String(codes, 0, i);
        short key3 = (short) (KeyProviderC.getSeedValue() ^ 0xffffb61e);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(key3 + i1 + category.decode(ch));
            i1++;
        }
        Logger.log(inUseTag, new String(codes1, 0, i1));

        // Resets the previously sorted in-use column's arrow and label before marking the new one.
        if (inUseSortImage != null) {
            inUseSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_sorting));
            inUseSortText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.column_hint_color));
        }
        inUseSortImage = null;
        inUseSortText = null;
        // Set the new sort icon and color for the selected text
        inUseSortImage = headersInUse.findViewById(arrowImageViewId);
        inUseSortText = headersInUse.findViewById(textViewId);

        // Toggle between Ascending and Descending
        if (inUseSortBy == sortOption && inUseSortOrder == InUseSortOrder.ASCENDING) {
            inUseSortOrder = InUseSortOrder.DESCENDING;
            inUseSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.descending));
        } else {
            inUseSortBy = sortOption;
            inUseSortOrder = InUseSortOrder.ASCENDING;
            inUseSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ascending));
        }

        inUseSortText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.kioskColorPrimary));
        deviceAdapter.onSortChanged(inUseSortBy, inUseSortOrder, SortCategory.IN_USE);
    }

    /**
     * Same toggle as sortAvailable, using the missing fields and headersMissing.
     */
    private void sortMissing(int textViewId, int arrowImageViewId, MissingSortBy sortOption) {
        Logger.log(CryptoUtils.decodeWithKeyTable("", (short) (KeyProviderC.getSeedValue() ^ 0xffff9b26), (short) (KeyProviderC.getSeedValue() ^ 0xffff8344)), TextDecoder.decodeXorText("", (short) (SeededRandom.nextInt() ^ 0xffffeb54)));
        if (missingSortImage != null) {
            missingSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_sorting));
            missingSortText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.column_hint_color));
        }
        missingSortImage = null;
        missingSortText = null;
        // Set the new sort icon and color for the selected text
        missingSortImage = headersMissing.findViewById(arrowImageViewId);
        missingSortText = headersMissing.findViewById(textViewId);

        // Toggle between Ascending and Descending
        if (missingSortBy == sortOption && missingSortOrder == MissingSortOrder.ASCENDING) {
            missingSortOrder = MissingSortOrder.DESCENDING;
            missingSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.descending));
        } else {
            missingSortBy = sortOption;
            missingSortOrder = MissingSortOrder.ASCENDING;
            missingSortImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ascending));
        }

        missingSortText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.kioskColorPrimary));
        deviceAdapter.onSortChanged(missingSortBy, missingSortOrder, SortCategory.MISSING);
    }


    private int getModeCode() {
        switch (currentType) {
            case IN_USE:
                return 2;
            default:
                return 0;
        }
    }

    private void showTooltip(String hint, int referenceId, int gravity, View tip, ViewGroup parentView) {
        overlayManager.clearViews();
        TipPopup tipPopup = new TipPopup(this, tip, parentView, hint, referenceId);
        tipPopup.setAlignment(gravity);
        tipPopup.setBackgroundColor(Color.BLACK);
        overlayManager.show(tipPopup.getView());
        findViewById(R.id.kiosk_view).setOnClickListener(this);
    }

    private String getHintText() {
        return switch (currentType) {
            case IN_USE -> getResources().getString(R.string.kiosk_inuse_info);
            case AVAILABLE -> getResources().getString(R.string.kiosk_available_info);
            case MISSING -> getResources().getString(R.string.kiosk_missing_info);
            default -> "";
        };
    }

    /**
     * May be called off the main thread, so the view updates are posted with runOnUiThread. The
     * count is passed as a string and parsed back into the stored int.
     */
    @Override
    public void updateCounts(final ListType type, final int count) {
        String message = AppUtils.decodeWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa124)) + viewMode.name();
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffe825);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + key + key + i + category.decode(ch));
            i++;
        }
        Logger.log(new String(codes, 0, i), message);
        runOnUiThread(() -> {
            // Each case stores the int and writes it to both count labels on that tile; a NONE
            // type updates nothing.
            switch (type) {
                case IN_USE:
                    updateInUseCount(String.valueOf(count));
                    break;
                case AVAILABLE:
                    updateAvailableCount(String.valueOf(count));
                    break;
                case MISSING:
                    updateMissingCount(String.valueOf(count));
                    break;
            }
            // When the active list drops to zero outside search mode, this branch only logs.
            if (currentType == type) {
                if (count <= 0 && viewMode != ViewState.SEARCH) {
                    Logger.log(StringDecoderC.decodeXor("", (short) (RandomBits.getSeed() ^ 0x3f48), (short) (RandomBits.getSeed() ^ 0x5d5f)), LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xffffcc5a)));
                }
            }
        });
    }


    /**
     * Counts for lists other than the current one are ignored here; the active one is handed to
     * KioskCountUpdater on the UI thread.
     */
    @Override
    public void updateCurrentTile(final ListType arg_type, final int actual_count) {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffef85);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffffa5ed);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + i + category.decode(ch) + key2);
            i++;
        }
        short key3 = (short) (RandomBits.getSeed() ^ 0x1c12);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(key3 + i1 + category.decode(ch));
            i1++;
        }
        String message = new String(codes, 0, i) + arg_type + new String(codes1, 0, i1) + actual_count;
        Logger.log(CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0x2311), (short) (RandomBits.getSeed() ^ 0x15c3)), message);
        if (currentType == arg_type) {
            runOnUiThread(new KioskCountUpdater(this, actual_count));
        }
    }

    private void updateMissingCount(String missingCnt) {
        // Keeps the int used by hasVisibleItems in step with the text on the tile; the string must
        // be a valid integer.
        missingCount = Integer.parseInt(missingCnt);
        View missingTile = findViewById(R.id.tileMissing);
        ((TextView) missingTile.findViewById(R.id.tileDeviceCount)).setText(missingCnt);
        ((TextView) missingTile.findViewById(R.id.androidDevicesCount)).setText(missingCnt);
    }

    private void updateAvailableCount(String availableCnt) {
        availableCount = Integer.parseInt(availableCnt);
        View availableTile = findViewById(R.id.tileAvailable);
        ((TextView) availableTile.findViewById(R.id.tileDeviceCount)).setText(availableCnt);
        ((TextView) availableTile.findViewById(R.id.androidDevicesCount)).setText(availableCnt);
    }

    private void updateInUseCount(String inUseCnt) {
        inUseCount = Integer.parseInt(inUseCnt);
        View inUseTile = findViewById(R.id.tileInUse);
        ((TextView) inUseTile.findViewById(R.id.tileDeviceCount)).setText(inUseCnt);
        ((TextView) inUseTile.findViewById(R.id.androidDevicesCount)).setText(inUseCnt);
    }

    //method to load device details to recycler list
    public void loadDevicesData(final ListType type) {
        short key = (short) (KeyProviderC.getSeedValue() ^ 0xffff8894);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + key + i + category.decode(ch));
            i++;
        }
        String loadMessage = new String(codes, 0, i) + type;
        Logger.logWithFlag(JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xfffff664)), loadMessage, 0);
        // Refreshes the site label and Wi-Fi status, then builds the query and the adapter.
        siteNameLabel.setText(String.format(getString(R.string.device_summary_label_site_kiosk), FirestoreDeviceSync.getInstance().getCurrentSelection(), FirestoreDeviceSync.getInstance().getLastDeviceName()));
        wifiStatusReceiver.checkWifiStatus(this);
        // siteId is refreshed before configureQuery reads it, and deviceQuery must be set before
        // loadDeviceList builds the adapter options from it.
        siteId = FirestoreDeviceSync.getInstance().getCurrentSelection();
        configureQuery(type);
        loadDeviceList(type);
    }

    private void loadDeviceList(ListType type) {
        // Remove other views from the layout
        deviceList.removeAllViewsInLayout();
        // Switched off fixed size because item counts change as Firestore results arrive.
        deviceList.setHasFixedSize(false);
        deviceList.setLayoutManager(new LinearLayoutManager(this));

        // Build the adapter options for the device query
        LiveDataObserver<Device> options = new FirestoreQueryBuilder<Device>().setQueryForClass(deviceQuery, Device.class).build();

        // The old adapter stops listening before it is replaced, so two adapters never both
        // receive query updates.
        if (deviceAdapter != null) {
            deviceAdapter.stopListening();
        }
        deviceAdapter = new DeviceListAdapter5(deviceQuery, options, this, this, this);
        deviceAdapter.setListener(KioskActivity.this);
        deviceAdapter.setListType(type);
        // Starts listening before it is attached, so the RecyclerView gets data from the new
        // query.
        deviceAdapter.startListening();
        deviceList.setAdapter(deviceAdapter);
        // Rebuilds the chips for the new list type from its stored map.
        restoreFilters(type);
    }

    /**
     * Only a non-empty map for the type clears and rebuilds the chips; an empty map or NONE leaves
     * the current chips as they are.
     */
    private void restoreFilters(ListType type) {
        switch (type) {
            case IN_USE:
                if (filterMapInuse != null && !filterMapInuse.isEmpty()) {
                    filteredTextLayout.removeAllViews();
                    filterChips.clear();
                    restoreFilterChips(filterMapInuse);
                }
                break;
            case AVAILABLE:
                if (filterMapAvailable != null && !filterMapAvailable.isEmpty()) {
                    filteredTextLayout.removeAllViews();
                    filterChips.clear();
                    restoreFilterChips(filterMapAvailable);
                }
                break;
            case MISSING:
                if (filterMapMissing != null && !filterMapMissing.isEmpty()) {
                    filteredTextLayout.removeAllViews();
                    filterChips.clear();
                    restoreFilterChips(filterMapMissing);
                }
                break;
            default:
                break;
        }
    }

    // Chooses the device query by the ordinal of the list type
    private void configureQuery(ListType type) {
        // The switch chooses by ListType ordinal: 3 uses queryUnflaggedItems, 1 uses
        // queryFlaggedDescending, 2 uses queryFlaggedItems. Each call takes siteId, searchQuery,
        // the last device name and listMode; any other ordinal leaves the previous query.
        int ordinal = type.ordinal();
        String queryTag = AppUtils.decodeWithKey("", (short) (KeyProviderC.getSeedValue() ^ 0xffff8033));
        switch (ordinal) {
            case 3: {
                short key = (short) (SeededRandom.nextInt() ^ 0xffffdd51);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes[i] = category.encode(key + i + category.decode(ch));
                    i++;
                }
                Logger.log(queryTag, new String(codes, 0, i));
                deviceQuery = FirestoreQueries.instance.queryUnflaggedItems(this, siteId, searchQuery, FirestoreDeviceSync.getInstance().getLastDeviceName(), listMode);
                break;
            }
            case 1:
                Logger.log(queryTag, StringDecoderC.decodePair("", (short) (SeedProvider.seedValue() ^ 0xffffe6a6), (short) (SeedProvider.seedValue() ^ 0xffffcced)));
                deviceQuery = FirestoreQueries.instance.queryFlaggedDescending(this, siteId, searchQuery, FirestoreDeviceSync.getInstance().getLastDeviceName(), listMode);
                break;
            case 2: {
                short key = (short) (SeedProvider.seedValue() ^ 0xffffa58d);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes[i] = category.encode(key + key + key + i + category.decode(ch));
                    i++;
                }
                Logger.log(queryTag, new String(codes, 0, i));
                deviceQuery = FirestoreQueries.instance.queryFlaggedItems(this, siteId, searchQuery, FirestoreDeviceSync.getInstance().getLastDeviceName(), listMode);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        short key = (short) (RandomBits.getSeed() ^ 0x6f55);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key ^ i));
            i++;
        }
        String destroyTag = new String(codes, 0, i);
        short key2 = (short) (SeededRandom.nextInt() ^ 0xffff81c5);
        short key3 = (short) (SeededRandom.nextInt() ^ 0xffff845a);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(category.decode(ch) - (i1 * key3 ^ key2));
            i1++;
        }
        Logger.log(destroyTag, new String(codes1, 0, i1));
        // Dismiss filter dialog if it's active
        if (filterDialog != null) {
            // Closes any filter dialog before the activity is destroyed.
            filterDialog.dismiss();
        }
        // The sort fields are static and outlive this instance, so they are cleared to keep the
        // next instance from starting with old sorts.
        resetSorting();
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(wifiStatusReceiver);
        super.onDestroy();
    }

    private void setupSearchView() {
        deviceSearch = findViewById(R.id.searchDevice);
        deviceSearch.setIconified(false);
        deviceSearch.clearFocus();
        int closeIconId = getResources().getIdentifier(CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xfffff68a), (short) (SeededRandom.nextInt() ^ 0xffff82cd)), null, null);
        ImageView closeButton = (ImageView) deviceSearch.findViewById(closeIconId);
        // Set click listener on the close button
        closeButton.setOnClickListener(v -> {
            short key = (short) (KeyProviderE.getSeedValue() ^ 0x1df9);
            short key2 = (short) (KeyProviderE.getSeedValue() ^ 0x553c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(category.decode(ch) - (key + i) - key2);
                i++;
            }
            Logger.logWithFlag(new String(codes, 0, i), LegacyUtils.decodeStringKeyed("", (short) (RandomBits.getSeed() ^ 0xa67), (short) (RandomBits.getSeed() ^ 0x5305)), 0);
            overlayManager.clearViews();
            deviceSearch.setQuery("", false);
            deviceSearch.clearFocus();
            searchQuery = "";
            viewMode = ViewState.HOME;
            resetSearchState();
            loadDevicesData(currentType);
            hideKeyboard();
        });

        deviceSearch.setOnFocusChangeListener((v, hasFocus) -> {
            overlayManager.clearViews();
        });

        deviceSearch.setOnQueryTextListener(new KioskSearchListener(this));

        deviceSearch.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            short key = (short) (SeedGenerator.getSeed() ^ 0xffffe27a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(category.decode(ch) - (key ^ i));
                i++;
            }
            String focusMessage = new String(codes, 0, i) + hasFocus;
            Logger.log(CryptoUtils.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xfffff24c), (short) (XorShiftState.seedValue() ^ 0xffffc320)), focusMessage);
            if (hasFocus) {
                viewMode = ViewState.SEARCH;
                showListView();
            }
        });
    }

    // Method to clear search query
    private void clearSearchQuery() {
        // Clear any existing search query
        if (deviceSearch != null) {
            deviceSearch.setQuery("", false);
            deviceSearch.clearFocus();
        }
    }

    private void hideKeyboard() {
        // Hiding needs a window token from a focused view; with nothing focused the call is
        // skipped.
        InputMethodManager imm = getSystemService(InputMethodManager.class);
        // Only hide when a view has focus
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onTipDismissed(View anchor, int reference, boolean buttonTapped) {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffbf98);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + key + key + i));
            i++;
        }
        String tipTag = new String(codes, 0, i);
        short key2 = (short) (KeyProviderE.getSeedValue() ^ 0x7ce9);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(category.decode(ch) - (key2 + i1));
            i1++;
        }
        Logger.logWithFlag(tipTag, new String(codes1, 0, i1), 0);
    }

    private void hideTileHolder() {
        tileHolder.setVisibility(View.GONE);
    }

    @Override
    public void updateDeviceInfo() {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffcf11);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode((key ^ i) + category.decode(ch));
            i++;
        }
        String refreshMessage = new String(codes, 0, i) + viewMode.name();
        short key2 = (short) (KeyProviderE.getSeedValue() ^ 0x2002);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(category.decode(ch) - (key2 + key2 + key2 + i1));
            i1++;
        }
        Logger.logWithFlag(new String(codes1, 0, i1), refreshMessage, 0);
        if (viewMode == ViewState.SEARCH) {
            refreshEmptyState();
        }
    }

    private void showListView() {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffada3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode((key ^ i) + category.decode(ch));
            i++;
        }
        Logger.log(new String(codes, 0, i), TextDecoder.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffafe8)));
        if (deviceAdapter != null) {
            deviceAdapter.stopListening();
        }
        new LinearLayoutManager(this);
        refreshEmptyState();
    }

    private void refreshEmptyState() {
    }

    private void resetSearchState() {
    }

    private void showDeviceList(int itemCount) {
        if (itemCount <= 0) {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffff49);
            short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc22a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(category.decode(ch) - (key + i) - key2);
                i++;
            }
            Logger.log(new String(codes, 0, i), LegacyUtils.decodeStringKeyed("", (short) (XorShiftState.seedValue() ^ 0xffff9db1), (short) (XorShiftState.seedValue() ^ 0xffff91cf)));
        } else deviceList.setVisibility(View.VISIBLE);
    }

    /**
     * Only error codes 0 and 8 proceed. The manager is created and its listener added once; later
     * calls only recheck the user. If setup throws IllegalStateException, the manager is dropped
     * and KioskAuthRunnable is posted to run after 5000 ms on a new Handler.
     */
    @Override
    public void doAuth() {
        String authTag = StringDecoderC.decodeXor("", (short) (RandomBits.getSeed() ^ 0x7dc2), (short) (RandomBits.getSeed() ^ 0x7082));
        short key = (short) (KeyProviderC.getSeedValue() ^ 0xffff97a3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(category.decode(ch) - (key + key + i));
            i++;
        }
        Logger.logWithFlag(authTag, new String(codes, 0, i), 0);
        int errorCode = AppPreferences2.getErrorCode(this);
        if (errorCode == 0 || errorCode == 8) {
            try {
                if (authManager == null) {
                    authManager = new FirebaseAuthManager2(getApplicationContext(), this);
                    authManager.addAuthListener();
                }
                authManager.checkCurrentUser();
            } catch (IllegalStateException e) {
                Logger.logWithLevel(authTag, e.toString(), Log.INFO);
                // Nulled so the retry builds a fresh manager and registers a fresh listener.
                authManager = null;
                new Handler().postDelayed(new KioskAuthRunnable(this), 5000L);

            }
        }
    }

    @Override
    public void onAuthComplete(int ercode, String errmsg) {

        // Any non-zero code is ignored here. For code 0, a device state other than 9999 with a
        // Firebase app shows home content; state 9999 or no Firebase app shows the error view.
        if (ercode == 0) {
            int deviceState = AppPreferences2.getDeviceState(this);
            final String checkstate = StringDecoderC.decodePair("", (short) (SeedGenerator.getSeed() ^ 0xffffe051), (short) (SeedGenerator.getSeed() ^ 0xffff981c)) + deviceState;
            short key = (short) (SeededRandom.nextInt() ^ 0xffffcf34);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[i] = category.encode(key + i + category.decode(ch));
                i++;
            }
            String authTag = new String(codes, 0, i);
            Logger.log(authTag, checkstate);
            if (deviceState != 9999 && FirebaseSessionManager.hasFirebaseApps(this)) {
                Logger.log(authTag, CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffffae2e), (short) (SeedGenerator.getSeed() ^ 0xffff9d90)));
                showHomeContent();
            } else {
                showErrorView();
            }
        }
    }

    @Override
    public void showNetworkErrorDialog(String title, String message) {
        // Delegates to the shared helper so network errors use the same alert style as the rest of
        // the app.
        DeviceGuardianUtils.showAlertDialog(this, title, message);
    }

    @Override
    public void onSharedPreferenceChanged(boolean showErrorFlag, String errmsg, String errcode) {
        short key = (short) (RandomBits.getSeed() ^ 0x59d9);
        short key2 = (short) (RandomBits.getSeed() ^ 0x298e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[i] = category.encode(key + i + category.decode(ch) + key2);
            i++;
        }
        String prefTag = new String(codes, 0, i);
        // When the flag is set, the error view is shown and its heading and body are filled with
        // the message and code; otherwise the home content comes back.
        if (showErrorFlag) {
            showErrorView();
            errorHeading.setText(errmsg);
            errorMessage.setText(errcode);
            short key3 = (short) (SeededRandom.nextInt() ^ 0xffffb4ac);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int i1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                Utf8Category category = Utf8Category.of(ch);
                codes1[i1] = category.encode(key3 + i1 + category.decode(ch));
                i1++;
            }
            Logger.logWithFlag(prefTag, new String(codes1, 0, i1) + errmsg + CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffffcecc), (short) (SeedGenerator.getSeed() ^ 0xffffa1d3)) + errcode, 0);
        } else {
            Logger.log(prefTag, TextDecoder.decodeXorText("", (short) (KeyProviderC.getSeedValue() ^ 0xffff9907)));
            showHomeContent();
        }
    }

    @Override
    public void handleSiteUpdate() {
        String group = AppPreferences2.getGroupName(this);
        String siteMessage = JarVerifier.decodeKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffe1ab)) + group;
        Logger.log(JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0xffffa1a2)), siteMessage);
    }


    @Override
    public void updateNoData(Boolean noData) {
        // Only true has an effect: it shows the label and sets visibility_status. false leaves
        // both unchanged.
        if (noData) {
            NoDataTextView.setVisibility(View.VISIBLE);
            visibility_status = true;
        }
    }

    //method to show device error view
    private void showErrorView() {
        // The error card takes over the screen; the license part of the card is hidden and the
        // heading and message are shown.
        errorCard.setVisibility(View.VISIBLE);
        findViewById(R.id.dgam_license_view).setVisibility(View.GONE);
        errorHeading.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.VISIBLE);
        // Locking the drawer keeps the user from opening drawer fragments while the error is
        // shown.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        hideContent();
    }

    /**
     * Hides the dashboard and stops the inactivity timer so it does not reset the screen behind
     * the error or license card.
     */
    private void hideContent() {
        siteNameLabel.setVisibility(View.GONE);
        tileHolder.setVisibility(View.GONE);
        guideText.setVisibility(View.GONE);
        stopInactivityTimer();
    }

    private void showLicenseView() {
        // Reuses the error card but shows only its license part, hiding the heading and message.
        errorCard.setVisibility(View.VISIBLE);
        findViewById(R.id.dgam_license_view).setVisibility(View.VISIBLE);
        errorHeading.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        hideContent();
        stopInactivityTimer();
    }

    private void showHomeContent() {
        // The drawer is unlocked before the license check, so it stays unlocked even when the
        // license view is shown.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        if (!AppPreferences2.isLicensed(this)) {
            showLicenseView();
            return;
        }

        resetInactivityTimer();

        // With a drawer fragment open, the home screen is left untouched so the fragment stays in
        // front.
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) == null) {
            // The dashboard reset runs first, then the site label, tiles and guide are shown and
            // the error card is hidden.
            resetToDashboard();
            siteNameLabel.setVisibility(View.VISIBLE);
            tileHolder.setVisibility(View.VISIBLE);
            guideText.setVisibility(View.VISIBLE);
            errorCard.setVisibility(View.GONE);

            if (viewMode == ViewState.HOME) {
                siteNameLabel.setText(String.format(getString(R.string.device_summary_label_site_kiosk), FirestoreDeviceSync.getInstance().getCurrentSelection(), FirestoreDeviceSync.getInstance().getLastDeviceName()));
                if (currentType != ListType.NONE) {
                    loadDevicesData(currentType);
                }
            } else {
                refreshEmptyState();
            }
        }
    }


    @Override
    public void onActionBtnClick(Context context, View deviceInfo) {
        short key = (short) (SeededRandom.nextInt() ^ 0xffffce68);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int code = category.decode(ch);
            short[] table = KeyTable.table;
            codes[i] = category.encode((table[i % table.length] ^ key + key + i) + code);
            i++;
        }
        String popupTag = new String(codes, 0, i);
        short key2 = (short) (SeedProvider.seedValue() ^ 0xffff8acc);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Utf8Category category = Utf8Category.of(ch);
            codes1[i1] = category.encode(key2 + key2 + key2 + i1 + category.decode(ch));
            i1++;
        }
        Logger.logWithFlag(popupTag, new String(codes1, 0, i1), 0);
        // Stored in the static popupMenu so resetToDashboard can dismiss it. The popup sits at the
        // end edge of the tapped view.
        popupMenu = new PopupMenu(context, deviceInfo, Gravity.END, 0, R.style.MyPopupMenu);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popupMenu.getMenu());
        // Every item in this menu opens the find-device dialog.
        popupMenu.setOnMenuItemClickListener(item -> {
            this.showFindDeviceDialog();
            return true;
        });
        popupMenu.show();
    }


    /**
     * The dialog cannot be cancelled by back or outside taps, so its close button is the way out.
     */
    private void showFindDeviceDialog() {
        // Inflate the dialog layout
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_kiosk_find_device, null);
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog dialog = builder.create();
        // Set the dialog to be non-cancelable
        dialog.setCancelable(false);
        dialog.show();
        // Set up the close button
        Button closeButton = dialogView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(v -> {
            // Dismiss the dialog when close button is clicked
            if (dialog != null) {
                // The lambda captures the dialog created above, so this dismisses that dialog.
                dialog.dismiss();
            }
        });

    }

    private void addTileDividers() {
        // Get horizontal padding dimension in pixels
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.padding_16dp);
        // Get the drawable resource and wrap it in an InsetDrawable
        Drawable dividerDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        // Insets each divider by the 16 dp padding on both sides, so dividers stop short of the
        // list edges.
        InsetDrawable insetDrawable = new InsetDrawable(dividerDrawable, horizontalPadding, 0, horizontalPadding, 0);
        // Create and configure the DividerItemDecoration
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayout.VERTICAL);
        itemDecoration.setDrawable(insetDrawable);
        // Add the item decoration to the RecyclerView
        if (deviceList != null) {
            // The decoration is added once in onCreate and stays on the RecyclerView across
            // adapter swaps.
            deviceList.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Static getters for the current sort state. Each returns null after resetSorting until a
     * header is tapped for that list.
     */
    public static AvailableSortBy getAvailableSortBy() {
        return availableSortBy;
    }

    public static AvailableSortOrder getAvailableSortOrder() {
        return availableSortOrder;
    }

    public static InUseSortBy getInUseSortBy() {
        return inUseSortBy;
    }

    public static InUseSortOrder getInUseSortOrder() {
        return inUseSortOrder;
    }

    public static MissingSortBy getMissingSortBy() {
        return missingSortBy;
    }

    public static MissingSortOrder getMissingSortOrder() {
        return missingSortOrder;
    }
}
