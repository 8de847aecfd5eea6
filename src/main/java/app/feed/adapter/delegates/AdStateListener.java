package app.feed.adapter.delegates;

import android.view.ViewGroup.LayoutParams;

import ch.valneza.unity.ui.feature.ads.UnityAdListener;

public final class AdStateListener extends UnityAdListener {
    public final AdArticleDelegate adSlot;

    public AdStateListener(final AdArticleDelegate adDelegate) {
        this.adSlot = adDelegate;
    }

    /**
     * Collapses the slot to 0 height on failure or hide, so an empty ad leaves no gap. On display,
     * the slot is set to WRAP_CONTENT.
     */
    @Override
    public void onAdFailedToLoad() {
        super.onAdFailedToLoad();
        // The inner listener is notified before the height changes, in every callback.
        adSlot.unityAdListener.onAdFailedToLoad();
        adSlot.setHeight(0);
    }

    @Override
    public void onDisplayAd() {
        adSlot.unityAdListener.onDisplayAd();
        adSlot.setHeight(LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onHideAd() {
        adSlot.unityAdListener.onHideAd();
        adSlot.setHeight(0);
    }
}
