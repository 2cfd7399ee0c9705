/*
 * Finds one device by ranging its AltBeacon, shows its distance and details, and lets the user
 * play a sound on it or report it found. onCreate builds the view model and binds the views. When
 * autoStart holds, it checks Bluetooth, then permissions, then the network, and then feeds the
 * intent's beacon identifiers to initBeaconManager, whose range callback matches each beacon's id1
 * against statusText. LiveData observers forward each view-model event, directly or through
 * one-line wrappers, to a companion handler that takes the activity. Companion fields are static
 * and shared by every instance, and the lifecycle methods pair resume with pause and create with
 * destroy.
 */
package com.zebra.mdna.dg.ui.proximity

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.util.ActivityLauncher
import app.util.ApkPathResolver
import app.util.AppPreferences2
import app.util.AppUtils
import app.util.BuildSeedSource
import app.util.CharCursor
import app.util.CharDecoder
import app.util.CipherKeySource
import app.util.CipherText
import app.util.ClockSeedSource
import app.util.ClockSource
import app.util.CodePointReader
import app.util.ConfigSeedSource
import app.util.ConnectionState3
import app.util.CryptoUtils
import app.util.DeviceGuardianUtils
import app.util.DeviceInfoCollector
import app.util.DeviceSeedSource
import app.util.DistanceFlag
import app.util.EmdkVersionGate
import app.util.EntropySource
import app.util.FeatureFlags
import app.util.FirestoreRepository
import app.util.GoogleCloudSink
import app.util.CommandRelay
import app.util.GuardianController
import app.util.IntMixerB
import app.util.KeyNameLookupD
import app.util.KeyProviderC
import app.util.KeyProviderE
import app.util.KeySeed
import app.util.KeySource
import app.util.KeySupplier
import app.util.KeyTable
import app.util.LegacyUtils
import app.util.LiteralDecoder
import app.util.Logger
import app.util.Logger2
import app.util.Logger3
import app.util.MersenneTwister
import app.util.MessageBar
import app.util.NoiseSource
import app.util.SeedSource
import app.util.BeaconDistanceUpdater
import app.util.ProgressLayoutListener
import app.util.RandomBits
import app.util.RegionMonitorListener
import app.util.ResultCallback2
import app.util.RoleChangeController
import app.util.ScanTask
import app.util.SeedGenerator
import app.util.SeedProvider
import app.util.SeededRandom
import app.util.ShortTable
import app.util.StatusPair
import app.util.StringCipher
import app.util.StringDecoder
import app.util.StringDecoderA
import app.util.StringDecoderA2
import app.util.StringDecoderB
import app.util.StringDecoderC
import app.util.StringDecoderD
import app.util.SyncViewModel
import app.util.TextDecoder
import app.util.Utf8Category
import app.util.ViewModelFactory2
import app.util.XorShiftState
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.zebra.mdna.dg.AdminLoginActivity
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.TrackingService
import com.zebra.mdna.dg.WifiStatusReceiver
import com.zebra.mdna.dg.utils.LoggingSettingsActivity
import common.BaseSeed
import common.CodePointCursor
import common.DriftSeed
import common.GlyphMap
import common.MaskSeed
import common.MixDecoder
import common.OffsetSeed
import common.PairDecoder
import common.ShiftDecoder
import common.ShiftSeed
import common.SpinSeed
import common.StepDecoder
import common.StepSeed
import common.TurnSeed
import core.ALE
import app.util.PermissionManager
import java.text.DateFormat
import java.util.Date
import core.HTr
import core.LLE
import core.LogUtil
import core.OLE
import core.QMr
import core.QO
import core.TLE
import core.Vx
import core.fQr
import core.hv
import core.mLE
import core.nLE
import core.qv
import core.rZr
import core.wPr
import core.xr
import java.util.HashMap
import java.util.Timer
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.service.ArmaRssiFilter
import util.MaskSource
import util.SaltSource
import util.ShiftSource
import util.StringUnmasker
import util.StringUnmixer
import util.StringUnscrambler
import util.StringUnshifter
import util.XorSource
import app.util.DeviceGuardianUtils as DeviceUtils

/**
 * The proximity finder: ranges the beacon of the device being found (AltBeacon), shows its distance and colours,
 * plays a sound on it and reports it found. Joined from the ten pieces of the first commit with one view model
 * (SyncViewModel) and one callback interface (ResultCallback2).
 */
class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback2 {

