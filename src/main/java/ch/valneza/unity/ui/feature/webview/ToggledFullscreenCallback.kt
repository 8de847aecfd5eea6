/*
 * A callback told whether fullscreen was entered or left.
 */
package ch.valneza.unity.ui.feature.webview

public interface ToggledFullscreenCallback {
    public abstract fun toggledFullscreen(fullscreen: Boolean)
}
