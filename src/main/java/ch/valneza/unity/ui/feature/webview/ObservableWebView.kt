/*
 * A base WebView that exposes a JavaScript interface named trackFirebaseEvent and forwards scroll
 * changes to an optional listener. When the subclass's chrome client toggles fullscreen, it
 * unlocks the activity's orientation and later restores it. Subclasses supply chromeClient.
 * setFullscreenListener needs that client to exist and the context to lead to an Activity;
 * otherwise nothing is registered.
 */
package ch.valneza.unity.ui.feature.webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.misc.extensions.setFullscreen

abstract class ObservableWebView : VideoWebView {

    constructor(context: Context) : super(context) {
        addJavascriptInterface(firebaseEventsTrackerJSInterface, "trackFirebaseEvent")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addJavascriptInterface(firebaseEventsTrackerJSInterface, "trackFirebaseEvent")
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addJavascriptInterface(firebaseEventsTrackerJSInterface, "trackFirebaseEvent")
    }

    private var originalOrientation: Int? = null
    private var scrollListener: OnScrollListener? = null
    /**
     * It is created by its initializer before the constructor bodies run, so
     * addJavascriptInterface receives it.
     */
    private var firebaseEventsTrackerJSInterface = FirebaseEventsTrackerJSInterface()

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
     * without one.
     */
    private fun getActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun setRotationMode(isRotated: Boolean) {
        if (isRotated) {
            // Pins the layout height to the current height before rotation is allowed.
            layoutParams.height = height
            getActivity()?.let {
                originalOrientation = it.requestedOrientation
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        } else {
            // Restores the orientation only if one was saved on entering fullscreen; the saved
            // value is kept afterwards.
            originalOrientation?.let { orientation ->
                getActivity()?.let {
                    it.requestedOrientation = orientation
                }
            }
        }
    }



    abstract val chromeClient: VideoWebChromeClient

    /**
     * Returns the total scrollable content height, not the current scroll offset.
     */
    fun getVerticalScroll(): Int {
        return computeVerticalScrollRange()
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScroll(l, t)
    }

    interface OnScrollListener {
        fun onScroll(left: Int, top: Int)
    }

    fun setFullscreenListener() {
        getActivity()?.let {
            chromeClient.setOnToggledFullscreen(it, object : VideoWebChromeClient.ToggledFullscreenCallback {
                override fun toggledFullscreen(fullscreen: Boolean) {
                    setRotationMode(fullscreen)
                    getActivity()?.setFullscreen(fullscreen)
                }
            })
        }
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    fun setWebViewEventsListener(listener: FirebaseEventsTrackerJSInterface.WebViewTrackListener?) {
        firebaseEventsTrackerJSInterface.listener = listener
    }
}
