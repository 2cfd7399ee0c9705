/*
 * Handles the result of an operation on one device shown by a list adapter. On success it
 * dismisses the progress dialog, logs a decoded prefix with the message, toasts the message,
 * refreshes the adapter and opens the details for the stored device. On failure it logs, dismisses
 * the dialog, and shows error texts built from the error code. Both decoded strings on the success
 * path are produced by per-character codec loops that differ only in how the shift is formed.
 */
package app.util

import android.widget.Toast

/**
 * ddDevice names the device whose details are opened after a success.
 */
class ToastCallback(
        private val adapter: DeviceListAdapter6,
        private val ddDevice: String) : ResultCallback3 {

    override fun onSuccess(message: String) {

        // dismiss process dialog
        DeviceGuardianUtils.dismissProgress(adapter.getActivity())

        val prefixKey = (KeyProvider.keyValue() xor 0x812C).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val point = prefixCursor.next()
            val codec = CharCodec.of(point)
            // The shift is three times prefixKey plus the position. For example, key 2 at position
            // 1 adds 7 to the code.
            prefixCodes[prefixLength] = codec.fromCode(prefixKey + prefixKey + prefixKey + prefixLength + codec.toCode(point))
            prefixLength++
        }
        // prefixLength limits the String to the entries the loop filled.
        val msg = String(prefixCodes, 0, prefixLength) + message

        val tagKey = (SeedProvider.seedValue() xor 0x9312).toShort()
        val tagStep = (SeedProvider.seedValue() xor 0xD534).toShort()
        val tagCodes = IntArray("".length)
        val tagCursor = CharCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val point = tagCursor.next()
            val codec = CharCodec.of(point)
            // Here the shift is tagKey + tagStep plus the position, with both values taken from
            // the same seed but xored with different constants.
            tagCodes[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(point) + tagStep)
            tagLength++
        }

        // log
        Logger3.log(String(tagCodes, 0, tagLength), msg)

        // toast the message
        Toast.makeText(adapter.getActivity(), message, Toast.LENGTH_LONG).show()

        // update adapter
        adapter.notifyDataSetChanged()


        // This runs after notifyDataSetChanged, so the list is refreshed before details for
        // ddDevice open.
        adapter.openDetailsFor(ddDevice)
    }

    /**
     * Logs, dismisses the dialog, then builds texts from errorCode. buildErrorTexts must return at
     * least two entries, because the first two are passed with 700 to showResultFor.
     */
    override fun onFailure(errorCode: Int, errorMsg: String)  {

        // log
        Logger3.log(
                ShortKeyDecoder.decode(
                        "",
                        (MaskProvider.mask() xor 0xF767).toShort(),
                        (MaskProvider.mask() xor 0x8A90).toShort()
                ),
                LegacyUtils.decodeStringShifted(
                        "",
                        (MaskProvider.mask() xor 0xCE4D).toShort()
                )
        )

        // dismiss process dialog
        DeviceGuardianUtils.dismissProgress(adapter.getActivity())

        // receive error message texts
        val errorTexts = ErrorMessages2().buildErrorTexts(errorCode, "")

        // show error
        adapter.showResultFor(700, errorTexts[0], errorTexts[1])
    }


}
