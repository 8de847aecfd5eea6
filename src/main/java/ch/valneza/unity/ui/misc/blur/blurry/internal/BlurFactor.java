package ch.valneza.unity.ui.misc.blur.blurry.internal;

import android.graphics.Color;

/**
 * Parameters of one blur: source size, blur radius, down-sampling and an overlay colour.
 */
public class BlurFactor {

    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public int width;
    public int height;
    public int radius = DEFAULT_RADIUS;
    public int sampling = DEFAULT_SAMPLING;
    public int color = Color.TRANSPARENT;
}
