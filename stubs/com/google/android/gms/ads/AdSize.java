/*
 * Stand-in for com.google.android.gms.ads.AdSize (play-services-ads, which no registry serves).
 * Holds the members the app calls: a banner size in dp, and the fluid size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** A size that follows the width of its container and the height of the creative. */
    public static final AdSize FLUID = new AdSize(-3, -4, "fluid");

    private final int width;
    private final int height;
    private final String name;

    public AdSize(int width, int height) {
        this(width, height, width + "x" + height);
    }

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return name;
    }
}
