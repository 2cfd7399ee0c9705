package core

import android.content.Context
import app.util.PermissionManager

/** The runtime and special permissions the device-at-risk alert needs before it shows. */
object PermissionUtils {

    @JvmStatic
    fun hasRequiredPermissions(context: Context): Boolean = PermissionManager.hasAllPermissions(context)
}
