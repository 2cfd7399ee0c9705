/*
 * Sends a user-chosen device name to a remote store. A two-part path is built from a decoded
 * parent segment and a MODEL_serial key, and a map holds the name both upper-cased and as entered.
 * The path, the map and a logging callback go to a `FirestoreTask`, which runs on a new thread.
 * The outcome is only logged through the callback, and the caller gets nothing back.
 */
package com.zebra.mdna.dg.features.devicealias.remote

import android.content.Context
import android.os.Build
import app.util.ApkPathResolver
import support.AppSeedSource
import support.BuildSeedSource
import app.util.CharCursor
import support.CharDecoder
import support.ClockSeedSource
import app.util.DeviceInfoCollector
import app.util.FirestoreTask
import support.KeyNameLookupD
import support.KeyProviderB
import support.KeySeedSource
import app.util.LegacyUtils
import support.Logger2
import app.util.MersenneTwister
import app.util.RandomBits
import app.util.ResultCallback2
import app.util.SeedProvider
import app.util.ShortTable
import com.zebra.mdna.dg.DeviceGuardianApp
import java.util.HashMap
import java.util.Locale

class DeviceNameUploadManager{
    companion object{
        @JvmField
        val TAG = LegacyUtils.decodeString("", (SeedProvider.getSeed() xor 0xffff94c6.toInt()).toShort())
    }
    /**
     * Returns as soon as the worker thread starts. Only creating the task and starting the thread
     * are inside the `try`, so a failure while building the path or map reaches the caller.
     */
    fun updateDeviceNameToServer(deviceName: String) {
        // Decode the log tag
        val logTagKey = (AppSeedSource.getSeed() xor 0xfffffc4b.toInt()).toShort()
        val logTagCodes = IntArray("".length)
        val logTagCursor = CharCursor("")
        var logTagIndex = 0
        while (logTagCursor.hasNext()) {
            val c = logTagCursor.next()
            val decoder = CharDecoder.of(c)
            // Here the shift is the key plus the position, not xor. For example, key 100 at
            // position 2 moves the character back by 102.
            logTagCodes[logTagIndex] = decoder.fromIndex(decoder.toIndex(c) - (logTagKey + logTagIndex))
            logTagIndex++
        }
        val logTag = String(logTagCodes, 0, logTagIndex)
        Logger2.log(logTag, KeyNameLookupD.decode("", (BuildSeedSource.getSeed() xor 0xffffd38a.toInt()).toShort(), (BuildSeedSource.getSeed() xor 0xffffec8c.toInt()).toShort()))
        // The model is upper-cased with the default locale, then an underscore and the serial
        // follow. For example, model "tc52" and serial "A1" give "TC52_A1".
        val devicePathKey = StringBuilder().apply {
            append(Build.MODEL.uppercase(Locale.getDefault()))
            append('_')
            append(DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.getInstance() as Context))
        }.toString()

