/*
 * Stand-in for tv.melsadex.sdk.android.engine.ui.view.ComponentWebView (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * a component shown in a web view, which can be switched active or inactive.
 */
package tv.melsadex.sdk.android.engine.ui.view;

import android.content.Context;

import tv.melsadex.sdk.android.engine.web.model.JsonComponent;

public class ComponentWebView extends ComponentView {
    private boolean active;

    public ComponentWebView(Context context, JsonComponent component) {
        super(context, component);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
