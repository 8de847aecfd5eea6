/*
 * Receives the finished blurred image from the blur composer, places it in the target view, runs
 * the optional callback and then clears the owning ImageBlurrer's blurring flag.
 */
package app.feed.tracking;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import ch.valneza.unity.ui.misc.blur.blurry.internal.Blurry;

import kotlin.jvm.functions.Function0;

public final class BlurImageListener  implements Blurry.ImageComposer.ImageComposerListener {
    public final ImageView  targetImageView;
    public final Function0 onReady;
    public final ImageBlurrer owner;

    @Override
    public final void onImageReady(BitmapDrawable drawable) {
        ImageView targetImageView_ = this.targetImageView;
        Function0 onReady_ = this.onReady;
        ImageBlurrer owner_ = this.owner;

        if (drawable != null) {
            targetImageView_.setImageDrawable(drawable);
        }

        if (onReady_ != null) {
            onReady_.invoke();
        }

        // The flag is reset even when no drawable arrived, and only after the callback has run.
        owner_.setBlurring(false);
    }

    public BlurImageListener(ImageView targetImageView, Function0 onReady, ImageBlurrer owner) {
        this.targetImageView = targetImageView;
        this.onReady = onReady;
        this.owner = owner;
    }
}
