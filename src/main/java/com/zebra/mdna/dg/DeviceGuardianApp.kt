/*
 * Publishes itself through static accessors, starts background work and registers a receiver on
 * creation, and reacts to the whole process coming to the foreground. The constructor stores the
 * instance in the companion's appContext, so every accessor there returns that object from
 * construction onward. On each process ON_START it builds a log tag and message from encoded text
 * with XOR-derived keys, then increments a session counter in AppPreferences2.
 */
package com.zebra.mdna.dg

import android.app.Application
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.util.AppHolder
import app.util.AppPreferences2
import app.util.CharCursor
import app.util.JitteredTask
import app.util.KeyProviderC
import app.util.KeyProviderE
import app.util.RandomBits
import app.util.ShortTable
import app.util.StringDecoderA
import app.util.Utf8Category
import com.zebra.mdna.dg.mc.MCReceiver

class DeviceGuardianApp : Application() {

    /**
     * This runs at construction, before onCreate, so the lateinit appContext is already set when
     * any component reads it.
     */
    init {
        appContext = this
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and again whenever the
     * app returns from the background, so the counter counts foreground entries.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                val str = StringDecoderA.convertToRange("", (RandomBits.getSeed() xor 0x3c38).toShort())
                // Decode the log message
                val key1 = (KeyProviderE.seed() xor 0x2c22).toShort()
                val key2 = (KeyProviderE.seed() xor 0x70f6).toShort()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                // Utf8Category splits each code point into a category and a value. The value is
                // added to the table entry at i modulo the table size XOR (2·key1 + i·key2), and
                // the result is mapped back into the same category.
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val category = Utf8Category.of(codePoint)
                    val value = category.toValue(codePoint)
                    val table = ShortTable.values
                    codePoints[i] = category.fromValue(
                        (table[i % table.size].toInt() xor (key1 + key1 + i * key2)) + value
                    )
                    i++
                }
                // codePoints is sized by the input's char count, and only the first i filled
                // entries become the string.
                Log.d(str, String(codePoints, 0, i))
                AppPreferences2.incrementSessionCounter(this)
            }

            else -> {
                // Handle other lifecycle events if needed
            }
        }
    }

    override fun onCreate() {
        AppHolder.application = this
        // This line and the one above both run before super.onCreate().
        JitteredTask.start()

        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        MCReceiver.Companion.getInstance().registerReceiver()
    }

    companion object {
        private val TAG: String = run {
            val key = (KeyProviderC.seed() xor 0xfffffeed.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val category = Utf8Category.of(codePoint)
                val value = category.toValue(codePoint)
                val table = ShortTable.values
                // This works in the opposite direction to the loop in the observer: it subtracts
                // the table entry XOR (key + i) from each value.
                codePoints[i] = category.fromValue(value - (table[i % table.size].toInt() xor (key + i)))
                i++
            }
            String(codePoints, 0, i)
        }
        var isConfigurationInProgress = false
        /**
         * Renames the property's JVM getter, which would otherwise be getAppContext() and collide
         * with the function of that name below.
         */
        @get:JvmName("appContextInstance")
        lateinit var appContext: DeviceGuardianApp

        /**
         * Every accessor below returns the same appContext and throws
         * UninitializedPropertyAccessException if it is read before the constructor sets it.
         */
        @JvmStatic
        fun getInstance(): DeviceGuardianApp = appContext

        @JvmStatic
        fun getAppContext(): DeviceGuardianApp = appContext

        @JvmStatic
        fun appContext(): DeviceGuardianApp = appContext

        @JvmStatic
        fun instance(): DeviceGuardianApp = appContext

        @JvmStatic
        val app: DeviceGuardianApp
            get() = appContext
    }

}
