package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of activity_main: the container that the main navigator puts its fragments into.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout amMainContentContainer;

  private ActivityMainBinding(FrameLayout rootView, FrameLayout amMainContentContainer) {
    this.rootView = rootView;
    this.amMainContentContainer = amMainContentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amMainContentContainer;
      FrameLayout amMainContentContainer = rootView.findViewById(id);
      if (amMainContentContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, amMainContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
