/*
 * Binds the abo_active layout, whose root is a ScrollView, to typed fields for five child views:
 * one LinearLayout and four TextViews. inflate creates the view tree from R.layout.abo_active and
 * delegates to bind. bind looks up every child by id and fails on the first one that is absent.
 * Once built, the binding keeps direct references, so callers read the fields instead of repeating
 * findViewById.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.inapp.R;

public final class AboActiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aaOpenGooglePlayTextView;

  @NonNull
  public final LinearLayout llAboActive;

  @NonNull
  public final TextView tvSubscriptionActiveTitle;

  @NonNull
  public final TextView tvUseSubscriptionDescription;

  @NonNull
  public final TextView tvUseSubscriptionTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AboActiveBinding(@NonNull ScrollView rootView,
      @NonNull TextView aaOpenGooglePlayTextView, @NonNull LinearLayout llAboActive,
      @NonNull TextView tvSubscriptionActiveTitle, @NonNull TextView tvUseSubscriptionDescription,
      @NonNull TextView tvUseSubscriptionTitle) {
    this.rootView = rootView;
    this.aaOpenGooglePlayTextView = aaOpenGooglePlayTextView;
    this.llAboActive = llAboActive;
    this.tvSubscriptionActiveTitle = tvSubscriptionActiveTitle;
    this.tvUseSubscriptionDescription = tvUseSubscriptionDescription;
    this.tvUseSubscriptionTitle = tvUseSubscriptionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching. The returned root is therefore the
    // inflated layout itself rather than the parent, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.abo_active, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aaOpenGooglePlayTextView;
      TextView aaOpenGooglePlayTextView = rootView.findViewById(id);
      if (aaOpenGooglePlayTextView == null) {
        break missingId;
      }

      id = R.id.ll_abo_active;
      LinearLayout llAboActive = rootView.findViewById(id);
      if (llAboActive == null) {
        break missingId;
      }

      id = R.id.tv_subscription_active_title;
      TextView tvSubscriptionActiveTitle = rootView.findViewById(id);
      if (tvSubscriptionActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_subscription_description;
      TextView tvUseSubscriptionDescription = rootView.findViewById(id);
      if (tvUseSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_use_subscription_title;
      TextView tvUseSubscriptionTitle = rootView.findViewById(id);
      if (tvUseSubscriptionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type raises
      // ClassCastException.
      return new AboActiveBinding((ScrollView) rootView, aaOpenGooglePlayTextView, llAboActive,
          tvSubscriptionActiveTitle, tvUseSubscriptionDescription, tvUseSubscriptionTitle);
    }
    // Reached only through a break, so id holds the first missing view. For example, if
    // tv_subscription_active_title is absent, that id's name goes into the NullPointerException
    // message and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