    /**
     * Everything in this companion is static, so one value is shared by every instance of the
     * activity. beaconManager, progressDialog, autoStart and mainHandler are read and written from
     * instance code, so a newly created instance sees whatever a previous one left in them.
     */
    companion object {
        @JvmField
        var isStarted = false
        @JvmField
        var lastUpdateTime: Long = 0
        /**
         * Set by initBeaconManager to the application-wide BeaconManager and null until that first
         * succeeds. stopBeaconScanning returns at once while it is null, and setBackgroundMode and
         * onBeaconServiceConnect reach it only through safe calls.
         */
        @JvmField
        var beaconManager: BeaconManager? = null
        /**
         * Holds the Bluetooth progress dialog created by showLoggedOutDialog. bluetoothReceiver
         * dismisses it and sets it back to null once the adapter reports it is on, so a non-null
         * value means that wait is still in progress.
         */
        @JvmField
        var progressDialog: ProgressDialog? = null
        @JvmField
        var isFirstScan = true
        @JvmField
        var isFirstDisplay = true
        @JvmField
        val handler = Handler()
        var isScanning: Boolean = false
        /**
         * Set in onCreate from the default adapter's enabled state; in this class it is only
         * written there and logged right after.
         */
        var bluetoothEnabled: Boolean = true
        /**
         * Reassigned in every onCreate from the intent extras. setBackgroundMode and onDestroy
         * read it, so with several instances the value follows the one created most recently.
         */
        var autoStart: Boolean = true
        var lastScanTime: Long = 0
        /**
         * Created with the no-argument Handler constructor, so it posts to the looper of the
         * thread that first loads this class. scanRunnable and playSoundRunnable are posted
         * through it, and onPause and onDestroy remove scanRunnable from it.
         */
        @JvmField
        val mainHandler: Handler? = Handler()



        /**
         * Updates the sound button for a new connection state.
         * @param state
         */
        @JvmStatic
        fun onConnectionUpdate(activity: ProximityActivity, state: Long?) {
            // A null state or any value other than 1 takes this branch. The sound button is turned
            // off only when it is currently enabled, so repeated non-1 updates log and change the
            // button once, not on every update.
            if (state == null || state != 1L) {
                val soundButton = activity.soundButton
                if (soundButton != null && soundButton.isEnabled) {
                    activity.updateSoundButton(false)
                    Logger3.log(activity.logTag2,
                            StringDecoder.decode("", (XorShiftState.value() xor 0xffff9e96.toInt()).toShort()), 0)
                }
            } else {
                // With state 1 and a link type accepted by EmdkVersionGate.matchesExactName, the
                // button follows hasRequiredPermissions for the application context, whatever its
                // current state, so it can be switched either way here.
                if (EmdkVersionGate.matchesExactName(activity.viewModel.linkType)) {
                    val applicationContext = activity.applicationContext
                    activity.updateSoundButton(activity.viewModel.hasRequiredPermissions(applicationContext))
                } else {
                    // Otherwise the button is only switched on from a disabled state, and only
                    // while the view model's sync state is something other than
                    // ClockSource.DEFAULT; an already enabled button is left alone.
                    val soundButton = activity.soundButton
                    if (soundButton != null && !soundButton.isEnabled) {
                        if (activity.viewModel.getSyncState() != ClockSource.DEFAULT) {
                            // The two keys derive from SeedProvider.value(). The loop below moves
                            // each code point of the literal back by (index * key2) xor key1 to
                            // build the log text.
                            val key1 = (SeedProvider.value() xor 0xffffb747.toInt()).toShort()
                            val key2 = (SeedProvider.value() xor 0xffffebf7.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val category = Utf8Category.of(ch)
                                codes[index] = category.fromCode(category.toCode(ch) - ((index * key2) xor key1.toInt()))
                                index++
                            }
                            Logger3.log(activity.logTag2, String(codes, 0, index), 0)
                            // The connected snackbar appears only when the new state differs from
                            // previousState, so a second update of 1 in a row enables nothing new
                            // and shows no message.
                            if (state != activity.viewModel.previousState.value) {
                                val message = activity.resources.getString(R.string.device_is_now_connected_to_server)
                                activity.showSnackBarInfo(message, 0)
                            }
                            // Comparing with false keeps the button off both while a sound is
                            // playing and while soundPlaying has no value yet (null).
                            if (activity.viewModel.soundPlaying.value == false) {
                                activity.updateSoundButton(true)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Passes received data to the UI.
         */
        @JvmStatic
        fun onDeviceInfoReceived(activity: ProximityActivity, fields: Map<String, Any>) {
            // Only fills the device-information rows. Unlike onDataReceived, it does not set up
            // beacon ranging or touch FeatureFlags.
            activity.updateUI(fields)
        }

        /**
         * Receiver for dialog call
         */
        @JvmStatic
        fun onStatusDialogRequested(activity: ProximityActivity, requestDialog: Boolean) {
            // A false flag is ignored. A true flag opens the status-change dialog, whose OK button
            // finishes the activity.
            if (requestDialog) activity.showStatusChangeDialog()
        }

        /**
         * Receiver
         */
        @JvmStatic
        fun setWaitingState(activity: ProximityActivity, enable: Boolean) {
            // Has the same effect as toggleProgress: true shows the please-wait/connecting
            // progress and false dismisses it. Both are wired to different view-model flags in
            // onCreate.
            if (enable) {
                DeviceGuardianUtils.showProgress(activity, activity.getString(R.string.please_wait),
                        activity.getString(R.string.connecting))
            } else {
                DeviceGuardianUtils.dismissProgress(activity)
            }
        }

        /**
         * Hides the progress once waiting is over.
         */
        @JvmStatic
        fun onWaitingFinished(activity: ProximityActivity, done: Boolean) {
            // Only a true value acts, and it only dismisses. False leaves any progress that is on
            // screen in place, so this handler can close the progress but never open it.
            if (done) {
                Logger3.write(activity.logTag2,
                        TextDecoder.decode("", (ClockSource.value() xor 0xffffd169.toInt()).toShort()))
                DeviceGuardianUtils.dismissProgress(activity)
            }
        }

        /**
         * Receiver for status updates
         */
        @JvmStatic
        fun onStatusUpdate(activity: ProximityActivity, enable: Boolean) {
            // True marks the activity connected and returns the sound button to its disabled look
            // until something enables it again.
            if (enable) {
                activity.isConnected = true
                //sending sound button is set to default state
                activity.updateSoundButton(false)
            } else {
                // On the false branch the log line is the text built here followed by the current
                // reconnectDelay value, which may print as null when none is set.
                val key = (RandomBits.value() xor 0xffffe124.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val category = Utf8Category.of(ch)
                    codes[index] = category.fromCode(key + key + index + category.toCode(ch))
                    index++
                }
                Logger3.log(activity.logTag2, String(codes, 0, index) + activity.viewModel.reconnectDelay.value, 0)

                // Retry after the delay given by the view model
                activity.viewModel.reconnectDelay.value?.let {
                    // The delay is in milliseconds on the static mainHandler; for example 5000
                    // runs the runnable about five seconds later. A null reconnectDelay schedules
                    // nothing. The runnable is soundFinishedRunnable, which re-enables the button
                    // only when playSoundButton is set.
                    mainHandler?.postDelayed(activity.playSoundRunnable, it)
                }
            }
        }

        @JvmStatic
        fun onConnectFailed(activity: ProximityActivity, status: String) {
            // The status text is not used. refreshConnection(true) clears connected, shows the red
            // snackbar that lasts 15000 and disables the sound button.
            activity.refreshConnection(true)
        }

        /**
         * True keeps the sound button usable through refreshConnection(false); false goes to
         * resetConnection, which disables it and shows the reconnect snackbar.
         */
        @JvmStatic
        fun onConnectionState(activity: ProximityActivity, state: Boolean) {
            if (state) {
                activity.refreshConnection(false)
            } else {
                activity.resetConnection()
            }
        }

        /**
         * Receiver
         */
        @JvmStatic
        fun toggleProgress(activity: ProximityActivity, enable: Boolean) {
            // Shows or dismisses the same please-wait/connecting progress as setWaitingState;
            // onCreate feeds it from getLoadingStateValue through showAlertMessage.
            if (enable) {
                DeviceGuardianUtils.showProgress(activity,
                        activity.resources.getString(R.string.please_wait),
                        activity.getString(R.string.connecting))
            } else {
                DeviceGuardianUtils.dismissProgress(activity)
            }
        }

        /**
         * Shows the received status in an alert dialog.
         */
        @JvmStatic
        fun onStatusReceived(activity: ProximityActivity, statusPair: StatusPair<String, String>) {
            // The key here derives from MersenneTwister.value(). Each code point of the literal is
            // moved forward by three times the key plus its index, and the result is written to
            // the log before the dialog shows the pair's two strings.
            val key = (MersenneTwister.value() xor 0xffffcc8e.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val category = Utf8Category.of(ch)
                codes[index] = category.fromCode(key + key + key + index + category.toCode(ch))
                index++
            }
            Logger3.write(activity.logTag2, String(codes, 0, index))

            DeviceGuardianUtils.showAlertDialog(activity,
                statusPair.first as String, statusPair.second as String)
        }

        /**
         * Display error message.
         * @param msg
         */
        @JvmStatic
        fun showMessage(activity: ProximityActivity, msg: String) {
            // Uses mode 0, so the message bar keeps its default background and the duration set
            // before the mode check.
            activity.showSnackBarInfo(msg, 0)
        }

        /**
         * Shows the detected device status in an alert dialog.
         * @param status
         */
        @JvmStatic
        fun onDeviceDetected(activity: ProximityActivity, status: StatusPair<String, String>) {
            // Logs a fixed line, then shows the pair's first and second strings through
            // DeviceGuardianUtils.showAlertDialog in that order.
            Logger3.write(activity.logTag2,
                    StringDecoder.unmask("", (SeededRandom.value() xor 0xffffb8bd.toInt()).toShort()))

            DeviceGuardianUtils.showAlertDialog(activity,
                    status.component1() as String, status.component2() as String)
        }

        /**
         * Notifies the user when the selected device no longer exists.
         * @param activity Base activity reference
         * @param serverEvent
         */
        @JvmStatic
        fun onDeviceDeleted(activity: ProximityActivity, serverEvent: Boolean) {
            // Acts only for a server event while statusText is empty. When a beacon id is already
            // set in statusText, the deletion event is ignored by this handler.
            if (serverEvent) {
                if (TextUtils.isEmpty(activity.viewModel.statusText.value)) {
                    Logger3.write(activity.logTag2,
                            TextDecoder.decode("", (SeedProvider.value() xor 0xffffd694.toInt()).toShort()))
                    // The view model is marked busy and data is shared before the message appears.
                    // The message goes through showErrorDialog, so its OK button finishes the
                    // activity, and if that dialog already exists the call only logs.
                    activity.viewModel.setBusy(true)
                    val applicationContext: Context = activity.applicationContext
                    activity.viewModel.shareData(true, applicationContext)
                    activity.displayMessage(activity.getString(R.string.selected_device_is_deleted))
                    val key1 = (SeedGenerator.value() xor 0x7594).toShort()
                    val key2 = (SeedGenerator.value() xor 0x268d).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val category = Utf8Category.of(ch)
                        codes[index] = category.fromCode(key1 + index + category.toCode(ch) - key2)
                        index++
                    }
                    Logger3.log(activity.logTag2, String(codes, 0, index), 4)
                }
            }
        }

        /**
         * Only true acts. A successful result logs and finishes the activity; false leaves the
         * screen as it is.
         */
        @JvmStatic
        fun onStatusResult(activity: ProximityActivity, success: Boolean) {
            if (success) {
                Logger2.log(activity.logTag2, AppUtils.decodeStringOffset("",
                    (XorShiftState.seedValue() xor 0xffff9699.toInt()).toShort(),
                    (XorShiftState.seedValue() xor 0xffffd019.toInt()).toShort()))
                activity.finish()
            }
        }

        @JvmStatic
        fun onDataReceived(activity: ProximityActivity, data: Map<String, Any>) {
            // The UI is filled before ranging is set up. dw() runs initBeaconManager on every map
            // received, so each response rebuilds the region from the current statusText,
            // messageText and detailText.
            activity.updateUI(data)

            if (activity.dw()) {
                val key = (KeyProviderC.nextConfigSeed() xor 0xfffff7eb.toInt()).toShort()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val category = Utf8Category.forChar(ch)
                    codePoints[index] = category.fromOffset(category.toOffset(ch) - (key + index))
                    index++
                }
                Logger2.log(activity.logTag2, String(codePoints, 0, index))
                // Reached only when initBeaconManager got through all three of its stages; any
                // failure goes to the error snackbar instead.
                FeatureFlags.setActive()
            }
            else {
                Logger2.log(activity.logTag2, StringDecoderC.decodeStringByKey("",
                    (RandomBits.getSeed() xor 0xffff824e.toInt()).toShort(),
                    (RandomBits.getSeed() xor 0xffffaee1.toInt()).toShort()))
                val error = activity.resources.getString(R.string.ble_beacon_scan_int_error)
                activity.showSnackBarInfo(error, 0)
            }
        }

        @JvmStatic
        fun onDismissAndFinish(activity: ProximityActivity, dialog: DialogInterface, which: Int) {
            // Dismissing before finishing closes the dialog's window first, so it is not left
            // attached to an activity that is going away.
            dialog.dismiss()
            activity.finish()
        }


        /** This function shows progress and requests a sync for the activity.
         *
         * @param activity The Activity where the connection need to be setup and information shows.
         */
        fun startConnection(activity: ProximityActivity) {
            // The progress is shown before validateInput() runs as an argument. With an empty
            // input code and a non-empty statusText, validateInput dismisses that progress again
            // and offers a retry that calls this method once more.
            val startKey = (DeviceSeedSource.getDeviceSeed() xor 0x316f).toShort()
            val startOffset = (DeviceSeedSource.getDeviceSeed() xor 0x6d29).toShort()
            val startCodes = IntArray("".length)
            val startCursor = CharCursor("")
            var startIndex = 0
            while (startCursor.hasNext()) {
                val codePoint = startCursor.next()
                val category = Utf8Category.forCodePoint(codePoint)
                startCodes[startIndex] = category.encodeValue(startKey + startIndex + category.decodeValue(codePoint) + startOffset)
                startIndex++
            }
            Logger3.log(activity.logTag, String(startCodes, 0, startIndex))
            DeviceGuardianUtils.showProgress(activity, activity.resources.getString(R.string.please_wait), activity.getString(R.string.connecting))
            // The last argument is false here, while onPlaySoundClicked passes true for the same
            // request, so the view model can tell a plain reconnect from a play-sound request.
            activity.viewModel.requestSync(DeviceInfoCollector.getDeviceKey(activity.applicationContext), activity.validateInput(), false)
        }

        /**This function shows Snackbar with info.
         *
         *  @param activity The Activity where snackbar need to be show.
         *  @param mode When 1, the snackbar is shown in red for a fixed time.
         *  @param message The message need to show.
         */
        private fun showSnackBarWithMode(activity: ProximityActivity, mode: Int, message: String) {

            // contentLayout stays null until onCreate finds R.id.find_layout. Before that, every
            // step below is skipped by the safe calls and no bar appears.
            val messageBar = activity.contentLayout?.let { MessageBar.make(it, message, 0) }

            // Every mode other than 1 keeps this duration of -1. Mode 1, as used by
            // refreshConnection for a failed server connection, turns the background red and the
            // duration to 15000.
            messageBar?.duration = -1
            if (mode == 1) {
                messageBar?.view?.setBackgroundColor(Color.RED)
                messageBar?.duration = 15000
            }
            // The dismiss action closes the bar that created it; the clicked view passed along is
            // not used by dismissSnackBar.
            messageBar?.setAction(activity.resources.getString(R.string.dismiss)) { dismissSnackBar(messageBar, it) }
            messageBar?.show()
        }

        /** This function Dismiss SnackBar.
         *
         * @param messageBar The MessageBar.
         * @param view The View.
         */
        private fun dismissSnackBar(messageBar: MessageBar, view: View) {
            messageBar.dismiss()
        }

        /** This function handles the continue button of the exit dialog.
         *
         * @param activity The Activity.
         */
        private fun handleExit(activity: ProximityActivity) {
            // With an input code the exit continues through handleResult(1), which finishes at
            // once when no address is selected and otherwise connects with mode 1, and the view
            // model is then marked busy. Without an input code the whole task is removed.
            if (activity.viewModel.getInputCodeValue() != null) {
                val exitKey = (KeyProviderC.getKeyValue() xor 0xffffb365.toInt()).toShort()
                val exitCodes = IntArray("".length)
                val exitCursor = CharCursor("")
                var exitIndex = 0
                while (exitCursor.hasNext()) {
                    val codePoint = exitCursor.next()
                    val category = Utf8Category.forCodePoint(codePoint)
                    exitCodes[exitIndex] = category.encodeValue(exitKey + exitKey + exitIndex + category.decodeValue(codePoint))
                    exitIndex++
                }
                Logger3.log(activity.logTag, String(exitCodes, 0, exitIndex) +
                        activity.viewModel.getInputCodeValue().value)
                    activity.handleResult(1)
                    activity.viewModel.setBusy(true)
            } else {
                // otherwise finish current activity
                Logger3.log(activity.logTag, GoogleCloudSink.decodeWithPad("", (KeyProviderC.getKeyValue() xor 0xffffd0ff.toInt()).toShort()))
                activity.finishAndRemoveTask()
            }
        }

        /** This function dismisses the dialog when the negative button is clicked.
         *
         * @param dialog The Dialog.
         * @param which The which.
         */
        private fun dismissDialog2(dialog: DialogInterface, which: Int) {
            // Used as the negative button of showAlertDialog, so declining only closes the dialog
            // and runs no callback.
            dialog.dismiss()
        }

        /** This function runs the callback and dismisses the dialog when the positive button is clicked.
         *
         * @param callback The Runnable.
         * @param dialog The Dialog.
         * @param which The which.
         */
        private fun onPositiveClicked(callback: Runnable?, dialog: DialogInterface, which: Int) {
            // handle callback
            if (callback != null) {
                // The callback runs before the dialog is dismissed, so a callback that opens
                // another dialog does so while this one is still showing. A null callback only
                // dismisses.
                callback.run()
            }
            // dismiss dialog
            dialog.dismiss()
        }


        /**
         * Referenced as a function value for the plain found dialog's No button, so declining
         * there closes the dialog and changes nothing else.
         */
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Result 3 is handled before the response is recorded and before the dialog closes.
         * onYesClicked takes the same steps but dismisses before it records the response.
         */
        fun onDeviceConfirmed(activity: ProximityActivity, dialog: DialogInterface, which: Int) {
            activity.handleResult(3)

            activity.viewModel.setUserResponded(true)

            dialog.dismiss()
        }

        /**
         * Used by the Yes button of the runtime-message dialog from bindDialogViews. Result 3
         * clears the state and connects with mode 3.
         */
        fun onYesClicked(activity: ProximityActivity, alertDialog2: AlertDialog, it: View) {
            activity.handleResult(3)
            alertDialog2.dismiss()

            activity.viewModel.setUserResponded(true)

        }

        /**
         * Only closes the runtime-message dialog; no result is reported and the user response is
         * not recorded.
         */
        fun onNoClicked(alertDialog2: AlertDialog, it: View) {
            alertDialog2.dismiss()

        }


        /**
         * Runs as the positive callback of showNotFoundDialog. Result 4 clears the state and
         * connects with mode 4, then the response is recorded.
         */
        fun onNotFoundDismissed(activity: ProximityActivity) {
            activity.handleResult(4)

            activity.viewModel.setUserResponded(true)
        }
    }

    /**
     * Set to this in onCreate and null until then. The dialog texts read through
     * context?.getString and the preference checks depend on onCreate having run first.
     */
    var context: Context? = null
    lateinit var firmwareValue: TextView
    lateinit var deviceAliasValue: TextView
    var circleView: View? = null
    var addressTextView: TextView? = null
    var errorDialog: AlertDialog? = null
    lateinit var actionButton: Button
    lateinit var connectionValue: TextView
    lateinit var firmwareLayout: LinearLayout
    var contentLayout: ConstraintLayout? = null
    lateinit var actionButton2: Button
    var distanceValueView: TextView? = null
    var arrivedView: TextView? = null
    var currentProgress: Int = 0
    var devicesLayout: LinearLayout? = null
    /**
     * Read only by setBottomMargin, where it is subtracted from padding * pendingCount.
     */
    var beaconCount: Int = 0
    /**
     * Built in initBeaconManager from the view model's identifiers. Ranging, monitoring and
     * stopping are all skipped through its let/run blocks while it is null.
     */
    var beaconRegion: Region? = null
    lateinit var progressBar: ProgressBar
    lateinit var connectionLayout: LinearLayout
    var rssiValue: Int = 0
    var menuItem: MenuItem? = null
    lateinit var deviceInfoLabel: TextView
    var messageView: View? = null
    lateinit var batteryInfoValue: TextView
    var addressLabel: TextView? = null
    lateinit var detailText: TextView
    var foundButton: Button? = null
    /**
     * Declared lateinit but not assigned in this class, so reading it before some other code sets
     * it would throw.
     */
    lateinit var distanceFlag: DistanceFlag
    lateinit var viewModel: SyncViewModel
    val syncViewModel: SyncViewModel get() = viewModel
    lateinit var addressText: TextView
    lateinit var bottomLayout: LinearLayout
    var bluetoothDialog: AlertDialog? = null
    var positiveButton: Button? = null
    var messageTitle: TextView? = null
    lateinit var distanceLayout: LinearLayout
    lateinit var scrollView: NestedScrollView
    var ll_message_1: LinearLayout? = null
    var ll_message_3: LinearLayout? = null
    var preferences: SharedPreferences? = null
    /**
     * The layout params of detailText, captured once in onCreate. setBottomMargin edits this same
     * object and then asks detailText to lay out again.
     */
    lateinit var proximityDisplayCircleLayoutParams: ConstraintLayout.LayoutParams
    var messageText: TextView? = null
    lateinit var circleImage: ImageView
    var locationDialog: AlertDialog? = null
    var ll_message_4: LinearLayout? = null
    var ll_message_2: LinearLayout? = null
    var signalLevel: Int = 0
    /**
     * Cancelled and purged by the range notifier when a matching beacon arrives while
     * isTimerScheduled is true.
     */
    var timer: Timer? = null
    lateinit var bleLayout: LinearLayout
    var listenerRegistration: ListenerRegistration? = null
    var playSoundButton: Button? = null
    var statusText: TextView? = null
    @JvmField var isActivityInForeground = false
    var distanceLabel: TextView? = null
    var hintText: TextView? = null
    var negativeButton: Button? = null
    /**
     * When true, the next matching beacon cancels and purges timer and clears this flag, so the
     * timer is stopped once per scheduling.
     */
    var isTimerScheduled = false
    var rootView3: View? = null
    var redirectDialog: View? = null
    var findButton: Button? = null
    var soundButton: Button? = null
    lateinit var circleBackgroundLayout: LinearLayout
    var adminSession: RoleChangeController? = null
    lateinit var accessPointLabel: TextView
    lateinit var deviceInfoDropdownPanel: LinearLayout
    lateinit var distanceText: TextView
    lateinit var accessPointNameView: TextView
    lateinit var addressView: TextView
    lateinit var distanceValueText: TextView
    lateinit var bleEnabledValue: TextView
    lateinit var countText: TextView
    lateinit var arrivedIndicator: TextView
    lateinit var addressLabelText: TextView
    var connectionStatusLayout: LinearLayout? = null
    var logTag2: String = ProximityActivity::class.java.simpleName
    /**
     * True after a successful server connection and false after a failure or an offline report.
     * While true, onResume does not post scanRunnable and onPause skips switching the beacon
     * manager to background mode.
     */
    var connected = false
    var retryCount = 0
    var isConnected: Boolean? = null
    var pendingState: Int = 0
    var alertDialog: AlertDialog? = null
    var permissionDialog: AlertDialog? = null
    /**
     * Set in onResume and cleared in onPause. onBeaconServiceConnect reads it to choose foreground
     * scanning when the service connects while the screen is visible.
     */
    var activityInForeground = false
    var layoutView: View? = null
    var distanceMode = 0
    val activityContext: Context? get() = context
    var button: Button? = null
    var constraintLayout: ConstraintLayout? = null
    lateinit var signalValueText: TextView
    lateinit var signalCircleLayout: LinearLayout
    var homeClickCount: Int = 0
    var pendingCount: Int = 0
    var currentMode = 0
    var detailLayout: LinearLayout? = null
    var mainView: View? = null
    var infoTextView: TextView? = null
    var loggingMenuItem: MenuItem? = null
    @JvmField var contentView: View? = null
    var dialogPositiveButton: Button? = null
    var dialogNegativeButton: Button? = null
    var mainLayout: LinearLayout? = null
    var currentState: Int = 0
    var btnNo: Button? = null
    var buttonLayout: LinearLayout? = null
    var btnYes: Button? = null
    var llMessage1: LinearLayout? = null
    var llMessage3: LinearLayout? = null
    var sharedPreferences: SharedPreferences? = null
    var llMessage4: LinearLayout? = null
    var llMessage2: LinearLayout? = null
    /**
     * Initialised from logTag2 after logTag2 itself, because properties initialise in declaration
     * order. It copies the value once, so later changes to logTag2 do not reach it.
     */
    var tag: String = logTag2

    // Log tag, decoded at construction time
    var TAG: String = run {
        // Computed once per instance during construction. Each code point of the literal is moved
        // by the ShortTable entry at i modulo the table size, xor twice the key plus i. Example:
        // with a table of 4 entries, position 5 uses entry 1.
        val key = (SeedGenerator.seed() xor 0x7187).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = Utf8Category.forCodePoint(code)
            val value = codec.decode(code)
            val table = ShortTable.table
            codes[i] = codec.encode((table[i % table.size].toInt() xor (key + key + i)) + value)
            i++
        }
        String(codes, 0, i)
    }

    /**
     * Nullable on purpose for refreshConnection: it blocks the sound button only when the value is
     * exactly true, so both null and false let it be enabled.
     */
    var playSoundInProgress: Boolean? = false
    /**
     * Started on every clicked view in onClick. It fades from full opacity to 0.8.
     */
    val buttonClickAnimation = AlphaAnimation(1.0f, 0.8f)
    /**
     * Posted in onResume when not connected and removed in onPause and onDestroy; both go through
     * the static mainHandler.
     */
    val scanRunnable: Runnable = ScanTask()

    // Re-enables the play sound button once the sound has finished
    val soundFinishedRunnable = Runnable {
        // Acts only when playSoundButton is set. Otherwise the posted runnable does nothing, and
        // playSoundInProgress keeps its previous value.
        if (playSoundButton != null) {
            playSoundInProgress = false
            setPlaySoundButtonEnabled(true)
        }
    }

    /**
     * A shared instance from getInstance. onResume registers its network callback and onPause
     * unregisters it, both only when the scanner preference is off.
     */
    val wifiStatusReceiver: WifiStatusReceiver = WifiStatusReceiver.getInstance()
    /**
     * Taken from TrackingService when the activity is constructed. processIntent starts
     * getSelectedDeviceData only when this is non-null.
     */
    var firestore: FirebaseFirestore? = TrackingService.getFirebaseFirestore()
    /**
     * The value returned by scanIntervalMs; it is not read anywhere else in this class.
     */
    val threshold = 50

    // Resumes scanning once Bluetooth has been switched on
    val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Both the action and the extra name are built from literals at receive time. The extra
        // defaults to Int.MIN_VALUE, so a broadcast without it never equals 12 and is ignored.
        override fun onReceive(context: Context, intent: Intent) {
            // 12 is BluetoothAdapter.STATE_ON
            if (intent.action == StringDecoder.decode("", (SeedSource.seed() xor 0xffff8232.toInt()).toShort())
                && intent.getIntExtra(TextDecoder.decode("",
                    (KeySeed.seed() xor 0xffffae40.toInt()).toShort()), Int.MIN_VALUE) == 12) {
                // The shared static progress dialog is dismissed and cleared first, so it does not
                // stay over the screen once the start chain goes on.
                if (progressDialog != null) {
                    val dialog = progressDialog
                    dialog?.dismiss()
                    progressDialog = null
                }
                // Passes false as fromDialog and then unregisters this receiver from inside
                // onReceive, so it fires at most once for each registration made by
                // showLoggedOutDialog.
                this@ProximityActivity.startProximityScan(false)
                this@ProximityActivity.unregisterReceiver(this)
            }
        }
    }

    /**
     * Forwards to handlePreferenceChange, which calls preferenceListener. The lambda reads that
     * property only when invoked, and by then construction, including the later declaration, has
     * finished.
     */
    val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        handlePreferenceChange(sharedPreferences, key)
    }
    /**
     * Returns the same object as soundFinishedRunnable, so a Handler callback posted or removed
     * under either name is the same callback.
     */
    val playSoundRunnable: Runnable get() = soundFinishedRunnable
    val wifiReceiver: WifiStatusReceiver get() = wifiStatusReceiver
    val pulseAnimation: AlphaAnimation get() = buttonClickAnimation

	/**
	 * The order of steps matters. The view model exists before the intent extra is read because
	 * setUserId needs it. setContentView comes before any findViewById, and each lateinit view is
	 * bound before updateProgress and the layout-params capture read it.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Logger2.log(logTag2, StringDecoderA2.decode("", (SeedProvider.seed() xor 0xffffaf25.toInt()).toShort()))

		val session0 = RoleChangeController.getInstance(this)
		adminSession = session0
		val docRef = FirestoreRepository.userDocRef

		val firestoreForRepo: FirebaseFirestore = TrackingService.getFirebaseFirestore()

		val factory = ViewModelFactory2(FirestoreRepository(this, firestoreForRepo))


		// ViewModelProvider keeps one SyncViewModel for this activity across configuration
		// changes, and the factory is only used when none exists yet.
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
			// The user id is set only when the extra is present; otherwise the view model keeps
			// whatever value it already holds.
			if (it.hasExtra(extraKey)) {
				viewModel.setUserId(intent.getStringExtra(extraKey))
			}
		}
		setContentView(R.layout.proximity_activity_new)

		// isDeviceModelValid picks the layout variant everywhere: here it hides the action bar,
		// and later it picks the dropdown label that gets clicks, the sound icon position and
		// whether the circle views are shown.
		if (DeviceGuardianUtils.isDeviceModelValid()) supportActionBar?.hide()

		redirectDialog = findViewById(R.id.proximity_screen_layout)

		soundButton = findViewById(R.id.playSoundBtn)
		soundButton?.setOnClickListener(this@ProximityActivity)


		rootView3 = findViewById(R.id.showZdsError)

		circleImage = findViewById(R.id.locator)
		progressBar = findViewById(R.id.v_progressBar)
		// Runs right after progressBar is bound, because reading the lateinit property earlier
		// would throw. 50 is also the value showTimeoutDialog resets the bar to.
		updateProgress(50)
		detailText = findViewById(R.id.proximity_value)

		addressText = findViewById(R.id.proximity_value_display)


		// The cast needs detailText's parent to be a ConstraintLayout; any other parent throws
		// ClassCastException here.
		val params3 = detailText.layoutParams as ConstraintLayout.LayoutParams
		proximityDisplayCircleLayoutParams = params3

		// The listener holds this activity and is called on every global layout pass of the
		// progress bar's view tree.
		progressBar.viewTreeObserver.addOnGlobalLayoutListener(ProgressLayoutListener(this@ProximityActivity))  // check for layout updates


		// This is the same view as soundButton (R.id.playSoundBtn); both properties end up
		// pointing at one button.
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
			// Only one of the two dropdown labels gets this activity as its click listener, so
			// onClick sees either access_point or device_info, never both.
			accessPointLabel.setOnClickListener(this) else
			deviceInfoLabel.setOnClickListener(this)

		// Records the adapter state once; the start chain below asks the adapter again instead of
		// reading this field.
		if (BluetoothAdapter.getDefaultAdapter().isEnabled())
			bluetoothEnabled = true else bluetoothEnabled = false

		Logger2.log(logTag2, StringDecoderC.decode("", (SeedGenerator.seed() xor 0x63e2).toShort()) + bluetoothEnabled)

		val extras = intent.extras
		// Defaults to true when an extras bundle exists but lacks the key. When the intent carries
		// no extras at all, the result is false, because null == true is false.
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
		// context must be set before the autoStart block below, which passes it to the permission
		// and network checks.
		context = this

		// The retry count, forced flag and scan time are reset on every create, so a recreated
		// activity starts counting again.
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

		// isScanning is static, so this also clears the flag for any other instance that set it.
		isScanning = false


		connected = false


		// With autoStart the chain is Bluetooth, then permissions, then network, and each step
		// either starts the next or stops at a dialog or a permission request.
		// handleConnectionState is the last step: it reads the intent and sets up ranging. Without
		// autoStart none of this starts.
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

			// Shows the no-signal text until ranging reports the device.
			addressText.text = getString(R.string.no_signal_value)
			if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
				// With Bluetooth off, the dialog path turns it on, and bluetoothReceiver resumes
				// with startProximityScan(false) once the adapter reports it is on.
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

		// With a user id, the button follows isSoundEnabled for the application context; without
		// one it starts enabled.
		if (!viewModel.userId.isNullOrEmpty())
			updateSoundButton(viewModel.isSoundEnabled(applicationContext)) else
			updateSoundButton(true)



		DeviceGuardianUtils.resetLocationDialog()


		// Registered here and unregistered in onDestroy. The listener lives only as long as this
		// activity instance.
		registerPreferenceListener()

		DeviceGuardianUtils.updateStatusView(this, rootView3)


		Logger2.log(logTag2, StringDecoderA2.decodeShifted("", (RandomBits.seed() xor 0x53c).toShort()) + viewModel.userId)


		// Marks the view model active only when a user id was given, either by the intent extra or
		// already held in the view model.
		if (!viewModel.userId.isNullOrEmpty())
			viewModel.setActive(true)

		setTitle(getString(R.string.app_name))

		// Every observer uses this activity as its lifecycle owner, so LiveData delivers events
		// only while the activity is at least started and drops the observers when it is
		// destroyed.
		viewModel.getTitleText().observe(this@ProximityActivity, Observer<String> { message ->
			showMessage(this,
				message
			)
		})


		// Null maps to false in onConnectedChanged, so an unset value counts as a lost connection
		// and triggers the reconnect snackbar.
		viewModel.isConnected.observe(this@ProximityActivity, Observer { connected ->
			onConnectedChanged(
				connected
			)
		})
		// getProgressShown feeds onWaitingFinished, which only dismisses: true closes the progress
		// and false is ignored.
		viewModel.getProgressShown().observe(this@ProximityActivity, Observer { startSync -> onSyncStart(startSync) })
		viewModel.getSendingState().observe (this@ProximityActivity, Observer { status ->
			onStatusUpdate (this,
				status
			)
		})
		viewModel.getStatusPair().observe(this@ProximityActivity, Observer { dialogState ->
			showDeviceDialog(
				dialogState
			)
		})
		viewModel.getWaitingFlag().observe(this@ProximityActivity, Observer { status ->
			setWaitingState(this,
				status
			)
		})
		// A true value here finishes the activity through onStatusResult.
		viewModel.getResultPending().observe(this@ProximityActivity, Observer { status ->
			onDisconnected(
				status
			)
		})
		viewModel.getSavedFlag().observe(this@ProximityActivity, Observer { status ->
			onStatusDialogRequested(this,
				status
			)
		})
		viewModel.getCancelledFlag().observe(this@ProximityActivity, Observer { deleted ->
			onDeviceDeleted(this,
				deleted
			)
		})
		// The value reaches onConnectionUpdate, where only exactly 1 counts as connected and every
		// other value disables the sound button.
		viewModel.getLastTimestamp().observe(this@ProximityActivity, Observer { value ->
			onConnectionUpdate(this,
				value
			)
		})
		// Each new response map refills the rows and runs initBeaconManager again through
		// onDataReceived.
		viewModel.getResponseData().observe(this@ProximityActivity, Observer { map -> onDataReceived(this, map) })
		viewModel.getDialogPair().observe(this@ProximityActivity, Observer { address ->
			onDeviceDetected(this,
				address
			)
		})
		viewModel.getLoadingStateValue().observe(this@ProximityActivity, Observer { message -> showAlertMessage(message) })
		viewModel.getSettingsDataValue().observe(this@ProximityActivity, Observer { map -> onDeviceInfoReceived(this, map) })
	}

    /**
     * Reads four string extras into inputCode, statusText, messageText and detailText, sets the
     * wait time and then calls dw(). The three identifiers are set before dw() because
     * initBeaconManager builds the region from them.
     */
    private fun loadIntentData() {
        // Decode the obfuscated log text character by character
        val key = (KeyProviderE.nextKeySeed() xor 0x276f).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val category = Utf8Category.forChar(ch)
            // The key here derives from KeyProviderE.nextKeySeed(). Each code point is moved
            // forward by three times the key plus its index.
            codePoints[index] = category.fromOffset(key + key + key + index + category.toOffset(ch))
            index++
        }
        Logger2.log(logTag2, String(codePoints, 0, index))
        val intent = intent

        intent?.let {
            // Process intent data
            val key1 = (SeedProvider.getSeed() xor 0xffff8281.toInt()).toShort()
            val codePoints1 = IntArray("".length)
            val cursor1 = CharCursor("")
            var index1 = 0
            while (cursor1.hasNext()) {
                val ch = cursor1.next()
                val category = Utf8Category.forChar(ch)
                codePoints1[index1] = category.fromOffset(key1 + index1 + category.toOffset(ch))
                index1++
            }
            viewModel.setInputCode(it.getStringExtra(String(codePoints1, 0, index1)))

            val key2 = (MersenneTwister.getSeedInt() xor 0xffff8859.toInt()).toShort()
            val step2 = (MersenneTwister.getSeedInt() xor 0xffffc532.toInt()).toShort()
            val codePoints2 = IntArray("".length)
            val cursor2 = CharCursor("")
            var index2 = 0
            while (cursor2.hasNext()) {
                val ch = cursor2.next()
                val category = Utf8Category.forChar(ch)
                val offset = category.toOffset(ch)
                val table = ShortTable.table
                // The extra name for statusText comes from the ShortTable entry at index2 modulo
                // the table size, xor twice key2 plus index2 * step2, added to each code point.
                codePoints2[index2] = category.fromOffset((table[index2 % table.size].toInt() xor (key2 + key2 + index2 * step2)) + offset)
                index2++
            }
            viewModel.setStatusText(it.getStringExtra(String(codePoints2, 0, index2)))

            val key3 = (MersenneTwister.getSeedInt() xor 0xfffffb9c.toInt()).toShort()
            val codePoints3 = IntArray("".length)
            val cursor3 = CharCursor("")
            var index3 = 0
            while (cursor3.hasNext()) {
                val ch = cursor3.next()
                val category = Utf8Category.forChar(ch)
                codePoints3[index3] = category.fromOffset((key3.toInt() xor index3) + category.toOffset(ch))
                index3++
            }
            viewModel.setMessageText(it.getStringExtra(String(codePoints3, 0, index3)))

            val key4 = (SeedGenerator.getSeed() xor 0x56d2).toShort()
            val codePoints4 = IntArray("".length)
            val cursor4 = CharCursor("")
            var index4 = 0
            while (cursor4.hasNext()) {
                val ch = cursor4.next()
                val category = Utf8Category.forChar(ch)
                codePoints4[index4] = category.fromOffset(category.toOffset(ch) - (key4 + key4 + key4 + index4))
                index4++
            }
            viewModel.setDetailText(it.getStringExtra(String(codePoints4, 0, index4)))
            viewModel.setWaitTime(1L)

            // A false result, from any stage of initBeaconManager failing, leaves FeatureFlags
            // untouched and shows the scan error snackbar.
            if (dw()) {
                FeatureFlags.setActive()
            }
            else {
                val error = resources.getString(R.string.ble_beacon_scan_int_error)
                showSnackBarInfo(error, 0)
            }
        }
    }

