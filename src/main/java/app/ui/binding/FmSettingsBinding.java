/*
 * Gives typed access to the views of a LinearLayout-rooted layout: a close image, a header text
 * and image, a RecyclerView, two LinearLayout rows and a ConstraintLayout container. The
 * constructor copies each argument into a final field of the same type, and getRoot returns the
 * outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FmSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout bottomAboButton;
  /**
   * Fields are public and final, so callers read each view directly and a binding never points at
   * a different view after it is built.
   */
  public final ImageView closeButton;
  public final ConstraintLayout containerLayout;
  public final RecyclerView recyclerView;
  public final LinearLayout settingsButton;
  public final TextView toolbarTextView;
  public final ImageView topBarImage;
  /**
   * Three arguments share the LinearLayout type, so their order is the only thing telling
   * rootView, bottomAboButton and settingsButton apart.
   */
  public FmSettingsBinding(LinearLayout rootView, LinearLayout fmBottomAboButton,
      ImageView fmCloseButton, ConstraintLayout fmContainerRelativeLayout,
      RecyclerView fmRecyclerView, LinearLayout fmSettingsButton,
      TextView fmToolbarTextView, ImageView fmTopBarImage) {
    this.rootView = rootView;
    this.bottomAboButton = fmBottomAboButton;
    this.closeButton = fmCloseButton;
    this.containerLayout = fmContainerRelativeLayout;
    this.recyclerView = fmRecyclerView;
    this.settingsButton = fmSettingsButton;
    this.toolbarTextView = fmToolbarTextView;
    this.topBarImage = fmTopBarImage;
  }
  @Override
  public View getRoot() {
    return rootView;
  }
}
