/*
 * Shows a full-screen warning dialog with a countdown while the device is flagged at risk, and
 * closes itself when that state clears or the user dismisses it. onCreate exits early on an
 * unsupported device or missing permissions. Otherwise it builds a DeviceAtRiskViewModel,
 * registers a broadcast receiver, a KeyEventReceiver and a shared-preference listener, and then
 * either shows the dialog or sends the user to the overlay-permission screen. The dismiss button,
 * the broadcast and some preference changes all end in dismissAndFinish, which cancels the timer,
 * closes the dialog, stops tracking and removes the task. onDestroy undoes the registrations. Log
 * tags and messages are built at runtime by shifting each character's codec index by values
 * derived from the Key* objects.
 */
package com.zebra.mdna.dg.dlr.deviceAtRisk.activity

import android.app.Application
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.util.ActivityLauncher
import app.util.TextDecoder
import core.AppConfig
import core.AppLog
import core.AtRiskCountDownTimer
import core.CharCodec
import core.CharReader
import core.ContextDataSource
import core.DefaultConfigSource
import core.DeviceAtRiskViewModel
import core.DeviceAtRiskViewModelFactory
import core.DeviceUtils
import core.KeyAlpha
import core.KeyBravo
import core.KeyCharlie
import core.KeyDelta
import core.KeyEcho
import core.KeyFoxtrot
import core.KeyGolf
import core.KeyHotel
import core.KeyTable
import core.LabelCodec
import core.LiteralCodec
import core.MessageCodec
import core.OverlayHelper
import core.PermissionUtils
import core.PhraseCodec
import core.PreferenceUtils
import core.StringCodec
import core.TextCodec
import com.zebra.mdna.dg.DataUploadReceiver
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.KeyEventReceiver
import com.zebra.mdna.dg.R

/**
 * Most callbacks read viewModel, keyEventReceiver, countDownTimer and atRiskDialog through safe
 * calls, so a member that was never set makes that step a no-op rather than a crash.
 */
class DeviceAtRiskActivity : AppCompatActivity() {
    companion object {
        /**
         * onActivityResult matches this code to tell the return from the overlay settings screen
         * apart from other results.
         */
        const val OVERLAY_PERMISSION_REQUEST_CODE = 100

        // Decoded at class initialization from an obfuscated constant
        @JvmField
        val TAG: String = run {
            // XORing with the constant and narrowing through toShort keeps the key in the signed
            // 16-bit range before it widens back to Int; for example, an XOR result of 0x9000
            // (36864) becomes -28672.
            val key = (KeyBravo.value() xor 0x7a12).toShort().toInt()
            // The buffer has one slot per input character, and n counts how many slots have been
            // filled, so String(codes, 0, n) uses only the written codes.
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val table = KeyTable.values
                // Each character's index in its codec is lowered by a KeyTable entry, picked
                // cyclically with n % table.size, XORed with key + n; with a table of 4 entries,
                // position 5 uses entry 1.
                codes[n] = codec.fromIndex(codec.toIndex(c) - (table[n % table.size].toInt() xor (key + n)))
                n++
            }
            String(codes, 0, n)
        }

        /**
         * Starts this activity from the application instance rather than from an activity, which
         * is why FLAG_ACTIVITY_NEW_TASK is passed; Android requires that flag when the starting
         * context is not an Activity.
         */
        private fun restartActivity() {
            ActivityLauncher.Companion.launch(
                DeviceGuardianApp.getInstance() as Context,
                DeviceAtRiskActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK,
                null
            )
        }

        /**
         * Handler for the dialog's dismiss button. It logs, sends an acknowledgement through
         * DataUploadReceiver.sendAckToDLRCloud with false, and then closes the activity.
         */
        private fun onDismissClicked(activity: DeviceAtRiskActivity, view: View) {
            val tag = run {
                val key = (KeyEcho.value() xor 0xffff906e.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The shift grows by one per position; with key 3, characters 0, 1 and 2 are
                    // lowered by 3, 4 and 5.
                    codes[n] = codec.fromIndex(codec.toIndex(c) - (key + n))
                    n++
                }
                String(codes, 0, n)
            }
            val message = LabelCodec.revealPair(
                "",
                (KeyCharlie.value() xor 0xffffa680.toInt()).toShort(),
                (KeyCharlie.value() xor 0xffff9dd6.toInt()).toShort()
            )
            // The acknowledgement is wrapped so that an exception from it is only logged with its
            // message appended, and the close below still happens.
            try {
                AppLog.info(tag, message, 0)
                DataUploadReceiver.sendAckToDLRCloud(activity.applicationContext, false)
            } catch (e: Exception) {
                AppLog.info(
                    tag,
                    PhraseCodec.decodePair(
                        "",
                        (KeyAlpha.value() xor 0xffffa471.toInt()).toShort(),
                        (KeyAlpha.value() xor 0xffffdce9.toInt()).toShort()
                    ) + e.message,
                    0
                )
            }
            // Runs on both the success and the failure path, so pressing dismiss always closes the
            // dialog and the task.
            activity.dismissAndFinish()
        }

