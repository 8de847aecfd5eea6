package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a menu header row: an arrow image next to a title. Both views are kept.
 */
public final class HeaderMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ihmpArrowImageView;

  @NonNull
  public final TextView ihmpTitleTextView;

  public HeaderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ihmpArrowImageView, @NonNull TextView ihmpTitleTextView) {
    this.rootView = rootView;
    this.ihmpArrowImageView = ihmpArrowImageView;
    this.ihmpTitleTextView = ihmpTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
