/*
 * Binds the fullscreen slide page to its views: caption and page counter texts, the PhotoView
 * showing the image, an InlineActionBarView, a bottom ConstraintLayout overlay and a separator
 * view. The root is a PhotoViewConstraintLayout. inflate resolves the layout and hands the root to
 * bind, which checks six ids in order and calls the private constructor only after all are found,
 * so every public field is non-null once built.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;
import ch.valneza.unitystory.misc.ui.PhotoViewConstraintLayout;
import ch.valneza.unitystory.ui.actionbar.InlineActionBarView;

import com.github.chrisbanes.photoview.PhotoView;

public final class UnitySlideFullscreenPageBinding implements ViewBinding {
    /**
     * getRoot returns this with the PhotoViewConstraintLayout type, letting callers use that
     * class's own members without casting.
     */
    private final PhotoViewConstraintLayout rootView;
    public final TextView uaslCaptionTextView;
    /**
     * Typed as the PhotoView library's zoomable image view; bind casts whatever sits under
     * uaslImageView to it, throwing ClassCastException for any other type.
     */
    public final PhotoView uaslImageView;
    public final TextView uaslPageCounterTextView;
    public final InlineActionBarView usfpActionBarView;
    public final ConstraintLayout usfpBottomOverlay;
    public final View usfpSeparatorView;

    private UnitySlideFullscreenPageBinding(PhotoViewConstraintLayout rootView, TextView uaslCaptionTextView, PhotoView uaslImageView, TextView uaslPageCounterTextView, InlineActionBarView usfpActionBarView, ConstraintLayout usfpBottomOverlay, View usfpSeparatorView) {
        this.rootView = rootView;
        this.uaslCaptionTextView = uaslCaptionTextView;
        this.uaslImageView = uaslImageView;
        this.uaslPageCounterTextView = uaslPageCounterTextView;
        this.usfpActionBarView = usfpActionBarView;
        this.usfpBottomOverlay = usfpBottomOverlay;
        this.usfpSeparatorView = usfpSeparatorView;
    }

    public PhotoViewConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UnitySlideFullscreenPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnitySlideFullscreenPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; the next step does it, so only the caller's flag
        // decides. A true flag with a null parent fails on addView.
        View root = inflater.inflate(R.layout.unity_slide_fullscreen_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnitySlideFullscreenPageBinding bind(View rootView) {
        // Lookups run top to bottom and stop at the first null. id is overwritten before each one,
        // so the thrown message names the view that was missing rather than the first one checked.
        int id = R.id.uaslCaptionTextView;
        TextView captionTextView = (TextView) rootView.findViewById(id);
        if (captionTextView != null) {
            id = R.id.uaslImageView;
            PhotoView imageView = (PhotoView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.uaslPageCounterTextView;
                TextView pageCounterTextView = (TextView) rootView.findViewById(id);
                if (pageCounterTextView != null) {
                    id = R.id.usfpActionBarView;
                    InlineActionBarView actionBarView = (InlineActionBarView) rootView.findViewById(id);
                    if (actionBarView != null) {
                        id = R.id.usfpBottomOverlay;
                        ConstraintLayout bottomOverlay = (ConstraintLayout) rootView.findViewById(id);
                        if (bottomOverlay != null) {
                            id = R.id.usfpSeparatorView;
                            // No cast here: the separator is kept as a plain View, so any view
                            // type under usfpSeparatorView satisfies bind.
                            View separatorView = rootView.findViewById(id);
                            if (separatorView != null) {
                                return new UnitySlideFullscreenPageBinding((PhotoViewConstraintLayout) rootView, captionTextView, imageView, pageCounterTextView, actionBarView, bottomOverlay, separatorView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
