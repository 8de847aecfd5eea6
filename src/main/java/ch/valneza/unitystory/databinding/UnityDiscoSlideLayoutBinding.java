/*
 * Wraps the slide layout's root ConstraintLayout and keeps direct references to its caption text,
 * page counter text and image, and two further image views, so callers avoid repeated view
 * lookups. Both inflate overloads end in bind, which resolves every child by id and only then
 * builds the instance through the private constructor. The fields are final, so a binding stays
 * tied to the views it was built from.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class UnityDiscoSlideLayoutBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View
     * to ConstraintLayout so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final TextView uaslCaptionTextView;
    public final ImageView uaslFullscreenImageView;
    public final ImageView uaslImageView;
    public final ImageView uaslPageCounterImageView;
    public final TextView uaslPageCounterTextView;

    private UnityDiscoSlideLayoutBinding(ConstraintLayout rootView, TextView uaslCaptionTextView, ImageView uaslFullscreenImageView, ImageView uaslImageView, ImageView uaslPageCounterImageView, TextView uaslPageCounterTextView) {
        this.rootView = rootView;
        this.uaslCaptionTextView = uaslCaptionTextView;
        this.uaslFullscreenImageView = uaslFullscreenImageView;
        this.uaslImageView = uaslImageView;
        this.uaslPageCounterImageView = uaslPageCounterImageView;
        this.uaslPageCounterTextView = uaslPageCounterTextView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params
     * built from a parent.
     */
    public static UnityDiscoSlideLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnityDiscoSlideLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with false even when attaching, then adds the root itself below; the parent
        // still supplies layout params for the root. parent must be non-null when attachToParent
        // is true, or addView fails.
        View root = inflater.inflate(R.layout.unity_disco_slide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnityDiscoSlideLayoutBinding bind(View rootView) {
        // id is reassigned before every lookup, so it holds the id that came back null when the
        // nesting exits. Example: if the caption is found but uaslFullscreenImageView is not, the
        // message names uaslFullscreenImageView and the later three lookups never run.
        int id = R.id.uaslCaptionTextView;
        TextView captionTextView = (TextView) rootView.findViewById(id);
        if (captionTextView != null) {
            id = R.id.uaslFullscreenImageView;
            ImageView fullscreenImageView = (ImageView) rootView.findViewById(id);
            if (fullscreenImageView != null) {
                id = R.id.uaslImageView;
                ImageView imageView = (ImageView) rootView.findViewById(id);
                if (imageView != null) {
                    id = R.id.uaslPageCounterImageView;
                    ImageView pageCounterImageView = (ImageView) rootView.findViewById(id);
                    if (pageCounterImageView != null) {
                        id = R.id.uaslPageCounterTextView;
                        TextView pageCounterTextView = (TextView) rootView.findViewById(id);
                        if (pageCounterTextView != null) {
                            // All five children were found; casting rootView throws
                            // ClassCastException if bind is given a root that is not a
                            // ConstraintLayout.
                            return new UnityDiscoSlideLayoutBinding((ConstraintLayout) rootView, captionTextView, fullscreenImageView, imageView, pageCounterImageView, pageCounterTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
