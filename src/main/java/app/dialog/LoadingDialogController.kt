/*
 * Shows the activity's loading spinner and a blocking content-error alert. A single ProgressDialog
 * is built with the controller and reused by every showProgressDialog call.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.view.WindowManager
import ch.valneza.disco.R
import ch.valneza.unity.di.ActivityScope

@ActivityScope
class LoadingDialogController constructor(val activity: Activity) {
    var progressDialog: ProgressDialog = ProgressDialog(activity)

    fun showProgressDialog(cancelable: Boolean = true) {
        // Message and cancelable flag are set again on each call because the dialog instance is
        // shared.
        progressDialog.setMessage(activity.getString(R.string.Loading))
        progressDialog.setCancelable(cancelable)

        val dialogWindow = progressDialog.window
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input goes to
        // the window behind it.
        dialogWindow?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        progressDialog.show()
    }

    /**
     * Not cancelable, so the user must confirm with OK, which runs the callback.
     */
    fun showContentErrorAlert(callback: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.ContentErrorMessage)
            .setCancelable(false)
            .setPositiveButton(R.string.OK, DialogClickListener(callback))
            .show()
    }
}