    /**
     * Runs after loadIntentData. keepInput false reads the input code again from its extra. With a
     * selection, it clears busy, shares data, syncs with mode 2 and, when Firestore is available,
     * submits the code and starts syncing. Without a selection, or with no intent, the activity
     * finishes.
     */
    private fun processIntent(keepInput: Boolean) {
        val key = (SeedProvider.getSeed() xor 0xffffc808.toInt()).toShort()
        val shift = (SeedProvider.getSeed() xor 0xffffc234.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val category = Utf8Category.forChar(ch)
            codePoints[index] = category.fromOffset(category.toOffset(ch) - (key + index) - shift)
            index++
        }
        Logger2.log(logTag2, String(codePoints, 0, index))
        val intent = intent

        intent?.let { intentData ->
            if (!keepInput) {
                viewModel.setInputCode(intentData.getStringExtra(LegacyUtils.decodeStringShift("",
                    (SeededRandom.nextInt() xor 0xffffaecf.toInt()).toShort())))
            }
            // The selection's value is cast to String only for the log line.
            if (viewModel.getSelection() != null) {
                Logger2.log(logTag2, AppUtils.decodeStringCRC("",
                    (MersenneTwister.getSeedInt() xor 0xffff9db9.toInt()).toShort(),
                    (MersenneTwister.getSeedInt() xor 0xffffd4be.toInt()).toShort()) +
                        DeviceGuardianUtils.formatForLog(viewModel.getSelection().value as String?))
                // Busy is cleared before shareData(false), so a later onDestroy can run its
                // pending sync while no other busy flag is set.
                viewModel.setBusy(false)
                val applicationContext = applicationContext
                viewModel.shareData(false, applicationContext)
                Logger2.log(logTag2, CryptoUtils.decodeWithOffset("",
                    (SeededRandom.nextInt() xor 0xffff9775.toInt()).toShort()))
                viewModel.performSync(2, -1, false)

                if (firestore != null) {
                    val key1 = (KeyProviderE.nextKeySeed() xor 0x4e66).toShort()
                    val codePoints1 = IntArray("".length)
                    val cursor1 = CharCursor("")
                    var index1 = 0
                    while (cursor1.hasNext()) {
                        val ch = cursor1.next()
                        val category = Utf8Category.forChar(ch)
                        codePoints1[index1] = category.fromOffset(key1 + key1 + index1 + category.toOffset(ch))
                        index1++
                    }
                    Logger2.log(logTag2, String(codePoints1, 0, index1))
                    getSelectedDeviceData()
                }
            } else {
                val key1 = (KeyProviderC.nextConfigSeed() xor 0xffffc2c6.toInt()).toShort()
                val codePoints1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var index1 = 0
                while (cursor1.hasNext()) {
                    val ch = cursor1.next()
                    val category = Utf8Category.forChar(ch)
                    val offset = category.toOffset(ch)
                    val table = ShortTable.table
                    codePoints1[index1] = category.fromOffset(offset - (table[index1 % table.size].toInt() xor (key1 + index1)))
                    index1++
                }
                Logger2.logw(logTag2, String(codePoints1, 0, index1), 4)
                // Without a selection there is nothing to find, so the screen closes after a
                // warning-level log at level 4.
                finish()
            }
         } ?: run {
            // No intent data, finish activity
            val key1 = (SeedGenerator.getSeed() xor 0x3fa3).toShort()
            val codePoints1 = IntArray("".length)
            val cursor1 = CharCursor("")
            var index1 = 0
            while (cursor1.hasNext()) {
                val ch = cursor1.next()
                val category = Utf8Category.forChar(ch)
                val offset = category.toOffset(ch)
                val table = ShortTable.table
                codePoints1[index1] = category.fromOffset((table[index1 % table.size].toInt() xor (key1 + key1 + index1)) + offset)
                index1++
            }
            Logger2.logw(logTag2, String(codePoints1, 0, index1), 4)
            finish()
        }
    }

