package app.util

import com.google.gson.annotations.SerializedName

/** The signed-in user of an authentication status answer. */
class UserInformation(@SerializedName("displayName") val displayName: String)
