package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, the fake-view container and the recycler view. The inner ConstraintLayout
 * argument is dropped even though it has the same type as the root.
 */
public final class InlFakeViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout fakeViewContainer;

  public final RecyclerView recyclerView;

  public InlFakeViewBinding(ConstraintLayout rootView, FrameLayout inlFakeViewContainer,
      ConstraintLayout inlFrameLayout, RecyclerView inlRecyclerView) {
    this.rootView = rootView;
    this.fakeViewContainer = inlFakeViewContainer;
    this.recyclerView = inlRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
