package ch.valneza.unity.ui.feature.webview

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * Shows a web page's custom (fullscreen) view inside the activity's content view and hides it
 * again when the video finishes.
 */
open class VideoWebChromeClient : WebChromeClient(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    var isVideoFullscreen = false

    private var videoViewCallback: CustomViewCallback? = null

    private var videoViewContainer: FrameLayout? = null

    private var activityVideoView: ViewGroup? = null

    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null

    private var loadingView: View? = null

    private var webView: VideoWebView? = null

    override fun getDefaultVideoPoster(): Bitmap {
        val result = super.getDefaultVideoPoster()
        // If the platform has no default poster, a blank 50x50 ARGB_8888 bitmap is returned so
        // callers always get a bitmap.
        return result ?: Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
    }

    override fun getVideoLoadingProgressView(): View? {
        return if (loadingView != null) {
            // The loading view is made visible each time it is requested; onPrepared hides it
            // again.
            loadingView!!.visibility = View.VISIBLE
            loadingView
        } else {
            super.getVideoLoadingProgressView()
        }
    }

    fun setOnToggledFullscreen(activity: Activity, callback: ToggledFullscreenCallback) {
        // Until this is called, activityVideoView stays null and onShowCustomView attaches nothing
        // to the screen.
        activityVideoView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        toggledFullscreenCallback = callback
    }

    override fun onCompletion(mp: MediaPlayer) {
        onHideCustomView()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onHideCustomView() {
        // The guard makes repeated hides a no-op, for example a completion event after the view
        // was already dismissed.
        if (isVideoFullscreen) {
            activityVideoView?.removeView(videoViewContainer)
            videoViewCallback?.also { videoViewCallback ->
                if (!videoViewCallback.javaClass.name.contains(".chromium.")) {
                    videoViewCallback.onCustomViewHidden()
                }
            }
            isVideoFullscreen = false
            videoViewContainer = null
            videoViewCallback = null
            toggledFullscreenCallback?.toggledFullscreen(false)
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        loadingView?.also {
            it.visibility = View.GONE
        }
    }

    /**
     * Notify the host application that a page wants to show a customized view,
     * for example a video waiting to be played.
     * The callback must always be called, otherwise the system may stay
     * in a non-responsive state. The default value is none. App should
     * show this view in over {@link Activity#setContentView}.
     *
     * @param view     is the View object to be shown.
     * @param callback is the callback to be invoked if and when the view is dismissed.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Views that are not a FrameLayout are ignored: no state is stored and no fullscreen
        // toggle is reported.
        if (view is FrameLayout) {
            val childView = view.focusedChild
            // Save video related variables
            isVideoFullscreen = true
            videoViewContainer = view
            videoViewCallback = callback
            // Add the video view to the activity's ViewGroup
            // and make it full screen
            view.requestFocus()
            activityVideoView?.addView(
                videoViewContainer,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // A VideoView reports completion to this class, so onCompletion closes fullscreen on
            // its own.
            if (childView is VideoView) {
                // Handle all the required events
                childView.setOnPreparedListener(this)
                childView.setOnCompletionListener(this)
                childView.setOnErrorListener(this)
            } else {
                webView?.also { webView ->
                    if (webView.settings.javaScriptEnabled && childView is SurfaceView) {
                        val js =
                            "javascript:var _ytrp_html5_video_last;var _ytrp_html5_video = document.getElementsByTagName('video')[0];" +
                                    "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {_ytrp_html5_video_last = _ytrp_html5_video;" +
                                    "function _ytrp_html5_video_ended() {" +
                                    "_VideoEnabledWebView.nactivityNonVideoViewotifyVideoEnd();" + // Must match the JavaScript interface name and method
                                    "}" +
                                    "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);}"
                        webView.loadUrl(js)
                    }
                }
            }

            // Reported only after the container has been added to the content view.
            toggledFullscreenCallback?.toggledFullscreen(true)
        }
    }

    /**
     * The requested orientation is ignored and handling is the same as the two-argument overload.
     */
    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        onShowCustomView(view, callback)
    }

    /**
     * Receives true after the fullscreen view is added and false after it is removed.
     */
    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }
}
