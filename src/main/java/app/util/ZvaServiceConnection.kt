/*
 * Binds to an IZVAService, sends it one message and unbinds, all through the DeviceGuardianApp
 * application context. bindAndSend closes connectionReady, starts the bind and blocks until
 * onServiceConnected or onServiceDisconnected opens it, so those callbacks must arrive on a thread
 * other than the caller's. It then calls sendMessage and unbindService2. service holds the proxy
 * between connect and disconnect. Log tags and text are built from code points transformed with
 * provider-derived keys.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.ConditionVariable
import android.os.IBinder
import android.os.RemoteException
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.valueadd.IZVAService

class ZvaServiceConnection : ServiceConnection {
    /**
     * Starts closed. Either connection callback opens it, which releases the thread waiting in
     * bindAndSend.
     */
    @JvmField
    val connectionReady = ConditionVariable(false)

    /**
     * Set from the binder on connect and cleared on disconnect; null means no connection is
     * available for sending.
     */
    @JvmField
    var service: IZVAService? = null

    /**
     * Logs the message behind a keyed prefix at level 0, then passes it to the service's BwP when
     * a proxy is held. A RemoteException is caught and logged at level 4 instead of propagating.
     */
    private fun sendMessage(message: String) {
        val builder = StringBuilder()
        // Both shorts come from MaskSource: the first is the base key, and the second is the
        // per-index step.
        val prefixKey = (MaskSource.key() xor 0xffffe94c.toInt()).toShort()
        val prefixStep = (MaskSource.key() xor 0xffffc08f.toInt()).toShort()
        val prefixChars = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var i = 0
        while (prefixIterator.hasNext()) {
            val codePoint = prefixIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            val table = KeyTable.values
            // Each code point gets the key table entry at i modulo the table size, XORed with
            // twice the key plus i times the step.
            prefixChars[i] = codec.encode((table[i % table.size].toInt() xor (prefixKey + prefixKey + i * prefixStep)) + value)
            i++
        }
        val logMessage = builder.append(String(prefixChars, 0, i)).append(message).toString()
        val tag = CipherText.decodeWithKey("", (MaskSource.key() xor 0xffffe76e.toInt()).toShort())
        Logger.log(tag, logMessage, 0)
        // With no service, only the log line is written and the message is not delivered.
        service?.let { service ->
            try {
                service.BwP(message)
            } catch (e: RemoteException) {
                val errorBuilder = StringBuilder()
                val errorKey = (SaltProvider.key() xor 0xffff9d2c.toInt()).toShort()
                val errorChars = IntArray("".length)
                val errorIterator = CodePointIterator("")
                var j = 0
                while (errorIterator.hasNext()) {
                    val codePoint = errorIterator.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Subtracts three times the key plus the index from each code point.
                    errorChars[j] = codec.encode(codec.decode(codePoint) - (errorKey + errorKey + errorKey + j))
                    j++
                }
                Logger.log(tag, errorBuilder.append(String(errorChars, 0, j)).append(e.message).toString(), 4)
            }
        }
    }

    // Binds to the service, waits until it is connected, sends the message and unbinds again.
    @Synchronized
    fun bindAndSend(message: String) {
        // Synchronized, so concurrent callers cannot interleave close, block, send and unbind on
        // the shared condition and service. The start-log tag uses a RandomBits-derived key.
        val tagKey = (RandomBits.key() xor 0x47b8).toShort()
        val tagChars = IntArray("".length)
        val tagIterator = CodePointIterator("")
        var i = 0
        while (tagIterator.hasNext()) {
            val codePoint = tagIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            tagChars[i] = codec.encode(codec.decode(codePoint) - (tagKey + tagKey + i))
            i++
        }
        Logger.log(String(tagChars, 0, i), TextDecoder.decodeIndexed("", (ShiftSource.key() xor 0x2467).toShort()), 0)
        // Closing before binding makes block wait for this bind's callback rather than an open
        // left by an earlier connect or disconnect.
        connectionReady.close()
        bindToService()
        // Waits without a timeout until a callback opens the condition; after a disconnect it
        // resumes with service null.
        connectionReady.block()
        // After a disconnect, service is null, so this only logs.
        sendMessage(message)
        // Unbinding right after the send keeps the connection for exactly one message.
        unbindService2()
    }

    private fun bindToService() {
        // Logs a start line, then builds an explicit Intent from a package name from PairedDecoder
        // and a keyed class name. It binds with BIND_AUTO_CREATE so the service is created if it
        // is not running.
        val tagKey = (SaltProvider.key() xor 0xffffd991.toInt()).toShort()
        val tagChars = IntArray("".length)
        val tagIterator = CodePointIterator("")
        var i = 0
        while (tagIterator.hasNext()) {
            val codePoint = tagIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            val table = KeyTable.values
            // Each code point gets the key table entry at i modulo the table size, XORed with
            // twice the key plus i.
            tagChars[i] = codec.encode((table[i % table.size].toInt() xor (tagKey + tagKey + i)) + value)
            i++
        }
        val tag = String(tagChars, 0, i)
        val messageKey = (MaskSource.key() xor 0xffffc07b.toInt()).toShort()
        val messageChars = IntArray("".length)
        val messageIterator = CodePointIterator("")
        var j = 0
        while (messageIterator.hasNext()) {
            val codePoint = messageIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Adds three times the key plus the index to each code point.
            messageChars[j] = codec.encode(messageKey + messageKey + messageKey + j + codec.decode(codePoint))
            j++
        }
        Logger.log(tag, String(messageChars, 0, j), 0)
        val intent = Intent()
        val packageName = PairedDecoder.decodePaired("", (ShiftSource.key() xor 0x7be9).toShort(), (ShiftSource.key() xor 0x16ab).toShort())
        val classKey = (OffsetProvider.key() xor 0xffffacbc.toInt()).toShort()
        val classChars = IntArray("".length)
        val classIterator = CodePointIterator("")
        var k = 0
        while (classIterator.hasNext()) {
            val codePoint = classIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Adds the key plus the index to each code point.
            classChars[k] = codec.encode(classKey + k + codec.decode(codePoint))
            k++
        }
        val className = String(classChars, 0, k)
        intent.apply {
            component = ComponentName(packageName, className)
        }
        // Binds through the application context, with this object receiving the connection
        // callbacks.
        DeviceGuardianApp.getAppContext().bindService(
            intent,
            this@ZvaServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun unbindService2() {
        // Calls unbindService only when a proxy is held; when service is null, as after
        // onServiceDisconnected, it only logs.
        val tag = TextDecoder.decodeShifted("", (NoiseSource.key() xor 0xffffe182.toInt()).toShort())
        service?.let {
            val key = (KeyProviderC.key() xor 0xfffffb99.toInt()).toShort()
            val step = (KeyProviderC.key() xor 0xfffff6b7.toInt()).toShort()
            val messageChars = IntArray("".length)
            val messageIterator = CodePointIterator("")
            var i = 0
            while (messageIterator.hasNext()) {
                val codePoint = messageIterator.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Adds i times the step, XORed with the key, to each code point.
                messageChars[i] = codec.encode(((i * step) xor key.toInt()) + codec.decode(codePoint))
                i++
            }
            Logger.log(tag, String(messageChars, 0, i), 0)
            DeviceGuardianApp.getAppContext().unbindService(this)
        } ?: run {
            val key = (RandomBits.key() xor 0x5684).toShort()
            val offset = (RandomBits.key() xor 0x140d).toShort()
            val messageChars = IntArray("".length)
            val messageIterator = CodePointIterator("")
            var i = 0
            while (messageIterator.hasNext()) {
                val codePoint = messageIterator.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Adds the key and the index to each code point, then subtracts the offset.
                messageChars[i] = codec.encode(key + i + codec.decode(codePoint) - offset)
                i++
            }
            Logger.log(tag, String(messageChars, 0, i), 0)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Logs the connected package at level 4, converts the binder to an IZVAService proxy
        // through ZvaServiceBinder, stores it and opens connectionReady.
        val builder = StringBuilder()
        val key = (OffsetProvider.key() xor 0xfffff810.toInt()).toShort()
        val offset = (OffsetProvider.key() xor 0xfffff319.toInt()).toShort()
        val prefixChars = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var i = 0
        while (prefixIterator.hasNext()) {
            val codePoint = prefixIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts the key plus the index, then the offset, from each code point.
            prefixChars[i] = codec.encode(codec.decode(codePoint) - (key + i) - offset)
            i++
        }
        val message = builder.append(String(prefixChars, 0, i)).append(name!!.packageName).toString()
        Logger.log(
            DualKeyDecoder.decodeDual("", (NoiseSource.key() xor 0xffff80dc.toInt()).toShort(), (NoiseSource.key() xor 0xfffff053.toInt()).toShort()),
            message,
            4
        )
        // Stored before opening the condition, so the thread waiting in bindAndSend sees the new
        // proxy when it resumes.
        this.service = ZvaServiceBinder.fromBinder(service)
        connectionReady.open()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Logs the package at level 4, clears service and opens connectionReady, so a waiting
        // bindAndSend continues with a null service.
        val prefix = SingleKeyDecoder.decodeSingle("", (NoiseSource.key() xor 0xffffa182.toInt()).toShort())
        val message = prefix + name!!.packageName
        val key = (MaskSource.key() xor 0xffffa37c.toInt()).toShort()
        val step = (MaskSource.key() xor 0xffffe451.toInt()).toShort()
        val tagChars = IntArray("".length)
        val tagIterator = CodePointIterator("")
        var i = 0
        while (tagIterator.hasNext()) {
            val codePoint = tagIterator.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts i times the step, XORed with the key, from each code point.
            tagChars[i] = codec.encode(codec.decode(codePoint) - ((i * step) xor key.toInt()))
            i++
        }
        Logger.log(String(tagChars, 0, i), message, 4)
        // Clearing service makes later sends only log and keeps unbindService2 from unbinding.
        service = null
        connectionReady.open()
    }

    companion object {
        /**
         * Computed once when the companion is initialized, from a KeyProviderC-derived key.
         */
        @JvmField
        val TAG: String = TextDecoder.decodeKeyed("", (KeyProviderC.key() xor 0xffff9a83.toInt()).toShort())
    }
}
