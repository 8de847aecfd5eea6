package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The field prefix is "id" while the unused parameter uses "is". Both are kept as they are, since
 * callers refer to them by name.
 */
public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView idSectionTextView;

  public SectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idSectionTextView,
      @NonNull ConstraintLayout isConstraintLayout) {
    this.rootView = rootView;
    this.idSectionTextView = idSectionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
