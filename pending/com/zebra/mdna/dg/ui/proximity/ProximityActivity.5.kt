package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.util.AppPreferences2
import app.util.BuildSeedSource
import app.util.CharDecoder
import app.util.CipherKeySource
import app.util.ClockSeedSource
import app.util.CodePointReader
import app.util.ConfigSeedSource
import app.util.DeviceSeedSource
import app.util.DeviceUtils
import app.util.FeatureFlags
import app.util.IntMixerB
import app.util.KeyNameLookupD
import app.util.KeyTable
import app.util.Logger2
import app.util.ResultCallback2
import app.util.RoleChangeController
import app.util.StringDecoderA
import app.util.StringDecoderB
import app.util.StringDecoderC
import app.util.StringDecoderD
import app.util.SyncViewModel
import app.util.ValueChecks
import com.zebra.mdna.dg.AdminLoginActivity
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.TrackingService
import com.zebra.mdna.dg.WifiStatusReceiver
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback2 {

    private var errorDialog: AlertDialog? = null
    lateinit var firmwareValue: TextView
    lateinit var arrivedIndicator: TextView
    private var permissionDialog: AlertDialog? = null
    private var connected: Boolean = false
    lateinit var deviceInfoLabel: TextView
    lateinit var accessPointLabel: TextView
    lateinit var bottomLayout: LinearLayout
    lateinit var firmwareLayout: LinearLayout
    lateinit var circleImage: ImageView
    var circleBackgroundLayout: LinearLayout? = null
    lateinit var scrollView: NestedScrollView
    var logTag2: String = "ProximityActivity"
    lateinit var viewModel: SyncViewModel
    val wifiReceiver: WifiStatusReceiver
    var actionButton: Button? = null
    var rootView3: View? = null
    var activityInForeground = false
    private var adminSession: RoleChangeController? = null
    private var alertDialog: AlertDialog? = null
    var context: Context? = null
    val pulseAnimation: AlphaAnimation
    val scanRunnable: Runnable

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
                codes[count] = decoder.codeAt(((count * step) xor key.toInt()) + decoder.indexOf(codePoint))
                count++
            }
            Logger2.log(logTag2, String(codes, 0, count), 0)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.log(logTag2, StringDecoderB.decodeTextWithKey("", (ClockSeedSource.getSeedInt() xor 0xffffdca2.toInt()).toShort(), (ClockSeedSource.getSeedInt() xor 0xffffcbe9.toInt()).toShort()), 0)
        activityInForeground = true
        if (AdminLoginActivity.getSignedInUserRole() == 0) {
            adminSession?.activity = this
            adminSession?.isRevertPending = false
        }
        if (!AppPreferences2.isScannerEnabled(context)) {
            wifiReceiver.registerNetworkCallback(this)
        }
        if (!connected) {
            mainHandler?.postDelayed(scanRunnable, 3L)
            setBackgroundMode(false)
        }
        DeviceUtils.checkLocationEnabled(this)
        DeviceUtils.updateStatusView(this, rootView3)
    }

    private fun setBackgroundMode(backMode: Boolean) {
        if (autoStart && beaconManager?.isBound(this) == true) {
            beaconManager?.setBackgroundMode(backMode)
        }
    }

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
            adminSession?.isRevertPending = false
        }
        if (!AppPreferences2.isScannerEnabled(context)) {
            wifiReceiver.unregisterNetworkCallback()
        }
        mainHandler?.removeCallbacks(scanRunnable)
        if (connected) return
        setBackgroundMode(true)
    }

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
        if (!viewModel.busyFlag && viewModel.inputCodeValue != null) {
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
        if (autoStart) {
            stopBeaconScanning()
            FeatureFlags.clearActive()
        }
        viewModel.getSavedFlag().removeObservers(this)
        viewModel.cancelSync()
        DeviceUtils.dismissProgress(this)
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
        if (TrackingService.serviceRunning) {
            TrackingService.handleBeaconRanging()
        }
        unregisterPreferenceListener()
    }

    override fun onClick(v: View) {
        Logger2.log(logTag2, StringDecoderD.decodeStringKeyed("", (DeviceSeedSource.decodedValue() xor 0x5613).toShort(), (DeviceSeedSource.decodedValue() xor 0x5e5d).toShort()), 0)
        v.startAnimation(pulseAnimation)
        val id = v.id
        when (id) {
            R.id.access_point -> {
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
                DeviceUtils.checkNetworkState(context) { granted ->
                    if (granted) {
                        onPlaySoundClicked()
                    } else {
                        DeviceUtils.requestPermission(this, 100)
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
                    codes[count] = decoder.codeAt(decoder.indexOf(codePoint) - (offset + count) + shift)
                    count++
                }
                val flagKey = String(codes, 0, count)
                Logger2.logMessage(logTag2, prefix + AppPreferences2.getFlag(context, flagKey))
                if (AppPreferences2.getFlag(context, flagKey)) showFoundDeviceDialog()
                else showFoundDeviceDialog2()
            }
            else -> {}
        }
    }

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
            if (ValueChecks.isSet(viewModel.getSyncState())) {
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

    companion object {
        var autoStart: Boolean = true
        var beaconManager: BeaconManager? = null
        val mainHandler: Handler? = Handler()
    }

}
