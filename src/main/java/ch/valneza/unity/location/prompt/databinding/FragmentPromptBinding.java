/*
 * Binds the fragment_prompt layout to typed fields so callers reach its views without their own
 * lookups. inflate turns the layout into a view tree and hands the root to bind, which finds each
 * required child by ID and passes them all to the private constructor. bind fails with a
 * NullPointerException naming the first ID it could not find. A layout edit that drops or renames
 * one of these IDs therefore shows up at bind time rather than as a null field later.
 */
package ch.valneza.unity.location.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.location.prompt.R;

public final class FragmentPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button fpActionButton;

  @NonNull
  public final TextView fpCloseButton;

  @NonNull
  public final TextView fpDescriptionTextView;

  @NonNull
  public final ImageView fpIconImageView;

  @NonNull
  public final TextView fpLinkTextView;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView tvTitle;

  private FragmentPromptBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout body,
      @NonNull Button fpActionButton, @NonNull TextView fpCloseButton,
      @NonNull TextView fpDescriptionTextView, @NonNull ImageView fpIconImageView,
      @NonNull TextView fpLinkTextView, @NonNull ConstraintLayout panel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.body = body;
    this.fpActionButton = fpActionButton;
    this.fpCloseButton = fpCloseButton;
    this.fpDescriptionTextView = fpDescriptionTextView;
    this.fpIconImageView = fpIconImageView;
    this.fpLinkTextView = fpLinkTextView;
    this.panel = panel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to the parent by hand afterwards,
    // so the view passed to bind is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.fragment_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id at the ID that was missing. The code after the block turns that ID into a resource
    // name for the error message.
    missingId: {
      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.fpActionButton;
      Button fpActionButton = rootView.findViewById(id);
      if (fpActionButton == null) {
        break missingId;
      }

      id = R.id.fpCloseButton;
      TextView fpCloseButton = rootView.findViewById(id);
      if (fpCloseButton == null) {
        break missingId;
      }

      id = R.id.fpDescriptionTextView;
      TextView fpDescriptionTextView = rootView.findViewById(id);
      if (fpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fpIconImageView;
      ImageView fpIconImageView = rootView.findViewById(id);
      if (fpIconImageView == null) {
        break missingId;
      }

      id = R.id.fpLinkTextView;
      TextView fpLinkTextView = rootView.findViewById(id);
      if (fpLinkTextView == null) {
        break missingId;
      }

      // The panel field is the root view itself, not a child lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-ID error.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPromptBinding((ConstraintLayout) rootView, body, fpActionButton,
          fpCloseButton, fpDescriptionTextView, fpIconImageView, fpLinkTextView, panel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
