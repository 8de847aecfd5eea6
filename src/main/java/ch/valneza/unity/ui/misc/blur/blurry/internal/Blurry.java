package ch.valneza.unity.ui.misc.blur.blurry.internal;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Fluent entry to the blur: {@code Blurry.with(context).radius(r).sampling(s).color(c)
 * .async(listener).animate().capture(view).into(imageView)}.
 */
public final class Blurry {

    private static final int DEFAULT_ANIMATION_DURATION = 300;

    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {

        private final Context context;
        private final BlurFactor factor = new BlurFactor();
        private boolean async;
        private boolean animate;
        private int duration = DEFAULT_ANIMATION_DURATION;
        private ImageComposer.ImageComposerListener listener;

        public Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            factor.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            factor.sampling = sampling;
            return this;
        }

        public Composer color(int color) {
            factor.color = color;
            return this;
        }

        public Composer async() {
            async = true;
            return this;
        }

        public Composer async(ImageComposer.ImageComposerListener listener) {
            async = true;
            this.listener = listener;
            return this;
        }

        public Composer animate() {
            animate = true;
            return this;
        }

        public Composer animate(int duration) {
            animate = true;
            this.duration = duration;
            return this;
        }

        public ImageComposer capture(View capture) {
            return new ImageComposer(context, capture, factor, async, animate, duration, listener);
        }
    }

    public static class ImageComposer {

        private final Context context;
        private final View capture;
        private final BlurFactor factor;
        private final boolean async;
        private final boolean animate;
        private final int duration;
        private final ImageComposerListener listener;

        public ImageComposer(Context context, View capture, BlurFactor factor, boolean async,
                             boolean animate, int duration, ImageComposerListener listener) {
            this.context = context;
            this.capture = capture;
            this.factor = factor;
            this.async = async;
            this.animate = animate;
            this.duration = duration;
            this.listener = listener;
        }

        /**
         * Blurs the captured view into {@code target}; with a listener the result goes to the
         * listener instead.
         */
        public void into(final ImageView target) {
            factor.width = capture.getMeasuredWidth();
            factor.height = capture.getMeasuredHeight();

            if (async) {
                new BlurTask(capture, factor, drawable -> {
                    if (listener == null) {
                        show(target, drawable);
                    } else {
                        listener.onImageReady(drawable);
                    }
                }).execute();
            } else {
                show(target, new BitmapDrawable(context.getResources(), Blur.of(capture, factor)));
            }
        }

        private void show(ImageView target, BitmapDrawable drawable) {
            target.setImageDrawable(drawable);
            if (animate) {
                Helper.animate(target, duration);
            }
        }

        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }
    }
}
