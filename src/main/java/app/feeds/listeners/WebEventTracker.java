/*
 * Receives tracking events from a web view's JavaScript interface and forwards the parameter map
 * unchanged to the view model's events tracker, passing null as the second argument. The view
 * model is fetched from the fragment on each call rather than held here.
 */
package app.feeds.listeners;

import ch.valneza.disco.ui.screens.feeds.FeedsFragment;
import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class WebEventTracker implements FirebaseEventsTrackerJSInterface.WebViewTrackListener {

    public final FeedsFragment fragment;

    public WebEventTracker(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void trackWebEvent(Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        FeedsViewModel viewModel = this.fragment.getFeedsViewModel();
        Intrinsics.checkNotNullParameter(params, "params");
        viewModel.getFirebaseEventsTracker().trackWebEvent(params, null);

    }
}
