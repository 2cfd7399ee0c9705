/*
 * Gson-mapped response holding a nullable success flag and message.
 */
package app.util

import com.google.gson.annotations.SerializedName

class ApiResponse2{

    @SerializedName("success")
    var success : Boolean? = null

    @SerializedName("msg")
    var msg : String? = null

}
