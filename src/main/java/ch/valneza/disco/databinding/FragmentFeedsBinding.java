package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.InitialLoadingOverlayBinding;
import ch.valneza.disco.R;

/**
 * Views of fragment_feeds: the feed list inside its swipe-refresh view and the loading overlay.
 */
public final class FragmentFeedsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final InitialLoadingOverlayBinding ffInitialLoadingOverlay;

  public final RecyclerView ffRecyclerView;

  public final SwipeRefreshLayout ffSwipeRefreshView;

  private FragmentFeedsBinding(FrameLayout rootView,
      InitialLoadingOverlayBinding ffInitialLoadingOverlay, RecyclerView ffRecyclerView,
      SwipeRefreshLayout ffSwipeRefreshView) {
    this.rootView = rootView;
    this.ffInitialLoadingOverlay = ffInitialLoadingOverlay;
    this.ffRecyclerView = ffRecyclerView;
    this.ffSwipeRefreshView = ffSwipeRefreshView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static FragmentFeedsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ffInitialLoadingOverlay;
      View ffInitialLoadingOverlayView = rootView.findViewById(id);
      if (ffInitialLoadingOverlayView == null) {
        break missingId;
      }

      InitialLoadingOverlayBinding ffInitialLoadingOverlay =
          InitialLoadingOverlayBinding.bind(ffInitialLoadingOverlayView);

      id = R.id.ffRecyclerView;
      RecyclerView ffRecyclerView = rootView.findViewById(id);
      if (ffRecyclerView == null) {
        break missingId;
      }

      id = R.id.ffSwipeRefreshView;
      SwipeRefreshLayout ffSwipeRefreshView = rootView.findViewById(id);
      if (ffSwipeRefreshView == null) {
        break missingId;
      }

      return new FragmentFeedsBinding((FrameLayout) rootView,
          ffInitialLoadingOverlay,
          ffRecyclerView,
          ffSwipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
