package app.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.view.WindowManager
import ch.valneza.disco.R
import ch.valneza.unity.di.ActivityScope

@ActivityScope
class LoadingDialogController constructor(private val activityContext: Activity) {
    /**
     * Created once per controller; repeated calls reuse and re-show the same dialog.
     */
    private var progressDialog: ProgressDialog = ProgressDialog(activityContext)

    fun showProgressDialog(cancelable: Boolean = true) {
        progressDialog.setMessage(activityContext.getString(R.string.Loading))
        progressDialog.setCancelable(cancelable)

        val dialogWindow = progressDialog.window
        // Not focusable, so the dialog does not take input focus or bring up the keyboard.
        dialogWindow?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        progressDialog.show()
    }
}
