/*
 * Groups a settings row with a SwitchCompat toggle plus title and subtitle texts under a
 * ConstraintLayout root, all supplied by the caller. Exposing the switch directly lets callers
 * read and set its checked state and attach listeners; getRoot returns the row root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat ppiSwitcher;

  @NonNull
  public final TextView pptSubTitleTextView;

  @NonNull
  public final TextView pptTitleTextView;

  public SettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat ppiSwitcher, @NonNull TextView pptSubTitleTextView,
      @NonNull TextView pptTitleTextView) {
    this.rootView = rootView;
    this.ppiSwitcher = ppiSwitcher;
    this.pptSubTitleTextView = pptSubTitleTextView;
    this.pptTitleTextView = pptTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
