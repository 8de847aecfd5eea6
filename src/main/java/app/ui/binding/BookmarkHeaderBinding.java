/*
 * Holds the date TextView of a bookmark header row whose root is a ConstraintLayout; the caller
 * supplies it along with left and right guidelines. getRoot returns that ConstraintLayout so the
 * row can be placed in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class BookmarkHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ibhDateTextView;

  public BookmarkHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ibhDateTextView, @NonNull Guideline ibhLeftGuideline,
      @NonNull Guideline ibhRightGuideline) {
    this.rootView = rootView;
    this.ibhDateTextView = ibhDateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
