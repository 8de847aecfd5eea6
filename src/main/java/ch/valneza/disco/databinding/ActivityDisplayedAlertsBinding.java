package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of activity_displayed_alerts: the toolbar and the list of displayed alert keys.
 */
public final class ActivityDisplayedAlertsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView adaRecyclerView;

  public final Toolbar adaToolbar;

  private ActivityDisplayedAlertsBinding(LinearLayout rootView, RecyclerView adaRecyclerView,
      Toolbar adaToolbar) {
    this.rootView = rootView;
    this.adaRecyclerView = adaRecyclerView;
    this.adaToolbar = adaToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDisplayedAlertsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDisplayedAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_displayed_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ActivityDisplayedAlertsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adaRecyclerView;
      RecyclerView adaRecyclerView = rootView.findViewById(id);
      if (adaRecyclerView == null) {
        break missingId;
      }

      id = R.id.adaToolbar;
      Toolbar adaToolbar = rootView.findViewById(id);
      if (adaToolbar == null) {
        break missingId;
      }

      return new ActivityDisplayedAlertsBinding((LinearLayout) rootView,
          adaRecyclerView,
          adaToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
