package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Root of item_newsticker_light_button, the button row below the newsticker. The constructor is
 * public because disco.feed.adapter.FeedAdapter builds it.
 */
public final class ItemNewstickerLightButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public ItemNewstickerLightButtonBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemNewstickerLightButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewstickerLightButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsticker_light_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps the root view, which must not be null.
   */
  public static ItemNewstickerLightButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemNewstickerLightButtonBinding((FrameLayout) rootView);
  }
}
