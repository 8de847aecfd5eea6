/*
 * Small View and ImageView helpers for hiding the soft keyboard, tinting from colour resources and
 * running a callback on global layout.
 */
package app.feed2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ch.valneza.disco.R
import ch.valneza.unity.ui.misc.extensions.setColorWithValue

fun View.hideKeyboard() {
    try {
        // Any Exception from the lookup or the hide call is printed rather than thrown.
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun ImageView.setTintColorRes(@ColorRes resource: Int) {
    setColorWithValue(ContextCompat.getColor(context, resource))
}

fun View.setOnGlobalLayoutCallback(callback: () -> Unit,
                                   removeAfter: Boolean = true) {
    // The listener receives the callback, removeAfter and this view.
    viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(callback, removeAfter, this)
    )
}

/**
 * With no argument, greyd4 is used.
 */
fun ImageView.setTintColorCompat(@ColorRes resource: Int = R.color.greyd4){
    this.setTintColorRes(resource)
}
