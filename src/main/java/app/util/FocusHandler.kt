/*
 * Focus listener for MainActivity that logs every focus change along with the hasFocus value. When
 * the view gains focus, it shows the status icon, marks the view state visible, refreshes view
 * visibility and sets up the recycler view.
 */
package app.util

import android.view.View
import com.zebra.mdna.dg.MainActivity

class FocusHandler(@JvmField val activity: MainActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val message = CryptoUtils.decodeString(
            "",
            (KeyProviderB.seedValue() xor 0xffffd474.toInt()).toShort(),
            (KeyProviderB.seedValue() xor 0xffffb0a1.toInt()).toShort()
        ) + hasFocus
        val first = (KeyProviderB.seedValue() xor 0xffffd18f.toInt()).toShort()
        val second = (KeyProviderB.seedValue() xor 0xfffffea2.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CharStream("")
        var count = 0
        while (reader.hasMore()) {
            val c = reader.nextChar()
            val codec = CharCodec.forChar(c)
            // The log tag is decoded one character at a time: each code is reduced by first plus
            // its index plus second, and codes is sized to the input, which bounds count.
            codes[count] = codec.fromCode(codec.toCode(c) - (first + count) - second)
            count++
        }
        Logger3.log(String(codes, 0, count), message)
        if (hasFocus) {
            activity.statusIcon.visibility = View.VISIBLE
            activity.viewMode2 = ViewState.visible
            activity.refreshViewVisibility()
            activity.setupRecyclerView()
        }
    }
}
