/*
 * Binds the abo_item_description_new layout, rooted in a ConstraintLayout, to thirteen typed child
 * fields: four container layouts, one plain background View and eight TextViews. inflate builds
 * the tree from R.layout.abo_item_description_new and hands it to bind. bind checks the children
 * in a fixed order and either returns a complete binding or throws on the first missing id. After
 * construction every field is non-null, so callers can use them without null checks.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.inapp.R;

public final class AboItemDescriptionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aidnAboContainer;

  /**
   * Declared as a plain View, so any view class carrying this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View aidnBackgroundImageView;

  @NonNull
  public final TextView aidnBestsellerTextView;

  @NonNull
  public final FrameLayout aidnButtonsContainer;

  @NonNull
  public final TextView aidnBuyButtonTextView;

  @NonNull
  public final TextView aidnDescriptionTextView;

  @NonNull
  public final RelativeLayout aidnPriceContainer;

  @NonNull
  public final TextView aidnPriceCurrencyTextView;

  @NonNull
  public final TextView aidnPriceTextView;

  @NonNull
  public final TextView aidnPurcahseSuccessTextView;

  @NonNull
  public final FrameLayout aidnPurchaseButtonContainer;

  @NonNull
  public final TextView aidnPurchaseTypeTextView;

  @NonNull
  public final TextView aidnTitleTextView;

  /**
   * Private, so only bind calls it, after confirming that all thirteen children exist. The
   * argument order must match the field assignments below.
   */
  private AboItemDescriptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aidnAboContainer, @NonNull View aidnBackgroundImageView,
      @NonNull TextView aidnBestsellerTextView, @NonNull FrameLayout aidnButtonsContainer,
      @NonNull TextView aidnBuyButtonTextView, @NonNull TextView aidnDescriptionTextView,
      @NonNull RelativeLayout aidnPriceContainer, @NonNull TextView aidnPriceCurrencyTextView,
      @NonNull TextView aidnPriceTextView, @NonNull TextView aidnPurcahseSuccessTextView,
      @NonNull FrameLayout aidnPurchaseButtonContainer, @NonNull TextView aidnPurchaseTypeTextView,
      @NonNull TextView aidnTitleTextView) {
    this.rootView = rootView;
    this.aidnAboContainer = aidnAboContainer;
    this.aidnBackgroundImageView = aidnBackgroundImageView;
    this.aidnBestsellerTextView = aidnBestsellerTextView;
    this.aidnButtonsContainer = aidnButtonsContainer;
    this.aidnBuyButtonTextView = aidnBuyButtonTextView;
    this.aidnDescriptionTextView = aidnDescriptionTextView;
    this.aidnPriceContainer = aidnPriceContainer;
    this.aidnPriceCurrencyTextView = aidnPriceCurrencyTextView;
    this.aidnPriceTextView = aidnPriceTextView;
    this.aidnPurcahseSuccessTextView = aidnPurcahseSuccessTextView;
    this.aidnPurchaseButtonContainer = aidnPurchaseButtonContainer;
    this.aidnPurchaseTypeTextView = aidnPurchaseTypeTextView;
    this.aidnTitleTextView = aidnTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboItemDescriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so no parent layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboItemDescriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.abo_item_description_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. addView adds the root as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboItemDescriptionNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still set to the view that was not found. Finishing all thirteen lookups returns from inside
    // the block.
    missingId: {
      id = R.id.aidnAboContainer;
      ConstraintLayout aidnAboContainer = rootView.findViewById(id);
      if (aidnAboContainer == null) {
        break missingId;
      }

      id = R.id.aidnBackgroundImageView;
      // findViewById searches rootView and its descendants, so a match anywhere in the tree
      // satisfies the lookup, including rootView itself if it carries the id.
      View aidnBackgroundImageView = rootView.findViewById(id);
      if (aidnBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.aidnBestsellerTextView;
      TextView aidnBestsellerTextView = rootView.findViewById(id);
      if (aidnBestsellerTextView == null) {
        break missingId;
      }

      id = R.id.aidnButtonsContainer;
      FrameLayout aidnButtonsContainer = rootView.findViewById(id);
      if (aidnButtonsContainer == null) {
        break missingId;
      }

      id = R.id.aidnBuyButtonTextView;
      TextView aidnBuyButtonTextView = rootView.findViewById(id);
      if (aidnBuyButtonTextView == null) {
        break missingId;
      }

      id = R.id.aidnDescriptionTextView;
      TextView aidnDescriptionTextView = rootView.findViewById(id);
      if (aidnDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.aidnPriceContainer;
      RelativeLayout aidnPriceContainer = rootView.findViewById(id);
      if (aidnPriceContainer == null) {
        break missingId;
      }

      id = R.id.aidnPriceCurrencyTextView;
      TextView aidnPriceCurrencyTextView = rootView.findViewById(id);
      if (aidnPriceCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.aidnPriceTextView;
      TextView aidnPriceTextView = rootView.findViewById(id);
      if (aidnPriceTextView == null) {
        break missingId;
      }

      // The R.id name is spelled Purcahse. It must match the id declared in the layout, or this
      // line no longer compiles.
      id = R.id.aidnPurcahseSuccessTextView;
      TextView aidnPurcahseSuccessTextView = rootView.findViewById(id);
      if (aidnPurcahseSuccessTextView == null) {
        break missingId;
      }

      id = R.id.aidnPurchaseButtonContainer;
      FrameLayout aidnPurchaseButtonContainer = rootView.findViewById(id);
      if (aidnPurchaseButtonContainer == null) {
        break missingId;
      }

      id = R.id.aidnPurchaseTypeTextView;
      TextView aidnPurchaseTypeTextView = rootView.findViewById(id);
      if (aidnPurchaseTypeTextView == null) {
        break missingId;
      }

      id = R.id.aidnTitleTextView;
      TextView aidnTitleTextView = rootView.findViewById(id);
      if (aidnTitleTextView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is some other
      // type, even when every child was found.
      return new AboItemDescriptionNewBinding((ConstraintLayout) rootView, aidnAboContainer,
          aidnBackgroundImageView, aidnBestsellerTextView, aidnButtonsContainer,
          aidnBuyButtonTextView, aidnDescriptionTextView, aidnPriceContainer,
          aidnPriceCurrencyTextView, aidnPriceTextView, aidnPurcahseSuccessTextView,
          aidnPurchaseButtonContainer, aidnPurchaseTypeTextView, aidnTitleTextView);
    }
    // For example, if aidnPriceTextView is missing, the eight lookups before it succeeded and id
    // equals R.id.aidnPriceTextView. getResourceName turns it into a package:id/aidnPriceTextView
    // style name for the message, and the last four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
