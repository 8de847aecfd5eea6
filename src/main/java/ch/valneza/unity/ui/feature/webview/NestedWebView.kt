package ch.valneza.unity.ui.feature.webview

import android.content.Context
import android.util.AttributeSet

/**
 * The web view of the web view screen (WfWebViewBinding.webView). Its scroll range is read by the
 * screen's read-progress bar.
 */
class NestedWebView : Html5WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getVerticalScrollRange(): Int = computeVerticalScrollRange()
}
