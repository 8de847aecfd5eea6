/*
 * Injects each ad view type from a newly built ad component whose parent is the base component of
 * the view's hosting activity. Every call builds its own component, so scoped objects are not
 * shared between views.
 */
package ch.valneza.unity.ui.feature.ads.di

import ch.valneza.unity.ui.feature.ads.UnityAdView
import ch.valneza.unity.ui.feature.ads.UnityBbwAdView
import ch.valneza.unity.ui.feature.ads.UnityNativeAdView
import ch.valneza.unity.ui.feature.ads.UnityMelsadexAdView
import ch.valneza.unity.ui.feature.ads.UnityWaterfallAdView
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unity.ui.misc.extensions.getUnityBaseComponent

/**
 * Call only once the view's context resolves to an activity, since the base component is found
 * through getActivity. The overloads differ only in parameter type, and the view's static type
 * selects one.
 */
fun inject(unityAdView: UnityAdView) {
    DaggerUnityAdComponent.builder()
        .unityBaseAppComponent(unityAdView.context.getActivity()?.getUnityBaseComponent())
        .build().inject(unityAdView)
}

fun inject(unityAdView: UnityNativeAdView) {
    DaggerUnityAdComponent.builder()
        .unityBaseAppComponent(unityAdView.context.getActivity()?.getUnityBaseComponent())
        .build().inject(unityAdView)
}

fun inject(unityBbwAdView: UnityBbwAdView) {
    DaggerUnityAdComponent.builder()
        .unityBaseAppComponent(unityBbwAdView.context.getActivity()?.getUnityBaseComponent())
        .build().inject(unityBbwAdView)
}

fun inject(adView: UnityMelsadexAdView) {
    DaggerUnityAdComponent.builder()
        .unityBaseAppComponent(adView.context.getActivity()?.getUnityBaseComponent())
        .build().inject(adView)
}

fun inject(adView: UnityWaterfallAdView) {
    DaggerUnityAdComponent.builder()
        .unityBaseAppComponent(adView.context.getActivity()?.getUnityBaseComponent())
        .build().inject(adView)
}
