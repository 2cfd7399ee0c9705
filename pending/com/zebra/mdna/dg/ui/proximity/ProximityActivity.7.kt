package com.zebra.mdna.dg.ui.proximity

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import util.BeaconUpdateTask
import app.util.CharCursor
import app.util.DeviceGuardianUtils
import app.util.FeatureFlags
import app.util.Logger3
import util.MaskSource
import util.NoiseSource
import util.ResultCallback
import util.SaltSource
import util.SeedSource
import util.ShiftSource
import util.StringUnmasker
import util.StringUnmixer
import util.StringUnscrambler
import util.StringUnshifter
import app.util.SyncViewModel
import app.util.Utf8Category
import util.XorSource
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.service.ArmaRssiFilter

class ProximityActivity: BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback {
    companion object {
        @JvmField var beaconManager: BeaconManager? = null
        @JvmField var enableBluetoothDialog: ProgressDialog? = null
    }

    @JvmField var activityContext: Context? = null
    lateinit var alertDialog: AlertDialog
    lateinit var button: Button
    lateinit var constraintLayout: ConstraintLayout
    lateinit var signalValueText: TextView
    @JvmField var homeClickCount: Int = 0
    lateinit var contentLayout: LinearLayout
    @JvmField var pendingCount: Int = 0
    @JvmField var beaconRegion: Region? = null
    lateinit var progressBar: ProgressBar
    @JvmField var signalLevel: Int = 0
    lateinit var syncViewModel: SyncViewModel
    lateinit var addressText: TextView
    lateinit var circleImage: ImageView
    @JvmField var beaconCount: Int = 0
    lateinit var signalCircleLayout: LinearLayout
    lateinit var detailText: TextView
    @JvmField var logTag: String = javaClass.simpleName
    @JvmField val bluetoothReceiver: BroadcastReceiver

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
                setBottomMargin(0)
                updateViewVisibility()
            }
        }
    }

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
        runOnUiThread(BeaconUpdateTask(beacon, this))
    }

    fun setBottomMargin(padding: Int) {
        val marginPadding = (padding * pendingCount - beaconCount)
        proximityDisplayCircleLayoutParams.bottomMargin = marginPadding
        detailText.requestLayout()
    }

    fun updateViewVisibility() {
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

    private fun showLoggedOutDialog() {
        Logger3.log(logTag, StringUnshifter.decode("", (ShiftSource.key() xor 0xfffffcce.toInt()).toShort(), (ShiftSource.key() xor 0xffff97a9.toInt()).toShort()))
        val dialog = ProgressDialog(this)
        enableBluetoothDialog = dialog
        dialog.setTitle("")
        enableBluetoothDialog?.setMessage(resources.getString(R.string.enable_bluetooth))
        enableBluetoothDialog?.show()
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
        val filter = IntentFilter(String(actionCodes, 0, actionIndex))
        registerReceiver(bluetoothReceiver, filter)
        BluetoothAdapter.getDefaultAdapter().enable()
        FeatureFlags.setReady()
    }

    private fun initBeaconManager(): Boolean {
        Logger3.log(logTag, StringUnmasker.decode("", (XorSource.key() xor 0xffffdaa9.toInt()).toShort(), (XorSource.key() xor 0xffff9d4d.toInt()).toShort()))
        try {
            beaconManager = BeaconManager.getInstanceForApplication(applicationContext)
        } catch (exception: Exception) {
            Logger3.logLevel(logTag, exception.message, 4)
            return false
        }
        try {
            beaconRegion = Region(
                syncViewModel.statusText.value as String?,
                Identifier.parse(syncViewModel.statusText.value as String?),
                Identifier.parse(syncViewModel.messageText.value as String?),
                Identifier.parse(syncViewModel.detailText.value as String?)
            )
            BeaconManager.setRssiFilterImplClass(ArmaRssiFilter::class.java)
            beaconManager?.beaconParsers?.add(
                BeaconParser().setBeaconLayout(StringUnmixer.decode("", (SaltSource.key() xor 0xffffb73b.toInt()).toShort(), (SaltSource.key() xor 0xffff8502.toInt()).toShort()))
            )
        } catch (exception: Exception) {
            Logger3.logLevel(logTag, exception.message, 4)
            return false
        }
        try {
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

}
