/*
 * Binds the unity_article_slideshow_view layout, whose root is itself a ViewPager. The binding
 * exposes only that root, and bind looks up no children.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class UnityArticleSlideshowViewBinding implements ViewBinding {
  private final ViewPager rootView;

  private UnityArticleSlideshowViewBinding(ViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  public ViewPager getRoot() {
    return rootView;
  }

  public static UnityArticleSlideshowViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnityArticleSlideshowViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
    View root = inflater.inflate(R.layout.unity_article_slideshow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnityArticleSlideshowViewBinding bind(View rootView) {
    // A null root is rejected with a message naming the parameter before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ViewPager. Any other view type throws
    // ClassCastException, so getRoot can return the ViewPager type directly.
    return new UnityArticleSlideshowViewBinding((ViewPager) rootView);
  }
}
