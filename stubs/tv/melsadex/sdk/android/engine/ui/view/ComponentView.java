/*
 * Stand-in for tv.melsadex.sdk.android.engine.ui.view.ComponentView (the Melsadex in-feed ad SDK,
 * which no registry serves): one component of an ad, shown by its view and updated from the
 * component's JSON model.
 */
package tv.melsadex.sdk.android.engine.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import tv.melsadex.sdk.android.engine.web.model.JsonComponent;

public class ComponentView extends FrameLayout {
    private JsonComponent component;

    public ComponentView(Context context, JsonComponent component) {
        super(context);
        this.component = component;
    }

    public String getComponentId() {
        return component.getId();
    }

    public void updateComponent(JsonComponent component) {
        this.component = component;
        if (!component.isDefaultVisible()) {
            setVisibility(component.isVisible() ? VISIBLE : GONE);
        }
    }
}
