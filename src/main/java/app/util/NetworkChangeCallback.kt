/*
 * Reacts to network callbacks from ConnectivityManager. When a network becomes available, it logs
 * the event, starts IP address reporting, and compares the stored device id with the current Wi-Fi
 * BSSID. On a mismatch it clears a private SharedPreferences file and sets the shared static flag
 * TrackingService.forceReportSiteAssignment to true. onLost and onCapabilitiesChanged only write
 * log lines.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.TrackingService

/**
 * A [ConnectivityManager.NetworkCallback] that listens for changes in network availability and capabilities.
 */
class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    /**
     * Called when a new network becomes available.
     *
     * @param network The [Network] that has become available.
     */
    override fun onAvailable(network: Network) {
        // This tag is computed once per call and reused for every log line in onAvailable.
        val tag = CryptoUtils.decodeCompact("", (SeededRandom.nextInt() xor 0xffff8e0a.toInt()).toShort(), (SeededRandom.nextInt() xor 0xffff9928.toInt()).toShort())
        // Decoded code point by code point.
        val availableMessage = run {
            val key = (AppSeedSource.getSeed() xor 0xffffdd12.toInt()).toShort()
            val offset = (AppSeedSource.getSeed() xor 0xffff99ce.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                // Unlike the similar labels, the offset here is subtracted from the shifted index.
                codes[count] = glyph.fromIndex(key + count + glyph.toIndex(codePoint) - offset)
                count++
            }
            String(codes, 0, count)
        }
        AppLogger.log(tag, availableMessage)
        super.onAvailable(network)

        // A new IpAddressMonitor is created and started on each availability callback.
        IpAddressMonitor().startReporting()

        // The device id stored in preferences is compared with the BSSID reported at this moment.
        val deviceId = AppPreferences2.getDeviceId(DeviceGuardianApp.getInstance())
        val wifiBssid = DeviceGuardianUtils.getWifiBssid()

        // Kotlin's != compares by value and accepts nulls, so a null on only one side also counts
        // as a mismatch and clears the data.
        if (deviceId != wifiBssid) {
            AppLogger.log(tag, TextCodec.decodePair("", (XorShiftState.seedValue() xor 0xffffb00d.toInt()).toShort(), (XorShiftState.seedValue() xor 0xffffc908.toInt()).toShort()))

            // Clear the stored preferences
            DeviceGuardianApp.getInstance()
                .getSharedPreferences(LegacyUtils.decodeWithOffset("", (RandomBits.getSeed() xor 0x326f).toShort(), (RandomBits.getSeed() xor 0x2ce4).toShort()), Context.MODE_PRIVATE)
                .edit().clear().commit()

            // This message is built only after commit() has returned. The boolean result of
            // commit() is ignored.
            val clearedMessage = run {
                val key = (SeedBase.getSeedBase() xor 0xffff8a5c.toInt()).toShort()
                val codes = IntArray("".length)
                val scanner = CodePointScanner("")
                var count = 0
                while (scanner.hasNext()) {
                    val codePoint = scanner.nextCodePoint()
                    val glyph = GlyphMap.of(codePoint)
                    // Each index is lowered by the key XORed with the position.
                    codes[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (key.toInt() xor count))
                    count++
                }
                String(codes, 0, count)
            }
            AppLogger.log(tag, clearedMessage)

            // The flag is set only in the mismatch branch. When the values match, only a log line
            // is written and the flag keeps whatever value it had.
            TrackingService.forceReportSiteAssignment = true
        } else {
            AppLogger.log(tag, ApkPathResolver.decodeWithKeyRolling("", (SeedProvider.seedValue() xor 0xffff8dcb.toInt()).toShort(), (SeedProvider.seedValue() xor 0xffffd1d8.toInt()).toShort()))
        }
    }

    /**
     * Called when a network is lost.
     *
     * @param network The [Network] that has been lost.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        // The tag is computed separately here and does not share the value used in onAvailable.
        AppLogger.log(LegacyUtils.decodeStringOffset("", (KeyProviderE.getDeviceSeed() xor 0x67ee).toShort()), CryptoUtils.decodeRolling("", (SeedBase.getSeedBase() xor 0xffffeaa8.toInt()).toShort(), (SeedBase.getSeedBase() xor 0xffffb98c.toInt()).toShort()))
    }

    /**
     * Called when the [NetworkCapabilities] of a network change.
     *
     * @param network The [Network] whose capabilities have changed.
     * @param networkCapabilities The updated [NetworkCapabilities].
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val prefix = run {
            val key = (SeedBase.getSeedBase() xor 0xffffe609.toInt()).toShort()
            val codes = IntArray("".length)
            val scanner = CodePointScanner("")
            var count = 0
            while (scanner.hasNext()) {
                val codePoint = scanner.nextCodePoint()
                val glyph = GlyphMap.of(codePoint)
                codes[count] = glyph.fromIndex(key + key + count + glyph.toIndex(codePoint))
                count++
            }
            String(codes, 0, count)
        }
        // The result of isInternetCapable is appended to the prefix through string conversion.
        val message: String = prefix + NetworkMonitor2.isInternetCapable(NetworkMonitor2, networkCapabilities)
        AppLogger.log(TableDecoder.decodeWithTable("", (RuntimeSeed.getSeedInt() xor 0xffffc991.toInt()).toShort()), message)
    }
}
