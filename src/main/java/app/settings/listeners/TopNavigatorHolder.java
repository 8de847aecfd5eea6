/*
 * Holds one non-null TopNavigatorController in a final field; the constructor rejects null with a
 * NullPointerException from Intrinsics.
 */
package app.settings.listeners;

import app.navigation3.TopNavigatorController;

import kotlin.jvm.internal.Intrinsics;

public final class TopNavigatorHolder {
    public final TopNavigatorController topNavigatorController;

    public TopNavigatorHolder(TopNavigatorController topNavigatorController) {
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        this.topNavigatorController = topNavigatorController;
    }
}
