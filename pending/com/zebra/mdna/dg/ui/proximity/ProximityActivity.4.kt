package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.AppUtils
import app.util.CharCursor
import app.util.CryptoUtils
import app.util.DeviceGuardianUtils
import app.util.FeatureFlags
import app.util.KeyProviderC
import app.util.KeyProviderE
import app.util.LegacyUtils
import util.Logger2
import app.util.MersenneTwister
import app.util.RandomBits
import app.util.ResultCallback2
import app.util.SeedGenerator
import app.util.SeedProvider
import app.util.SeededRandom
import app.util.ShortTable
import app.util.StringDecoderC
import app.util.SyncViewModel
import app.util.Utf8Category
import app.util.XorShiftState
import com.google.firebase.firestore.FirebaseFirestore
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import org.altbeacon.beacon.BeaconConsumer

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback2 {
    var context: Context? = null
    var rootView3: View? = null
    var alertDialog: AlertDialog? = null
    var actionButton: Button? = null
    var deviceInfoLabel: TextView? = null
    lateinit var viewModel: SyncViewModel
    var positiveButton: Button? = null
    var addressText: TextView? = null
    var preferences: SharedPreferences? = null
    var errorDialog: AlertDialog? = null
    var distanceLayout: LinearLayout? = null
    lateinit var logTag2: String
    var firestore: FirebaseFirestore? = null


    private fun loadIntentData() {
        // Decode the obfuscated log text character by character
        val key = (KeyProviderE.nextKeySeed() xor 0x276f).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val category = Utf8Category.forChar(ch)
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

            if (dw()) {
                FeatureFlags.setActive()
            }
            else {
                val error = resources.getString(R.string.ble_beacon_scan_int_error)
                showSnackBarInfo(error, 0)
            }
        }
    }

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
            if (viewModel.getSelection() != null) {
                Logger2.log(logTag2, AppUtils.decodeStringCRC("",
                    (MersenneTwister.getSeedInt() xor 0xffff9db9.toInt()).toShort(),
                    (MersenneTwister.getSeedInt() xor 0xffffd4be.toInt()).toShort()) +
                        DeviceGuardianUtils.formatForLog(viewModel.getSelection().value as String?))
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

    companion object {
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
            dialog.dismiss()
            activity.finish()
        }
    }
}
