/*
 * Declares a callback for an action button click that receives a nullable context and view.
 */
package app.util

import android.content.Context
import android.view.View

interface ActionButtonListener {
    fun onActionBtnClick(applicationContext: Context?, view: View?)
}
