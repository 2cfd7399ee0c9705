/*
 * Applies managed configuration pushed through Android's RestrictionsManager and reports the
 * outcome back as keyed app states. registerReceiver looks up the manager and, if the device is
 * not yet configured, processes the current restrictions at once; it then listens for the
 * broadcast in intentFilter, whose onReceive processes the restrictions again. processRestrictions
 * runs in a coroutine: it decodes one restriction into JSON, copies its fields into a new Bundle,
 * checks them with hasRequiredKeys and, when they pass, hands them to applyConfiguration.
 * applyConfiguration saves the bundle, stops TrackingService and starts a thread that restarts
 * tracking after a pause. The restrictionsManager field and
 * DeviceGuardianApp.isConfigurationInProgress are the state these steps share.
 */
package com.zebra.mdna.dg.mc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.os.Build
import android.os.Bundle
import androidx.enterprise.feedback.KeyedAppState
import androidx.enterprise.feedback.KeyedAppStatesCallback
import androidx.enterprise.feedback.KeyedAppStatesReporter
import app.util.AppPreferences2
import app.util.AppSeedSource
import app.util.AppUtils
import app.util.ApkPathResolver
import app.util.CharCursor
import app.util.ConfigDecoder
import app.util.CoroutineDispatchers
import app.util.CryptoUtils
import app.util.DeviceGuardianUtils
import app.util.FirebaseSessionManager
import app.util.JarVerifier
import app.util.KeyProviderC
import app.util.KeyProviderE
import app.util.KeyTable
import app.util.LegacyUtils
import app.util.Logger3
import app.util.MersenneTwister
import app.util.RandomBits
import app.util.ScopeFactory
import app.util.SeedProvider
import app.util.SeededRandom
import app.util.StringDecoderC
import app.util.Utf8Category
import app.util.XorShiftState
import com.zebra.mdna.dg.BootCompleteReceiver
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.TrackingService
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashSet

/**
 * Acts both as the broadcast receiver and as the driver of configuration; getInstance in the
 * companion hands out one shared instance, so registration state lives on that object.
 */
class MCReceiver : BroadcastReceiver() {

    /**
     * Null means the receiver is not registered. registerReceiver sets it and unregisterReceiver
     * clears it, so a second registerReceiver call does nothing until unregisterReceiver has run.
     */
    private var restrictionsManager: RestrictionsManager? = null
    /**
     * Every processRestrictions coroutine is launched here, on the dispatcher returned by
     * getMainDispatcher, so parsing, saving and state reporting run on that dispatcher.
     */
    private val scope = ScopeFactory.createScope(
        CoroutineDispatchers.getMainDispatcher()
    )

