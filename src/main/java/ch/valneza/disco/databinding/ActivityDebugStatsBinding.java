package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of activity_debug_stats: the toolbar and the text listing the local app event parameters.
 */
public final class ActivityDebugStatsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView adsStatsTextView;

  public final Toolbar adsToolbar;

  private ActivityDebugStatsBinding(LinearLayout rootView, TextView adsStatsTextView,
      Toolbar adsToolbar) {
    this.rootView = rootView;
    this.adsStatsTextView = adsStatsTextView;
    this.adsToolbar = adsToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDebugStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDebugStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ActivityDebugStatsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adsStatsTextView;
      TextView adsStatsTextView = rootView.findViewById(id);
      if (adsStatsTextView == null) {
        break missingId;
      }

      id = R.id.adsToolbar;
      Toolbar adsToolbar = rootView.findViewById(id);
      if (adsToolbar == null) {
        break missingId;
      }

      return new ActivityDebugStatsBinding((LinearLayout) rootView, adsStatsTextView, adsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
