/*
 * Starts a RotationAnimator only if it was never started (running still null), so a paused
 * animator stays paused; it repeats the bind, flag and start steps of start.
 */
package app.animation;

public final class StartAnimationTask implements Runnable {
    public final RotationAnimator owner;

    @Override // java.lang.Runnable
    public final void run() {
        RotationAnimator rotationAnimator = this.owner;
        if (rotationAnimator.running == null) {
            rotationAnimator.bind(rotationAnimator.imageView);
            rotationAnimator.running = Boolean.TRUE;
            rotationAnimator.imageView.startAnimation(rotationAnimator.spin);
        }
    }

    public StartAnimationTask(RotationAnimator owner) {
        this.owner = owner;
    }
}
