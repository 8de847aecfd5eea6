package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an input form: title, description, email field with its validation error, terms text,
 * logo, send button, and a response container with an icon and text. The field names drop the
 * prefix the constructor parameters carry, so the mapping is one to one. Every argument is stored,
 * and no lookup happens here.
 */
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
}
