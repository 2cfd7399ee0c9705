package com.zebra.mdna.dg.ui.proximity

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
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
import androidx.core.widget.NestedScrollView
import app.util.CharCursor
import app.util.DistanceFlag
import app.util.KeySeed
import app.util.ResultCallback2
import app.util.ScanTask
import app.util.SeedGenerator
import app.util.SeedSource
import app.util.ShortTable
import app.util.StringDecoder
import app.util.SupervisorListener
import app.util.SyncViewModel
import app.util.TextDecoder
import app.util.Utf8Category
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.TrackingService
import com.zebra.mdna.dg.WifiStatusReceiver
import java.util.Timer
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback2 {

    companion object {
        @JvmField
        var isStarted = false
        @JvmField
        var lastUpdateTime: Long = 0
        lateinit var beaconManager: BeaconManager
        @JvmField
        var progressDialog: ProgressDialog? = null
        @JvmField
        var isFirstScan = true
        @JvmField
        var isFirstDisplay = true
        @JvmField
        val handler = Handler()
    }

    var context: Context? = null
    var firmwareValue: TextView? = null
    var deviceAliasValue: TextView? = null
    var circleView: View? = null
    var addressTextView: TextView? = null
    var errorDialog: AlertDialog? = null
    var actionButton: Button? = null
    var connectionValue: TextView? = null
    var firmwareLayout: LinearLayout? = null
    var contentLayout: ConstraintLayout? = null
    var actionButton2: Button? = null
    var distanceValueView: TextView? = null
    var arrivedView: TextView? = null
    var currentProgress: Int = 0
    var devicesLayout: LinearLayout? = null
    var beaconCount: Int = 0
    var beaconRegion: Region? = null
    var progressBar: ProgressBar? = null
    var connectionLayout: LinearLayout? = null
    var rssiValue: Int = 0
    var menuItem: MenuItem? = null
    var deviceInfoLabel: TextView? = null
    var messageView: View? = null
    var batteryInfoValue: TextView? = null
    var addressLabel: TextView? = null
    var isScanning = false
    var detailText: TextView? = null
    var foundButton: Button? = null
    lateinit var distanceFlag: DistanceFlag
    var viewModel: SyncViewModel? = null
    var addressText: TextView? = null
    var bottomLayout: LinearLayout? = null
    var bluetoothDialog: AlertDialog? = null
    var globalSupervisorListener: SupervisorListener? = null
    var positiveButton: Button? = null
    var messageTitle: TextView? = null
    var distanceLayout: LinearLayout? = null
    var scrollView: NestedScrollView? = null
    var ll_message_1: LinearLayout? = null
    var ll_message_3: LinearLayout? = null
    var preferences: SharedPreferences? = null
    lateinit var proximityDisplayCircleLayoutParams: ConstraintLayout.LayoutParams
    var messageText: TextView? = null
    var circleImage: ImageView? = null
    var locationDialog: AlertDialog? = null
    var ll_message_4: LinearLayout? = null
    var ll_message_2: LinearLayout? = null
    var signalLevel: Int = 0
    var timer: Timer? = null
    var bleLayout: LinearLayout? = null
    var listenerRegistration: ListenerRegistration? = null
    var playSoundButton: Button? = null
    var statusText: TextView? = null
    var isActivityInForeground = false
    var distanceLabel: TextView? = null
    var hintText: TextView? = null
    var negativeButton: Button? = null
    var isTimerScheduled = false

    // Log tag, decoded at construction time
    var TAG: String = run {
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

    var playSoundInProgress: Boolean? = false
    val buttonClickAnimation = AlphaAnimation(1.0f, 0.8f)
    val scanRunnable: Runnable = ScanTask()

    // Re-enables the play sound button once the sound has finished
    val soundFinishedRunnable = Runnable {
        if (playSoundButton != null) {
            playSoundInProgress = false
            setPlaySoundButtonEnabled(true)
        }
    }

    val wifiStatusReceiver: WifiStatusReceiver = WifiStatusReceiver.getInstance()
    var firestore: FirebaseFirestore? = TrackingService.getFirebaseFirestore()
    val threshold = 50

    // Resumes scanning once Bluetooth has been switched on
    val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 12 is BluetoothAdapter.STATE_ON
            if (intent.action == StringDecoder.decode("", (SeedSource.seed() xor 0xffff8232.toInt()).toShort())
                && intent.getIntExtra(TextDecoder.decode("",
                    (KeySeed.seed() xor 0xffffae40.toInt()).toShort()), Int.MIN_VALUE) == 12) {
                if (progressDialog != null) {
                    val dialog = progressDialog
                    dialog?.dismiss()
                    progressDialog = null
                }
                this@ProximityActivity.startProximityScan(false)
                this@ProximityActivity.unregisterReceiver(this)
            }
        }
    }

    val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        handlePreferenceChange(sharedPreferences, key)
    }
}
