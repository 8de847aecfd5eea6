package ch.valneza.unity.ui.feature.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.lang.ref.WeakReference

/**
 * Follows the lifecycle of the screen that holds ad slots: the tracked banner views are paused,
 * resumed and destroyed with it, the native views destroyed. Views are held weakly, so a recycled
 * slot is not kept alive.
 */
class AdStateManager : LifecycleObserver {

    private val adViews = mutableListOf<WeakReference<UnityAdView>>()
    private val nativeAdViews = mutableListOf<WeakReference<UnityNativeAdView>>()

    fun addAdViewForStateTracking(adView: UnityAdView) {
        adViews.add(WeakReference(adView))
    }

    fun addAdViewForStateTracking(adView: UnityNativeAdView) {
        nativeAdViews.add(WeakReference(adView))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        adViews.forEach { it.get()?.resume() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        adViews.forEach { it.get()?.pause() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        adViews.forEach { it.get()?.destroy() }
        nativeAdViews.forEach { view -> view.get()?.takeIf { it.parent != null }?.destroy() }
        adViews.clear()
        nativeAdViews.clear()
    }
}
