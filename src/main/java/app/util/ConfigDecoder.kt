package app.util

import android.util.Base64

/** Turns the managed-configuration value (Base64 of the configuration's JSON) back into its text. */
class ConfigDecoder {
    fun decode(value: String): String = String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
}