        /**
         * Wired to the negative button of the permission alert in onActivityResult. It opens the
         * overlay settings screen again, so the alert and the settings screen can repeat until the
         * permission is granted or exit is chosen.
         */
        private fun onPermissionRetryClicked(activity: DeviceAtRiskActivity, dialog: DialogInterface, which: Int) {
            activity.requestOverlayPermission()
        }

        /**
         * Wired to the positive button of the permission alert. It only logs and calls finish();
         * the timer and dialog are not touched here, and tracking stops and receivers are
         * unregistered later in onDestroy.
         */
        private fun onExitConfirmed(activity: DeviceAtRiskActivity, dialog: DialogInterface, which: Int) {
            val tag = run {
                val key = (KeyDelta.value() xor 0x62b7).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The shift here is three times the key plus the position; with key 2,
                    // position 1 is lowered by 7.
                    codes[n] = codec.fromIndex(codec.toIndex(c) - (key + key + key + n))
                    n++
                }
                String(codes, 0, n)
            }
            val message = run {
                val key = (KeyHotel.value() xor 0xffffde8a.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    codes[n] = codec.fromIndex(codec.toIndex(c) - (key + n))
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.debug(tag, message)

            activity.finish()
        }

        /**
         * Runs for every change in the default shared preferences. Only one derived key is
         * handled. If the view model reports not launched, it clears a flag, finishes the task and
         * may schedule a relaunch; otherwise it may auto-dismiss and refresh the view model.
         */
        private fun onPreferenceChanged(activity: DeviceAtRiskActivity, preferences: SharedPreferences, key: String?) {
            // The cheap hash test runs before the expected key is built, so the derivation only
            // runs for keys with that hash; the equality check below rules out other strings that
            // share the hash.
            if (key != null && key.hashCode() == 1371233463) {
                val expectedKey = run {
                    val first = (KeyAlpha.value() xor 0xffffb373.toInt()).toShort().toInt()
                    val offset = (KeyAlpha.value() xor 0xffffe643.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CharReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Adding the offset after subtracting first + n means a net shift of first
                        // + n - offset; with first 10, offset 3 and n 2, the index drops by 9.
                        codes[n] = codec.fromIndex(codec.toIndex(c) - (first + n) + offset)
                        n++
                    }
                    String(codes, 0, n)
                }
                if (key == expectedKey) {
                    // This is a nullable Boolean: it is null when the view model was never
                    // created, for example after an early exit from onCreate.
                    val isLaunched = activity.viewModel?.isLaunched()
                    val message = run {
                        val first = (KeyAlpha.value() xor 0xffffbe70.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CharReader("")
                        var n = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val codec = CharCodec.of(c)
                            // The shift is twice first plus the position.
                            codes[n] = codec.fromIndex(codec.toIndex(c) - (first + first + n))
                            n++
                        }
                        String(codes, 0, n)
                    } + isLaunched
                    val tag = TextDecoder.reveal("", (KeyHotel.value() xor 0xffffb4fe.toInt()).toShort())
                    AppLog.debug(tag, message)
                    // Comparing with false means a null isLaunched falls into the else branch
                    // together with true.
                    if (isLaunched == false) {
                        val preferenceKey = run {
                            val first = (KeyEcho.value() xor 0xffffbe92.toInt()).toShort().toInt()
                            val codes = IntArray("".length)
                            val reader = CharReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val c = reader.next()
                                val codec = CharCodec.of(c)
                                val table = KeyTable.values
                                codes[n] = codec.fromIndex(codec.toIndex(c) - (table[n % table.size].toInt() xor (first + n)))
                                n++
                            }
                            String(codes, 0, n)
                        }
                        // Stores false under the derived preference key through PreferenceUtils
                        // before the task is closed.
                        PreferenceUtils.putBoolean(activity.applicationContext, preferenceKey, false)

                        val finishMessage = MessageCodec.unmask("", (KeyEcho.value() xor 0xffffc272.toInt()).toShort()) + isLaunched + run {
                            val first = (KeyGolf.value() xor 0xfffffa5c.toInt()).toShort().toInt()
                            val codes = IntArray("".length)
                            val reader = CharReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val c = reader.next()
                                val codec = CharCodec.of(c)
                                // This loop adds instead of subtracting: the index rises by three
                                // times first plus the position.
                                codes[n] = codec.fromIndex(first + first + first + n + codec.toIndex(c))
                                n++
                            }
                            String(codes, 0, n)
                        }
                        AppLog.debug(tag, finishMessage)

                        // The task is removed first, and the possible relaunch below comes
                        // afterwards.
                        activity.finishAndRemoveTask()
                        // The relaunch happens only when PreferenceUtils.getMode returns exactly
                        // 5; for any other mode the activity stays closed.
                        if (PreferenceUtils.getMode(DeviceGuardianApp.getInstance() as Context) == 5) {
                            try {
                                // The no-argument Handler posts to the calling thread's Looper.
                                // The relaunch runs 2000 ms later through the companion's
                                // restartActivity, which uses the application instance and not
                                // this finished activity. A failure to post is logged at level 4.
                                Handler().postDelayed({
                                    restartActivity() }, 2000L)
                            } catch (e: Exception) {
                                AppLog.error(tag, e.message, 4)
                            }
                        }
                    } else {
                        // When AppConfig.autoDismiss is set, any change to the watched key that
                        // does not report launched == false closes the dialog and the task.
                        if (AppConfig.autoDismiss) {
                            activity.dismissAndFinish()
                        }
                        // The view model is refreshed only while PreferenceUtils.isActive reports
                        // true for the application context.
                        if (PreferenceUtils.isActive(DeviceGuardianApp.getInstance() as Context)) {
                            activity.viewModel?.refresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set in registerReceivers and cleared in onPause or unregisterReceivers; onResume and onPause
     * only act on it when it is non-null.
     */
    var keyEventReceiver: KeyEventReceiver? = null
    /**
     * Stays null until onCreate passes the device and permission checks, so callbacks that run
     * after an early exit log a null status.
     */
    var viewModel: DeviceAtRiskViewModel? = null
    /**
     * Registered in registerReceivers for a single derived action. Any matching broadcast logs the
     * current status and closes the activity through dismissAndFinish.
     */
    private val deviceStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = TextDecoder.decode("", (KeyCharlie.value() xor 0xfffff7b8.toInt()).toShort()) + viewModel?.status()
            val tag = run {
                val first = (KeyCharlie.value() xor 0xffff924d.toInt()).toShort().toInt()
                val step = (KeyCharlie.value() xor 0xffffae58.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The per-character shift is (n * step) XOR first, added to the index; with
                    // step 2 and first 5, position 1 adds 2 xor 5 = 7.
                    codes[n] = codec.fromIndex(((n * step) xor first) + codec.toIndex(c))
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.debug(tag, message)
            val infoMessage = run {
                val first = (KeyDelta.value() xor 0x760).toShort().toInt()
                val offset = (KeyDelta.value() xor 0x7ef1).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The net shift is first + n - offset, added to the index.
                    codes[n] = codec.fromIndex(first + n + codec.toIndex(c) - offset)
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.info(tag, infoMessage, 0)
            try {
                // dismissAndFinish already calls stopTracking, so with autoDismiss set,
                // stopTracking runs a second time. Any exception from either call is caught and
                // logged with its message.
                dismissAndFinish()
                if (AppConfig.autoDismiss) {
                    viewModel?.stopTracking()
                }
            } catch (e: Exception) {
                val prefix = run {
                    val first = (KeyEcho.value() xor 0xffffa49f.toInt()).toShort().toInt()
                    val offset = (KeyEcho.value() xor 0xffff9667.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CharReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        // Both first + n and the offset are subtracted; with first 4, offset 1 and
                        // n 0, the index drops by 5.
                        codes[n] = codec.fromIndex(codec.toIndex(c) - (first + n) - offset)
                        n++
                    }
                    String(codes, 0, n)
                }
                AppLog.error(tag, prefix + e.message, 4)
            }
        }
    }
    /**
     * Keeps the started timer so dismissAndFinish can cancel it; it stays null if startCountdown
     * threw before the assignment.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in setupAtRiskDialog each time a dialog is built; dismissAndFinish dismisses whichever
     * dialog it holds at the time.
     */
    var atRiskDialog: Dialog? = null
    /**
     * SharedPreferences keeps registered listeners only weakly, so holding the listener in a field
     * keeps it alive. It also gives onDestroy the same instance to unregister.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        onPreferenceChanged(this, prefs, key)
    }

    /**
     * Order matters here: window flags first, then the device and permission gates, then the
     * layout and view model, then receivers and the listener, and finally the dialog or the
     * permission request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // setContentView further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val tag = run {
            val first = (KeyCharlie.value() xor 0xffffc15e.toInt()).toShort().toInt()
            val offset = (KeyCharlie.value() xor 0xffffe4a0.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Subtracts first + n and then the offset from each index.
                codes[n] = codec.fromIndex(codec.toIndex(c) - (first + n) - offset)
                n++
            }
            String(codes, 0, n)
        }
        AppLog.debug(
            tag,
            TextCodec.decodePair(
                "",
                (KeyFoxtrot.value() xor 0xfffff658.toInt()).toShort(),
                (KeyFoxtrot.value() xor 0xffff80c6.toInt()).toShort()
            )
        )

        // An unsupported device gets a long toast and an error log, and the activity finishes
        // before any layout, view model or receiver exists. onDestroy still calls
        // unregisterReceivers, whose try/catch logs the failure to unregister a receiver that was
        // never registered.
        if (!DeviceUtils.isSupportedDevice(applicationContext)) {
            val unsupportedMessage = run {
                val first = (KeyEcho.value() xor 0xffffc32a.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The shift is first XOR the position, so it does not grow steadily; with
                    // first 6, positions 0, 1 and 2 subtract 6, 7 and 4.
                    codes[n] = codec.fromIndex(codec.toIndex(c) - (first xor n))
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.debug(tag, unsupportedMessage)
            DeviceUtils.showToast(
                applicationContext,
                getString(R.string.unsupported_device_device_guardian),
                Toast.LENGTH_LONG
            )

            AppLog.error(
                tag,
                getString(R.string.unsupported_device_device_guardian),
                4
            )
            finish()
            return
        }

        // Missing permissions also end the activity early, with a short toast, before the layout
        // is set.
        if (!PermissionUtils.hasRequiredPermissions(applicationContext)) {
            DeviceUtils.showToast(this, getString(R.string.permission_not_granted_exiting_app), Toast.LENGTH_SHORT)
            finish()
            return
        }

        // The layout is inflated only after both gates pass.
        setContentView(R.layout.activity_device_at_risk)

        // Initialize ViewModel
        val application = DeviceGuardianApp.getInstance() as Application
        // ViewModelProvider scopes the view model to this activity, so a recreated activity after
        // a configuration change gets the same instance. The factory is only used the first time.
        viewModel = ViewModelProvider(
            this,
            DeviceAtRiskViewModelFactory(
                application,
                ContextDataSource(application),
                DefaultConfigSource()
            )
        )[DeviceAtRiskViewModel::class.java]

        // Both values are Boolean? and are read once here to decide whether to finish and what to
        // log.
        val isLaunched = viewModel?.isLaunched()
        val isAtRisk = viewModel?.isAtRisk()

        val launchedPrefix = run {
            val first = (KeyFoxtrot.value() xor 0xffffbedd.toInt()).toShort().toInt()
            val step = (KeyFoxtrot.value() xor 0xffffcd1d.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Subtracts (n * step) XOR first from each index.
                codes[n] = codec.fromIndex(codec.toIndex(c) - ((n * step) xor first))
                n++
            }
            String(codes, 0, n)
        }
        AppLog.debug(tag, launchedPrefix + isLaunched)
        AppLog.debug(
            tag,
            LiteralCodec.decodePair(
                "",
                (KeyBravo.value() xor 0x1275).toShort(),
                (KeyBravo.value() xor 0xb8f).toShort()
            ) + isAtRisk
        )

        // Only the exact pair launched == true and atRisk == false triggers finish(); null values
        // do not match.
        if (isLaunched == true && isAtRisk == false) {
            AppLog.debug(tag, TextCodec.decode("", (KeyDelta.value() xor 0x414b).toShort()))
            finish() // Finish the activity if the above conditions are met
        }

        // The receivers and the preference listener are registered here once per activity
        // instance, and onDestroy unregisters them.
        registerReceivers()
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceChangeListener)

        // With overlay permission the dialog is shown right away; without it, the settings screen
        // opens, and onActivityResult shows the dialog if the permission was granted there.
        val hasOverlayPermission = Settings.canDrawOverlays(this)
        AppLog.debug(
            tag,
            TextDecoder.reveal("", (KeyDelta.value() xor 0x4b4b).toShort()) + hasOverlayPermission
        )
        if (hasOverlayPermission) {
            showAtRiskDialog()
        } else {
            requestOverlayPermission()
        }

        AppLog.debug(
            tag,
            TextDecoder.unmask("", (KeyEcho.value() xor 0xffffd4de.toInt()).toShort()) + viewModel?.status()
        )
    }

    /**
     * Registers the device-state receiver for a derived action and then attaches this activity to
     * the KeyEventReceiver instance. An exception at any step is logged and skips the steps after
     * it.
     */
    private fun registerReceivers() {
        val tag = run {
            val first = (KeyAlpha.value() xor 0xffff85e3.toInt()).toShort().toInt()
            val offset = (KeyAlpha.value() xor 0xffffc895.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // The net shift is first + n - offset, added to the index.
                codes[n] = codec.fromIndex(first + n + codec.toIndex(c) - offset)
                n++
            }
            String(codes, 0, n)
        }
        val message = PhraseCodec.decodePair(
            "",
            (KeyAlpha.value() xor 0xfffff1c5.toInt()).toShort(),
            (KeyAlpha.value() xor 0xffff91f4.toInt()).toShort()
        )

        try {
            AppLog.debug(tag, message)
            val action = TextCodec.decodePair(
                "",
                (KeyGolf.value() xor 0xffffa4bb.toInt()).toShort(),
                (KeyGolf.value() xor 0xffffac3b.toInt()).toShort()
            )
            val statusFilter = IntentFilter(action)
            // From API 33 (TIRAMISU) the overload with flags is used; RECEIVER_NOT_EXPORTED stops
            // other apps from delivering this broadcast. Older versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(deviceStateReceiver, statusFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(deviceStateReceiver, statusFilter)
            }

            // getInstance can return null, so setActivity and registerReceiver are both called
            // through safe calls.
            val instance = KeyEventReceiver.getInstance(applicationContext)
            keyEventReceiver = instance
            instance?.setActivity(this)
            keyEventReceiver?.registerReceiver()
        } catch (e: Exception) {
            val prefix = run {
                val first = (KeyBravo.value() xor 0x28d).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // Subtracts first XOR the position from each index.
                    codes[n] = codec.fromIndex(codec.toIndex(c) - (first xor n))
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.error(tag, prefix + e.message, 4)
        }
    }

    /**
     * Tracking starts before the dialog is built. If either step throws, the error is logged and
     * no dialog is shown.
     */
    private fun showAtRiskDialog() {
        val atRiskShow = LiteralCodec.revealPair(
            "",
            (KeyBravo.value() xor 0x6bf8).toShort(),
            (KeyBravo.value() xor 0x16b9).toShort()
        )
        AppLog.debug(atRiskShow, MessageCodec.decode("", (KeyGolf.value() xor 0xffffa554.toInt()).toShort()))
        try {
            viewModel?.startTracking()
            // Builds a new Dialog on each call; this method also runs again from onActivityResult
            // after the permission is granted.
            setupAtRiskDialog(Dialog(this))
        } catch (e: Exception) {
            AppLog.error(
                atRiskShow,
                LabelCodec.decodePair(
                    "",
                    (KeyBravo.value() xor 0x6cdd).toShort(),
                    (KeyBravo.value() xor 0x17ac).toShort()
                ) + e.message,
                4
            )
        }
    }

    /**
     * Stores and inflates the dialog, fills in the warning texts, sizes the window, starts the
     * countdown, wires the dismiss button, sets the overlay window type and then shows the dialog.
     */
    private fun setupAtRiskDialog(dialog: Dialog?) {
        val dialogDebugTag = LiteralCodec.revealPair(
            "",
            (KeyBravo.value() xor 0x590e).toShort(),
            (KeyBravo.value() xor 0x3e8c).toShort()
        )
        AppLog.debug(dialogDebugTag, MessageCodec.decode("", (KeyHotel.value() xor 0xffff90d9.toInt()).toShort()))
        atRiskDialog = dialog
        dialog?.setContentView(R.layout.dialog_device_at_risk)

        val timerTextView = atRiskDialog?.findViewById<TextView>(R.id.atRiskTimer)
        val dismissButton = atRiskDialog?.findViewById<Button>(R.id.dismiss)
        val atRiskWarningMsgId = atRiskDialog?.findViewById<TextView>(R.id.atRiskWarningMsg)
        val atRiskWarningId = atRiskDialog?.findViewById<TextView>(R.id.atRiskWarning)

        try {
            // The view-model text replaces the layout's warning only when it is non-null and
            // non-empty; otherwise the layout default stays.
            if (viewModel?.warningText() != null && !(viewModel?.warningText()?.isEmpty() == true)) {
                atRiskWarningId?.text = viewModel?.warningText()
            }

            // Only an actionType of exactly 1L selects the lock subtext. Any other value,
            // including null when there is no view model, selects the lost subtext; for example,
            // 2L shows the lost text.
            if (viewModel?.actionType() != 1L) {
                atRiskWarningMsgId?.setText(R.string.warning_device_lost_subtext)
            } else {
                atRiskWarningMsgId?.setText(R.string.warning_device_lock_subtext)
            }
        } catch (e: Exception) {
            AppLog.debug(dialogDebugTag, e.message)
        }

        atRiskDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The existing window attributes are copied first so that only width, height and gravity
        // change: full width, content height, centred.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(atRiskDialog?.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        atRiskDialog?.window?.attributes = layoutParams

        // A non-cancelable dialog ignores back presses and outside touches, so it closes only
        // through dismissAndFinish.
        atRiskDialog?.setCancelable(false)

        AppLog.info(
            dialogDebugTag,
            LabelCodec.decodePair(
                "",
                (KeyCharlie.value() xor 0xffffca16.toInt()).toShort(),
                (KeyCharlie.value() xor 0xfffff9c1.toInt()).toShort()
            ),
            0
        )

        // The countdown starts before the dialog is shown and updates timerTextView, which may be
        // null.
        startCountdown(timerTextView)

        dismissButton?.setOnClickListener {
            onDismissClicked(this, it)
        }

        // API 26 and later need TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_SYSTEM_ALERT. Without the permission, the type is left unchanged and the settings
        // screen is opened again.
        if (Settings.canDrawOverlays(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                atRiskDialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                atRiskDialog?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        } else {
            requestOverlayPermission()
        }

        // A failure in show() is logged at level 4 with the whole exception, not just its message.
        try {
            atRiskDialog?.show()
            AppLog.error(dialogDebugTag, PhraseCodec.decode("", (KeyEcho.value() xor 0xffffb2a9.toInt()).toShort()), 4)
        } catch (e: Exception) {
            AppLog.error(
                dialogDebugTag,
                PhraseCodec.reveal("", (KeyCharlie.value() xor 0xffff9d3c.toInt()).toShort()) + e,
                4
            )
        }
    }

    /**
     * Logs, reads the countdown length from AppConfig and starts an AtRiskCountDownTimer bound to
     * this activity and the timer view.
     */
    private fun startCountdown(timerTextView: TextView?) {
        val startCountdownTag = run {
            val first = (KeyDelta.value() xor 0x6618).toShort().toInt()
            val step = (KeyDelta.value() xor 0x6a4b).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val table = KeyTable.values
                // Each index is lowered by a cyclic KeyTable entry XORed with n * step + first.
                codes[n] = codec.fromIndex(codec.toIndex(c) - (table[n % table.size].toInt() xor (n * step + first)))
                n++
            }
            String(codes, 0, n)
        }
        val message = run {
            val first = (KeyBravo.value() xor 0x540d).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Subtracts first XOR the position from each index.
                codes[n] = codec.fromIndex(codec.toIndex(c) - (first xor n))
                n++
            }
            String(codes, 0, n)
        }
        AppLog.debug(startCountdownTag, message)
        try {
            val duration = AppConfig.countdownMillis
            AppLog.info(
                startCountdownTag,
                LabelCodec.unmaskPair(
                    "",
                    (KeyFoxtrot.value() xor 0xffff8949.toInt()).toShort(),
                    (KeyFoxtrot.value() xor 0xffff8e30.toInt()).toShort()
                ),
                0
            )
            // CountDownTimer.start() returns the timer itself, so the field holds the running
            // instance for dismissAndFinish to cancel. If an exception is thrown before this
            // assignment, the field stays null.
            countDownTimer = AtRiskCountDownTimer(duration, this, timerTextView).start()
        } catch (e: Exception) {
            val prefix = run {
                val first = (KeyBravo.value() xor 0x16c3).toShort().toInt()
                val offset = (KeyBravo.value() xor 0xf35).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The net shift is first + n - offset, subtracted from the index.
                    codes[n] = codec.fromIndex(codec.toIndex(c) - (first + n) + offset)
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.error(startCountdownTag, prefix + e.message, 4)
        }
    }

    /**
     * Single exit path for the warning. The timer is cancelled first so it cannot tick into a
     * closed dialog, and the dialog is dismissed before the activity finishes so its window is not
     * left behind. Tracking then stops, and finishAndRemoveTask also drops the task from recents.
     */
    fun dismissAndFinish() {
        AppLog.info(
            MessageCodec.unmask("", (KeyAlpha.value() xor 0xffffb942.toInt()).toShort()),
            TextCodec.reveal("", (KeyEcho.value() xor 0xffffa741.toInt()).toShort()),
            0
        )
        countDownTimer?.cancel()
        atRiskDialog?.dismiss()
        viewModel?.stopTracking()
        finishAndRemoveTask()
    }

    /**
     * Unregisters the device-state receiver, then detaches and drops the KeyEventReceiver. An
     * exception from the first step skips the second, and the exception is logged.
     */
    private fun unregisterReceivers() {
        val unregRegTag = TextCodec.reveal("", (KeyHotel.value() xor 0xffffbf2f.toInt()).toShort())
        val message = LiteralCodec.revealPair(
            "",
            (KeyCharlie.value() xor 0xffff8539.toInt()).toShort(),
            (KeyCharlie.value() xor 0xffffadeb.toInt()).toShort()
        )

        try {
            AppLog.debug(unregRegTag, message)
            unregisterReceiver(deviceStateReceiver)

            // The KeyEventReceiver is unregistered and marked not visible before the reference is
            // cleared, so it is left in a consistent state.
            keyEventReceiver?.let {
                it.unregisterReceiver()
                it.isActivityVisible = false
                keyEventReceiver = null
            }
        } catch (e: Exception) {
            val prefix = run {
                val first = (KeyAlpha.value() xor 0xffffbb03.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // Adds first + n to each index.
                    codes[n] = codec.fromIndex(first + n + codec.toIndex(c))
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.error(unregRegTag, prefix + e.message, 4)
        }
    }

    /**
     * Opens a settings screen for the derived action, with a URI made of a derived prefix plus
     * this app's package name, and waits for the result under OVERLAY_PERMISSION_REQUEST_CODE.
     */
    private fun requestOverlayPermission() {
        AppLog.debug(
            TextCodec.decode("", (KeyCharlie.value() xor 0xffff9aa8.toInt()).toShort()),
            TextDecoder.reveal("", (KeyBravo.value() xor 0x2642).toShort())
        )

        val intent = Intent(TextDecoder.unmask("", (KeyGolf.value() xor 0xffffabb2.toInt()).toShort()))
        val uriPrefix = run {
            val first = (KeyHotel.value() xor 0xffffd041.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val table = KeyTable.values
                // Adds a cyclic KeyTable entry XORed with 2 * first + n to each index.
                codes[n] = codec.fromIndex((table[n % table.size].toInt() xor (first + first + n)) + codec.toIndex(c))
                n++
            }
            String(codes, 0, n)
        }
        intent.data = Uri.parse(uriPrefix + packageName)

        try {
            // OverlayHelper.prepare runs before the settings screen opens, and any exception from
            // it is swallowed.
            OverlayHelper.prepare()
        } catch (e: Exception) {
            // Failures here do not stop the permission request
        }

        startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE)
    }

    /**
     * Only logs the current view-model status; it changes no state.
     */
    override fun onStart() {
        super.onStart()
        val message = run {
            val first = (KeyCharlie.value() xor 0xffffc86a.toInt()).toShort().toInt()
            val offset = (KeyCharlie.value() xor 0xffffd860.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Subtracts first + n and then the offset.
                codes[n] = codec.fromIndex(codec.toIndex(c) - (first + n) - offset)
                n++
            }
            String(codes, 0, n)
        } + viewModel?.status()
        val tag = run {
            val first = (KeyHotel.value() xor 0xffffe384.toInt()).toShort().toInt()
            val step = (KeyHotel.value() xor 0xffffa7d8.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val table = KeyTable.values
                // Each index is lowered by a cyclic KeyTable entry XORed with n * step + first.
                codes[n] = codec.fromIndex(codec.toIndex(c) - (table[n % table.size].toInt() xor (n * step + first)))
                n++
            }
            String(codes, 0, n)
        }
        AppLog.debug(tag, message)
    }

    /**
     * Logs the status and, when a KeyEventReceiver is held, marks it visible so it can act for
     * this activity again.
     */
    override fun onResume() {
        super.onResume()

        val message = TextDecoder.decode("", (KeyBravo.value() xor 0x164f).toShort()) + viewModel?.status()
        val tag = LiteralCodec.unmaskPair(
            "",
            (KeyFoxtrot.value() xor 0xffffac80.toInt()).toShort(),
            (KeyFoxtrot.value() xor 0xffffabfe.toInt()).toShort()
        )
        AppLog.debug(tag, message)
        keyEventReceiver?.let {
            it.isActivityVisible = true
            val visibleMessage = run {
                val first = (KeyBravo.value() xor 0x7272).toShort().toInt()
                val offset = (KeyBravo.value() xor 0x4616).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CharReader("")
                var n = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.of(c)
                    // The net shift is first + n - offset, added to the index.
                    codes[n] = codec.fromIndex(first + n + codec.toIndex(c) - offset)
                    n++
                }
                String(codes, 0, n)
            }
            AppLog.debug(tag, visibleMessage)
        }
    }

    /**
     * When pausing, the KeyEventReceiver is kept only when the status is exactly 5; in every other
     * case it is unregistered and dropped.
     */
    override fun onPause() {
        super.onPause()

        val viewModelStatus = viewModel?.status()

        val message = LabelCodec.decodePair(
            "",
            (KeyGolf.value() xor 0xffff82a0.toInt()).toShort(),
            (KeyGolf.value() xor 0xffffe95a.toInt()).toShort()
        ) + viewModelStatus
        val tag = PhraseCodec.decode("", (KeyGolf.value() xor 0xffffdfea.toInt()).toShort())
        AppLog.debug(tag, message)

        // A null status (no view model) also differs from 5, so it takes the unregister branch.
        // registerReceivers runs only from onCreate, so after this the activity holds no
        // KeyEventReceiver until it is created again.
        if (viewModelStatus != 5 || keyEventReceiver == null) {
            keyEventReceiver?.let {
                it.unregisterReceiver()
                keyEventReceiver = null
            }
        } else {
            // In status 5 the receiver stays registered but is told that the activity is no longer
            // visible and is notified of the pause.
            AppLog.debug(tag, PhraseCodec.reveal("", (KeyEcho.value() xor 0xffff87d0.toInt()).toShort()))
            keyEventReceiver?.isActivityVisible = false
            keyEventReceiver?.notifyOnPause()
        }
    }

    /**
     * Only logs the status on stop; nothing is released here.
     */
    override fun onStop() {
        super.onStop()
        val message = MessageCodec.reveal("", (KeyGolf.value() xor 0xfffff527.toInt()).toShort()) + viewModel?.status()
        val tag = run {
            val first = (KeyBravo.value() xor 0x79a8).toShort().toInt()
            val step = (KeyBravo.value() xor 0x787e).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Subtracts (n * step) XOR first from each index.
                codes[n] = codec.fromIndex(codec.toIndex(c) - ((n * step) xor first))
                n++
            }
            String(codes, 0, n)
        }
        AppLog.debug(tag, message)
    }

    /**
     * Releases what onCreate set up: the receivers, tracking and the preference listener. The
     * listener is unregistered last, so a preference change arriving during teardown can still
     * reach onPreferenceChanged.
     */
    override fun onDestroy() {
        super.onDestroy()

        val message = run {
            val first = (KeyFoxtrot.value() xor 0xffffdfa0.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val table = KeyTable.values
                // Adds a cyclic KeyTable entry XORed with 2 * first + n.
                codes[n] = codec.fromIndex((table[n % table.size].toInt() xor (first + first + n)) + codec.toIndex(c))
                n++
            }
            String(codes, 0, n)
        } + viewModel?.status()
        val tag = run {
            val first = (KeyDelta.value() xor 0x72b7).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Adds three times first plus the position to each index.
                codes[n] = codec.fromIndex(first + first + first + n + codec.toIndex(c))
                n++
            }
            String(codes, 0, n)
        }
        AppLog.debug(tag, message)
        unregisterReceivers()
        viewModel?.stopTracking()
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    // Back presses are consumed without calling super
    override fun onBackPressed() {
        // Because super is not called, back presses only produce this log entry and never close
        // the activity.
        val tag = LiteralCodec.unmaskPair(
            "",
            (KeyCharlie.value() xor 0xffffdc95.toInt()).toShort(),
            (KeyCharlie.value() xor 0xffff9e13.toInt()).toShort()
        )
        val message = run {
            val first = (KeyDelta.value() xor 0x7d9f).toShort().toInt()
            val offset = (KeyDelta.value() xor 0x59d2).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CharReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // The net shift is first + n - offset, added to the index.
                codes[n] = codec.fromIndex(first + n + codec.toIndex(c) - offset)
                n++
            }
            String(codes, 0, n)
        }
        AppLog.info(tag, message, 0)
    }

    /**
     * The new intent is passed to super but never stored or read, so a relaunch that reaches this
     * running instance only logs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        AppLog.verbose(
            LiteralCodec.revealPair(
                "",
                (KeyHotel.value() xor 0xfffff6eb.toInt()).toShort(),
                (KeyHotel.value() xor 0xffffce41.toInt()).toShort()
            ),
            MessageCodec.decode("", (KeyAlpha.value() xor 0xffffd08f.toInt()).toShort()),
            0
        )
    }

    /**
     * Only the overlay request code is handled. The result code is not read; the permission is
     * checked again directly, because what matters is whether it is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val message = LabelCodec.decodePair(
            "",
            (KeyCharlie.value() xor 0xffffdb07.toInt()).toShort(),
            (KeyCharlie.value() xor 0xffff9631.toInt()).toShort()
        ) + requestCode
        val tag = PhraseCodec.decode("", (KeyDelta.value() xor 0x721d).toShort())
        AppLog.verbose(tag, message, 0)
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                AppLog.verbose(tag, PhraseCodec.reveal("", (KeyFoxtrot.value() xor 0xffffb241.toInt()).toShort()), 0)
                // With the permission granted on return, the dialog is built and shown; this is
                // the path taken when onCreate had to ask for the permission first.
                showAtRiskDialog()
            } else {
                AppLog.verbose(tag, TextDecoder.decode("", (KeyDelta.value() xor 0x35d0).toShort()), 0)
                // Permission still missing: explain and offer to retry
                val builder = AlertDialog.Builder(this)
                // The positive button calls onExitConfirmed, which finishes the activity; the
                // negative button calls onPermissionRetryClicked, which opens the settings screen
                // again.
                builder.setMessage(getString(R.string.checkin_checkout_cannot_work_without_permission))
                builder.setPositiveButton(getString(R.string.alert_yes)) { dialog, which -> onExitConfirmed(this, dialog, which) }
                builder.setNegativeButton(getString(R.string.alert_no)) { dialog, which -> onPermissionRetryClicked(this, dialog, which) }
                // The alert uses the default cancelable setting, so dismissing it with back or an
                // outside tap triggers neither exit nor retry.
                builder.create().show()
            }
        }
    }
}
