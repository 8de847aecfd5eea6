/*
 * Holds every view of the paywall prompt: apply and cancel buttons, a body container, description
 * and title texts, an image, a progress bar, a RecyclerView and the prompt ConstraintLayout. All
 * are passed in by the caller and kept as final fields. rootView and prompt are separate
 * constructor arguments, so whether they are the same view depends on the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PaywallPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button ppfApplyButton;

  @NonNull
  public final LinearLayout ppfBodyContainer;

  @NonNull
  public final Button ppfCancelButton;

  @NonNull
  public final TextView ppfDescriptionTextView;

  @NonNull
  public final ImageView ppfImageView;

  @NonNull
  public final ProgressBar ppfProgressBar;

  /**
   * The RecyclerView is exposed bare; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView ppfRecyclerView;

  @NonNull
  public final TextView ppfTitleTextView;

  @NonNull
  public final ConstraintLayout prompt;

  public PaywallPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ppfApplyButton, @NonNull LinearLayout ppfBodyContainer,
      @NonNull Button ppfCancelButton, @NonNull TextView ppfDescriptionTextView,
      @NonNull ImageView ppfImageView, @NonNull ProgressBar ppfProgressBar,
      @NonNull RecyclerView ppfRecyclerView, @NonNull TextView ppfTitleTextView,
      @NonNull ConstraintLayout prompt) {
    this.rootView = rootView;
    this.ppfApplyButton = ppfApplyButton;
    this.ppfBodyContainer = ppfBodyContainer;
    this.ppfCancelButton = ppfCancelButton;
    this.ppfDescriptionTextView = ppfDescriptionTextView;
    this.ppfImageView = ppfImageView;
    this.ppfProgressBar = ppfProgressBar;
    this.ppfRecyclerView = ppfRecyclerView;
    this.ppfTitleTextView = ppfTitleTextView;
    this.prompt = prompt;
  }

  /**
   * Returns rootView, not prompt; code that needs the prompt layout should use the prompt field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
