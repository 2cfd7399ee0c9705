/*
 * Shows a single non-cancelable alert with a title, a message and an OK button, logging as it
 * goes. The dialog is kept in the shared MainActivity.loginDialog field, so a call made while that
 * dialog is showing builds nothing. The OK button routes to the companion's dismissDialog, which
 * logs and then dismisses.
 */
package app.util

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zebra.mdna.dg.MainActivity
import com.zebra.mdna.dg.R

class DialogPresenter {
    fun showDialog(
        activity: Activity,
        heading: String?,
        message: String?
    ) {
        // Log strings are decoded code point by code point at runtime.
        val tagBase = (KeySalt.get() xor 0xffffdc1a.toInt()).toShort().toInt()
        val tagOffset = (KeySalt.get() xor 0xffffbcc7.toInt()).toShort().toInt()
        val tagChars = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val codePoint = tagReader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is lowered by tagBase + i and then raised by tagOffset. The net
            // shift is tagOffset - tagBase - i.
            tagChars[tagLength] = codec.fromIndex(codec.toIndex(codePoint) - (tagBase + tagLength) + tagOffset)
            tagLength++
        }
        val logTag = String(tagChars, 0, tagLength)
        val noteKey = (KeyBase.get() xor 0x2d6b).toShort().toInt()
        val noteChars = IntArray("".length)
        val noteReader = CodePointReader("")
        var noteLength = 0
        while (noteReader.hasNext()) {
            val codePoint = noteReader.next()
            val codec = CharCodec.of(codePoint)
            // The shift at position i is twice noteKey plus i, so it rises by one for each code
            // point.
            noteChars[noteLength] = codec.fromIndex(codec.toIndex(codePoint) - (noteKey + noteKey + noteLength))
            noteLength++
        }
        AppLog.log(logTag, String(noteChars, 0, noteLength))
        // A null dialog, or one that is no longer showing, makes this true. The old reference is
        // then replaced by a new dialog.
        if (MainActivity.loginDialog?.isShowing != true) {
            val builder = AlertDialog.Builder(activity)
            // Because the dialog is not cancelable, back presses and outside taps leave it open.
            // Only the OK path dismisses it.
            builder.setCancelable(false)
            builder.setTitle(heading)
            builder.setMessage(message)
            builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, which -> dismissDialog(dialog, which) }
            // The new dialog is stored even when the activity is finishing. In that case it is
            // created but never shown.
            MainActivity.loginDialog = builder.create()
            if (!activity.isFinishing) {
                AppLog.log(logTag, SingleKeyDecoder.unwrap("", (KeyShift.get() xor 0xffff8e04.toInt()).toShort()))
                // The non-null assertion relies on the assignment made just above.
                MainActivity.loginDialog!!.show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            val logTag = DualKeyDecoder.unwrap(
                "",
                (KeyAnchor.get() xor 0xffffc248.toInt()).toShort(),
                (KeyAnchor.get() xor 0xfffffc3f.toInt()).toShort()
            )
            val noteKey = (KeySpin.get() xor 0xfffffe2b.toInt()).toShort().toInt()
            val noteChars = IntArray("".length)
            val noteReader = CodePointReader("")
            var noteLength = 0
            while (noteReader.hasNext()) {
                val codePoint = noteReader.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is lowered by noteKey xor i. At i = 0 that is noteKey itself.
                noteChars[noteLength] = codec.fromIndex(codec.toIndex(codePoint) - (noteKey xor noteLength))
                noteLength++
            }
            AppLog.log(logTag, String(noteChars, 0, noteLength))
            // Only the passed dialog is dismissed. MainActivity.loginDialog keeps its reference,
            // but that dialog is no longer showing, so the next showDialog call builds a fresh
            // one.
            dialog.dismiss()
        }
    }
}