    /**
     * The dialog is created at most once per instance, because alertDialog is never cleared. Later
     * messages are only logged and the first dialog keeps its text. OK dismisses and finishes
     * through onDismissAndFinish.
     */
    private fun showErrorDialog(message: String) {
        val key = (RandomBits.getSeed() xor 0xffff8cfb.toInt()).toShort()
        val step = (RandomBits.getSeed() xor 0xffffe438.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val category = Utf8Category.forChar(ch)
            val offset = category.toOffset(ch)
            val table = ShortTable.table
            // The log text uses the ShortTable entry for each position, xor (index * step + key),
            // subtracted from the code point.
            codePoints[index] = category.fromOffset(offset - (table[index % table.size].toInt() xor (index * step + key)))
            index++
        }
        Logger2.logi(logTag2, String(codePoints, 0, index), 0)
        if (alertDialog == null) {
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setCancelable(false)
            dialogBuilder.setMessage(message)
            dialogBuilder.setNegativeButton(resources.getString(R.string.ok)) { dialog, which ->
                onDismissAndFinish(this, dialog, which)
            }
            alertDialog = dialogBuilder.create()
            alertDialog?.show()
        } else {
            // A dialog was already created, only log it
            val key1 = (MersenneTwister.getSeedInt() xor 0xffff82f8.toInt()).toShort()
            val codePoints1 = IntArray("".length)
            val cursor1 = CharCursor("")
            var index1 = 0
            while (cursor1.hasNext()) {
                val ch = cursor1.next()
                val category = Utf8Category.forChar(ch)
                codePoints1[index1] = category.fromOffset(category.toOffset(ch) - (key1.toInt() xor index1))
                index1++
            }
            Logger2.loge(logTag2, String(codePoints1, 0, index1), 0)
        }
    }


