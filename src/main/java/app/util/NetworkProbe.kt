/*
 * Checks whether the device can reach the network and reports the answer as a Boolean to an
 * optional BooleanListener. On API 30 (R) and above, checkConnectivity starts a background
 * HandlerThread that sends an HTTPS request and posts the outcome to the main thread. Below that
 * level it asks ConnectivityManager synchronously whether the active network is validated, then
 * registers a network callback. That callback is held in one shared field, so each new
 * registration replaces the one before. Every log message and tag is built at run time from code
 * points, keys and KeyTable rather than written as literals.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.zebra.mdna.dg.DeviceGuardianApp
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Holds the single networkCallback field, so state is shared by every caller of checkConnectivity
 * in the process.
 */
object NetworkProbe {
    /**
     * Exposed as a plain static field to Java callers; its text is built once, when the object is
     * first initialised.
     */
    @JvmField
    val logTag = TextCipher.shiftDecode(
        "",
        (SeedSource.value() xor 0x623d).toShort(),
        (SeedSource.value() xor 0x72b6).toShort()
    )
    /**
     * If passed as probeTimeout, it is applied to both the connect and read timeouts, so a probe
     * can wait about 10 s to connect plus 10 s to read.
     */
    const val defaultTimeoutMs = 10000
    /**
     * If passed as probeTimeout, it allows up to 29 s to connect plus 29 s to read, so a failing
     * probe can take close to a minute.
     */
    const val longTimeoutMs = 29000
    /**
     * Non-null only after the pre-R path has registered a callback; registerNetworkCallback
     * unregisters it before storing a new one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Returns at once on API 30 and above, and the result arrives later on the main thread. On
     * older levels the listener is called before this method returns, on the caller's thread.
     */
    fun checkConnectivity(
        context: Context,
        onNetworkChange: BooleanListener?,
        probeTimeout: Int
    ) {
        // The log tag and the log lines below come from per-call decoders; a change to a key
        // constant changes the logged text.
        val tag = LabelCipher.shiftDecode("", (SaltSource.value() xor 0xfffffde3.toInt()).toShort())
        val startKey = (ShiftSource.value() xor 0xffff8110.toInt()).toShort()
        val startStep = (ShiftSource.value() xor 0xffff85e1.toInt()).toShort()
        // Each loop in this file works the same way. It reads the input code point by code point
        // and turns each one into an index with its CharMapping. The index is shifted by an amount
        // built from the keys and the character's position, and fromIndex maps it back. Here the
        // shift is a KeyTable entry, chosen by position modulo the table size, XORed with twice
        // the key plus position times step.
        val startCodes = IntArray("".length)
        val startReader = CodePointReader("")
        var startCount = 0
        while (startReader.hasMore()) {
            val codePoint = startReader.nextCodePoint()
            val mapping = CharMapping.of(codePoint)
            val index = mapping.toIndex(codePoint)
            val table = KeyTable.values
            // With a table of 4 entries, positions 0, 4 and 8 all use table[0], so the table
            // repeats along the text.
            startCodes[startCount] = mapping.fromIndex(
                (table[startCount % table.size].toInt() xor (startKey + startKey + startCount * startStep)) + index
            )
            startCount++
        }
        // Only the first count code points are used, which fits the array sized to the input
        // length.
        Logger3.log(tag, String(startCodes, 0, startCount))

        // Here the shift is only the key XORed with the position, so consecutive characters get
        // different offsets.
        val sdkKey = (SaltSource.value() xor 0xffffa70e.toInt()).toShort()
        val sdkCodes = IntArray("".length)
        val sdkReader = CodePointReader("")
        var sdkCount = 0
        while (sdkReader.hasMore()) {
            val codePoint = sdkReader.nextCodePoint()
            val mapping = CharMapping.of(codePoint)
            sdkCodes[sdkCount] = mapping.fromIndex((sdkKey.toInt() xor sdkCount) + mapping.toIndex(codePoint))
            sdkCount++
        }
        // Appends the running SDK level so the log shows which branch is about to be taken.
        Logger3.log(
            tag,
            String(sdkCodes, 0, sdkCount) +
                Build.VERSION.SDK_INT
        )

        // From API 30 the network is checked by a real HTTPS request on its own thread instead of
        // by reading capabilities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val threadKey = (OffsetSource.value() xor 0xfffff3e2.toInt()).toShort()
            val threadCodes = IntArray("".length)
            val threadReader = CodePointReader("")
            var threadCount = 0
            while (threadReader.hasMore()) {
                val codePoint = threadReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                threadCodes[threadCount] = mapping.fromIndex(
                    mapping.toIndex(codePoint) - (threadKey + threadKey + threadKey + threadCount)
                )
                threadCount++
            }
            // The thread name joins the decoded text with the listener's string form, so different
            // listeners give different thread names.
            val handlerThread = HandlerThread(
                String(threadCodes, 0, threadCount) + onNetworkChange
            )
            // A new HandlerThread is started on every call from this branch, and the shown code
            // never quits it.
            handlerThread.start()
            // The looper is ready once start has returned, because HandlerThread.getLooper waits
            // for it.
            val handler = Handler(handlerThread.looper)
            // The blocking network work runs on this background looper, which keeps it off the
            // caller's thread.
            handler.post { runProbe(onNetworkChange, probeTimeout) }
            return
        }

