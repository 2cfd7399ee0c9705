/*
 * Holds one process-wide IMxFrameworkService reference, stored by setService and read by
 * getService, or read and written through the JvmField from Java; it stays null until setService
 * is called.
 */
package app.util

import com.symbol.mxmf.IMxFrameworkService

object FrameworkServiceHolder {

    val tag: String =
        KeyedStringDecoder.decodeStringKeyed(
            "",
            (RandomBits.getSeed() xor 0x5ACF).toShort(),
            (RandomBits.getSeed() xor 0x0D5D).toShort()
        )
    @JvmField
    var service: IMxFrameworkService? = null
    val lock: SignatureVerifier2 = SignatureVerifier2()

    /**
     * Retrieves the stored MxFrameworkService instance
     */
    fun getService(): IMxFrameworkService? {
        return service
    }

    /**
     * Sets the MxFrameworkService instance
     */
    fun setService(service: IMxFrameworkService?) {
        this.service = service
    }
}