    /**
     * Only the first call after construction or after unregisterReceiver does anything past the
     * log line; later calls find restrictionsManager already set and skip both the initial
     * processing and the registration.
     */
    fun registerReceiver() {
        val registerMessage = run {
            // Each code point is shifted back by a KeyTable entry chosen by index modulo the table
            // size, XORed with key plus index; codePoints is sized to the source length, so
            // String(codePoints, 0, index) takes only the filled entries.
            val key = (KeyProviderC.value() xor 0xffffffed.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                val table = KeyTable.keys
                codePoints[index] = category.fromValue(category.toValue(codePoint) - (table[index % table.size].toInt() xor (key + index)))
                index++
            }
            String(codePoints, 0, index)
        }
        Logger3.info(TAG, registerMessage)
        if (restrictionsManager == null) {
            restrictionsManager = DeviceGuardianApp.getInstance()
                .getSystemService(RestrictionsManager::class.java)
            // Restrictions are read eagerly only while the device is unconfigured; once it is
            // configured, changes reach this class only through onReceive.
            if (!DeviceGuardianUtils.isConfigured(DeviceGuardianApp.getInstance())) {
                // A null applicationRestrictions falls through to the elvis branch and is only
                // logged. Otherwise processRestrictions returns at once and does its work later in
                // the coroutine.
                restrictionsManager?.applicationRestrictions?.let {
                    val foundMessage = run {
                        val key = (KeyProviderE.value() xor 0x3ea1).toShort()
                        val key2 = (KeyProviderE.value() xor 0x16ef).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val category = Utf8Category.of(codePoint)
                            codePoints[index] = category.fromValue(key + index + category.toValue(codePoint) + key2)
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    Logger3.info(TAG, foundMessage)
                    processRestrictions(it)
                } ?: Logger3.info(TAG, AppUtils.decipher("", (KeyProviderE.value() xor 0x7a26).toShort()))
            }
            // The flagged registerReceiver overload exists from API 33; RECEIVER_NOT_EXPORTED
            // keeps broadcasts from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Logger3.info(TAG, CryptoUtils.decode("", (RandomBits.value() xor 0x5901).toShort(), (RandomBits.value() xor 0x4335).toShort()))
                DeviceGuardianApp.getInstance().registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                val legacyMessage = run {
                    val key = (XorShiftState.value() xor 0xffff830f.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val category = Utf8Category.of(codePoint)
                        codePoints[index] = category.fromValue((key.toInt() xor index) + category.toValue(codePoint))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                Logger3.info(TAG, legacyMessage)
                // Before API 33 the two-argument overload is the only choice, and it takes no
                // export flag.
                DeviceGuardianApp.getInstance().registerReceiver(this, intentFilter)
            }
        }
    }

    /**
     * The argument may be null, which is the case when onReceive runs before registerReceiver has
     * set the manager; that path only logs an error. All work runs inside the launched coroutine,
     * so callers never wait for it.
     */
    private fun processRestrictions(restrictions: Bundle?) {
        Logger3.info(TAG, CryptoUtils.decipher("", (RandomBits.value() xor 0x5eb5).toShort(), (RandomBits.value() xor 0x4527).toShort()))

        scope.launch {
            // Set to true only when the decoded JSON yields all six keys hasRequiredKeys looks
            // for; it gates applyConfiguration further down.
            var isAuthenticationSuccess = false
            val keyedAppStatesReporter = KeyedAppStatesReporter.create(DeviceGuardianApp.getInstance())
            // Error and success states are collected here and sent in one setStatesImmediate call
            // at the end, so an empty set means nothing is reported.
            val managedConfigurationUpdates: MutableSet<KeyedAppState> = HashSet()

            restrictions?.let { bundle ->
                Logger3.info(TAG, LegacyUtils.decode("", (KeyProviderC.value() xor 0xffffa646.toInt()).toShort()))
                val filteredBundle = Bundle()

                // The same key is used to read the encoded configuration and as the key of every
                // KeyedAppState reported, both error and success.
                val restrictionKey = StringDecoderC.decode("", (XorShiftState.value() xor 0xffffd95f.toInt()).toShort(), (XorShiftState.value() xor 0xfffff499.toInt()).toShort())
                if (bundle.containsKey(restrictionKey)) {
                    val keyFoundMessage = run {
                        val key = (SeedProvider.value() xor 0xffffe450.toInt()).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val category = Utf8Category.of(codePoint)
                            codePoints[index] = category.fromValue(key + index + category.toValue(codePoint))
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    Logger3.info(TAG, keyFoundMessage)
                    // getString returns null when the key holds a non-String value, so that case
                    // is handled like an empty value.
                    val rawValue = bundle.getString(restrictionKey)
                    if (!rawValue.isNullOrEmpty()) {
                        Logger3.info(TAG, CryptoUtils.decode("", (XorShiftState.value() xor 0xffffa4bd.toInt()).toShort(), (XorShiftState.value() xor 0xffffa450.toInt()).toShort()))
                        // Spaces are turned back into '+' before decoding, so a value in which '+'
                        // characters arrived as spaces still decodes.
                        val decodedValue = ConfigDecoder().decode(rawValue.replace(' ', '+'))
                        val pattern = run {
                            val key = (RandomBits.value() xor 0x2934).toShort()
                            val codePoints = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val codePoint = cursor.next()
                                val category = Utf8Category.of(codePoint)
                                codePoints[index] = category.fromValue((key.toInt() xor index) + category.toValue(codePoint))
                                index++
                            }
                            String(codePoints, 0, index)
                        }
                        // Every match of the pattern is stripped from the decoded text; what is
                        // left must parse as a JSON object, because putSanitizedValue builds a
                        // JSONObject from it.
                        val sanitizedValue = Regex(pattern).replace(decodedValue, "")
                        // If nothing is left after stripping, no fields are copied and no state is
                        // reported, and isAuthenticationSuccess stays false.
                        if (sanitizedValue.isNotEmpty()) {
                            val sanitizedMessage = run {
                                val key = (SeedProvider.value() xor 0xfffff251.toInt()).toShort()
                                val codePoints = IntArray("".length)
                                val cursor = CharCursor("")
                                var index = 0
                                while (cursor.hasNext()) {
                                    val codePoint = cursor.next()
                                    val category = Utf8Category.of(codePoint)
                                    codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + key + key + index))
                                    index++
                                }
                                String(codePoints, 0, index)
                            }
                            Logger3.info(TAG, sanitizedMessage)
                            putSanitizedValue(filteredBundle, sanitizedValue)
                            // The check runs on the copied bundle and not on the raw restrictions,
                            // so the required fields must be inside the decoded JSON.
                            if (hasRequiredKeys(filteredBundle)) {
                                Logger3.info(TAG, JarVerifier.decipher("", (AppSeedSource.value() xor 0xffffbf1f.toInt()).toShort()))
                                isAuthenticationSuccess = true
                            } else {
                                val missingMessage = run {
                                    val key = (KeyProviderC.value() xor 0xfffff0f2.toInt()).toShort()
                                    val key2 = (KeyProviderC.value() xor 0xffffa68b.toInt()).toShort()
                                    val codePoints = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var index = 0
                                    while (cursor.hasNext()) {
                                        val codePoint = cursor.next()
                                        val category = Utf8Category.of(codePoint)
                                        codePoints[index] = category.fromValue((index * key2 xor key.toInt()) + category.toValue(codePoint))
                                        index++
                                    }
                                    String(codePoints, 0, index)
                                }
                                Logger3.info(TAG, missingMessage)
                                // Reports an error-severity state under restrictionKey, with the
                                // message read from the app's string resources.
                                managedConfigurationUpdates.add(
                                    KeyedAppState.builder()
                                        .setKey(restrictionKey)
                                        .setSeverity(KeyedAppState.SEVERITY_ERROR)
                                        .setMessage(DeviceGuardianApp.getInstance().getString(R.string.server_configuration_not_available))
                                        .build()
                                )
                                val errorMessage = run {
                                    val key = (XorShiftState.value() xor 0xffffaba1.toInt()).toShort()
                                    val key2 = (XorShiftState.value() xor 0xfffff525.toInt()).toShort()
                                    val codePoints = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var index = 0
                                    while (cursor.hasNext()) {
                                        val codePoint = cursor.next()
                                        val category = Utf8Category.of(codePoint)
                                        codePoints[index] = category.fromValue(key + index + category.toValue(codePoint) - key2)
                                        index++
                                    }
                                    String(codePoints, 0, index)
                                }
                                Logger3.error(TAG, errorMessage, 4)
                                isAuthenticationSuccess = false
                            }
                        }
                    }
                }

                // This boolean is copied into filteredBundle only when the restrictions contain
                // it, so the saved configuration never gains a default false that was not sent.
                val booleanKey = ApkPathResolver.decode("",
                    (KeyProviderC.value() xor 0xffffedc6.toInt()).toShort(),
                    (KeyProviderC.value() xor 0xffffda66.toInt()).toShort()
                )
                if (bundle.containsKey(booleanKey)) {
                    filteredBundle.putBoolean(booleanKey, bundle.getBoolean(booleanKey))
                }

                val loggingKey = run {
                    val key = (SeedProvider.value() xor 0xffffc683.toInt()).toShort()
                    val key2 = (SeedProvider.value() xor 0xffffbe0b.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val category = Utf8Category.of(codePoint)
                        val table = KeyTable.keys
                        codePoints[index] = category.fromValue(category.toValue(codePoint) - (table[index % table.size].toInt() xor (index * key2 + key)))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                // The logging switch is applied at once and persisted under its own key, whatever
                // the authentication result, and it is not added to filteredBundle.
                if (bundle.containsKey(loggingKey)) {
                    val checked = bundle.getBoolean(loggingKey)
                    Logger3.setLoggingEnabled(checked)
                    AppPreferences2.putBoolean(DeviceGuardianApp.getInstance(), loggingKey, checked)
                    val logMsg = AppUtils.unscramble("", (KeyProviderE.value() xor 0x64e3).toShort()) + checked
                    Logger3.debug(CryptoUtils.unscramble("", (XorShiftState.value() xor 0xffffd455.toInt()).toShort(),
                        (XorShiftState.value() xor 0xffffc010.toInt()).toShort()), logMsg, 0)
                }

                // Configuration is applied only on a device that is not yet configured; for a
                // configured device a valid payload is parsed and checked but then ignored, and no
                // success state is sent.
                if (isAuthenticationSuccess && !DeviceGuardianUtils.isConfigured(DeviceGuardianApp.getInstance())) {
                    val applyMessage = run {
                        val key = (SeedProvider.value() xor 0xffffd092.toInt()).toShort()
                        val key2 = (SeedProvider.value() xor 0xffffd31f.toInt()).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val category = Utf8Category.of(codePoint)
                            codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + index) + key2)
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    Logger3.info(TAG, applyMessage)
                    // The success state is added only when applyConfiguration returns; as written
                    // it returns true whenever it finishes without throwing.
                    if (applyConfiguration(filteredBundle)) {
                        managedConfigurationUpdates.add(
                            KeyedAppState.builder()
                                .setKey(restrictionKey)
                                .setSeverity(KeyedAppState.SEVERITY_INFO)
                                .setMessage(LegacyUtils.decipher("", (RandomBits.value() xor 0x7150).toShort()))
                                .build()
                        )
                    }
                }

                // The callback receives the reporter's status code, which is only logged; a failed
                // send is not retried.
                if (managedConfigurationUpdates.isNotEmpty()) {
                    keyedAppStatesReporter.setStatesImmediate(managedConfigurationUpdates,
                        KeyedAppStatesCallback { statusCode, _ ->
                            Logger3.info(TAG, JarVerifier.unscramble("", (MersenneTwister.value() xor 0xffffb551.toInt()).toShort()) + statusCode)
                        })
                }
            } ?: Logger3.error(TAG, JarVerifier.decode("", (KeyProviderC.value() xor 0xffffae51.toInt()).toShort()), 4)
        }
    }

    /**
     * Looks up six keys in a fixed order and returns false at the first one that is missing, holds
     * a non-String value or is empty. For example, if the third value is "" it returns false
     * without reading the fourth to sixth keys; true means all six are non-empty strings.
     */
    internal fun hasRequiredKeys(applicationRestrictions: Bundle): Boolean {
        val firstKey = run {
            val key = (MersenneTwister.value() xor 0xffff9d67.toInt()).toShort()
            val key2 = (MersenneTwister.value() xor 0xffffadc2.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + index) - key2)
                index++
            }
            String(codePoints, 0, index)
        }
        // Bundle.getString returns null both for a missing key and for a key holding another type,
        // and both count as missing here.
        val firstValue = applicationRestrictions.getString(firstKey)

