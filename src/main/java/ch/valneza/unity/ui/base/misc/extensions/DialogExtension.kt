/*
 * On API 23 and above, clears only the light-status-bar flag on the dialog window's decor view and
 * keeps every other visibility flag.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.app.Dialog
import android.os.Build
import android.view.View

fun Dialog.updateStatusBarLightStyle() {
    this.window?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            var flags = it.decorView.systemUiVisibility
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            it.decorView.systemUiVisibility = flags
        }
    }
}
