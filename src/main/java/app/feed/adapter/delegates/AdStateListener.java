/*
 * Passes the base ad listener's lifecycle events on to the delegate's own unityAdListener, then
 * resizes the bound ad holder through the delegate. A failure or a hide collapses it to height 0,
 * and a display sets it to wrap-content.
 */
package app.feed.adapter.delegates;

import android.view.ViewGroup.LayoutParams;

import ch.valneza.unity.ui.feature.ads.UnityAdListener;
import ch.valneza.unity.ui.feature.articles.viewholders.AdViewHolder;

public final class AdStateListener extends UnityAdListener {
    /**
     * The delegate that owns both the forwarded listener and the setHeight logic; it is fixed at
     * construction.
     */
    public final AdArticleDelegate adSlot;
    /**
     * The holder of the slot this listener resizes; set once the holder is created.
     */
    public AdViewHolder adViewHolder;

    public AdStateListener(final AdArticleDelegate adDelegate) {
        this.adSlot = adDelegate;
    }

    @Override
    public void onAdFailedToLoad() {
        // Only this callback also runs the base implementation before forwarding.
        super.onAdFailedToLoad();
        adSlot.unityAdListener.onAdFailedToLoad();
        adSlot.setHeight(adViewHolder, 0);
    }

    @Override
    public void onDisplayAd() {
        adSlot.unityAdListener.onDisplayAd();
        adSlot.setHeight(adViewHolder, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onHideAd() {
        adSlot.unityAdListener.onHideAd();
        adSlot.setHeight(adViewHolder, 0);
    }
}
