package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root and the view below the image are kept. iaParentStoryBundle is taken as a second
 * ConstraintLayout but never stored.
 */
public final class ArticleStoryBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iaViewBelowImageBackground;

  public ArticleStoryBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iaParentStoryBundle, @NonNull View iaViewBelowImageBackground) {
    this.rootView = rootView;
    this.iaViewBelowImageBackground = iaViewBelowImageBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
