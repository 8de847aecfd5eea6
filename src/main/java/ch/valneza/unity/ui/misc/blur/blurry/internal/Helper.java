package ch.valneza.unity.ui.misc.blur.blurry.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Static view helpers used by the blur code.
 */
public final class Helper {

    /**
     * Has zero in integers.
     *
     * @param integers any integer list
     * @return <true> if list contains zero value
     */
    public static boolean hasZero(int... integers) {
        // Returns false for an empty argument list. For example, hasZero(0, 100) is true and
        // hasZero(50, 100) is false.
        for (int integer : integers) {
            if (integer == 0) return true;
        }
        return false;
    }

    /**
     * Animate view via alpha.<br>
     * Duration: ms.
     *
     * @param view     view
     * @param duration duration
     */
    public static void animate(View view, int duration) {
        // Fades the view from fully transparent to fully opaque over the given number of
        // milliseconds.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Set image view background.
     *
     * @param view  view
     * @param image image
     */
    public static void setBackground(View view, Drawable image) {
        view.setBackground(image);
    }
}
