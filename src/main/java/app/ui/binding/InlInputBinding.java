/*
 * Binds R.layout.item_newsletter_input, a FrameLayout holding a newsletter-style form: title,
 * description and logo, an EditText, a send Button, an accept-terms text, a validation-error text,
 * and a result container with icon and text. inflate creates and optionally attaches the tree,
 * then calls bind. bind checks the ten ids in a fixed order and throws at the first one missing,
 * naming it. Every child found is kept in a public final field for callers to fill and read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class InlInputBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView acceptTermsTextView;

  public final TextView descriptionTextView;

  public final TextView emailValidationErrorTextView;

  public final EditText inputEditText;

  public final ImageView logoImageView;

  public final LinearLayout responseResultContainer;

  public final ImageView responseResultIconImageView;

  public final TextView responseResultTextView;

  public final Button sendButton;

  public final TextView titleTextView;

  /**
   * Six of the arguments are TextViews, so only their order keeps title, description, terms, error
   * and result text apart; bind passes them in that order.
   */
  public InlInputBinding(FrameLayout rootView, TextView inlAcceptTermsTextView,
      TextView inlDescriptionTextView, TextView inlEmailValidationErrorTextView,
      EditText inlInputEditText, ImageView inlLogoImageView,
      LinearLayout inlResponseResultContainer, ImageView inlResponseResultIconImageView,
      TextView inlResponseResultTextView, Button inlSendButton,
      TextView inlTitleTextView) {
    this.rootView = rootView;
    this.acceptTermsTextView = inlAcceptTermsTextView;
    this.descriptionTextView = inlDescriptionTextView;
    this.emailValidationErrorTextView = inlEmailValidationErrorTextView;
    this.inputEditText = inlInputEditText;
    this.logoImageView = inlLogoImageView;
    this.responseResultContainer = inlResponseResultContainer;
    this.responseResultIconImageView = inlResponseResultIconImageView;
    this.responseResultTextView = inlResponseResultTextView;
    this.sendButton = inlSendButton;
    this.titleTextView = inlTitleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the method returns the form root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_newsletter_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static InlInputBinding bind(View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the first view that
    // could not be found.
    missingId: {
      id = R.id.inlAcceptTermsTextView;
      TextView inlAcceptTermsTextView = rootView.findViewById(id);
      if (inlAcceptTermsTextView == null) {
        break missingId;
      }

      id = R.id.inlDescriptionTextView;
      TextView inlDescriptionTextView = rootView.findViewById(id);
      if (inlDescriptionTextView == null) {
        break missingId;
      }

      // Required even though it may not be shown at first; the layout must still contain it, or
      // bind throws.
      id = R.id.inlEmailValidationErrorTextView;
      TextView inlEmailValidationErrorTextView = rootView.findViewById(id);
      if (inlEmailValidationErrorTextView == null) {
        break missingId;
      }

      id = R.id.inlInputEditText;
      // The assignment casts to EditText, so a plain TextView at this id throws ClassCastException
      // here rather than breaking out.
      EditText inlInputEditText = rootView.findViewById(id);
      if (inlInputEditText == null) {
        break missingId;
      }

      id = R.id.inlLogoImageView;
      ImageView inlLogoImageView = rootView.findViewById(id);
      if (inlLogoImageView == null) {
        break missingId;
      }

      // The result container and its icon and text are three separate required lookups, so
      // removing only the icon from the layout still fails bind.
      id = R.id.inlResponseResultContainer;
      LinearLayout inlResponseResultContainer = rootView.findViewById(id);
      if (inlResponseResultContainer == null) {
        break missingId;
      }

      id = R.id.inlResponseResultIconImageView;
      ImageView inlResponseResultIconImageView = rootView.findViewById(id);
      if (inlResponseResultIconImageView == null) {
        break missingId;
      }

      id = R.id.inlResponseResultTextView;
      TextView inlResponseResultTextView = rootView.findViewById(id);
      if (inlResponseResultTextView == null) {
        break missingId;
      }

      // Checked before the title, so if both the send button and title are missing, the message
      // names inlSendButton.
      id = R.id.inlSendButton;
      Button inlSendButton = rootView.findViewById(id);
      if (inlSendButton == null) {
        break missingId;
      }

      id = R.id.inlTitleTextView;
      TextView inlTitleTextView = rootView.findViewById(id);
      if (inlTitleTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type fails here even after all ten
      // children were found.
      return new InlInputBinding((FrameLayout) rootView, inlAcceptTermsTextView, inlDescriptionTextView, inlEmailValidationErrorTextView, inlInputEditText, inlLogoImageView, inlResponseResultContainer, inlResponseResultIconImageView, inlResponseResultTextView, inlSendButton, inlTitleTextView);
    }
    // e.g. a layout lacking the error text yields a message ending in
    // ":id/inlEmailValidationErrorTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
