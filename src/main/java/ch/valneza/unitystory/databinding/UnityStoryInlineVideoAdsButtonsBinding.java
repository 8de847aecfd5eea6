/*
 * Binds the inline video ad button overlay, a ConstraintLayout root with a mute image and a play
 * button image. inflate delegates to bind, which looks up the mute view first and the play button
 * second. It builds the binding only if both are found.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class UnityStoryInlineVideoAdsButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView usivpAdMute;
    public final ImageView usivpAdPlayButton;

    /**
     * Private, so instances come only from bind, which has checked both views for null.
     */
    private UnityStoryInlineVideoAdsButtonsBinding(ConstraintLayout rootView, ImageView usivpAdMute, ImageView usivpAdPlayButton) {
        this.rootView = rootView;
        this.usivpAdMute = usivpAdMute;
        this.usivpAdPlayButton = usivpAdPlayButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UnityStoryInlineVideoAdsButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnityStoryInlineVideoAdsButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is added to parent below only when requested, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.unity_story_inline_video_ads_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnityStoryInlineVideoAdsButtonsBinding bind(View rootView) {
        // On failure the reported id is usivpAdMute if the mute view is absent; if it is present,
        // the reported id is usivpAdPlayButton.
        int id = R.id.usivpAdMute;
        ImageView adMute = (ImageView) rootView.findViewById(id);
        if (adMute != null) {
            id = R.id.usivpAdPlayButton;
            ImageView adPlayButton = (ImageView) rootView.findViewById(id);
            if (adPlayButton != null) {
                // Casting the root throws ClassCastException if it is not a ConstraintLayout.
                return new UnityStoryInlineVideoAdsButtonsBinding((ConstraintLayout) rootView, adMute, adPlayButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
