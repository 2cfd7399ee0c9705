/*
 * Watches device connectivity through ConnectivityManager and logs whether a validated internet
 * connection exists. start stores the system ConnectivityManager, registers a
 * NetworkChangeCallback limited to validated networks, and logs the current default network's
 * state. stop unregisters that callback and clears it. The two private fields are the state shared
 * by start and stop, so stop has something to unregister only after start has run. Every log tag
 * and message is built at runtime by transforming code points with seed-derived keys.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * 网络状态监听器
 * 负责监听设备网络状态：有网络 / 无网络
 */
object NetworkMonitor2 {
    /**
     * Computed once when the object initialises: the key is AlphaSeed's value XORed with a
     * constant and narrowed to Short, and each code point becomes encode(key + i +
     * decode(codePoint)), so position 0 is shifted by key and position 3 by key + 3.
     */
    val tag = run {
        val key = (AlphaSeed.value() xor 0xffff8c21.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            codes[i] = codec.encode(key + i + codec.decode(codePoint))
            i++
        }
        String(codes, 0, i)
    }

    /**
     * Set by start and read by stop; while it is still null, stop skips unregistering and takes
     * its last logging branch.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Holds the instance registerCallback registered, so stop can pass that same object to
     * unregisterNetworkCallback; it is set back to null afterwards.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * 启动网络监听
     */
    fun start(context: Context) {
        // Uses two seed-derived shorts: each output is decode(codePoint) - ((i * offset) xor key),
        // so the amount subtracted changes with the index.
        val logTag = run {
            val key = (GammaSeed.value() xor 0xffffce6e.toInt()).toShort()
            val offset = (GammaSeed.value() xor 0xffffd42f.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[i] = codec.encode(codec.decode(codePoint) - ((i * offset) xor key.toInt()))
                i++
            }
            String(codes, 0, i)
        }
        Logger3.info(logTag, run {
            val key = (BetaSeed.value() xor 0xffffd8df.toInt()).toShort()
            val offset = (BetaSeed.value() xor 0xffff8bd4.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[i] = codec.encode(codec.decode(codePoint) - (key + i) + offset)
                i++
            }
            String(codes, 0, i)
        })

        // The service is looked up through the Context passed to start and kept for stop.
        connectivityManager = context.getSystemService(
            ConnectivityManager::class.java
        ) as ConnectivityManager
        // The callback is registered first, then the default network is checked once so the log
        // shows the state at start time.
        connectivityManager?.let { cm ->
            // 注册网络回调
            registerCallback(cm)

            // 初始化当前网络状态
            val activeNetwork = cm.activeNetwork
            // A null activeNetwork means there is no default network, which is logged without
            // querying capabilities.
            if (activeNetwork != null) {
                Logger3.info(logTag, MessageCipher.decode("", (DeltaSeed.value() xor 0xffffe3a7.toInt()).toShort()))
                // The boolean is appended to the message built below, so that log line ends in
                // true or false.
                val currentStateOnline = isNetworkOnline(cm, activeNetwork)
                Logger3.info(logTag, run {
                    val key = (BetaSeed.value() xor 0xffffa0a1.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var i = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        val decoded = codec.decode(codePoint)
                        val keys = KeyTable.values
                        // KeyTable entries are reused cyclically: with four entries, index 5 uses
                        // entry 1, XORed with key + key + 5, then added to the decoded code point.
                        codes[i] = codec.encode((keys[i % keys.size].toInt() xor (key + key + i)) + decoded)
                        i++
                    }
                    String(codes, 0, i)
                } + currentStateOnline)
            } else {
                // Logger3.log gets 1 here, as in every other Logger3.log call in this object.
                Logger3.log(logTag, run {
                    val key = (EpsilonSeed.value() xor 0xffffbdf2.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var i = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        codes[i] = codec.encode(key + key + key + i + codec.decode(codePoint))
                        i++
                    }
                    String(codes, 0, i)
                }, 1)
            }
        } ?: run {
            Logger3.log(
                logTag,
                PairKeyCipher.decode(
                    "",
                    (ZetaSeed.value() xor 0x1eb6).toShort(),
                    (ZetaSeed.value() xor 0x40fc).toShort()
                ),
                1
            )
        }
    }

