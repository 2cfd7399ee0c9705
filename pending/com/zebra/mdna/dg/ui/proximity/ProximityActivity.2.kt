package com.zebra.mdna.dg.ui.proximity

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.AppPreferences2
import app.util.CharCursor
import app.util.ConfigSeedSource
import app.util.DeviceGuardianUtils
import app.util.FirestoreRepository
import app.util.LegacyUtils
import app.util.Logger2
import app.util.ProgressLayoutListener
import app.util.RandomBits
import app.util.ResultCallback2
import app.util.RoleChangeController
import app.util.SeedGenerator
import app.util.SeedProvider
import app.util.ShortTable
import app.util.StringDecoderA2
import app.util.StringDecoderC
import app.util.SyncViewModel
import app.util.TextChecks
import app.util.Utf8Category
import app.util.ViewModelFactory2
import com.google.firebase.firestore.FirebaseFirestore
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.TrackingService
import org.altbeacon.beacon.BeaconConsumer

class ProximityActivity

	: BaseActivity(),
	View.OnClickListener,
	BeaconConsumer, ResultCallback2 {

	/*────────────  UI references  ────────────*/
	var rootView3: View? = null            // R.id.showZdsError
	var errorDialog: AlertDialog? = null
	var findButton: Button? = null                  // R.id.found
	var soundButton: Button? = null                  // R.id.playSoundBtn
	lateinit var actionButton2: Button                   // R.id.playSoundBtn
	lateinit var actionButton: Button                   // R.id.found

	lateinit var circleImage: ImageView              // R.id.locator
	lateinit var circleBackgroundLayout: LinearLayout       // R.id.manufacturer_date_layout

	lateinit var detailText: TextView              // R.id.proximity_value
	lateinit var addressText: TextView              // R.id.proximity_value_display

	var adminSession: RoleChangeController? = null


	var context: Context? = null

	lateinit var deviceInfoLabel: TextView            // R.id.device_info
	lateinit var accessPointLabel: TextView            // R.id.access_point
	lateinit var scrollView: NestedScrollView       // device_info_dropdown_panel_scrollView
	lateinit var deviceInfoDropdownPanel: LinearLayout // device_info_dropdown_panel
	var contentLayout: ConstraintLayout? = null   // find_layout

	lateinit var distanceText: TextView        // last_activty_value_display
	lateinit var accessPointNameView: TextView        // device_ap_value_display
	lateinit var addressView: TextView        // checked_out_by_value_display
	lateinit var distanceValueText: TextView        // serial_value_display
	lateinit var bleEnabledValue: TextView            // ble_enabled_value_display
	lateinit var deviceAliasValue: TextView           // device_alias_value
	lateinit var connectionValue: TextView           // connection_value_display
	lateinit var batteryInfoValue: TextView
	lateinit var countText: TextView           // manufacturer_value_display
	lateinit var progressBar: ProgressBar
	lateinit var arrivedIndicator: TextView

	lateinit var viewModel: SyncViewModel

	companion object {
		var isScanning: Boolean = false
		var bluetoothEnabled: Boolean = true
		var autoStart: Boolean = true
		var lastScanTime: Long = 0
	}

	lateinit var distanceLayout: LinearLayout
	lateinit var firmwareLayout: LinearLayout
	lateinit var bleLayout: LinearLayout
	lateinit var bottomLayout: LinearLayout      // manufacturer_layout

	lateinit var addressLabelText: TextView            // manufacturer_date_value_display
	lateinit var firmwareValue: TextView
	var connectionStatusLayout: LinearLayout? = null
	lateinit var connectionLayout: LinearLayout


	var logTag2 = ProximityActivity::class.java.simpleName

	/* ======================================================================= */

	var connected = false
	var currentProgress = 0
	var retryCount = 0

	/* ------------------------------------------------------------------ *
	 *  Activity life-cycle                                               *
	 * ------------------------------------------------------------------ */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Logger2.log(logTag2, StringDecoderA2.decode("", (SeedProvider.seed() xor 0xffffaf25.toInt()).toShort()))

		val session0 = RoleChangeController.getInstance(this)
		adminSession = session0
		val docRef = FirestoreRepository.userDocRef

		val firestoreForRepo: FirebaseFirestore = TrackingService.getFirebaseFirestore()

		val factory = ViewModelFactory2(FirestoreRepository(this, firestoreForRepo))


		viewModel = ViewModelProvider(this, factory).get(SyncViewModel::class.java)

		intent?.let {
			// the extra key is kept encoded
			val keySeed = (SeedGenerator.seed() xor 0x40b2).toShort()
			val keyCodes = IntArray("".length)
			val keyCursor = CharCursor("")
			var keyLength = 0
			while (keyCursor.hasNext()) {
				val unit = keyCursor.next()
				val category = Utf8Category.of(unit)
				keyCodes[keyLength] = category.fromIndex(keySeed + keyLength + category.toIndex(unit))
				keyLength++
			}
			val extraKey = String(keyCodes, 0, keyLength)
			if (it.hasExtra(extraKey)) {
				viewModel.setUserId(intent.getStringExtra(extraKey))
			}
		}
		setContentView(R.layout.proximity_activity_new)

		if (DeviceGuardianUtils.isDeviceModelValid()) supportActionBar?.hide()

		redirectDialog = findViewById(R.id.proximity_screen_layout)

		soundButton = findViewById(R.id.playSoundBtn)
		soundButton?.setOnClickListener(this@ProximityActivity)


		rootView3 = findViewById(R.id.showZdsError)

		circleImage = findViewById(R.id.locator)
		progressBar = findViewById(R.id.v_progressBar)
		updateProgress(50)
		detailText = findViewById(R.id.proximity_value)

		addressText = findViewById(R.id.proximity_value_display)


		val params3 = detailText.layoutParams as ConstraintLayout.LayoutParams
		setProximityDisplayCircleLayoutParams(params3)

		progressBar.viewTreeObserver.addOnGlobalLayoutListener(ProgressLayoutListener(this@ProximityActivity))  // check for layout updates


		actionButton2 = findViewById(R.id.playSoundBtn)
		actionButton = findViewById(R.id.found)
		deviceInfoLabel = findViewById(R.id.device_info)
		accessPointLabel = findViewById(R.id.access_point)
		accessPointNameView = findViewById(R.id.device_ap_value_display)
		deviceInfoDropdownPanel = findViewById(R.id.device_info_dropdown_panel)
		scrollView = findViewById(R.id.device_info_dropdown_panel_scrollView)
		addressView = findViewById(R.id.checked_out_by_value_display)
		distanceText = findViewById(R.id.last_activty_value_display)
		distanceValueText = findViewById(R.id.serial_value_display)

		bleEnabledValue = findViewById(R.id.ble_enabled_value_display)


		deviceAliasValue = findViewById(R.id.device_alias_value)

		connectionValue = findViewById(R.id.connection_value_display)

		batteryInfoValue = findViewById(R.id.battery_info_value_display)


		arrivedIndicator = findViewById(R.id.proximity_arrived_indicator)
		distanceLayout = findViewById(R.id.middleCircle)

		bottomLayout = findViewById(R.id.manufacturer_layout)
		countText = findViewById(R.id.manufacturer_value_display)
		circleBackgroundLayout = findViewById(R.id.manufacturer_date_layout)

		addressLabelText = findViewById(R.id.manufacturer_date_value_display)
		firmwareLayout = findViewById(R.id.fimware_layout)
		firmwareValue = findViewById(R.id.fimware_value_display)
		bleLayout = findViewById(R.id.ble_layout)

		/* role / permission gating ------------------------------------------------ */
		if (DeviceGuardianUtils.isDeviceModelValid())
			accessPointLabel.setOnClickListener(this) else
			deviceInfoLabel.setOnClickListener(this)

		if (BluetoothAdapter.getDefaultAdapter().isEnabled())
			bluetoothEnabled = true else bluetoothEnabled = false

		Logger2.log(logTag2, StringDecoderC.decode("", (SeedGenerator.seed() xor 0x63e2).toShort()) + bluetoothEnabled)

		val extras = intent.extras
		autoStart =
			extras?.getBoolean(LegacyUtils.decodeStringOffset("", (ConfigSeedSource.seed() xor 0xffffaf9b.toInt()).toShort()), true) == true

		val firstSeedA = (RandomBits.seed() xor 0x2a55).toShort()
		val firstSeedB = (RandomBits.seed() xor 0x7eb2).toShort()
		val firstCodes = IntArray("".length)
		val firstCursor = CharCursor("")
		var firstLength = 0
		while (firstCursor.hasNext()) {
			val unit = firstCursor.next()
			val category = Utf8Category.of(unit)
			firstCodes[firstLength] = category.fromIndex(firstSeedA + firstLength + category.toIndex(unit) + firstSeedB)
			firstLength++
		}
		Logger2.log(logTag2, String(firstCodes, 0, firstLength) + autoStart)
		context = this

		retryCount = 0
		viewModel.setForced(false)
		lastScanTime = 0
		contentLayout = findViewById(R.id.find_layout)

		findButton = findViewById(R.id.found)

		findButton?.setOnClickListener(this@ProximityActivity)

		val secondSeed = (ConfigSeedSource.seed() xor 0xffffb666.toInt()).toShort()
		val secondCodes = IntArray("".length)
		val secondCursor = CharCursor("")
		var secondLength = 0
		while (secondCursor.hasNext()) {
			val unit = secondCursor.next()
			val category = Utf8Category.of(unit)
			secondCodes[secondLength] = category.fromIndex(secondSeed + secondLength + category.toIndex(unit))
			secondLength++
		}
		Logger2.log(logTag2, String(secondCodes, 0, secondLength))

		isScanning = false


		connected = false


		if (autoStart) {
			val thirdSeedA = (SeedProvider.seed() xor 0xffffa5f4.toInt()).toShort()
			val thirdSeedB = (SeedProvider.seed() xor 0xffff8be6.toInt()).toShort()
			val thirdCodes = IntArray("".length)
			val thirdCursor = CharCursor("")
			var thirdLength = 0
			while (thirdCursor.hasNext()) {
				val unit = thirdCursor.next()
				val category = Utf8Category.of(unit)
				val table = ShortTable.values
				thirdCodes[thirdLength] = category.fromIndex(
					(table[thirdLength % table.size].toInt() xor (thirdSeedA + thirdSeedA + thirdLength * thirdSeedB)) + category.toIndex(unit)
				)
				thirdLength++
			}
			Logger2.log(logTag2, String(thirdCodes, 0, thirdLength))

			addressText.text = getString(R.string.no_signal_value)
			if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
				showLoggedOutDialog()
			} else {
				if (!AppPreferences2.isPermissionGranted(context))
					showPermissionRequest(false) else {
					DeviceGuardianUtils.checkNetworkState(
						context,
						{ isNetworkAvailable -> handleConnectionState(isNetworkAvailable) })
				}
			}
		}

		if (TextChecks.hasValue(viewModel.userId))
			updateSoundButton(viewModel.isSoundEnabled(applicationContext)) else
			updateSoundButton(true)



		DeviceGuardianUtils.resetLocationDialog()


		registerPreferenceListener()

		DeviceGuardianUtils.updateStatusView(this, rootView3)


		Logger2.log(logTag2, StringDecoderA2.decodeShifted("", (RandomBits.seed() xor 0x53c).toShort()) + viewModel.userId)


		if (TextChecks.hasValue(viewModel.userId))
			viewModel.setActive(true)

		setTitle(getString(R.string.app_name))

		viewModel.messageData().observe(this@ProximityActivity, Observer<String> { message ->
			showMessage(
				message
			)
		})


		viewModel.connectedData().observe(this@ProximityActivity, Observer { connected ->
			onConnectedChanged(
				connected
			)
		})
		viewModel.syncStartData().observe(this@ProximityActivity, Observer { startSync -> onSyncStart(startSync) })
		viewModel.statusData().observe (this@ProximityActivity, Observer { status ->
			onStatusUpdate (
				status
			)
		})
		viewModel.deviceDialogData().observe(this@ProximityActivity, Observer { dialogState ->
			showDeviceDialog(
				dialogState
			)
		})
		viewModel.waitingData().observe(this@ProximityActivity, Observer { status ->
			setWaitingState(
				status
			)
		})
		viewModel.disconnectedData().observe(this@ProximityActivity, Observer { status ->
			onDisconnected(
				status
			)
		})
		viewModel.statusDialogData().observe(this@ProximityActivity, Observer { status ->
			onStatusDialogRequested(
				status
			)
		})
		viewModel.deletedData().observe(this@ProximityActivity, Observer { deleted ->
			onDeviceDeleted(
				deleted
			)
		})
		viewModel.connectionTimeData().observe(this@ProximityActivity, Observer { value ->
			onConnectionUpdate(
				value
			)
		})
		viewModel.receivedData().observe(this@ProximityActivity, Observer { map -> onDataReceived(map) })
		viewModel.detectedData().observe(this@ProximityActivity, Observer { address ->
			onDeviceDetected(
				address
			)
		})
		viewModel.alertMessageData().observe(this@ProximityActivity, Observer { message -> showAlertMessage(message) })
		viewModel.deviceInfoData().observe(this@ProximityActivity, Observer { map -> onDeviceInfoReceived(map) })
	}
}