        // Order matters: the parent segment must come first and the device key second, so the list
        // reads as a path from parent to child.
        val mdmPathList = ArrayList<String>()
        // Decode the parent path segment
        val parentPathKey = (SeedProvider.getSeed() xor 0xffff8c44.toInt()).toShort()
        val parentPathCodes = IntArray("".length)
        val parentPathCursor = CharCursor("")
        var parentPathIndex = 0
        while (parentPathCursor.hasNext()) {
            val c = parentPathCursor.next()
            val decoder = CharDecoder.of(c)
            parentPathCodes[parentPathIndex] = decoder.fromIndex(decoder.toIndex(c) - (parentPathKey.toInt() xor parentPathIndex))
            parentPathIndex++
        }
        mdmPathList.add(String(parentPathCodes, 0, parentPathIndex))
        mdmPathList.add(devicePathKey)
        // If the two decoded keys below were equal, the second `put` would replace the upper-case
        // value.
        val dataMap: MutableMap<String, Any> = HashMap()
        // Decode the key for the upper-case device name
        val upperNameFirstKey = (SeedProvider.getSeed() xor 0xffffffb7.toInt()).toShort()
        val upperNameSecondKey = (SeedProvider.getSeed() xor 0xffffb15c.toInt()).toShort()
        val upperNameCodes = IntArray("".length)
        val upperNameCursor = CharCursor("")
        var upperNameIndex = 0
        while (upperNameCursor.hasNext()) {
            val c = upperNameCursor.next()
            val decoder = CharDecoder.of(c)
            // The net shift is the position plus the first key, minus the second key. For example,
            // first 10, second 4 and position 1 move the character back by 7.
            upperNameCodes[upperNameIndex] = decoder.fromIndex(decoder.toIndex(c) - (upperNameFirstKey + upperNameIndex) + upperNameSecondKey)
            upperNameIndex++
        }
        // Kotlin's `uppercase()` uses the root locale, unlike the default-locale call used for the
        // model above.
        dataMap[String(upperNameCodes, 0, upperNameIndex)] = deviceName.uppercase()
        // Decode the key for the device name as entered
        val nameKey = (KeySeedSource.getSeed() xor 0xfffff142.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameIndex = 0
        while (nameCursor.hasNext()) {
            val c = nameCursor.next()
            val decoder = CharDecoder.of(c)
            // Subtracts twice the key plus the position. For example, key 5 at position 2 moves
            // the character back by 12.
            nameCodes[nameIndex] = decoder.fromIndex(decoder.toIndex(c) - (nameKey + nameKey + nameIndex))
            nameIndex++
        }
        dataMap[String(nameCodes, 0, nameIndex)] = deviceName

        // The success path ignores `actionCode` and the result object. The failure path logs only
        // `errorMsg`, not `errorCode`.
        val firebaseCommCallBack: ResultCallback2 = object : ResultCallback2 {
            override fun onSuccess(actionCode: Int, obj: Any?) {
                // Decode the success log tag
                val tagKey = (KeyProviderB.getSeed() xor 0xffffafec.toInt()).toShort()
                val tagCodes = IntArray("".length)
                val tagCursor = CharCursor("")
                var tagIndex = 0
                while (tagCursor.hasNext()) {
                    val c = tagCursor.next()
                    val decoder = CharDecoder.of(c)
                    // This variant shifts forward by three times the key plus the position.
                    tagCodes[tagIndex] = decoder.fromIndex(tagKey + tagKey + tagKey + tagIndex + decoder.toIndex(c))
                    tagIndex++
                }
                val successTag = String(tagCodes, 0, tagIndex)
                // Decode the success message
                val messageFirstKey = (SeedProvider.getSeed() xor 0xffffe63e.toInt()).toShort()
                val messageSecondKey = (SeedProvider.getSeed() xor 0xffffc7e7.toInt()).toShort()
                val messageCodes = IntArray("".length)
                val messageCursor = CharCursor("")
                var messageIndex = 0
                while (messageCursor.hasNext()) {
                    val c = messageCursor.next()
                    val decoder = CharDecoder.of(c)
                    // Shifts forward by the sum of both keys and the position.
                    messageCodes[messageIndex] = decoder.fromIndex(messageFirstKey + messageIndex + decoder.toIndex(c) + messageSecondKey)
                    messageIndex++
                }
                Logger2.logMessage(successTag, String(messageCodes, 0, messageIndex), 0)
            }

            override fun onFailure(actionCode: Int, errorCode: Int, errorMsg: String) {
                // Decode the failure message prefix
                val prefixKey = (ClockSeedSource.getSeed() xor 0xffffa56a.toInt()).toShort()
                val prefixCodes = IntArray("".length)
                val prefixCursor = CharCursor("")
                var prefixIndex = 0
                while (prefixCursor.hasNext()) {
                    val c = prefixCursor.next()
                    val decoder = CharDecoder.of(c)
                    val table = ShortTable.values
                    // The table entry is picked by the position modulo the table size. For
                    // example, with 4 entries, position 5 uses entry 1, xored with the key plus 5.
                    prefixCodes[prefixIndex] = decoder.fromIndex(decoder.toIndex(c) - (table[prefixIndex % table.size].toInt() xor (prefixKey + prefixIndex)))
                    prefixIndex++
                }
                // The decoded prefix comes first and the server's error text follows.
                val message = StringBuilder().append(String(prefixCodes, 0, prefixIndex)).append(errorMsg).toString()
                Logger2.logMessage(ApkPathResolver.decodeText("", (RandomBits.getSeed() xor 0x3406).toShort()), message, 0)
            }
        }

        try {
            val runnable =
                FirestoreTask(DeviceGuardianApp.getInstance() as Context, firebaseCommCallBack, mdmPathList, dataMap, 1, 0, 3)
            // A new thread is started on every call and is never joined, so the caller is not
            // blocked and several uploads can run at once.
            val thread = Thread(runnable)
            thread.start()
        } catch (e: Exception) {
            // If `e.message` is null, string concatenation appends the text "null". The exception
            // is logged and not rethrown.
            Logger2.logError(logTag, MersenneTwister.decodeStringReversed("", (RandomBits.getSeed() xor 0x3deb).toShort()) + e.message, 4)
        }
    }
}