    /**
     * 检查网络是否在线
     * @return true如果有可用的互联网连接，false否则
     */
    private fun isNetworkOnline(cm: ConnectivityManager, network: Network): Boolean {
        // Each code point gets KeyTable entry i % size XORed with key + key + i * offset added to
        // it.
        val logTag = run {
            val key = (BetaSeed.value() xor 0xffffd2de.toInt()).toShort()
            val offset = (BetaSeed.value() xor 0xffffde64.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val keys = KeyTable.values
                codes[i] = codec.encode((keys[i % keys.size].toInt() xor (key + key + i * offset)) + decoded)
                i++
            }
            String(codes, 0, i)
        }
        // The message is built once per call and logged just before the capability lookup.
        val message = LabelCipher.decode("", (ZetaSeed.value() xor 0x68e0).toShort())

        // Any Exception from the lookup is logged with its message and turned into null, so it is
        // handled like missing capabilities.
        val capabilities = try {
            Logger3.info(logTag, message)
            cm.getNetworkCapabilities(network)
        } catch (e: Exception) {
            Logger3.log(logTag, run {
                val key = (BetaSeed.value() xor 0xffffbf95.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codes[i] = codec.encode(codec.decode(codePoint) - (key + key + key + i))
                    i++
                }
                String(codes, 0, i)
            } + e.message, 1)
            null
        }

        // Null capabilities, whether returned by the system or produced by the catch branch, count
        // as offline.
        if (capabilities == null) {
            Logger3.log(logTag, run {
                val key = (EtaSeed.value() xor 0xffffdbd4.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codes[i] = codec.encode(codec.decode(codePoint) - (key + i))
                    i++
                }
                String(codes, 0, i)
            }, 1)
            return false
        }

        // Only NET_CAPABILITY_VALIDATED decides the result, so a connected but unvalidated network
        // reports false.
        val isOnline = hasInternetCapability(capabilities)
        Logger3.info(
            logTag,
            PairKeyCipher.decodeAlternate(
                "",
                (GammaSeed.value() xor 0xffffca21.toInt()).toShort(),
                (GammaSeed.value() xor 0xfffffd6c.toInt()).toShort()
            ) + isOnline
        )
        return isOnline
    }

    /**
     * 检查网络能力是否包含已验证的互联网连接
     */
    /** NetworkChangeCallback's way to the capability check. */
    fun isInternetCapable(monitor: NetworkMonitor2, capabilities: NetworkCapabilities): Boolean =
        monitor.hasInternetCapability(capabilities)

    /**
     * Shared by isNetworkOnline and isInternetCapable, so the start-time check and the callback
     * path apply the same test.
     */
    private fun hasInternetCapability(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun registerCallback(cm: ConnectivityManager) {
        // Requesting VALIDATED limits callbacks to validated networks, which is the same test
        // hasInternetCapability applies.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        // The output is key plus index plus the decoded code point, minus a second seed-derived
        // offset.
        val logTag = run {
            val key = (GammaSeed.value() xor 0xffff957f.toInt()).toShort()
            val offset = (GammaSeed.value() xor 0xffffc087.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[i] = codec.encode(key + i + codec.decode(codePoint) - offset)
                i++
            }
            String(codes, 0, i)
        }
        Logger3.info(logTag, run {
            val key = (DeltaSeed.value() xor 0xffffa738.toInt()).toShort()
            val offset = (DeltaSeed.value() xor 0xffffe8f5.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[i] = codec.encode(codec.decode(codePoint) - (key + i) - offset)
                i++
            }
            String(codes, 0, i)
        })

        networkCallback = NetworkChangeCallback()
        Logger3.info(logTag, run {
            val key = (ThetaSeed.value() xor 0x322e).toShort()
            val offset = (ThetaSeed.value() xor 0x7976).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val decoded = codec.decode(codePoint)
                val keys = KeyTable.values
                // Here the KeyTable term, XORed with i * offset + key, is subtracted from the
                // decoded code point instead of added.
                codes[i] = codec.encode(decoded - (keys[i % keys.size].toInt() xor (i * offset + key)))
                i++
            }
            String(codes, 0, i)
        })

        // 执行注册
        networkCallback?.let { callback ->
            cm.registerNetworkCallback(networkRequest, callback)
        }
    }

    /**
     * 停止网络监听
     */
    fun stop() {
        val logTag = run {
            val key = (GammaSeed.value() xor 0xfffff1cf.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[i] = codec.encode(key + i + codec.decode(codePoint))
                i++
            }
            String(codes, 0, i)
        }
        Logger3.info(
            logTag,
            DualKeyCipher.decode(
                "",
                (AlphaSeed.value() xor 0xffffce48.toInt()).toShort(),
                (AlphaSeed.value() xor 0xfffffa6a.toInt()).toShort()
            )
        )
        // Unregisters only when both fields are set; clearing networkCallback sends a second stop
        // to the logging branch below instead of unregistering again.
        connectivityManager?.let { cm ->
            networkCallback?.let {
                cm.unregisterNetworkCallback(it)
                networkCallback = null
            } ?: run {
                // Reached when a manager is stored but no callback is held, for example when stop
                // is called twice.
                Logger3.log(logTag, LabelCipher.decode("", (GammaSeed.value() xor 0xffff9ca6.toInt()).toShort()), 1)
            }
        } ?: run {
            // Reached when stop runs before start has stored a ConnectivityManager.
            Logger3.log(logTag, LabelCipher.decodeAlternate("", (EpsilonSeed.value() xor 0xffff9fbe.toInt()).toShort()), 1)
        }
    }
}
