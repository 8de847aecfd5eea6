/*
 * Pushes one JsonComponent's state onto the views of an AdView held only weakly, so a collected ad
 * makes run do nothing. Top-level component views with a matching id get the whole component
 * through updateComponent; inside each compound screen, matching children get visibility, active
 * state and size set directly. Each run ends with a layout request on the ad.
 */
package tv.melsadex.sdk.android.engine.ui.runnable;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.melsadex.sdk.android.engine.util.EngineUtils;

import tv.melsadex.sdk.android.engine.ui.view.AdView;
import tv.melsadex.sdk.android.engine.ui.view.ComponentCompoundscreen;
import tv.melsadex.sdk.android.engine.ui.view.ComponentView;
import tv.melsadex.sdk.android.engine.ui.view.ComponentWebView;
import tv.melsadex.sdk.android.engine.web.model.JsonComponent;

public class UpdateViewRunnable implements Runnable {

  public final WeakReference<AdView> viewRef;

  public JsonComponent component;

  public UpdateViewRunnable(AdView ad, JsonComponent component) {
    this.viewRef = new WeakReference<>(ad);
    this.component = component;
  }

  @Override
  public void run() {
    AdView ad = viewRef.get();
    if (ad != null) {
      // Read once into a local so that reassigning the public field during the loop cannot mix two
      // components.
      JsonComponent component = this.component;
      List<ComponentView> componentViews = ad.componentViews;
      if (componentViews != null) {
        for (ComponentView componentView : componentViews) {
          if (componentView.getComponentId().equals(component.getId())) {
            componentView.updateComponent(component);
          }
          if (componentView instanceof ComponentCompoundscreen) {
            ComponentCompoundscreen compoundscreen = (ComponentCompoundscreen) componentView;
            for (ComponentView child : compoundscreen.childViews) {
              if (child.getComponentId().equals(component.getId())) {
                // Visibility changes only when the component is not visible by default: visible
                // shows the child, anything else sets it to GONE, and default-visible components
                // leave the child untouched.
                if (!component.isDefaultVisible() && component.isVisible()) {
                  child.setVisibility(View.VISIBLE);
                } else if (!component.isDefaultVisible()) {
                  child.setVisibility(View.GONE);
                }
                if (!component.isDefaultActive() && child instanceof ComponentWebView) {
                  ((ComponentWebView) child).setActive(component.isActive());
                }
                if (compoundscreen.getContext() != null && component.getSize() != null) {
                  int width = EngineUtils.dpToPx(compoundscreen.getContext(), component.getSize().getWidth());
                  int height = EngineUtils.dpToPx(compoundscreen.getContext(), component.getSize().getHeight());
                  // Only resize when the difference exceeds 10 pixels
                  if (child.getLayoutParams() != null && component.getSize() != null
                      && Math.abs(child.getLayoutParams().width - width) > 10) {
                    // Sizes arrive in dp and are converted to pixels, and a change of 10 px or
                    // less is ignored: a width of 300 px with a target of 305 stays 300, while a
                    // target of 320 is written into the params in place.
                    child.getLayoutParams().width = width;
                  }
                  if (child.getLayoutParams() != null && component.getSize() != null
                      && Math.abs(child.getLayoutParams().height - height) > 10) {
                    child.getLayoutParams().height = height;
                  }
                }
              }
            }
          }
        }
      }
      ad.requestLayout();
    }
  }

}
