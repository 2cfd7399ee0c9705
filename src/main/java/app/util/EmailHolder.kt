/*
 * Holds one email address, which Gson reads and writes under the JSON key "email".
 */
package app.util

import com.google.gson.annotations.SerializedName

class EmailHolder(@SerializedName("email") var email: String)
