/*
 * Holds a frame root, a nested loading-overlay binding, a RecyclerView and a SwipeRefreshLayout,
 * all handed in by the caller, and getRoot returns the frame. Nothing is looked up here, so every
 * reference must be resolved before construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FfContentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final InitialLoadingOverlayBinding initialLoadingOverlay;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshView;

  public FfContentBinding(FrameLayout rootView,
      InitialLoadingOverlayBinding ffInitialLoadingOverlay,
      RecyclerView ffRecyclerView, SwipeRefreshLayout ffSwipeRefreshView) {
    this.rootView = rootView;
    this.initialLoadingOverlay = ffInitialLoadingOverlay;
    this.recyclerView = ffRecyclerView;
    this.swipeRefreshView = ffSwipeRefreshView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
