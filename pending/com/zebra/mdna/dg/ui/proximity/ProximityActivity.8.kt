package com.zebra.mdna.dg.ui.proximity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppPreferences2
import app.util.ActivityLauncher
import app.util.ApkPathResolver
import app.util.AppUtils
import app.util.CharCursor
import app.util.CryptoUtils
import app.util.DeviceGuardianUtils
import app.util.DeviceInfoCollector
import app.util.DeviceSeedSource
import app.util.EmdkVersionGate
import app.util.GoogleCloudSink
import app.util.GuardianController
import app.util.GuardianUiOwner
import app.util.KeyProviderC
import app.util.Logger3
import app.util.MersenneTwister
import app.util.MessageBar
import app.util.RandomBits
import app.util.ResultCallback2
import app.util.RoleChangeController
import app.util.SeedProvider
import app.util.SyncViewModel
import app.util.Utf8Category
import app.util.XorShiftState
import app.util.ConnectionState3
import com.zebra.mdna.dg.BaseActivity
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.utils.LoggingSettingsActivity
import org.altbeacon.beacon.BeaconConsumer

class ProximityActivity : BaseActivity(), View.OnClickListener, BeaconConsumer, ResultCallback2  {

    private var adminSession: RoleChangeController? = null
    private lateinit var viewModel: SyncViewModel
    private var beaconCount = 0
    private var currentMode = 0
    private var distanceLayout: LinearLayout? = null
    private var detailLayout: LinearLayout? = null
    private var context: Context? = null
    private var mainView: View? = null
    private var infoTextView: TextView? = null
    private var contentLayout: ConstraintLayout? = null
    private var actionButton: Button? = null
    private var negativeButton: Button? = null
    private var soundButton: Button? = null
    private var loggingMenuItem: MenuItem? = null
    private var logTag: String? = ProximityActivity::class.java.simpleName

    /**
     * This function converts dp units into equivalent pixels,
     * depending on the device density.
     *
     * @param dp      The dp units to be converted.
     * @param context The context (used to resolve resources, etc).
     * @return returns converted value.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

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
                ActivityLauncher.instance.launchActivity<LoggingSettingsActivity>(context, LoggingSettingsActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK, null)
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
        if (EmdkVersionGate.matchesExactName(viewModel.getUserId())) {
            stopCurrentRequest()
        } else {
            viewModel.requestSync(DeviceInfoCollector.getDeviceKey(applicationContext) , validateInput(), true)
        }
    }

    private fun stopCurrentRequest() {
        val device: GuardianUiOwner? = GuardianController.getInstance().getCurrentDevice()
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
                showAlertDialog(resources.getString(R.string.unable_to_reach_server),
                    resources.getString(R.string.retry_btn_text), resources.getString(R.string.cancel),
                        Runnable { startConnection(this) })
            }
            return false
        }
        return true
    }

    companion object {

        /** This function shows progress and requests a sync for the activity.
         *
         * @param activity The Activity where the connection need to be setup and information shows.
         */
        fun startConnection(activity: ProximityActivity) {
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
            activity.viewModel.requestSync(DeviceInfoCollector.getDeviceKey(activity.applicationContext), activity.validateInput(), false)
        }

        /**This function shows Snackbar with info.
         *
         *  @param activity The Activity where snackbar need to be show.
         *  @param mode When 1, the snackbar is shown in red for a fixed time.
         *  @param message The message need to show.
         */
        private fun showSnackBarWithMode(activity: ProximityActivity, mode: Int, message: String) {

            val messageBar = activity.contentLayout?.let { MessageBar.make(it, message, 0) }

            messageBar?.duration = -1
            if (mode == 1) {
                messageBar?.view?.setBackgroundColor(Color.RED)
                messageBar?.withDuration(15000)
            }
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
                callback.run()
            }
            // dismiss dialog
            dialog.dismiss()
        }
    }

    /** This function show information in Snackbar for specific amount of time.
     *
     * @param info The information need to be show.
     * @param mode The mode the information to be show.
     */
    fun showSnackBarInfo(info: String, mode: Int){
        runOnUiThread { showSnackBarWithMode(this, mode, info) }
    }

    /** This function shows the exit dialog.
     *
     * @param msg The message to be show.
     */
    fun showExitDialog(msg: String?){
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
}
