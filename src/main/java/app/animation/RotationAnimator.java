/*
 * Spins an ImageView with a chain of two full-turn rotations. start binds fresh animations, sets
 * running to TRUE and plays spin; when spin ends while running is still TRUE, its end listener
 * plays delayedSpin on the same view. delayedSpin has no end listener, so the chain stops after
 * it. The shared running flag is read by the end listener, the attach listener and
 * StartAnimationTask, so pause clears it to stop the chain. Detaching the view cancels both
 * animations, and reattaching rebinds and restarts them if running is TRUE.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RotationAnimator {
    /**
     * One second long; it is replaced by every bind, so a listener or view only sees the instance
     * from the latest bind.
     */
    public RotateAnimation spin;
    /**
     * Set up by bind to wait 3000 ms after it is started and then play twice: the first run plus
     * one repeat.
     */
    public RotateAnimation delayedSpin;
    /**
     * Three states: null means never started, which StartAnimationTask checks; TRUE means
     * spinning; FALSE means paused.
     */
    public Boolean running;
    public final ImageView imageView;
    public final View.OnAttachStateChangeListener attachListener;

    static {
        new Companion(null);
    }

    public RotationAnimator(ImageView imageView) {
        this.imageView = imageView;
        this.attachListener = new View.OnAttachStateChangeListener() {

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View view) {
                // areEqual is null-safe, so a view reattached before any start (null) or after
                // pause (FALSE) stays still.
                if (Intrinsics.areEqual(RotationAnimator.this.running, Boolean.TRUE)) {
                    RotationAnimator rotationAnimator = RotationAnimator.this;
                    // The detach handler cancelled the old animations, so new ones are built
                    // before restarting.
                    rotationAnimator.bind(rotationAnimator.imageView);
                    RotationAnimator rotationAnimator2 = RotationAnimator.this;
                    rotationAnimator2.running = Boolean.TRUE;
                    rotationAnimator2.imageView.startAnimation(rotationAnimator2.spin);
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View view) {
                // running is left unchanged here, so a later reattach can resume the spin.
                RotateAnimation rotateAnimation = RotationAnimator.this.spin;
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                }
                RotateAnimation rotateAnimation2 = RotationAnimator.this.delayedSpin;
                if (rotateAnimation2 != null) {
                    rotateAnimation2.cancel();
                }
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Replaces both animations and re-registers the attach listener on targetView.
     */
    public final void bind(final ImageView targetView) {
        RotateAnimation createAnimation = createAnimation();
        this.spin = createAnimation;
        if (createAnimation != null) {
            createAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationRepeat(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationStart(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationEnd(Animation animation) {
                    if (Intrinsics.areEqual(RotationAnimator.this.running, Boolean.TRUE)) {
                        targetView.startAnimation(RotationAnimator.this.delayedSpin);
                    }
                }
            });
        }
        RotateAnimation createAnimation2 = createAnimation();
        this.delayedSpin = createAnimation2;
        if (createAnimation2 != null) {
            // After spin ends, the view rests for three seconds before delayedSpin turns it again.
            createAnimation2.setStartOffset(3000);
        }
        RotateAnimation rotateAnimation = this.delayedSpin;
        if (rotateAnimation != null) {
            rotateAnimation.setRepeatCount(1);
        }
        // Removing before adding keeps repeated bind calls from registering the same listener
        // twice.
        targetView.removeOnAttachStateChangeListener(this.attachListener);
        targetView.addOnAttachStateChangeListener(this.attachListener);
    }

    /** Binds fresh animations to the view and starts spinning. */
    public final void start() {
        bind(this.imageView);
        this.running = Boolean.TRUE;
        this.imageView.startAnimation(this.spin);
    }

    /** Stops spinning: the end callback no longer chains the delayed spin. */
    public final void pause() {
        // Set before the cancels, so any end callback they trigger sees FALSE and does not start
        // delayedSpin.
        this.running = Boolean.FALSE;
        if (this.spin != null) {
            this.spin.cancel();
        }
        if (this.delayedSpin != null) {
            this.delayedSpin.cancel();
        }
    }

    public final RotateAnimation createAnimation() {
        // Turns a full circle from 360 to 0 degrees about the view's own centre, since mode 1
        // (RELATIVE_TO_SELF) with 0.5 on both axes gives the midpoint.
        RotateAnimation rotateAnimation = new RotateAnimation(360.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Keeps the final rotation applied when the animation ends, so the view does not jump back
        // between runs.
        rotateAnimation.setFillAfter(true);
        RotateAnimation rotateAnimation2 = this.delayedSpin;
        if (rotateAnimation2 != null) {
            rotateAnimation2.setRepeatMode(1);
        }
        return rotateAnimation;
    }
}
