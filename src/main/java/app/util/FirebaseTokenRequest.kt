/*
 * Gson writes the ID token under the JSON key ssoIDToken.
 */
package app.util

import com.google.gson.annotations.SerializedName

class FirebaseTokenRequest(@SerializedName("ssoIDToken") var idToken: String)
