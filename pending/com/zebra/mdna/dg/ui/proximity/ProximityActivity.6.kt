package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.CharCursor
import app.util.CharDecoder
import app.util.CipherText
import app.util.EntropySource
import app.util.KeySource
import app.util.KeySupplier
import app.util.KeyTable
import app.util.LiteralDecoder
import app.util.Logger
import app.util.NoiseSource
import app.util.ProximityViewModel
import app.util.RandomBits
import app.util.RegionMonitorListener
import app.util.ResultCallback
import app.util.SeedGenerator
import app.util.SeedProvider
import app.util.StringCipher
import app.util.StringDecoder
import app.util.Utf8Category
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import java.util.Timer
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback {

    private var context: Context? = null
    private var layoutView: View? = null
    private var permissionDialog: AlertDialog? = null
    private var actionButton: Button? = null
    private var currentProgress = 0
    private var contentLayout: LinearLayout? = null
    private var pendingState = 0
    private var beaconRegion: Region? = null
    private var distanceMode = 0
    private var timerRunning = false
    private var connectionValue: TextView? = null
    private lateinit var viewModel: ProximityViewModel
    private var alertDialog: AlertDialog? = null
    private var timer: Timer? = null
    private var activityInForeground = false
    private val logTag = javaClass.simpleName

    companion object {
        var beaconManager: BeaconManager? = null
    }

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
        if (activityInForeground) {
            setBackgroundMode(false)
        }

        Logger.print(logTag, StringDecoder.decode("", (EntropySource.value() xor 0xffffacf3.toInt()).toShort(),
            (EntropySource.value() xor 0xffffbe11.toInt()).toShort()))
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
                    if ((value != null)
                        && (beacon.id1.toString().equals(value))) {
                        Logger.log(logTag, CipherText.reveal("", (EntropySource.value() xor 0xfffffc6b.toInt()).toShort()) + beacon.rssi, 0)

                        if (timerRunning) {
                            timer?.cancel()
                            timer?.purge()
                            timerRunning = false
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

}
