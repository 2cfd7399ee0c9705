/*
 * Keeps at most one loader dialog and one login dialog in process-wide fields, so any screen can
 * show or hide them. Each show method builds, configures and shows a dialog that cannot be
 * cancelled, and the matching hide method dismisses it and clears the field. The three loader
 * variants share one field, so the first one shown wins until hideLoader runs, along with its
 * title or color.
 */
package app.util

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import com.zebra.mdna.dg.R

// Singleton that manages the progress dialogs globally
object ProgressDialogManager {
    /**
     * A non-null value means a loader is held, and every showLoader variant then skips building a
     * new one.
     */
    private var loaderDialog: Dialog? = null
    private var loginDialog: ProgressDialog? = null

    fun showLoader(context: Context) {
        // If a loader is already held, this call does nothing, even when given a different
        // context.
        if (loaderDialog == null) {
            loaderDialog = Dialog(context).apply {
                setContentView(LayoutInflater.from(context).inflate(R.layout.layout_progress_loader, null))
                setCancelable(false)
                show()
            }
        }
    }

    fun showLoaderWithTitle(context: Context, title: String?) {
        if (loaderDialog == null) {
            loaderDialog = Dialog(context).apply {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_progress_loader, null)
                // A null title is shown as empty text rather than the layout's default.
                view.findViewById<TextView>(R.id.txt_title).text = title ?: ""
                setContentView(view)
                setCancelable(false)
                show()
            }
        }
    }

    fun showLoaderWithColor(context: Context, backgroundColor: Int) {
        if (loaderDialog == null) {
            loaderDialog = Dialog(context).apply {
                setContentView(LayoutInflater.from(context).inflate(R.layout.layout_progress_loader, null))
                // The window can be null, in which case the color is not applied and the dialog is
                // still shown.
                window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
                setCancelable(false)
                show()
            }
        }
    }

    fun showLoginDialog(context: Context) {
        // Unlike the loader methods, there is no null check here, so each call builds a new dialog
        // and overwrites the stored reference.
        loginDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.logging_in))
            setTitle(context.getString(R.string.login))
            isIndeterminate = false
            setCancelable(false)
            show()
        }
    }

    fun hideLoginDialog() {
        loginDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                loginDialog = null
            }
        }
    }

    fun hideLoader() {
        loaderDialog?.let {
            // The field is cleared only after dismissing a dialog that is showing. A held loader
            // that is no longer showing stays referenced, so the show methods keep skipping
            // creation.
            if (it.isShowing) {
                it.dismiss()
                loaderDialog = null
            }
        }
    }
}
