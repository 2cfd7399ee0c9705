package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import core.ALE
import core.CollectionUtil
import core.HTr
import core.LLE
import core.LogUtil
import core.OLE
import core.ProgressDialogUtil
import core.ProximityListener
import core.ProximityViewModel
import core.QMr
import core.QO
import core.SettingsUtil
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
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import org.altbeacon.beacon.BeaconConsumer
import java.util.HashMap

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer,
    ProximityListener {
    var context: Context? = null
    var contentView: View? = null
    var dialogPositiveButton: Button? = null
    var dialogNegativeButton: Button? = null
    var mainLayout: LinearLayout? = null
    var currentState: Int = 0
    var btnNo: Button? = null
    lateinit var viewModel: ProximityViewModel
    var statusText: TextView? = null
    var buttonLayout: LinearLayout? = null
    var btnYes: Button? = null
    var scrollView: NestedScrollView? = null
    var llMessage1: LinearLayout? = null
    var llMessage3: LinearLayout? = null
    var sharedPreferences: SharedPreferences? = null
    var llMessage4: LinearLayout? = null
    var llMessage2: LinearLayout? = null
    lateinit var logTag2: String

    private fun showFoundDeviceDialog2() {
        LogUtil.debug(logTag2, nLE.BU("", (HTr.lr() xor 0x134f).toShort(), (HTr.lr() xor 0x6219).toShort()))

        val alertDialogBuilder2 = AlertDialog.Builder(this)
        alertDialogBuilder2.setCancelable(false)

        val dw = viewModel
        val map: HashMap<String, HashMap<String, Any>> = SettingsUtil.getSettingsMap(context)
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
            CollectionUtil.isEmpty(viewModel.getConnectedDevices()))

        val isPackageInstalled = SettingsUtil.isPackageInstalled(context)

        val view2: View?

        val alertDialog2: AlertDialog

        if (isPackageInstalled && isRuntimeMessageEnabled() &&
            filteredDevices.size > 0 && !CollectionUtil.isEmpty(viewModel.getConnectedDevices())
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
            alertDialogBuilder2.setPositiveButton(resources.getString(R.string.alert_yes)) { di, which ->
                onDeviceConfirmed(this, di, which)
            }

            alertDialog2 = alertDialogBuilder2.create()
            alertDialog2.show()
        }
    }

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


    private fun handleResult(resultCode: Int) {
        val dw = viewModel

        if (TextUtils.isEmpty(dw.getSelectedAddress().value)) {
            LogUtil.debug(logTag2, LLE.Vr("", (QO.lr() xor 0xffffd4d1.toInt()).toShort()))
            finish()
            return
        }

        ProgressDialogUtil.show(this, resources.getString(R.string.please_wait), getString(R.string.connecting))

        when (resultCode) {
            3 -> {
                LogUtil.debug(logTag2, TLE.Qr("", (hv.lr() xor 0xffffa296.toInt()).toShort()) + resultCode)

                viewModel.clearState()

                LogUtil.log(logTag2, OLE.lr("", (fQr.lr() xor 0x4fea).toShort()), 0)

                val connectedDevices = viewModel.getConnectedDevices()
                if (CollectionUtil.isEmpty(connectedDevices)) {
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

                viewModel.connect(1, -1, true)
            }
        }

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

        showAlertDialog(
            msg, resources.getString(R.string.alert_yes), resources.getString(R.string.alert_no),
            Runnable {
                onNotFoundDismissed(this)
            })
    }

    companion object {

        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        fun onDeviceConfirmed(activity: ProximityActivity, dialog: DialogInterface, which: Int) {
            activity.handleResult(3)

            activity.viewModel.setUserResponded(true)

            dialog.dismiss()
        }

        fun onYesClicked(activity: ProximityActivity, alertDialog2: AlertDialog, it: View) {
            activity.handleResult(3)
            alertDialog2.dismiss()

            activity.viewModel.setUserResponded(true)

        }

        fun onNoClicked(alertDialog2: AlertDialog, it: View) {
            alertDialog2.dismiss()

        }


        fun onNotFoundDismissed(activity: ProximityActivity) {
            activity.handleResult(4)

            activity.viewModel.setUserResponded(true)
        }
    }
}
