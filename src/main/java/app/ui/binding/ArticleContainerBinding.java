package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root; the nested IaPlusSignBinding is accepted but never kept, so only the
 * root can be reached afterwards.
 */
public final class ArticleContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ArticleContainerBinding(@NonNull FrameLayout rootView,
      @NonNull IaPlusSignBinding iaParentConstraint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