        if (firstValue.isNullOrEmpty()) {
            return false
        }

        val secondKey = run {
            val key = (RandomBits.value() xor 0x4313).toShort()
            val key2 = (RandomBits.value() xor 0x5c04).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                val table = KeyTable.keys
                codePoints[index] = category.fromValue(category.toValue(codePoint) - (table[index % table.size].toInt() xor (index * key2 + key)))
                index++
            }
            String(codePoints, 0, index)
        }
        val secondValue = applicationRestrictions.getString(secondKey)

        if (secondValue.isNullOrEmpty()) {
            return false
        }

        val thirdKey = run {
            val key = (SeededRandom.value() xor 0xffffbe29.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                codePoints[index] = category.fromValue(category.toValue(codePoint) - (key.toInt() xor index))
                index++
            }
            String(codePoints, 0, index)
        }
        val thirdValue = applicationRestrictions.getString(thirdKey)

        if (thirdValue.isNullOrEmpty()) {
            return false
        }

        val fourthKey = CryptoUtils.unscramble("", (MersenneTwister.value() xor 0xffffa588.toInt()).toShort(), (MersenneTwister.value() xor 0xffffbaf3.toInt()).toShort())
        val fourthValue = applicationRestrictions.getString(fourthKey)

        if (fourthValue.isNullOrEmpty()) {
            return false
        }

        val fifthKey = run {
            val key = (MersenneTwister.value() xor 0xfffff601.toInt()).toShort()
            val key2 = (MersenneTwister.value() xor 0xffffb060.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + index) + key2)
                index++
            }
            String(codePoints, 0, index)
        }
        val fifthValue = applicationRestrictions.getString(fifthKey)

        if (fifthValue.isNullOrEmpty()) {
            return false
        }

        val sixthKey = LegacyUtils.decipher("", (XorShiftState.value() xor 0xffffca97.toInt()).toShort())
        val sixthValue = applicationRestrictions.getString(sixthKey)

        if (sixthValue.isNullOrEmpty()) {
            return false
        }

        return true
    }

    /**
     * The order matters: the stored state is set to -1 and isConfigurationInProgress is raised
     * before the bundle is saved, and restartTrackingService clears the flag only after its delay,
     * so the flag covers the whole save-and-restart window.
     */
    internal fun applyConfiguration(bundle: Bundle): Boolean {
        val applyMessage = run {
            val key = (MersenneTwister.value() xor 0xffff818d.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                codePoints[index] = category.fromValue(key + index + category.toValue(codePoint))
                index++
            }
            String(codePoints, 0, index)
        }
        Logger3.info(TAG, applyMessage)
        AppPreferences2.putState(DeviceGuardianApp.getInstance(), -1)
        DeviceGuardianApp.isConfigurationInProgress = true
        DeviceGuardianUtils.saveConfiguration(bundle, DeviceGuardianApp.getInstance())
        val savedMessage = run {
            val key = (SeededRandom.value() xor 0xfffff646.toInt()).toShort()
            val key2 = (SeededRandom.value() xor 0xfffff6f9.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                val table = KeyTable.keys
                codePoints[index] = category.fromValue((table[index % table.size].toInt() xor (key + key + index * key2)) + category.toValue(codePoint))
                index++
            }
            String(codePoints, 0, index)
        }
        Logger3.debug(TAG, savedMessage, 0)
        // The running TrackingService is stopped only on API 26 and later; on older versions the
        // restart thread starts it without stopping it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(DeviceGuardianApp.getInstance(), TrackingService::class.java)
            DeviceGuardianApp.getInstance().stopService(intent)
        }
        // Restart tracking off the calling thread after a short delay
        Thread { restartTrackingService() }.start()
        // There is no failure return; any exception from saving or stopping the service propagates
        // to processRestrictions instead.
        return true
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException if this receiver is not
     * registered. Clearing restrictionsManager lets the next registerReceiver run the full lookup
     * and registration again.
     */
    fun unregisterReceiver() {
        Logger3.info(TAG, ApkPathResolver.decipher("", (KeyProviderE.value() xor 0x1f41).toShort()))
        DeviceGuardianApp.getInstance().unregisterReceiver(this)
        restrictionsManager = null
    }

    /**
     * Runs for the action in intentFilter and ignores the intent's contents, reading the current
     * restrictions from the manager instead; if registerReceiver never set the manager, null is
     * passed on.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Logger3.info(TAG, JarVerifier.decode("", (XorShiftState.value() xor 0xffffcd52.toInt()).toShort()))
        processRestrictions(restrictionsManager?.applicationRestrictions)
    }

    companion object {
        /**
         * Volatile together with the null check inside synchronized in getInstance gives lazy
         * single creation across threads. The setter stays public, so callers can replace or clear
         * the instance.
         */
        @Volatile
        @get:JvmName("currentInstance")
        var instance: MCReceiver? = null

        fun getInstance(): MCReceiver = instance ?: synchronized(this) { instance ?: MCReceiver().also { instance = it } }
        /**
         * Computed once when the companion is initialised and shared by every log call in the
         * class.
         */
        val TAG: String = LegacyUtils.decode("", (MersenneTwister.value() xor 0xfffff25f.toInt()).toShort())
        /**
         * A filter with a single action, shared by both registration branches in registerReceiver.
         */
        val intentFilter: IntentFilter = IntentFilter(
            StringDecoderC.decode("", (SeedProvider.value() xor 0xffffc42f.toInt()).toShort(), (SeedProvider.value() xor 0xfffff565.toInt()).toShort())
        )

        /**
         * Copies every top-level key of the JSON object into the bundle as a String through
         * optString. For example, {"port":8080,"on":true} becomes "8080" and "true", and a nested
         * object becomes its JSON text. Input that is not a JSON object makes the JSONObject
         * constructor throw JSONException.
         */
        fun putSanitizedValue(bundle: Bundle, configuration: String) {
            val json = JSONObject(configuration)
            for (key in json.keys()) {
                bundle.putString(key, json.optString(key))
            }
        }

        /**
         * Runs on the thread started by applyConfiguration. It waits 2000 ms, then signs out,
         * clears isConfigurationInProgress, reinitialises DeviceGuardianUtils and starts tracking
         * again. An interrupted wait still moves on to the restart.
         */
        fun restartTrackingService() {
            try {
                val waitMessage = run {
                    val key = (KeyProviderC.value() xor 0xffffa0bb.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val category = Utf8Category.of(codePoint)
                        codePoints[index] = category.fromValue((key.toInt() xor index) + category.toValue(codePoint))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                // The logged number is the same 2000 ms passed to Thread.sleep on the next line;
                // change both together.
                Logger3.debug(TAG, StringBuilder().append(waitMessage).append(2000L).toString(), 0)
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                val interruptedMessage = run {
                    val key = (KeyProviderC.value() xor 0xffffa0f7.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val category = Utf8Category.of(codePoint)
                        codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + key + key + index))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                Logger3.error(TAG, StringBuilder().append(interruptedMessage).append(e.message).toString(), 0)
                // Restores the interrupt status that catching InterruptedException cleared, so
                // code running later on this thread can still see it.
                Thread.currentThread().interrupt()
            }
            try {
                // Each step depends on the one before it: if any call throws, the rest of the
                // block is skipped and only the catch below logs the message.
                FirebaseSessionManager.signOut(DeviceGuardianApp.getInstance())
                // Clears the flag that applyConfiguration raised, before tracking is started
                // again.
                DeviceGuardianApp.isConfigurationInProgress = false
                DeviceGuardianUtils.reinitialize()
                BootCompleteReceiver.startTrackingService(DeviceGuardianApp.getInstance())
                val startedMessage = run {
                    val key = (KeyProviderE.value() xor 0x5f38).toShort()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val category = Utf8Category.of(codePoint)
                        codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + index))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                Logger3.info(TAG, startedMessage)
            } catch (e: Exception) {
                // Catches any Exception from the restart sequence and logs it together with the
                // exception's message.
                Logger3.error(TAG, StringDecoderC.decipher("", (RandomBits.value() xor 0x24c7).toShort(), (RandomBits.value() xor 0x620).toShort()) + e.message, 0)
            }
        }
    }
}
