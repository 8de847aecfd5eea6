package ch.valneza.unity.ui.feature.ads

import com.google.android.gms.ads.admanager.AppEventListener

import java.lang.ref.WeakReference

/**
 * App events sent by a banner creative: a close event closes the slot. Holds the view weakly, like
 * UnityAdView.DfpAdListener.
 */
class DfpAppEventListener(private val unityAdView: WeakReference<UnityAdView>) : AppEventListener {

    override fun onAppEvent(name: String, data: String?) {
        if (name == CLOSE_EVENT) {
            unityAdView.get()?.adClose()
        }
    }

    companion object {
        const val CLOSE_EVENT = "close"
    }
}
