/*
 * Turns a view click into a back press on the MainActivity that hosts the given fragment, which
 * must be attached to one.
 */
package app.ui.webview

import android.view.View
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.webView.WebViewFragment

class WebViewBackClickListener(
    private val fragment: WebViewFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).onBackPressed()
    }
}
