/*
 * Wraps the inflated activity_slideshow_fullscreen layout as a ViewBinding that exposes only its
 * root View. No child views are looked up, so bind places no requirement on the layout's content.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class ActivitySlideshowFullscreenBinding implements ViewBinding {
  private final View rootView;

  private ActivitySlideshowFullscreenBinding(View rootView) {
    this.rootView = rootView;
  }

  public static ActivitySlideshowFullscreenBinding bind(View rootView) {
    // bind accepts any non-null View without checking its type, so a null root is rejected here
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySlideshowFullscreenBinding(rootView);
  }

  public static ActivitySlideshowFullscreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivitySlideshowFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned root is the layout
    // itself and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_slideshow_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
