/*
 * Stand-in for tv.melsadex.sdk.android.engine.ui.view.AdView (the Melsadex in-feed ad SDK, which no
 * registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex): the
 * view that shows one in-feed ad, made of component views. There is no Melsadex ad server here: a
 * load finds no ad for the placement and reports it to the listener on the main thread.
 */
package tv.melsadex.sdk.android.engine.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AdView extends FrameLayout {
    /** The component views of the ad on screen; empty until an ad is shown. */
    public List<ComponentView> componentViews = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    public AdView(Context context) {
        super(context);
    }

    /** Requests the ad of placementId for the page at contentUrl. */
    public void load(String placementId, String contentUrl, final AdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onNoAd(AdView.this);
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        componentViews.clear();
        removeAllViews();
    }

    public interface AdListener {
        void onAdLoaded(AdView adView);

        void onNoAd(AdView adView);
    }
}
