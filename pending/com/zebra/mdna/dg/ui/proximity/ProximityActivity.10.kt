package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import app.util.AppPreferences2
import common.BaseSeed
import common.Callback
import common.CodePointCursor
import common.ComponentHub
import app.util.DeviceGuardianUtils
import common.DriftSeed
import common.GlyphMap
import common.InputChecks
import common.KeyTable
import common.Logger
import common.MaskSeed
import common.MixDecoder
import common.OffsetSeed
import common.PairDecoder
import common.ShiftDecoder
import common.ShiftSeed
import common.SpinSeed
import common.StepDecoder
import common.StepSeed
import app.util.SyncViewModel
import common.TextDecoder
import common.TurnSeed
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import java.util.HashMap
import org.altbeacon.beacon.BeaconConsumer

class ProximityActivity : BaseActivity(), View.OnClickListener ,
    BeaconConsumer, Callback {

    private var rootView3: View? = null
    private var preferences: SharedPreferences? = null
    private lateinit var viewModel: SyncViewModel
    private var permissionDialog: AlertDialog? = null
    private var deviceInfoDropdownPanel: LinearLayout? = null
    private var circleBackgroundLayout: LinearLayout? = null
    private var deviceAliasValue: TextView? = null
    private var distanceValueText: TextView? = null
    private var detailText: TextView? = null
    private var contentLayout: ConstraintLayout? = null
    private var distanceLayout: LinearLayout? = null
    private var scrollView: NestedScrollView? = null

    /**
     * Reacts to preference changes: connects to the selected device, refreshes the sound button
     * and shows a message for the matching keys.
     */
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            val flagKey = StepDecoder.decode("", (MaskSeed.value() xor 0x3581).toShort())
            Logger.dp(tag, TextDecoder.unmask("", (BaseSeed.value() xor 0xfffffc02.toInt()).toShort()), 0)
            try {
                if (flagKey == key && AppPreferences2.getFlag(context, flagKey)) {
                    if (viewModel.getConnectedDeviceId() == null ||
                        viewModel.getConnectedDeviceId().value?.isEmpty() == true
                    ) {
                        DeviceGuardianUtils.showProgressDialog(
                            this, resources.getString(R.string.please_wait),
                            getString(R.string.connecting)
                        )
                        selectDevice(viewModel.getSelectedDeviceId().value)
                    }
                } else if (InputChecks.isValid(viewModel.getUserId())) {
                    val soundKey = StepDecoder.unmask("", (DriftSeed.value() xor 0xffffbd73.toInt()).toShort())
                    if (soundKey == key) {
                        updateSoundButton(viewModel.isSoundAllowed(applicationContext))
                        if (viewModel.isTaskPending()) {
                            val task = ComponentHub.getInstance().getTask()
                            if (task != null && task.isActive()) {
                                task.trigger()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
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
    private var soundButton: Button? = null
    private lateinit var tag: String
    private var devicesLayout: LinearLayout? = null
    private var connectionLayout: LinearLayout? = null
    private var connectionStatusLayout: LinearLayout? = null
    private var connectionValue: TextView? = null
    private var llMessage2: LinearLayout? = null
    private var actionButton: Button? = null
    private var context: Context? = null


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
        val connectedDevices: MutableMap<String, HashMap<String, Any>> = AppPreferences2.getScanResults(context)
        return connectedDevices.isNotEmpty()
    }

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

    private fun selectDevice(deviceId: String?) {
        viewModel.registerDevice(deviceId, viewModel.getUserId())
    }

    /**
     * Registers the change listener for [android.content.SharedPreferences].
     */
    private fun registerPreferenceListener() {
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

    fun getSelectedDeviceData() {
        viewModel.submitCode()
        viewModel.startSync()
    }

    override fun onTerminate() {
        super.onTerminate()
        viewModel.cancelSync()
        getSelectedDeviceData()
    }
}