        // Runs only below API 30; the listener is invoked from within this call.
        checkActiveNetwork(context, onNetworkChange)
    }

    /**
     * Runs on the HandlerThread started in checkConnectivity.
     */
    private fun runProbe(onNetworkChange: BooleanListener?, probeTimeout: Int) {
        performProbe(onNetworkChange, probeTimeout)
    }

    private fun performProbe(onNetworkChange: BooleanListener?, probeTimeout: Int) {
        // The finish message is built before the try block so that the finally block can log it on
        // every exit path.
        val finishKey = (PadSource.value() xor 0x285).toShort()
        val finishCodes = IntArray("".length)
        val finishReader = CodePointReader("")
        var finishCount = 0
        while (finishReader.hasMore()) {
            val codePoint = finishReader.nextCodePoint()
            val mapping = CharMapping.of(codePoint)
            finishCodes[finishCount] = mapping.fromIndex(finishKey + finishCount + mapping.toIndex(codePoint))
            finishCount++
        }
        val finishMessage = String(finishCodes, 0, finishCount)
        val tag = TextCipher.xorDecode(
            "",
            (PadSource.value() xor 0x7738).toShort(),
            (PadSource.value() xor 0x2830).toShort()
        )

        // Declared outside the try block so that finally can disconnect it even when a later step
        // throws.
        var connection: HttpsURLConnection? = null
        try {
            // Reads a stored value from the application context; it becomes the part of the URL
            // after the hyphen.
            val versionName = ConfigStore.getStringValue(
                DeviceGuardianApp.appContext() as Context,
                WordCipher.shiftDecode("", (SeedSource.value() xor 0x3272).toShort())
            )
            // The same application context is used to look up the source tag, whose key is built
            // just below.
            val sourceContext = DeviceGuardianApp.appContext() as Context
            val sourceKey = (TweakSource.value() xor 0xffff9bc5.toInt()).toShort()
            val sourceCodes = IntArray("".length)
            val sourceReader = CodePointReader("")
            var sourceCount = 0
            while (sourceReader.hasMore()) {
                val codePoint = sourceReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                sourceCodes[sourceCount] = mapping.fromIndex(mapping.toIndex(codePoint) - (sourceKey + sourceCount))
                sourceCount++
            }
            val sourceTagKey = String(sourceCodes, 0, sourceCount)
            var sourceTag = ConfigStore.getStringValue(sourceContext, sourceTagKey)
            // A non-empty stored tag also overwrites AppConstants3.sourceTag. An empty one falls
            // back to whatever that field already holds, so the last good value is kept.
            if (sourceTag.isNotEmpty()) {
                AppConstants3.sourceTag = sourceTag
            } else {
                sourceTag = AppConstants3.sourceTag
            }
            // The URL prefix is built the same way as the other strings, with a shift of key plus
            // position minus step.
            val prefixKey = (SaltSource.value() xor 0xffffca8f.toInt()).toShort()
            val prefixStep = (SaltSource.value() xor 0xfffff989.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixCount = 0
            while (prefixReader.hasMore()) {
                val codePoint = prefixReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                prefixCodes[prefixCount] =
                    mapping.fromIndex(prefixKey + prefixCount + mapping.toIndex(codePoint) - prefixStep)
                prefixCount++
            }
            val urlPrefix = String(prefixCodes, 0, prefixCount)
            // The URL takes the form prefix + sourceTag + '-' + versionName + suffix. For a tag
            // "x" and version "2", the middle part is "x-2". A malformed result throws and is
            // handled as not connected.
            val url = URL(
                urlPrefix +
                    sourceTag +
                    '-' +
                    versionName +
                    WordCipher.xorDecode(
                        "",
                        (SeedSource.value() xor 0x78e9).toShort(),
                        (SeedSource.value() xor 0x555b).toShort()
                    )
            )
            // This shift subtracts a KeyTable entry XORed with position times step plus key, the
            // reverse direction from the start message.
            val openKey = (SeedSource.value() xor 0x71c0).toShort()
            val openStep = (SeedSource.value() xor 0x4bf4).toShort()
            val openCodes = IntArray("".length)
            val openReader = CodePointReader("")
            var openCount = 0
            while (openReader.hasMore()) {
                val codePoint = openReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                val index = mapping.toIndex(codePoint)
                val table = KeyTable.values
                openCodes[openCount] = mapping.fromIndex(
                    index - (table[openCount % table.size].toInt() xor (openCount * openStep + openKey))
                )
                openCount++
            }
            Logger3.log(tag, String(openCodes, 0, openCount))
            // If the URL does not use the https scheme, the cast throws ClassCastException. The
            // catch below then reports false.
            connection = url.openConnection() as HttpsURLConnection
            // The same value is used for both phases, so the worst-case wait is about twice
            // probeTimeout.
            val timeoutMs = probeTimeout
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            val methodKey = (NonceSource.value() xor 0xffffcf2a.toInt()).toShort()
            val methodStep = (NonceSource.value() xor 0xfffff774.toInt()).toShort()
            val methodCodes = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodCount = 0
            while (methodReader.hasMore()) {
                val codePoint = methodReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                methodCodes[methodCount] = mapping.fromIndex(
                    mapping.toIndex(codePoint) - ((methodCount * methodStep) xor methodKey.toInt())
                )
                methodCount++
            }
            // The HTTP method is built at run time like every other string here.
            connection.requestMethod = String(methodCodes, 0, methodCount)
            val responseKey = (NonceSource.value() xor 0xffff82e4.toInt()).toShort()
            val responseStep = (NonceSource.value() xor 0xfffff7c1.toInt()).toShort()
            val responseCodes = IntArray("".length)
            val responseReader = CodePointReader("")
            var responseCount = 0
            while (responseReader.hasMore()) {
                val codePoint = responseReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                responseCodes[responseCount] = mapping.fromIndex(
                    mapping.toIndex(codePoint) - (responseKey + responseCount) + responseStep
                )
                responseCount++
            }
            // The first read of responseCode sends the request and blocks until the response or a
            // timeout. The second read, in the check below, returns the stored code.
            Logger3.log(
                tag,
                String(responseCodes, 0, responseCount) +
                    connection.responseCode
            )

            // Any status below 400 counts as connected. A 200 or a 302 redirect reports true,
            // while a 404 or a 503 reports false.
            if (connection.responseCode < 400) {
                // Results are posted to the main looper, so listeners always run on the main
                // thread on this path.
                Handler(Looper.getMainLooper()).post {
                    notifyConnected(onNetworkChange)
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    notifyFailure(onNetworkChange)
                }
            }
        } catch (e: Exception) {
            // Timeouts, DNS failures, TLS errors and bad URLs all end here. They are logged once
            // at normal level and once at level 1.
            Logger3.log(
                tag,
                LineCipher.shiftDecode("", (PadSource.value() xor 0x6e37).toShort()) + e
            )
            val errorKey = (MaskSource.value() xor 0xffffec9b.toInt()).toShort()
            val errorCodes = IntArray("".length)
            val errorReader = CodePointReader("")
            var errorCount = 0
            while (errorReader.hasMore()) {
                val codePoint = errorReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                errorCodes[errorCount] = mapping.fromIndex(errorKey + errorKey + errorCount + mapping.toIndex(codePoint))
                errorCount++
            }
            Logger3.logAt(
                tag,
                String(errorCodes, 0, errorCount) + e,
                1
            )
            // A thrown exception and an HTTP error status both report false; notifyDisconnected
            // and notifyFailure differ only in which path calls them.
            Handler(Looper.getMainLooper()).post {
                notifyDisconnected(onNetworkChange)
            }
        } finally {
            // Disconnect runs on success, on error status and on exception alike; it is skipped
            // only when openConnection never returned a connection.
            connection?.disconnect()
            Logger3.log(tag, finishMessage)
        }
    }

    /**
     * Each notify helper does nothing when the listener is null.
     */
    private fun notifyConnected(onNetworkChange: BooleanListener?) {
        onNetworkChange?.onChanged(true)
    }

    private fun notifyFailure(onNetworkChange: BooleanListener?) {
        onNetworkChange?.onChanged(false)
    }

    private fun notifyDisconnected(onNetworkChange: BooleanListener?) {
        onNetworkChange?.onChanged(false)
    }

    /**
     * Used only below API 30. It reports the validated state of the current default network, and
     * false when there is none.
     */
    private fun checkActiveNetwork(context: Context, onNetworkChange: BooleanListener?) {
        val serviceKey = (MaskSource.value() xor 0xffffc6bd.toInt()).toShort()
        val serviceCodes = IntArray("".length)
        val serviceReader = CodePointReader("")
        var serviceCount = 0
        while (serviceReader.hasMore()) {
            val codePoint = serviceReader.nextCodePoint()
            val mapping = CharMapping.of(codePoint)
            serviceCodes[serviceCount] = mapping.fromIndex(mapping.toIndex(codePoint) - (serviceKey + serviceKey + serviceCount))
            serviceCount++
        }
        // Uses the class-based getSystemService lookup for the connectivity service.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // This is null when the device has no default network, such as in airplane mode, which
        // leads to the run branch.
        val network = connectivityManager.activeNetwork
        val tagKey = (OffsetSource.value() xor 0xffff8419.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagCount = 0
        while (tagReader.hasMore()) {
            val codePoint = tagReader.nextCodePoint()
            val mapping = CharMapping.of(codePoint)
            val index = mapping.toIndex(codePoint)
            val table = KeyTable.values
            tagCodes[tagCount] = mapping.fromIndex(index - (table[tagCount % table.size].toInt() xor (tagKey + tagCount)))
            tagCount++
        }
        // This tag is shared by every log line in this method.
        val tag = String(tagCodes, 0, tagCount)
        Logger3.log(
            tag,
            LabelCipher.tableDecode("", (NonceSource.value() xor 0xffffcada.toInt()).toShort())
        )

        // The fallback also runs when there is no listener to notify.
        network?.let { activeNetwork ->
            val isConnected = checkNetworkCapabilities(connectivityManager, activeNetwork, onNetworkChange)
            // Logs the value the listener is about to receive.
            Logger3.log(
                tag,
                LineCipher.xorDecode("", (SeedSource.value() xor 0x44dc).toShort()) +
                    isConnected
            )
            // The listener receives the validated flag computed by checkNetworkCapabilities.
            onNetworkChange?.onChanged(isConnected)
        } ?: run {
            // Reached with no active network; it logs at level 1 and reports false.
            Logger3.logAt(
                tag,
                PhraseCipher.xorDecode(
                    "",
                    (ShiftSource.value() xor 0xffffb990.toInt()).toShort(),
                    (ShiftSource.value() xor 0xffff81ea.toInt()).toShort()
                ),
                1
            )
            onNetworkChange?.onChanged(false)
        }
    }

    /**
     * Returns whether the network is validated. As a side effect it registers the shared network
     * callback, but only when capabilities could be read.
     */
    private fun checkNetworkCapabilities(
        connectivityManager: ConnectivityManager,
        network: Network,
        onNetworkChange: BooleanListener?
    ): Boolean {
        val tag = WordCipher.xorDecode(
            "",
            (MaskSource.value() xor 0xffff9d61.toInt()).toShort(),
            (MaskSource.value() xor 0xffffd290.toInt()).toShort()
        )
        val lookupMessage = LineCipher.tableDecode(
            "",
            (SaltSource.value() xor 0xfffffed6.toInt()).toShort(),
            (SaltSource.value() xor 0xffff8535.toInt()).toShort()
        )
        // Stays null if the lookup throws, so a failed lookup and a missing result are handled the
        // same way.
        var capabilities: NetworkCapabilities? = null
        try {
            Logger3.log(tag, lookupMessage)
            // This returns null for a network the system no longer knows about.
            capabilities = connectivityManager.getNetworkCapabilities(network)
        } catch (e: Exception) {
            Logger3.logAt(
                tag,
                LabelCipher.xorDecode("", (SeedSource.value() xor 0x4f15).toShort()),
                1
            )
        }
        // Returning here skips registerNetworkCallback, so a failed lookup leaves any earlier
        // callback in place.
        if (capabilities == null) {
            Logger3.logAt(
                tag,
                TextCipher.tableDecode(
                    "",
                    (SaltSource.value() xor 0xffffe96e.toInt()).toShort(),
                    (SaltSource.value() xor 0xffff8c31.toInt()).toShort()
                ),
                1
            )
            return false
        }

        // The check looks for VALIDATED, which is stricter than INTERNET: a network that claims
        // internet access but has not passed the system's check returns false.
        val hasInternet = hasInternetCapability(capabilities)
        val resultKey = (MaskSource.value() xor 0xffffd796.toInt()).toShort()
        val resultStep = (MaskSource.value() xor 0xffffc203.toInt()).toShort()
        val resultCodes = IntArray("".length)
        val resultReader = CodePointReader("")
        var resultCount = 0
        while (resultReader.hasMore()) {
            val codePoint = resultReader.nextCodePoint()
            val mapping = CharMapping.of(codePoint)
            resultCodes[resultCount] = mapping.fromIndex(mapping.toIndex(codePoint) - (resultKey + resultCount) + resultStep)
            resultCount++
        }
        Logger3.log(
            tag,
            String(resultCodes, 0, resultCount) +
                hasInternet
        )
        // The callback is registered before the result is returned, so the listener can hear about
        // later changes as well as this first answer.
        registerNetworkCallback(connectivityManager, onNetworkChange)
        return hasInternet
    }

    /**
     * A network counts as connected only if Android has confirmed it can reach the internet.
     */
    private fun hasInternetCapability(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Keeps at most one callback registered through this object by removing the previous one
     * before adding a new one.
     */
    private fun registerNetworkCallback(
        connectivityManager: ConnectivityManager,
        onNetworkChange: BooleanListener?
    ) {
        // Callbacks fire only for networks that have the VALIDATED capability.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()
        val tag = TokenCipher.shiftDecode("", (TweakSource.value() xor 0xffffeec0.toInt()).toShort())
        Logger3.log(
            tag,
            LabelCipher.tableDecode("", (TweakSource.value() xor 0xffffc001.toInt()).toShort())
        )
        // Unregistering a callback the system no longer holds throws IllegalArgumentException. It
        // is caught so that registration can still go ahead.
        try {
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            // Skipped when unregister throws, but the field is overwritten a few lines below
            // either way.
            networkCallback = null
        } catch (e: Exception) {
            // The failure text is shifted by three times the key plus the position.
            val failureKey = (TweakSource.value() xor 0xffffc37c.toInt()).toShort()
            val failureCodes = IntArray("".length)
            val failureReader = CodePointReader("")
            var failureCount = 0
            while (failureReader.hasMore()) {
                val codePoint = failureReader.nextCodePoint()
                val mapping = CharMapping.of(codePoint)
                failureCodes[failureCount] = mapping.fromIndex(
                    failureKey + failureKey + failureKey + failureCount + mapping.toIndex(codePoint)
                )
                failureCount++
            }
            Logger3.logAt(
                tag,
                String(failureCodes, 0, failureCount),
                1
            )
        }
        // The new callback receives the same listener, so later network events reach whoever asked
        // most recently.
        networkCallback = ProbeNetworkCallback(onNetworkChange)
        // Registration can throw, for example when the app exceeds the system's limit on callbacks
        // per app. Nothing here catches it, so it propagates to checkConnectivity's caller.
        connectivityManager.registerNetworkCallback(request, networkCallback!!)
    }
}
