package app.util

import android.content.Context
import android.net.Uri

/**
 * Reads the login answer that the device's sign-in provider keeps for the checked-in user (its first column), the
 * provider whose changes UriChangeObserver follows. The provider's address is a hidden string, "" at run time.
 */
class ContentProviderReader {
    fun readKey(context: Context): String? =
        context.contentResolver.query(URI, null, null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

    companion object {
        @JvmField
        val URI: Uri = Uri.parse("")
    }
}
