/*
 * Inflates the item_font_size_seekbar layout and exposes its guideline, five option labels and
 * seek bar as fields of a holder rooted in a ConstraintLayout. inflate delegates to bind, which
 * resolves each ID in order and builds the object only when all seven views are present; otherwise
 * it throws with the name of the first absent ID.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;

/**
 * Instances come only through bind, so every field is non-null and fixed from construction on.
 */
public final class ItemFontSizeSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline ifssGuidelineCenter;

  @NonNull
  public final TextView ifssTextSizeOptionFiveTextView;

  @NonNull
  public final TextView ifssTextSizeOptionFourTextView;

  @NonNull
  public final TextView ifssTextSizeOptionOneTextView;

  @NonNull
  public final TextView ifssTextSizeOptionThreeTextView;

  @NonNull
  public final TextView ifssTextSizeOptionTwoTextView;

  @NonNull
  public final AppCompatSeekBar ifssTextSizeSeekBar;

  /**
   * Parameter order runs guideline, then option labels Five, Four, One, Three, Two, then seek bar,
   * which is alphabetical rather than numeric; bind must pass arguments in exactly this order,
   * since all five labels share the type TextView and a swap would still compile.
   */
  private ItemFontSizeSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline ifssGuidelineCenter, @NonNull TextView ifssTextSizeOptionFiveTextView,
      @NonNull TextView ifssTextSizeOptionFourTextView,
      @NonNull TextView ifssTextSizeOptionOneTextView,
      @NonNull TextView ifssTextSizeOptionThreeTextView,
      @NonNull TextView ifssTextSizeOptionTwoTextView,
      @NonNull AppCompatSeekBar ifssTextSizeSeekBar) {
    this.rootView = rootView;
    this.ifssGuidelineCenter = ifssGuidelineCenter;
    this.ifssTextSizeOptionFiveTextView = ifssTextSizeOptionFiveTextView;
    this.ifssTextSizeOptionFourTextView = ifssTextSizeOptionFourTextView;
    this.ifssTextSizeOptionOneTextView = ifssTextSizeOptionOneTextView;
    this.ifssTextSizeOptionThreeTextView = ifssTextSizeOptionThreeTextView;
    this.ifssTextSizeOptionTwoTextView = ifssTextSizeOptionTwoTextView;
    this.ifssTextSizeSeekBar = ifssTextSizeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSizeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSizeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so root and not parent
    // reaches bind.
    View root = inflater.inflate(R.layout.item_font_size_seekbar, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSizeSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ifssGuidelineCenter;
      // Guideline is a ConstraintLayout helper view, so it is found by ID like any other child and
      // must be present for bind to succeed.
      Guideline ifssGuidelineCenter = (Guideline) rootView.findViewById(id);
      if (ifssGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionFiveTextView;
      TextView ifssTextSizeOptionFiveTextView = (TextView) rootView.findViewById(id);
      if (ifssTextSizeOptionFiveTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionFourTextView;
      TextView ifssTextSizeOptionFourTextView = (TextView) rootView.findViewById(id);
      if (ifssTextSizeOptionFourTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionOneTextView;
      TextView ifssTextSizeOptionOneTextView = (TextView) rootView.findViewById(id);
      if (ifssTextSizeOptionOneTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionThreeTextView;
      TextView ifssTextSizeOptionThreeTextView = (TextView) rootView.findViewById(id);
      if (ifssTextSizeOptionThreeTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionTwoTextView;
      TextView ifssTextSizeOptionTwoTextView = (TextView) rootView.findViewById(id);
      if (ifssTextSizeOptionTwoTextView == null) {
        break missingId;
      }

      // The seek bar is checked last, so its absence is reported only if all five labels were
      // found first.
      id = R.id.ifssTextSizeSeekBar;
      AppCompatSeekBar ifssTextSizeSeekBar = (AppCompatSeekBar) rootView.findViewById(id);
      if (ifssTextSizeSeekBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all children are found, so a wrong
      // root type surfaces as ClassCastException, not as a missing ID.
      return new ItemFontSizeSeekbarBinding((ConstraintLayout) rootView, ifssGuidelineCenter,
          ifssTextSizeOptionFiveTextView, ifssTextSizeOptionFourTextView,
          ifssTextSizeOptionOneTextView, ifssTextSizeOptionThreeTextView,
          ifssTextSizeOptionTwoTextView, ifssTextSizeSeekBar);
    }
    // id still holds the ID whose lookup returned null; for example, it is ifssTextSizeSeekBar
    // when only the seek bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
