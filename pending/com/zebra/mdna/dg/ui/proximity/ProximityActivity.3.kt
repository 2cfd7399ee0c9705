package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CharCursor
import app.util.ClockSource
import app.util.DeviceGuardianUtils
import app.util.LinkTypes
import app.util.Logger3
import app.util.MersenneTwister
import app.util.RandomBits
import app.util.ResultCallback2
import app.util.SeedGenerator
import app.util.SeedProvider
import app.util.SeededRandom
import app.util.StatusPair
import app.util.StringDecoder
import app.util.SyncState
import app.util.SyncViewModel
import app.util.TextDecoder
import app.util.Utf8Category
import app.util.XorShiftState
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import org.altbeacon.beacon.BeaconConsumer

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback2 {

    var soundButton: Button? = null
    var actionButton: Button? = null
    var accessPointLabel: TextView? = null
    var accessPointNameView: TextView? = null
    var bleEnabledValue: TextView? = null
    var batteryInfoValue: TextView? = null
    var deviceAliasValue: TextView? = null
    var addressText: TextView? = null
    var addressLabelText: TextView? = null
    var addressView: TextView? = null
    var distanceText: TextView? = null
    var preferences: SharedPreferences? = null
    lateinit var viewModel: SyncViewModel

    var bottomLayout: LinearLayout? = null
    var circleBackgroundLayout: LinearLayout? = null
    var distanceLayout: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var connectionStatusLayout: LinearLayout? = null
    var contentLayout: ConstraintLayout? = null

    var rootView: View? = null
    var isConnected: Boolean? = null
    var logTag2: String? = null
    var context: Context? = null
    var connectionLayout: LinearLayout? = null
    var errorDialog: AlertDialog? = null

    var retryCount: Int = 0

    var pendingState: Int = 0

    val playSoundRunnable: Runnable

    companion object {

        @JvmField
        val mainHandler: Handler? = Handler()

        /**
         * Updates the sound button for a new connection state.
         * @param state
         */
        @JvmStatic
        fun onConnectionUpdate(activity: ProximityActivity, state: Long?) {
            if (state == null || state != 1L) {
                val soundButton = activity.soundButton
                if (soundButton != null && soundButton.isEnabled) {
                    activity.updateSoundButton(false)
                    Logger3.log(activity.logTag2,
                            StringDecoder.decode("", (XorShiftState.value() xor 0xffff9e96.toInt()).toShort()), 0)
                }
            } else {
                if (LinkTypes.isSupported(activity.viewModel.linkType)) {
                    val applicationContext = activity.applicationContext
                    activity.updateSoundButton(activity.viewModel.hasRequiredPermissions(applicationContext))
                } else {
                    val soundButton = activity.soundButton
                    if (soundButton != null && !soundButton.isEnabled) {
                        if (activity.viewModel.syncState != SyncState.NONE) {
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
                            if (state != activity.viewModel.previousState.value) {
                                val message = activity.resources.getString(R.string.device_is_now_connected_to_server)
                                activity.showSnackBarInfo(message, 0)
                            }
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
        fun onDataReceived(activity: ProximityActivity, fields: Map<String, Any>) {
            activity.updateUI(fields)
        }

        /**
         * Receiver for dialog call
         */
        @JvmStatic
        fun onStatusDialogRequested(activity: ProximityActivity, requestDialog: Boolean) {
            if (requestDialog) activity.showStatusChangeDialog()
        }

        /**
         * Receiver
         */
        @JvmStatic
        fun setWaitingState(activity: ProximityActivity, enable: Boolean) {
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
            if (enable) {
                activity.isConnected = true
                //sending sound button is set to default state
                activity.updateSoundButton(false)
            } else {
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
                    mainHandler?.postDelayed(activity.playSoundRunnable, it)
                }
            }
        }

        @JvmStatic
        fun onConnectFailed(activity: ProximityActivity, status: String) {
            activity.refreshConnection(true)
        }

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
        fun onStatusReceived(activity: ProximityActivity, statusPair: StatusPair) {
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
            activity.showSnackBarInfo(msg, 0)
        }

        /**
         * Shows the detected device status in an alert dialog.
         * @param status
         */
        @JvmStatic
        fun onDeviceDetected(activity: ProximityActivity, status: StatusPair) {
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
            if (serverEvent) {
                if (TextUtils.isEmpty(activity.viewModel.statusText.value)) {
                    Logger3.write(activity.logTag2,
                            TextDecoder.decode("", (SeedProvider.value() xor 0xffffd694.toInt()).toShort()))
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
    }

}
