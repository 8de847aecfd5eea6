/*
 * Stand-in for tv.melsadex.sdk.android.engine.ui.view.ComponentCompoundscreen (the Melsadex in-feed ad SDK, which no registry serves; a few of its internals are in the tree under src/main/java/tv/melsadex):
 * a component made of child components.
 */
package tv.melsadex.sdk.android.engine.ui.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tv.melsadex.sdk.android.engine.web.model.JsonComponent;

public class ComponentCompoundscreen extends ComponentView {
    public List<ComponentView> childViews = new ArrayList<>();

    public ComponentCompoundscreen(Context context, JsonComponent component) {
        super(context, component);
    }
}