    /**
     * Same pattern as showErrorDialog but with errorDialog. Its OK button reports result 1, which
     * connects with mode 1 unless no address is selected.
     */
    private fun showMessageDialog(errorMsg: String) {
        Logger2.log(logTag2, StringDecoderC.decodeWithOffset("", (ConfigSeedSource.decodedValue() xor 0xffff9155.toInt()).toShort()), 0)
        if (errorDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(errorMsg)
            builder.setNegativeButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                handleResult(1)
            }
            errorDialog = builder.create()
            errorDialog?.show()
        } else {
            val key = (BuildSeedSource.nextInt() xor 0xffffff85.toInt()).toShort()
            val step = (BuildSeedSource.nextInt() xor 0xffffc17f.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val decoder = CharDecoder.of(codePoint)
                // Each code point found by CharDecoder is moved forward by (count * step) xor key.
                codes[count] = decoder.codeAt(((count * step) xor key.toInt()) + decoder.indexOf(codePoint))
                count++
            }
            Logger2.log(logTag2, String(codes, 0, count), 0)
        }
    }

    /**
     * Mirrors onPause step for step: foreground flag, admin session link, network callback, then
     * scanning, which runs only while not connected.
     */
    override fun onResume() {
        super.onResume()
        Logger2.log(logTag2, StringDecoderB.decodeTextWithKey("", (ClockSeedSource.getSeedInt() xor 0xffffdca2.toInt()).toShort(), (ClockSeedSource.getSeedInt() xor 0xffffcbe9.toInt()).toShort()), 0)
        activityInForeground = true
        // Only role 0 gets this activity attached to the role-change controller, with any pending
        // revert cleared; onPause detaches it under the same role test.
        if (AdminLoginActivity.getSignedInUserRole() == 0) {
            adminSession?.activity = this
            adminSession?.revertPending = false
        }
        // Registered only when the scanner preference is off, and onPause unregisters under the
        // same test, so both calls must see the same preference value to stay paired.
        if (!AppPreferences2.isScannerEnabled(context)) {
            wifiReceiver.registerNetworkCallback(this)
        }
        if (!connected) {
            // postDelayed takes milliseconds, so 3 runs the scan task almost at once. onPause
            // removes it if it has not run yet.
            mainHandler?.postDelayed(scanRunnable, 3L)
            setBackgroundMode(false)
        }
        DeviceUtils.checkLocationEnabled(this)
        DeviceUtils.updateStatusView(this, rootView3)
    }

    /**
     * Acts only when autoStart is set and this activity is bound to the manager. True moves
     * scanning to the background periods from initBeaconManager (10000 ms scans every 300000 ms),
     * and false returns to 100 ms scans.
     */
    private fun setBackgroundMode(backMode: Boolean) {
        if (autoStart && beaconManager?.isBound(this) == true) {
            beaconManager?.setBackgroundMode(backMode)
        }
    }

    /**
     * super runs first, then the foreground flag is cleared, the admin link and network callback
     * are undone, and the pending scan task is removed.
     */
    override fun onPause() {
        super.onPause()
        activityInForeground = false
        val key = (IntMixerB.seedValue() xor 0xffffb7cf.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val decoder = CharDecoder.of(codePoint)
            codes[count] = decoder.codeAt(decoder.indexOf(codePoint) - (key + count))
            count++
        }
        Logger2.log(logTag2, String(codes, 0, count), 1)
        if (AdminLoginActivity.getSignedInUserRole() == 0) {
            adminSession?.activity = null
            adminSession?.revertPending = false
        }
        if (!AppPreferences2.isScannerEnabled(context)) {
            wifiReceiver.unregisterNetworkCallback()
        }
        mainHandler?.removeCallbacks(scanRunnable)
        // While connected, scanning is left in its current mode instead of being slowed to
        // background periods.
        if (connected) return
        setBackgroundMode(true)
    }

    /**
     * Does not call super, so Back never closes the screen directly; it shows the exit dialog,
     * whose continue button runs handleExit.
     */
    override fun onBackPressed() {
        val key = (CipherKeySource.getSeed() xor 0x4bc4).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val decoder = CharDecoder.of(codePoint)
            val index = decoder.indexOf(codePoint)
            val table = KeyTable.table
            codes[count] = decoder.codeAt((table[count % table.size].toInt() xor (key + key + count)) + index)
            count++
        }
        Logger2.logWithLevel(logTag2, String(codes, 0, count), 0)
        this.showExitDialog(getString(R.string.exit_msg_kroger))
    }

    /**
     * When the view model is not busy and an input code value exists, a mode-1 sync runs unless
     * the preference flag is set, and data is shared either way. Then scanning stops, observers
     * and sync are dropped, open dialogs are closed and the preference listener is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val offset = (ClockSeedSource.getSeedInt() xor 0xffffa2f9.toInt()).toShort()
        val step = (ClockSeedSource.getSeedInt() xor 0xffffb7eb.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val decoder = CharDecoder.of(codePoint)
            val index = decoder.indexOf(codePoint)
            val table = KeyTable.table
            codes[count] = decoder.codeAt(index - (table[count % table.size].toInt() xor (count * step + offset)))
            count++
        }
        Logger2.log(logTag2, String(codes, 0, count), 1)
        if (!viewModel.busyFlag && viewModel.getInputCodeValue().value != null) {
            val message = StringDecoderA.decodeWithKeys("", (DeviceSeedSource.decodedValue() xor 0x5b3b).toShort(), (DeviceSeedSource.decodedValue() xor 0x73e8).toShort())
            val flagKey = KeyNameLookupD.keyName("", (BuildSeedSource.nextInt() xor 0xfffffd4c.toInt()).toShort(), (BuildSeedSource.nextInt() xor 0xffffa861.toInt()).toShort())
            Logger2.logMessage(logTag2, message + AppPreferences2.getFlag(context, flagKey))
            if (!AppPreferences2.getFlag(context, flagKey)) {
                viewModel.performSync(1, -1, false)
            }
            val appCtx = getApplicationContext()
            viewModel.shareData(true, appCtx)
        }
        mainHandler?.removeCallbacks(scanRunnable)
        // Scanning was only started under autoStart, so only then is it stopped and the active
        // feature flag cleared.
        if (autoStart) {
            stopBeaconScanning()
            FeatureFlags.clearActive()
        }
        // The saved-flag observers are removed explicitly before cancelSync, so an event raised by
        // cancelling does not open the status dialog on a destroyed screen.
        viewModel.getSavedFlag().removeObservers(this)
        viewModel.cancelSync()
        DeviceUtils.dismissProgress(this)
        // Dialogs that are still showing are dismissed so none is left attached to the destroyed
        // window.
        if (permissionDialog != null) {
            val dialog = permissionDialog
            if (dialog!!.isShowing) dialog.dismiss()
        }
        if (alertDialog != null) {
            val dialog = alertDialog
            if (dialog!!.isShowing) dialog.dismiss()
        }
        if (errorDialog != null) {
            val dialog = errorDialog
            if (dialog!!.isShowing) dialog.dismiss()
        }
        // When the tracking service is running, beacon ranging is handed back to it after this
        // screen has stopped its own.
        if (TrackingService.serviceRunning) {
            TrackingService.handleBeaconRanging()
        }
        unregisterPreferenceListener()
    }

    /**
     * The animation starts on whichever view was clicked before the id switch, so it also plays
     * for ids that fall to the else branch.
     */
    override fun onClick(v: View) {
        Logger2.log(logTag2, StringDecoderD.decodeStringKeyed("", (DeviceSeedSource.decodedValue() xor 0x5613).toShort(), (DeviceSeedSource.decodedValue() xor 0x5e5d).toShort()), 0)
        v.startAnimation(pulseAnimation)
        val id = v.id
        when (id) {
            R.id.access_point -> {
                // Both dropdown branches toggle the same scroll view. The label's end icon
                // switches between the collapsed and expanded drawables to match.
                if (scrollView.visibility == View.GONE) {
                    scrollView.visibility = View.VISIBLE
                    val image = ContextCompat.getDrawable(this, R.drawable.drop_down_collapsed)
                    accessPointLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null)
                } else {
                    scrollView.visibility = View.GONE
                    val image = ContextCompat.getDrawable(this, R.drawable.drop_down)
                    accessPointLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null)
                }
            }
            R.id.device_info -> {
                if (scrollView.visibility == View.GONE) {
                    scrollView.visibility = View.VISIBLE
                    val image = ContextCompat.getDrawable(this, R.drawable.drop_down_collapsed)
                    deviceInfoLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null)
                } else {
                    scrollView.visibility = View.GONE
                    val image = ContextCompat.getDrawable(this, R.drawable.drop_down)
                    deviceInfoLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null)
                }
            }
            R.id.playSoundBtn -> {
                // The callback's result decides: true plays or pauses through onPlaySoundClicked,
                // and false starts the runtime permission request.
                DeviceUtils.checkNetworkState(context) { granted ->
                    if (granted) {
                        onPlaySoundClicked()
                    } else {
                        PermissionManager(this, this).requestMissingPermissions()
                    }
                }
            }
            R.id.found -> {
                val prefix = StringDecoderA.decodeWithKeys("", (IntMixerB.seedValue() xor 0xffffb99d.toInt()).toShort(), (IntMixerB.seedValue() xor 0xfffffaaf.toInt()).toShort())
                val offset = (IntMixerB.seedValue() xor 0xfffffaae.toInt()).toShort()
                val shift = (IntMixerB.seedValue() xor 0xffffa262.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val decoder = CharDecoder.of(codePoint)
                    // The flag name comes from each code point minus (offset + count), plus shift.
                    codes[count] = decoder.codeAt(decoder.indexOf(codePoint) - (offset + count) + shift)
                    count++
                }
                val flagKey = String(codes, 0, count)
                Logger2.logMessage(logTag2, prefix + AppPreferences2.getFlag(context, flagKey))
                // With the flag set, the simple found dialog finishes the screen; otherwise the
                // runtime-message or yes/no dialog reports the result to the view model.
                if (AppPreferences2.getFlag(context, flagKey)) showFoundDeviceDialog()
                else showFoundDeviceDialog2()
            }
            else -> {}
        }
    }

    /**
     * The OK button cancels the sync, turns an active sync off when the sync state is not
     * ClockSource.DEFAULT, then dismisses and finishes.
     */
    private fun showFoundDeviceDialog() {
        val offset = (ConfigSeedSource.decodedValue() xor 0xffff98f8.toInt()).toShort()
        val step = (ConfigSeedSource.decodedValue() xor 0xffffc1ef.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val decoder = CharDecoder.of(codePoint)
            val index = decoder.indexOf(codePoint)
            val table = KeyTable.table
            codes[count] = decoder.codeAt((table[count % table.size].toInt() xor (offset + offset + count * step)) + index)
            count++
        }
        Logger2.logMessage(logTag2, String(codes, 0, count))
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(context?.getString(R.string.found_device_title))
        builder.setMessage(context?.getString(R.string.found_device_message))
        builder.setPositiveButton(context?.getString(R.string.ok)) { dialog, _ ->
            viewModel.cancelSync()
            // Stop an active sync before leaving the screen.
            if (viewModel.getSyncState() != ClockSource.DEFAULT) {
                if (viewModel.isSyncActive()) {
                    viewModel.setSyncActive(false)
                }
            }
            dialog.dismiss()
            finish()
        }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Action 1000 confirms the play-sound request with a snackbar. 1001 and 1002 are accepted
     * silently, and any other code is only logged.
     */
    override fun onSuccess(actionCode: Int, data: Any) {
        Logger.log(logTag, run {
            val key = (SeedGenerator.value() xor 0xffffd0c9.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val category = Utf8Category.of(ch)
                codes[length] = category.encode(category.decode(ch) - (key.toInt() xor length))
                length++
            }
            String(codes, 0, length)
        }, 1)
        when (actionCode) {
            1000 -> {
                Logger.log(logTag, run {
                    val key = (SeedGenerator.value() xor 0xffff99ac.toInt()).toShort()
                    val offset = (SeedGenerator.value() xor 0xffff983a.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val category = Utf8Category.of(ch)
                        codes[length] = category.encode(category.decode(ch) - (key + length) + offset)
                        length++
                    }
                    String(codes, 0, length)
                }, 1)
                showSnackBarInfo(resources.getString(R.string.play_sound_has_been_requested), 0)
            }
            1001, 1002 -> {
            }
            else -> {
                Logger.log(logTag, run {
                    val key = (SeedGenerator.value() xor 0xffffeb36.toInt()).toShort()
                    val factor = (SeedGenerator.value() xor 0xffffb75c.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val category = Utf8Category.of(ch)
                        codes[length] = category.encode(category.decode(ch) - ((length * factor) xor key.toInt()))
                        length++
                    }
                    String(codes, 0, length)
                }, 0)
            }
        }
    }

    /**
     * Only action 1000 reports anything to the user. Its log line joins two built texts with the
     * error code and message, for example "...404...timeout".
     */
    override fun onFailure(actionCode: Int, errorCode: Int, errMsg: String) {
        Logger.log(logTag, StringCipher.unscramble("", (NoiseSource.value() xor 0xffffbd59.toInt()).toShort()), 4)
        if (actionCode == 1000) {
            Logger.log(logTag, run {
                val key = (EntropySource.value() xor 0xffffbbbd.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val category = Utf8Category.of(ch)
                    val decoded = category.decode(ch)
                    val keys = KeyTable.keys
                    codes[length] = category.encode((keys[length % keys.size].toInt() xor (key + key + length)) + decoded)
                    length++
                }
                String(codes, 0, length)
            } + errorCode + run {
                val key = (KeySource.value() xor 0x5122).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val category = Utf8Category.of(ch)
                    codes[length] = category.encode(key + key + key + length + category.decode(ch))
                    length++
                }
                String(codes, 0, length)
            } + errMsg, 4)
            showSnackBarInfo(resources.getString(R.string.play_sound_failed), 0)
        }
    }

    // Beacons library
    override fun onBeaconServiceConnect() {
        // Called by the beacon library once bindInternal in initBeaconManager has connected. It
        // clears old notifiers, installs new ones, then starts ranging and monitoring in
        // beaconRegion.
        Logger.print(logTag, run {
            val key = (NoiseSource.value() xor 0xffff987e.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val category = Utf8Category.of(ch)
                codes[length] = category.encode(key + key + key + length + category.decode(ch))
                length++
            }
            String(codes, 0, length)
        })
        // The service can connect after the activity is already visible; this puts scanning into
        // foreground periods in that case.
        if (activityInForeground) {
            setBackgroundMode(false)
        }

        Logger.print(logTag, StringDecoder.decode("", (EntropySource.value() xor 0xffffacf3.toInt()).toShort(),
            (EntropySource.value() xor 0xffffbe11.toInt()).toShort()))
        // The manager is static and shared, so old monitor notifiers are removed before a new one
        // is added; otherwise a second connect would report region events twice.
        ProximityActivity.beaconManager?.removeAllMonitorNotifiers()

        Logger.print(logTag, run {
            val key = (EntropySource.value() xor 0xfffff0da.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val category = Utf8Category.of(ch)
                codes[length] = category.encode(key + length + category.decode(ch))
                length++
            }
            String(codes, 0, length)
        })
        ProximityActivity.beaconManager?.addMonitorNotifier(RegionMonitorListener(this@ProximityActivity))
        Logger.print(logTag, run {
            val key = (EntropySource.value() xor 0xffffc765.toInt()).toShort()
            val factor = (EntropySource.value() xor 0xffffac84.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val category = Utf8Category.of(ch)
                val decoded = category.decode(ch)
                val keys = KeyTable.keys
                codes[length] = category.encode((keys[length % keys.size].toInt() xor (key + key + length * factor)) + decoded)
                length++
            }
            String(codes, 0, length)
        })

        // Same reason for range notifiers: each connect installs exactly one fresh notifier on the
        // shared manager.
        ProximityActivity.beaconManager?.removeAllRangeNotifiers()
        Logger.print(logTag, run {
            val key = (KeySource.value() xor 0x59f5).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val category = Utf8Category.of(ch)
                codes[length] = category.encode((key.toInt() xor length) + category.decode(ch))
                length++
            }
            String(codes, 0, length)
        })
        // Called for every ranging cycle with the beacons seen; an empty collection only logs.
        ProximityActivity.beaconManager?.addRangeNotifier { beacons, region ->
            Logger.log(logTag, run {
                val key = (SeedGenerator.value() xor 0xffffe0a9.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val category = Utf8Category.of(ch)
                    codes[length] = category.encode(category.decode(ch) - (key + length))
                    length++
                }
                String(codes, 0, length)
            }, 0)
            Logger.print(logTag, StringDecoder.unpack("", (SeedGenerator.value() xor 0xffff89c2.toInt()).toShort(),
                (SeedGenerator.value() xor 0xfffff77b.toInt()).toShort()) + beacons.size)
            if (beacons.size > 0) {
                Logger.log(logTag, run {
                    val key = (SeedProvider.value() xor 0x7a00).toShort()
                    val offset = (SeedProvider.value() xor 0x2e).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val category = Utf8Category.of(ch)
                        codes[length] = category.encode(key + length + category.decode(ch) - offset)
                        length++
                    }
                    String(codes, 0, length)
                }, 0)
                for (beacon in beacons) {

                    val value = viewModel.statusText.value
                    // Matching is by exact string equality between id1 and statusText. A null
                    // statusText matches nothing, so every beacon then goes to the else branch and
                    // is only logged.
                    if ((value != null)
                        && (beacon.id1.toString().equals(value))) {
                        Logger.log(logTag, CipherText.reveal("", (EntropySource.value() xor 0xfffffc6b.toInt()).toShort()) + beacon.rssi, 0)

                        // The timer is cancelled only while isTimerScheduled is true, and the flag
                        // is cleared so a later match skips this step.
                        if (isTimerScheduled) {
                            timer?.cancel()
                            timer?.purge()
                            isTimerScheduled = false
                        }

                        onBeaconDetected(beacon)

                    } else {
                        Logger.log(logTag, run {
                            val key = (SeedGenerator.value() xor 0xffffd1e9.toInt()).toShort()
                            val offset = (SeedGenerator.value() xor 0xffffd9cd.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var length = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val category = Utf8Category.of(ch)
                                codes[length] = category.encode(category.decode(ch) - (key + length) + offset)
                                length++
                            }
                            String(codes, 0, length)
                        } + viewModel.statusText, 0)
                        Logger.log(logTag, run {
                            val key = (RandomBits.value() xor 0xffffcb8c.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var length = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val category = Utf8Category.of(ch)
                                codes[length] = category.encode(category.decode(ch) - (key + key + length))
                                length++
                            }
                            String(codes, 0, length)
                        } + beacon.id1, 0)

                    }
                }
            } else {
                Logger.log(logTag, run {
                    val key = (SeedGenerator.value() xor 0xffffd4dd.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val category = Utf8Category.of(ch)
                        codes[length] = category.encode(key + key + length + category.decode(ch))
                        length++
                    }
                    String(codes, 0, length)
                }, 0)
            }
        }

        // Ranging and monitoring start in separate try blocks, so a failure in one is logged at
        // level 4 and the other is still attempted.
        try {
            Logger.print(logTag, LiteralDecoder.decodeLiteral("", (SeedProvider.value() xor 0x4541).toShort()))
            beaconRegion?.run {
                ProximityActivity.beaconManager?.startRangingBeaconsInRegion(this)
                Logger.print(logTag, StringCipher.unmask("", (SeedGenerator.value() xor 0xffffbbf3.toInt()).toShort()) + this)
            }
        } catch (e: Exception) {
            Logger.logError(logTag, e.message, 4)
        }

        try {
            Logger.print(logTag, StringDecoder.unpack("", (KeySupplier.value() xor 0xffffc572.toInt()).toShort(),
                (KeySupplier.value() xor 0xfffffc4d.toInt()).toShort()))
            beaconRegion?.run {
                ProximityActivity.beaconManager?.startMonitoringBeaconsInRegion(this)
                Logger.print(logTag, CharDecoder.decode("", (NoiseSource.value() xor 0xffffdb84.toInt()).toShort(),
                    (NoiseSource.value() xor 0xffffd240.toInt()).toShort()) + this)
            }
        } catch (e: Exception) {
            Logger.logError(logTag, e.message, 4)
        }

    }


    /**
     * Any int is passed straight to the bar, which limits it to its own range.
     */
    fun updateProgress(progress: Int) {
        // Decode the obfuscated log text
        val key1 = (SeedSource.key() xor 0xffffd5aa.toInt()).toShort()
        val key2 = (SeedSource.key() xor 0xffff9766.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCodePoint()
            val transform = Utf8Category.of(code)
            codes[index] = transform.fromCode(key1 + index + transform.toCode(code) - key2)
            index++
        }
        Logger3.log(logTag, String(codes, 0, index) + progress)
        progressBar.progress = progress
    }

    /**
     * Shows no dialog. On the UI thread it grays the signal views: on valid models the signal
     * circle, otherwise the pin, texts and progress, then resets progress to 50, the margin and
     * visibility.
     */
    fun showTimeoutDialog() {
        // Decode the obfuscated log text
        val key = (MaskSource.key() xor 0x2768).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCodePoint()
            val transform = Utf8Category.of(code)
            codes[index] = transform.fromCode((key.toInt() xor index) + transform.toCode(code))
            index++
        }
        Logger3.log(logTag, String(codes, 0, index))
        runOnUiThread {
            if (DeviceGuardianUtils.isDeviceModelValid()) {
                signalCircleLayout.setBackgroundResource(R.drawable.circle_gray)
                signalValueText.setTextColor(resources.getColor(R.color.dgGray))
                signalValueText.text = getString(R.string.no_signal_value)
            } else {
                addressText.setTextColor(resources.getColor(R.color.dgGray))
                progressBar.setBackgroundColor(resources.getColor(R.color.dgGray))
                circleImage.setImageDrawable(getDrawable(R.drawable.vector_location_pin_with_notch_no_signal))
                val context = activityContext
                // With no context, the drawable stays null and detailText keeps its current
                // background.
                val drawable: Drawable? = if (context != null) {
                    ContextCompat.getDrawable(context, R.drawable.circle_gray)
                } else {
                    null
                }
                if (drawable != null) {
                    detailText.background = drawable
                }
                updateProgress(50)
                addressText.text = getString(R.string.no_signal_value)
                // Passing 0 makes the margin equal to minus beaconCount, since 0 * pendingCount is
                // 0.
                setBottomMargin(0)
                updateViewVisibility()
            }
        }
    }

    /**
     * runOnUiThread runs BeaconDistanceUpdater at once when already on the UI thread and posts it
     * otherwise, so the range notifier's thread never touches views directly.
     */
    private fun onBeaconDetected(beacon: Beacon) {
        // Decode the obfuscated log text
        val key1 = (ShiftSource.key() xor 0xffffb0ff.toInt()).toShort()
        val key2 = (ShiftSource.key() xor 0xffffa16f.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCodePoint()
            val transform = Utf8Category.of(code)
            codes[index] = transform.fromCode(transform.toCode(code) - ((index * key2) xor key1.toInt()))
            index++
        }
        Logger3.log(logTag, String(codes, 0, index))
        runOnUiThread(BeaconDistanceUpdater(beacon, this))
    }

    fun setBottomMargin(padding: Int) {
        // Example: padding 10, pendingCount 3 and beaconCount 4 give 10 * 3 - 4 = 26 as the bottom
        // margin.
        val marginPadding = (padding * pendingCount - beaconCount)
        proximityDisplayCircleLayoutParams.bottomMargin = marginPadding
        detailText.requestLayout()
    }

    fun updateViewVisibility() {
        // Valid models hide the pin, bar, value and caption; all others show them. The choice does
        // not depend on any beacon state.
        val isValidModel = DeviceGuardianUtils.isDeviceModelValid()
        if (isValidModel) {
            circleImage.visibility = View.GONE
            progressBar.visibility = View.GONE
            detailText.visibility = View.GONE
            addressText.visibility = View.GONE
        } else {
            circleImage.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            detailText.visibility = View.VISIBLE
            addressText.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the enable-Bluetooth progress and stores it in the static progressDialog. The receiver
     * is registered before enable() is called, so the state change cannot arrive before anything
     * listens for it.
     */
    private fun showLoggedOutDialog() {
        Logger3.log(logTag, StringUnshifter.decode("", (ShiftSource.key() xor 0xfffffcce.toInt()).toShort(), (ShiftSource.key() xor 0xffff97a9.toInt()).toShort()))
        val dialog = ProgressDialog(this)
        progressDialog = dialog
        dialog.setTitle("")
        progressDialog?.setMessage(resources.getString(R.string.enable_bluetooth))
        progressDialog?.show()
        // Decode the obfuscated log text
        val logKey = (MaskSource.key() xor 0x50a).toShort()
        val logCodes = IntArray("".length)
        val logCursor = CharCursor("")
        var logIndex = 0
        while (logCursor.hasMore()) {
            val code = logCursor.nextCodePoint()
            val transform = Utf8Category.of(code)
            logCodes[logIndex] = transform.fromCode(transform.toCode(code) - (logKey + logKey + logIndex))
            logIndex++
        }
        Logger3.logDebug(logTag, String(logCodes, 0, logIndex), 0)
        // Decode the obfuscated intent action
        val actionKey = (XorSource.key() xor 0xffffc852.toInt()).toShort()
        val actionCodes = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionIndex = 0
        while (actionCursor.hasMore()) {
            val code = actionCursor.nextCodePoint()
            val transform = Utf8Category.of(code)
            actionCodes[actionIndex] = transform.fromCode(actionKey + actionKey + actionIndex + transform.toCode(code))
            actionIndex++
        }
        // The intent filter holds only the action built from the literal, so the receiver is
        // called for that action alone.
        val filter = IntentFilter(String(actionCodes, 0, actionIndex))
        registerReceiver(bluetoothReceiver, filter)
        BluetoothAdapter.getDefaultAdapter().enable()
        FeatureFlags.setReady()
    }

    /**
     * Three stages, each in its own try: get the manager, build the region and parser, then set
     * the periods and bind. A failing stage logs at level 4 and returns false, and later stages
     * don't run. True comes only after bindInternal, and its completion arrives in
     * onBeaconServiceConnect.
     */
    private fun initBeaconManager(): Boolean {
        Logger3.log(logTag, StringUnmasker.decode("", (XorSource.key() xor 0xffffdaa9.toInt()).toShort(), (XorSource.key() xor 0xffff9d4d.toInt()).toShort()))
        try {
            beaconManager = BeaconManager.getInstanceForApplication(applicationContext)
        } catch (exception: Exception) {
            Logger3.logLevel(logTag, exception.message, 4)
            return false
        }
        try {
            // statusText serves both as the region's unique id and as its first identifier;
            // messageText and detailText become the second and third. The range notifier compares
            // id1 with the same statusText.
            beaconRegion = Region(
                syncViewModel.statusText.value as String?,
                Identifier.parse(syncViewModel.statusText.value as String?),
                Identifier.parse(syncViewModel.messageText.value as String?),
                Identifier.parse(syncViewModel.detailText.value as String?)
            )
            // setRssiFilterImplClass is static, so ArmaRssiFilter applies to every user of the
            // beacon library in the process.
            BeaconManager.setRssiFilterImplClass(ArmaRssiFilter::class.java)
            beaconManager?.beaconParsers?.add(
                BeaconParser().setBeaconLayout(BeaconParser.ALTBEACON_LAYOUT)
            )
        } catch (exception: Exception) {
            Logger3.logLevel(logTag, exception.message, 4)
            return false
        }
        try {
            // Foreground scans last 100 ms back to back. Background scans last 10000 ms every
            // 300000 ms. A region counts as exited after 1000 ms without a beacon.
            BeaconManager.setRegionExitPeriod(1000L)
            beaconManager?.setForegroundBetweenScanPeriod(0L)
            beaconManager?.setBackgroundScanPeriod(10000L)
            beaconManager?.setBackgroundBetweenScanPeriod(300000L)
            beaconManager?.setForegroundScanPeriod(100L)
            beaconManager?.bindInternal(this)
        } catch (exception: Exception) {
            Logger3.logLevel(logTag, exception.message, 4)
            return false
        }
        return true
    }

    /**
     * Returns at once when no manager was ever set. Otherwise it stops monitoring and ranging in
     * separate try blocks, then removes both kinds of notifier and unbinds, so a later
     * initBeaconManager starts unbound.
     */
    fun stopBeaconScanning() {
        Logger3.log(logTag, StringUnscrambler.decode("", (NoiseSource.key() xor 0xffffa4db.toInt()).toShort(), (NoiseSource.key() xor 0xffffc227.toInt()).toShort()))
        if (beaconManager == null) {
            return
        }
        try {
            beaconRegion?.let {
                beaconManager?.stopMonitoringBeaconsInRegion(it)
            }
        } catch (ex: Exception) {
            Logger3.logLevel(logTag, StringUnmasker.decode("", (MaskSource.key() xor 0x13ae).toShort(), (MaskSource.key() xor 0x70ba).toShort()) + ex.message, 4)
        }
        try {
            beaconRegion?.let {
                beaconManager?.stopRangingBeaconsInRegion(it)
            }
        } catch (ex:Exception) {
            // Decode the obfuscated log prefix
            val key = (SaltSource.key() xor 0xffff9a6b.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCodePoint()
                val transform = Utf8Category.of(code)
                codes[index] = transform.fromCode(transform.toCode(code) - (key.toInt() xor index))
                index++
            }
            Logger3.logLevel(logTag, String(codes, 0, index) + ex.message, 4)
        }
        beaconManager?.removeAllMonitorNotifiers()
        beaconManager?.removeAllRangeNotifiers()
        beaconManager?.unbind(this)
    }


    /**
     * This function converts dp units into equivalent pixels,
     * depending on the device density.
     *
     * @param dp      The dp units to be converted.
     * @param context The context (used to resolve resources, etc).
     * @return returns converted value.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        // The 0.5 rounds to the nearest pixel before truncation. Example: 16 dp at density 2.0
        // gives 16 * 2 + 0.5 = 32.5, so 32 px; at 1.5 gives 24.5, so 24.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Sign-in is always hidden on this screen. The logging entry is shown only when its preference
     * flag is set.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = this.menuInflater
        inflater.inflate(R.menu.opt_menu, menu)
        menu.findItem(R.id.signin).isVisible = false
        loggingMenuItem = menu.findItem(R.id.logging_setting)
        loggingMenuItem?.let { it.isVisible = AppPreferences2.getFlag(
            this,
            ApkPathResolver.decodeTextWithKey(
                "",
                (MersenneTwister.getSeedInt() xor 0xffffd6e1.toInt()).toShort(),
                (MersenneTwister.getSeedInt() xor 0xffffb7bf.toInt()).toShort(),
            ),
        ) }
        return true
    }

    /**
     * Home goes through onBackPressed, so it shows the exit dialog instead of closing. Items not
     * handled here go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Logger3.log(logTag, ApkPathResolver.decodeText("", (RandomBits.getSeed() xor 0x5dc0).toShort()))
                onBackPressed()
                return true
            }
            R.id.about -> {
                val aboutKey = (DeviceSeedSource.getDeviceSeed() xor 0x66f1).toShort()
                val aboutCodes = IntArray("".length)
                val aboutCursor = CharCursor("")
                var aboutIndex = 0
                while (aboutCursor.hasNext()) {
                    val codePoint = aboutCursor.next()
                    val category = Utf8Category.forCodePoint(codePoint)
                    aboutCodes[aboutIndex] = category.encodeValue((aboutKey.toInt() xor aboutIndex) + category.decodeValue(codePoint))
                    aboutIndex++
                }
                Logger3.log(logTag, String(aboutCodes, 0, aboutIndex))
                DeviceGuardianUtils.showAboutDialog(this)
                return true
            }
            R.id.logging_setting -> {
                Logger3.log(logTag, CryptoUtils.decodeWithKeyTable("", (XorShiftState.seedValue() xor 0xffffd5c2.toInt()).toShort(), (XorShiftState.seedValue() xor 0xffffe8e3.toInt()).toShort()))
                ActivityLauncher.instance.launchActivity(context, LoggingSettingsActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK, null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This function pauses the connected device when the user id check passes,
     * otherwise it requests a sync.
     *
     */
    fun onPlaySoundClicked () {
        // When the user id passes EmdkVersionGate.matchesExactName, the current device is paused
        // instead of a new sync being requested.
        if (EmdkVersionGate.matchesExactName(viewModel.getUserId())) {
            stopCurrentRequest()
        } else {
            viewModel.requestSync(DeviceInfoCollector.getDeviceKey(applicationContext) , validateInput(), true)
        }
    }

    private fun stopCurrentRequest() {
        val device: CommandRelay? = GuardianController.getInstance().getCurrentDevice()
        // Acts only on a device whose connection status is ConnectionState3.CONNECTED; with no
        // current device or any other status nothing happens.
        device?.let { if (it.getConnectionStatus() == ConnectionState3.CONNECTED) it.pauseAfterSync() }
    }

    /**
     * This function validates the input and returns false if it is empty.
     * When the input is empty and a status text is present, a retry dialog is shown.
     *
     * @return true if the input is not empty, false otherwise.
     */
    private fun validateInput(): Boolean {
        // check if input text length > 0
        if (TextUtils.isEmpty(viewModel.getInputCodeValue().value)) {
            // Reached when the input code value is null or empty, as TextUtils.isEmpty treats
            // both.
            val emptyKey = (RandomBits.getSeed() xor 0x1afd).toShort()
            val emptyStep = (RandomBits.getSeed() xor 0x4b98).toShort()
            val emptyCodes = IntArray("".length)
            val emptyCursor = CharCursor("")
            var emptyIndex = 0
            while (emptyCursor.hasNext()) {
                val codePoint = emptyCursor.next()
                val category = Utf8Category.forCodePoint(codePoint)
                emptyCodes[emptyIndex] = category.encodeValue(category.decodeValue(codePoint) - ((emptyIndex * emptyStep.toInt()) xor emptyKey.toInt()))
                emptyIndex++
            }
            Logger3.log(logTag, String(emptyCodes, 0, emptyIndex))
            if (!TextUtils.isEmpty(viewModel.getStatusText().value)) {
                val statusKey = (KeyProviderC.getKeyValue() xor 0xffff9bfe.toInt()).toShort()
                val statusOffset = (KeyProviderC.getKeyValue() xor 0xfffff12f.toInt()).toShort()
                val statusCodes = IntArray("".length)
                val statusCursor = CharCursor("")
                var statusIndex = 0
                while (statusCursor.hasNext()) {
                    val codePoint = statusCursor.next()
                    val category = Utf8Category.forCodePoint(codePoint)
                    statusCodes[statusIndex] = category.encodeValue(category.decodeValue(codePoint) - (statusKey + statusIndex) + statusOffset)
                    statusIndex++
                }
                Logger3.log(logTag, String(statusCodes, 0, statusIndex))
                DeviceGuardianUtils.dismissProgress(this)
                // The retry button runs startConnection, which calls this check again, so the user
                // can retry until an input code arrives or they cancel.
                showAlertDialog(resources.getString(R.string.unable_to_reach_server),
                    resources.getString(R.string.retry_btn_text), resources.getString(R.string.cancel),
                        Runnable { startConnection(this) })
            }
            return false
        }
        return true
    }



    /** This function show information in Snackbar for specific amount of time.
     *
     * @param info The information need to be show.
     * @param mode The mode the information to be show.
     */
    fun showSnackBarInfo(info: String, mode: Int){
        // Posts to the UI thread, so network callbacks and the range path can call it too.
        runOnUiThread { showSnackBarWithMode(this, mode, info) }
    }

    /** This function shows the exit dialog.
     *
     * @param msg The message to be show.
     */
    fun showExitDialog(msg: String?){
        // Continue runs handleExit; cancel only closes the dialog and keeps the screen.
        Logger3.log(logTag, AppUtils.decodeTextWithKey("", (SeedProvider.seedValue() xor 0xffffe85b.toInt()).toShort()))
        showAlertDialog(msg, resources.getString(R.string.continue_txt), resources.getString(R.string.cancel),
                Runnable { handleExit(this) })
    }

    /**
     * This function show alert dialog.
     * @param msg The message to be show in dialog.
     * @param positiveBtnText The text of positive button.
     * @param negativeBtnText The text of negative button.
     * @param callback The Runnable need to be called.
     */
    fun showAlertDialog(msg: String?, positiveBtnText: String?, negativeBtnText: String?, callback: Runnable?) {
        // Builds a fresh, non-cancellable dialog on each call and keeps no reference, so onDestroy
        // cannot dismiss it like the stored dialogs.
        val bu1 = AlertDialog.Builder(this)
        bu1.setCancelable(false)
        bu1.setMessage(msg)
        bu1.setNegativeButton(negativeBtnText,
                DialogInterface.OnClickListener { dialog, id ->
                    // Dismiss the alert dialog
                    dismissDialog2(dialog, id)
                })
        bu1.setPositiveButton(positiveBtnText,
                DialogInterface.OnClickListener { dialog1, id ->
                    onPositiveClicked(callback, dialog1, id)
                })
        val dialog = bu1.create()
        dialog.show()
    }

    private fun showFoundDeviceDialog2() {
        LogUtil.debug(logTag2, nLE.BU("", (HTr.lr() xor 0x134f).toShort(), (HTr.lr() xor 0x6219).toShort()))

        val alertDialogBuilder2 = AlertDialog.Builder(this)
        alertDialogBuilder2.setCancelable(false)

        val dw = viewModel
        val map: HashMap<String, HashMap<String, Any>> = AppPreferences2.getScanResults(context)
        // filteredDevices is the map from filterSettings. bindDialogViews hands it to
        // updateSectionVisibility, which removes two keys from it in place.
        val filteredDevices = dw.filterSettings(map)

        LogUtil.log(logTag2, LLE.QU("", (QO.lr() xor 0xffffd693.toInt()).toShort(),
            (QO.lr() xor 0xffffe177.toInt()).toShort()) + filteredDevices.size, 0)

        // Decode an obfuscated message
        val prefixKey = (rZr.lr() xor 0xffffac5e.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = Vx("")
        var prefixCount = 0
        while (prefixReader.FKw()) {
            val unit = prefixReader.lKw()
            val codec = xr.lr(unit)
            prefixCodes[prefixCount] = codec.kfF(codec.dfF(unit) - (prefixKey.toInt() xor prefixCount))
            prefixCount++
        }
        LogUtil.debug(logTag2, String(prefixCodes, 0, prefixCount) +
            viewModel.getConnectedDevices().isNullOrEmpty())

        val isPackageInstalled = DeviceGuardianUtils.checkPackageInstalled(context)

        val view2: View?

        val alertDialog2: AlertDialog

        // The runtime-message layout is used only when all four hold: the package is installed,
        // scan results exist, the filter kept at least one entry, and connected devices are known.
        // Anything else falls back to a plain yes/no dialog.
        if (isPackageInstalled && isRuntimeMessageEnabled() &&
            filteredDevices.size > 0 && !viewModel.getConnectedDevices().isNullOrEmpty()
        ) {
            val inflater2: LayoutInflater = LayoutInflater.from(context)
            view2 = inflater2.inflate(R.layout.proximity_runtime_message_dialog, null)
            alertDialogBuilder2.setView(view2)

            alertDialog2 = alertDialogBuilder2.create()

            // Decode an obfuscated message
            val dialogKey = (wPr.lr() xor 0xffffa919.toInt()).toShort()
            val dialogOffset = (wPr.lr() xor 0xfffffb49.toInt()).toShort()
            val dialogCodes = IntArray("".length)
            val dialogReader = Vx("")
            var dialogCount = 0
            while (dialogReader.FKw()) {
                val unit = dialogReader.lKw()
                val codec = xr.lr(unit)
                dialogCodes[dialogCount] = codec.kfF(codec.dfF(unit) - (dialogKey + dialogCount) + dialogOffset)
                dialogCount++
            }
            LogUtil.debug(logTag2, String(dialogCodes, 0, dialogCount))

            bindDialogViews(view2, filteredDevices, alertDialog2)
            alertDialog2.show()

        } else {
            // Decode an obfuscated message
            val fallbackKey = (wPr.lr() xor 0xfffff6c4.toInt()).toShort()
            val fallbackCodes = IntArray("".length)
            val fallbackReader = Vx("")
            var fallbackCount = 0
            while (fallbackReader.FKw()) {
                val unit = fallbackReader.lKw()
                val codec = xr.lr(unit)
                fallbackCodes[fallbackCount] = codec.kfF(codec.dfF(unit) - (fallbackKey + fallbackKey + fallbackCount))
                fallbackCount++
            }
            LogUtil.debug(logTag2, String(fallbackCodes, 0, fallbackCount))

            alertDialogBuilder2.setTitle(context?.getString(R.string.device_found_text))
            alertDialogBuilder2.setMessage(context?.getString(R.string.found_device))
            alertDialogBuilder2.setNegativeButton(resources.getString(R.string.alert_no),
                ::dismissDialog)
            // Yes reports result 3 and records the response; No, wired above, only closes the
            // dialog.
            alertDialogBuilder2.setPositiveButton(resources.getString(R.string.alert_yes)) { di, which ->
                onDeviceConfirmed(this, di, which)
            }

            alertDialog2 = alertDialogBuilder2.create()
            alertDialog2.show()
        }
    }

    /**
     * Wires Yes and No to the shared companion handlers and then shows only the message sections
     * that match keys in the map. A null view leaves the dialog with no buttons bound.
     */
    private fun bindDialogViews(view2: View?, map: HashMap<String, HashMap<String, Any>>, alertDialog2: AlertDialog) {
        if (view2 != null) {
            llMessage1 = view2.findViewById(R.id.ll_message_1)
            llMessage2 = view2.findViewById(R.id.ll_message_2)
            llMessage3 = view2.findViewById(R.id.ll_message_3)
            llMessage4 = view2.findViewById(R.id.ll_message_4)

            btnYes = view2.findViewById(R.id.btnYes)
            btnNo = view2.findViewById(R.id.btnNo)

            btnYes?.isEnabled = true
            btnNo?.isEnabled = true

            btnYes?.setOnClickListener { onYesClicked(this, alertDialog2, it) }
            btnNo?.setOnClickListener { onNoClicked(alertDialog2, it) }

            updateSectionVisibility(map)
        }
    }


    /**
     * With no selected address the activity finishes before any progress is shown. Otherwise the
     * progress appears, the state is cleared and connect runs with 3, 4 or 1, and the service is
     * bound in every case.
     */
    private fun handleResult(resultCode: Int) {
        val dw = viewModel

        if (TextUtils.isEmpty(dw.getSelectedAddress().value)) {
            LogUtil.debug(logTag2, LLE.Vr("", (QO.lr() xor 0xffffd4d1.toInt()).toShort()))
            finish()
            return
        }

        DeviceGuardianUtils.showProgress(this, resources.getString(R.string.please_wait), getString(R.string.connecting))

        when (resultCode) {
            3 -> {
                LogUtil.debug(logTag2, TLE.Qr("", (hv.lr() xor 0xffffa296.toInt()).toShort()) + resultCode)

                viewModel.clearState()

                LogUtil.log(logTag2, OLE.lr("", (fQr.lr() xor 0x4fea).toShort()), 0)

                val connectedDevices = viewModel.getConnectedDevices()
                // Auto-reconnect is turned off when no connected devices are known, before
                // connecting with mode 3.
                if (connectedDevices.isNullOrEmpty()) {
                    viewModel.setAutoReconnect(false)
                }

                viewModel.connect(3, 0, true)
            }
            4 -> {
                LogUtil.debug(logTag2, ALE.pU("", (QO.lr() xor 0xffff9f86.toInt()).toShort(),
                    (QO.lr() xor 0xffffcdb2.toInt()).toShort()) + resultCode)

                viewModel.clearState()

                // Decode an obfuscated message
                val scanKey = (fQr.lr() xor 0xc03).toShort()
                val scanCodes = IntArray("".length)
                val scanReader = Vx("")
                var scanCount = 0
                while (scanReader.FKw()) {
                    val unit = scanReader.lKw()
                    val codec = xr.lr(unit)
                    scanCodes[scanCount] = codec.kfF((scanKey.toInt() xor scanCount) + codec.dfF(unit))
                    scanCount++
                }
                LogUtil.log(logTag2, String(scanCodes, 0, scanCount), 0)

                viewModel.connect(4, 0, true)
            }
            else -> {
                // Decode an obfuscated message
                val modeKey = (fQr.lr() xor 0x1c03).toShort()
                val modeOffset = (fQr.lr() xor 0x73a1).toShort()
                val modeCodes = IntArray("".length)
                val modeReader = Vx("")
                var modeCount = 0
                while (modeReader.FKw()) {
                    val unit = modeReader.lKw()
                    val codec = xr.lr(unit)
                    modeCodes[modeCount] = codec.kfF(modeKey + modeCount + codec.dfF(unit) + modeOffset)
                    modeCount++
                }
                LogUtil.debug(logTag2, String(modeCodes, 0, modeCount) + resultCode)

                viewModel.clearState()

                LogUtil.log(logTag2,
                    mLE.Lr("", (QMr.lr() xor 0xffff87e9.toInt()).toShort()), 0)

                // Every code other than 3 and 4, such as 1 from the exit or error dialogs,
                // connects with mode 1 and -1.
                viewModel.connect(1, -1, true)
            }
        }

        // Bound after every branch, so the view model's service binding follows any handled
        // result.
        viewModel.bindService(true, applicationContext)

    }

    fun showNotFoundDialog(msg: String) {
        // Decode an obfuscated message
        val key = (HTr.lr() xor 0x5950).toShort()
        val step = (HTr.lr() xor 0x35a1).toShort()
        val codes = IntArray("".length)
        val reader = Vx("")
        var count = 0
        while (reader.FKw()) {
            val unit = reader.lKw()
            val codec = xr.lr(unit)
            val decoded = codec.dfF(unit)
            val table = qv.lr
            codes[count] = codec.kfF((table[count % table.size].toInt() xor (key + key + count * step)) + decoded)
            count++
        }
        LogUtil.debug(logTag2, String(codes, 0, count))

        // Yes reports result 4 through onNotFoundDismissed; No only closes the dialog.
        showAlertDialog(
            msg, resources.getString(R.string.alert_yes), resources.getString(R.string.alert_no),
            Runnable {
                onNotFoundDismissed(this)
            })
    }


    /**
     * Reacts to preference changes: connects to the selected device, refreshes the sound button
     * and shows a message for the matching keys.
     */
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            val flagKey = StepDecoder.decode("", (MaskSeed.value() xor 0x3581).toShort())
            // The first branch needs both a matching key and the flag being set, so switching the
            // flag off does nothing here. The sound branch runs only for users with an id.
            Logger.dp(tag, TextDecoder.unmask("", (BaseSeed.value() xor 0xfffffc02.toInt()).toShort()), 0)
            try {
                if (flagKey == key && AppPreferences2.getFlag(context, flagKey)) {
                    // The device is selected only while no connected device id is known, which
                    // keeps a second change of the same key from registering again.
                    if (viewModel.getConnectedDeviceId() == null ||
                        viewModel.getConnectedDeviceId().value?.isEmpty() == true
                    ) {
                        DeviceGuardianUtils.showProgressDialog(
                            this, resources.getString(R.string.please_wait),
                            getString(R.string.connecting)
                        )
                        selectDevice(viewModel.getSelectedDeviceId().value)
                    }
                } else if (!viewModel.getUserId().isNullOrEmpty()) {
                    val soundKey = StepDecoder.unmask("", (DriftSeed.value() xor 0xffffbd73.toInt()).toShort())
                    if (soundKey == key) {
                        updateSoundButton(viewModel.isSoundAllowed(applicationContext))
                        // When a task is pending and the current device is connected, it pauses
                        // after its sync, because the sound permission may have changed.
                        if (viewModel.isTaskPending()) {
                            val task = GuardianController.getInstance().getCurrentDevice()
                            if (task != null && task.isConnected()) {
                                task.pauseAfterSync()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in either branch is logged at level 4 and the progress dialog is
                // dismissed, so a failed registration does not leave it on screen.
                val errorKey = (BaseSeed.value() xor 0xffffdd08.toInt()).toShort()
                val errorCodes = IntArray("".length)
                val errorCursor = CodePointCursor("")
                var errorCount = 0
                while (errorCursor.hasNext()) {
                    val cp = errorCursor.next()
                    val glyph = GlyphMap.of(cp)
                    errorCodes[errorCount] = glyph.fromIndex(errorKey + errorCount + glyph.toIndex(cp))
                    errorCount++
                }
                Logger.ep(tag, String(errorCodes, 0, errorCount) + e.message, 4)
                DeviceGuardianUtils.dismissProgressDialog(this)
            }
            // Runs after the try/catch for every change, whatever happened above. A key equal to
            // the one built here shows the status message.
            val noticeSeed = (OffsetSeed.value() xor 0x7cb4).toShort()
            val noticeStep = (OffsetSeed.value() xor 0x7316).toShort()
            val noticeCodes = IntArray("".length)
            val noticeCursor = CodePointCursor("")
            var noticeCount = 0
            while (noticeCursor.hasNext()) {
                val cp = noticeCursor.next()
                val glyph = GlyphMap.of(cp)
                val index = glyph.toIndex(cp)
                val table = KeyTable.values
                noticeCodes[noticeCount] = glyph.fromIndex(
                    (table[noticeCount % table.size].toInt() xor (noticeSeed + noticeSeed + noticeCount * noticeStep)) + index
                )
                noticeCount++
            }
            if (String(noticeCodes, 0, noticeCount) == key) {
                DeviceGuardianUtils.showMessage(this, rootView3)
            }
        }


    /**
     * Marks the view model busy and shows one non-cancellable dialog; a second request while it
     * exists is only logged. OK clears permissionDialog and finishes.
     */
    fun showStatusChangeDialog() {
        val introKey = (MaskSeed.value() xor 0x6994).toShort()
        val introCodes = IntArray("".length)
        val introCursor = CodePointCursor("")
        var introCount = 0
        while (introCursor.hasNext()) {
            val cp = introCursor.next()
            val glyph = GlyphMap.of(cp)
            introCodes[introCount] = glyph.fromIndex(glyph.toIndex(cp) - (introKey + introKey + introKey + introCount))
            introCount++
        }
        Logger.i(tag, String(introCodes, 0, introCount))
        viewModel.setBusy(true)
        val showKey = (ShiftSeed.value() xor 0xffffaa8f.toInt()).toShort()
        val showStep = (ShiftSeed.value() xor 0xffffb2a0.toInt()).toShort()
        val showCodes = IntArray("".length)
        val showCursor = CodePointCursor("")
        var showCount = 0
        while (showCursor.hasNext()) {
            val cp = showCursor.next()
            val glyph = GlyphMap.of(cp)
            showCodes[showCount] = glyph.fromIndex(((showCount * showStep) xor showKey.toInt()) + glyph.toIndex(cp))
            showCount++
        }
        Logger.dp(tag, String(showCodes, 0, showCount), 0)
        if (permissionDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(getString(R.string.status_change_msg))
            builder.setPositiveButton(resources.getString(R.string.ok)) { di, _ ->
                di.dismiss()
                permissionDialog = null
                finish()
            }
            permissionDialog = builder.create()
            permissionDialog?.show()
        } else {
            Logger.dp(
                tag,
                PairDecoder.decode("", (MaskSeed.value() xor 0x65da).toShort(), (MaskSeed.value() xor 0x62aa).toShort()),
                0
            )
        }
    }

    /**
     * Both states share the same background; only the icon, text colour and enabled flag differ.
     * Valid models put the speaker icon above the text and all others put it on the left.
     */
    fun updateSoundButton(enable: Boolean) {
        Logger.i(tag, TextDecoder.decode("", (OffsetSeed.value() xor 0x68c6).toShort()))
        Logger.dp(
            tag,
            MixDecoder.decode("", (StepSeed.value() xor 0xffffc68e.toInt()).toShort(),
                (StepSeed.value() xor 0xffffe27d.toInt()).toShort()) + enable,
            0
        )
        if (enable) {
            soundButton?.setBackgroundResource(R.drawable.bg_play_sound_button_white)
            if(DeviceGuardianUtils.isDeviceModelValid()){
                soundButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.proximity_speaker_enabled, 0, 0)
            }else {
                soundButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.proximity_speaker_enabled, 0, 0, 0)
            }
            soundButton?.setTextColor(getColor(R.color.dgBlue))
            soundButton?.isEnabled = true
        } else {
            soundButton?.setBackgroundResource(R.drawable.bg_play_sound_button_white)
            if(DeviceGuardianUtils.isDeviceModelValid()) {
                soundButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.proximity_speaker_disabled, 0, 0)
            }else {
                soundButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.proximity_speaker_disabled, 0, 0, 0)
            }
            soundButton?.setTextColor(getColor(R.color.dgGray))
            soundButton?.isEnabled = false
        }
    }

    /**
     * Checks if devices have been successfully scanned nearby.
     * @return true if successfully scanned devices are found, false otherwise.
     */
    private fun hasConnectedDevices(): Boolean {
        // True when the stored scan results hold at least one entry; isRuntimeMessageEnabled
        // returns exactly this.
        val connectedDevices: MutableMap<String, HashMap<String, Any>> = AppPreferences2.getScanResults(context)
        return connectedDevices.isNotEmpty()
    }

    /**
     * All four sections are hidden first, then shown by key. Both keys are removed from the
     * caller's map, so devicesLayout appears only when some other entry remains. Example: a map
     * with only the two keys shows llMessage2 and the connection rows, but not the device list.
     */
    private fun updateSectionVisibility(deviceInfoData: HashMap<String, HashMap<String, Any>>) {
        devicesLayout?.visibility = View.GONE
        llMessage2?.visibility = View.GONE
        connectionLayout?.visibility = View.GONE
        connectionStatusLayout?.visibility = View.GONE
        val messageSeed = (TurnSeed.value() xor 0xffff8e7e.toInt()).toShort()
        val messageCodes = IntArray("".length)
        val messageCursor = CodePointCursor("")
        var messageCount = 0
        while (messageCursor.hasNext()) {
            val cp = messageCursor.next()
            val glyph = GlyphMap.of(cp)
            messageCodes[messageCount] = glyph.fromIndex((messageSeed.toInt() xor messageCount) + glyph.toIndex(cp))
            messageCount++
        }
        val messageKey = String(messageCodes, 0, messageCount)
        if (deviceInfoData.containsKey(messageKey)) {
            llMessage2?.visibility = View.VISIBLE
        }
        val connectionKey = ShiftDecoder.decode("", (SpinSeed.value() xor 0xffffab3e.toInt()).toShort())
        if (deviceInfoData.containsKey(connectionKey)) {
            connectionLayout?.visibility = View.VISIBLE
            connectionStatusLayout?.visibility = View.VISIBLE
        }
        deviceInfoData.remove(messageKey)
        deviceInfoData.remove(connectionKey)
        if (deviceInfoData.isNotEmpty()) {
            devicesLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Registers the device under the current user id; a null deviceId is passed through unchanged.
     */
    private fun selectDevice(deviceId: String?) {
        viewModel.registerDevice(deviceId, viewModel.getUserId())
    }

    /**
     * Registers the change listener for [android.content.SharedPreferences].
     */
    private fun registerPreferenceListener() {
        // The default preferences are kept in preferences so that unregisterPreferenceListener can
        // use the same object. If this never ran, unregistering does nothing.
        if (preferenceListener != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this)
            preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    /**
     * Unregisters the change listener for [android.content.SharedPreferences].
     */
    private fun unregisterPreferenceListener() {
        if (preferences != null && preferenceListener != null) {
            preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    /**
     * submitCode runs before startSync, so the sync works with the code just submitted.
     */
    fun getSelectedDeviceData() {
        viewModel.submitCode()
        viewModel.startSync()
    }

    /**
     * Cancels the current sync and then submits the code and starts syncing again.
     */
    override fun onTerminate() {
        super.onTerminate()
        viewModel.cancelSync()
        getSelectedDeviceData()
    }

    // ---- members that the pieces call and none of them defines

    /** The distance, in feet, that the progress bar and the distance text cover (SyncViewModel.statusLimit). */
    val scanIntervalMs: Int get() = threshold

    /** Whether the runtime-message dialog applies: runtime messages were received for nearby devices. */
    fun isRuntimeMessageEnabled(): Boolean = hasConnectedDevices()

    /** Sets up ranging for the device's beacon; false when the beacon manager can't be set up. */
    fun dw(): Boolean = initBeaconManager()

    /**
     * Only an alias, so soundFinishedRunnable and the observers share updateSoundButton's styling.
     */
    fun setPlaySoundButtonEnabled(enabled: Boolean) = updateSoundButton(enabled)

    /**
     * Calls the same listener that is registered with the default preferences, so both paths take
     * identical steps.
     */
    fun handlePreferenceChange(sharedPreferences: SharedPreferences, key: String?) {
        preferenceListener?.onSharedPreferenceChanged(sharedPreferences, key)
    }

    /** Goes on with the start once Bluetooth is on: permissions, then the network. */
    fun startProximityScan(fromDialog: Boolean) {
        // Without granted permissions it asks for them; otherwise it checks the network and then
        // continues in handleConnectionState.
        if (!AppPreferences2.isPermissionGranted(this)) {
            showPermissionRequest(fromDialog)
        } else {
            DeviceGuardianUtils.checkNetworkState(this) { isNetworkAvailable -> handleConnectionState(isNetworkAvailable) }
        }
    }

    /**
     * The fromDialog flag does not change the request; every call asks for any missing
     * permissions.
     */
    fun showPermissionRequest(fromDialog: Boolean) {
        PermissionManager(this, this).requestMissingPermissions()
    }

    /** With the network: the device to find comes from the intent, its beacon is ranged and its document followed. */
    fun handleConnectionState(isNetworkAvailable: Boolean) {
        // Only with the network does the screen read the intent and set up ranging. Without it,
        // the error dialog finishes the activity when dismissed.
        if (isNetworkAvailable) {
            loadIntentData()
            processIntent(false)
        } else {
            showErrorDialog(getString(R.string.network_is_not_available))
        }
    }

    /**
     * Null counts as disconnected, so an unset value resets the connection and disables the sound
     * button.
     */
    fun onConnectedChanged(connected: Boolean?) = onConnectionState(this, connected == true)

    /**
     * Forwards to onWaitingFinished, where only true dismisses the progress.
     */
    fun onSyncStart(shown: Boolean) = onWaitingFinished(this, shown)

    fun showDeviceDialog(texts: StatusPair<String, String>) = onStatusReceived(this, texts)

    fun onDisconnected(done: Boolean) = onStatusResult(this, done)

    fun showAlertMessage(loading: Boolean) = toggleProgress(this, loading)

    /**
     * Any message shown this way finishes the activity when its OK button is pressed.
     */
    fun displayMessage(message: String) = showErrorDialog(message)

    /** The device being found is connected to the server again (or not, [failed]): the sound button follows. */
    fun refreshConnection(failed: Boolean) {
        // Example: a successful report with playSoundInProgress null gives connected = true and
        // updateSoundButton(true), while a failure gives false, a red snackbar and a disabled
        // button.
        connected = !failed
        if (failed) {
            showSnackBarInfo(getString(R.string.server_connection_is_failed), 1)
        }
        updateSoundButton(!failed && playSoundInProgress != true)
    }

    /** The device being found went offline: no sound can be played on it until it comes back. */
    fun resetConnection() {
        // Clears connected, so the next onResume posts scanRunnable again and onPause can slow
        // scanning.
        connected = false
        updateSoundButton(false)
        showSnackBarInfo(getString(R.string.attempting_to_reconnect), 0)
    }

    /**
     * On valid models updateViewVisibility hides the bar again right after it is made visible.
     */
    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
        updateViewVisibility()
    }

    /** Shows the values of the device's document in the device-information rows. */
    fun updateUI(fields: Map<String, Any>) {
        // Missing keys and null values show the not-applicable text through textOf. Example:
        // fields without friendlyName leave the alias row reading not applicable.
        deviceAliasValue.text = textOf(fields["friendlyName"])
        accessPointNameView.text = textOf(fields["apFriendlyName"])
        addressView.text = textOf(fields["userId"])
        distanceValueText.text = textOf(fields["serialNumber"])
        // reportedAt is taken as epoch milliseconds and formatted with the default locale's
        // date-time format; a non-number value shows not applicable.
        val reportedAt = fields["reportedAt"] as? Number
        distanceText.text = if (reportedAt == null) getString(R.string.not_applicable)
            else DateFormat.getDateTimeInstance().format(Date(reportedAt.toLong()))
        // 1 reads as on, 2 as off, and anything else, including a missing value, as not
        // applicable.
        bleEnabledValue.text = when ((fields["secondaryBleInfo"] as? Number)?.toInt()) {
            1 -> getString(R.string.ble_on)
            2 -> getString(R.string.ble_off)
            else -> getString(R.string.not_applicable)
        }
        // 1 reads as connected, 2 as disconnected, and anything else as never connected.
        connectionValue.text = when ((fields["connectionState"] as? Number)?.toInt()) {
            1 -> getString(R.string.connected)
            2 -> getString(R.string.disconnected)
            else -> getString(R.string.never_connected)
        }
        val battery = fields["batteryLevel"] as? Number
        batteryInfoValue.text = if (battery == null) getString(R.string.not_applicable)
            else getString(R.string.battery_level_percentage, battery.toInt())
        // The three scanner rows are shown when the firmwareVersion key exists, even when its
        // value is null.
        val scanner = fields.containsKey("firmwareVersion")
        bottomLayout.visibility = if (scanner) View.VISIBLE else View.GONE
        circleBackgroundLayout.visibility = if (scanner) View.VISIBLE else View.GONE
        firmwareLayout.visibility = if (scanner) View.VISIBLE else View.GONE
        countText.text = textOf(fields["manufacturer"])
        addressLabelText.text = textOf(fields["dateOfManufacture"])
        firmwareValue.text = textOf(fields["firmwareVersion"])
    }

    /**
     * Any non-null value is shown through toString, so a number such as 42 becomes "42".
     */
    private fun textOf(value: Any?): String = value?.toString() ?: getString(R.string.not_applicable)
}
