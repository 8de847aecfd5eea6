/*
 * Binds the views of the fragment_prompt_app_review layout to typed final fields so callers need
 * no repeated lookups. Both inflate methods build the view tree and then delegate to bind. bind
 * looks up each child view by id, checking one at a time, and uses the root itself as panel. When
 * a required child is absent, bind throws with the resource name of the first id it could not
 * find. The fields are set once in the private constructor, and all later access goes through them
 * or getRoot.
 */
package ch.valneza.unity.appreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.appreview.R;

public final class FragmentPromptAppReviewBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. It is the same object that panel holds.
   */
  private final ConstraintLayout rootView;

  public final Button fpActionButton;

  public final TextView fpAppReviewBoardDescription;

  public final TextView fpAppReviewBoardTitle;

  public final TextView fpAppReviewFeedbackDescription;

  public final ImageView fpAppReviewImageView;

  public final TextView fpAppReviewRateEmailPageTitle;

  public final LinearLayout fpAppReviewState1;

  public final LinearLayout fpAppReviewState3;

  public final TextView fpCloseButton;

  public final ImageView fpCloseImageView;

  /**
   * This refers to the root view, cast in bind, and is not a separate child looked up by id.
   */
  public final ConstraintLayout panel;

  private FragmentPromptAppReviewBinding(ConstraintLayout rootView,
      Button fpActionButton, TextView fpAppReviewBoardDescription,
      TextView fpAppReviewBoardTitle, TextView fpAppReviewFeedbackDescription,
      ImageView fpAppReviewImageView, TextView fpAppReviewRateEmailPageTitle,
      LinearLayout fpAppReviewState1, LinearLayout fpAppReviewState3,
      TextView fpCloseButton, ImageView fpCloseImageView,
      ConstraintLayout panel) {
    this.rootView = rootView;
    this.fpActionButton = fpActionButton;
    this.fpAppReviewBoardDescription = fpAppReviewBoardDescription;
    this.fpAppReviewBoardTitle = fpAppReviewBoardTitle;
    this.fpAppReviewFeedbackDescription = fpAppReviewFeedbackDescription;
    this.fpAppReviewImageView = fpAppReviewImageView;
    this.fpAppReviewRateEmailPageTitle = fpAppReviewRateEmailPageTitle;
    this.fpAppReviewState1 = fpAppReviewState1;
    this.fpAppReviewState3 = fpAppReviewState3;
    this.fpCloseButton = fpCloseButton;
    this.fpCloseImageView = fpCloseImageView;
    this.panel = panel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent until the caller
   * adds it.
   */
  public static FragmentPromptAppReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPromptAppReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false every time, so the root gets layout params from
    // parent without being added. The parent's addView below does the attaching, and inflate then
    // returns the root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_prompt_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all ten child ids. Otherwise the
   * method throws instead of returning a partly filled binding.
   */
  public static FragmentPromptAppReviewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.fpActionButton;
      Button fpActionButton = rootView.findViewById(id);
      if (fpActionButton == null) {
        break missingId;
      }

      id = R.id.fpAppReviewBoardDescription;
      TextView fpAppReviewBoardDescription = rootView.findViewById(id);
      if (fpAppReviewBoardDescription == null) {
        break missingId;
      }

      id = R.id.fpAppReviewBoardTitle;
      TextView fpAppReviewBoardTitle = rootView.findViewById(id);
      if (fpAppReviewBoardTitle == null) {
        break missingId;
      }

      id = R.id.fpAppReviewFeedbackDescription;
      TextView fpAppReviewFeedbackDescription = rootView.findViewById(id);
      if (fpAppReviewFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.fpAppReviewImageView;
      ImageView fpAppReviewImageView = rootView.findViewById(id);
      if (fpAppReviewImageView == null) {
        break missingId;
      }

      id = R.id.fpAppReviewRateEmailPageTitle;
      TextView fpAppReviewRateEmailPageTitle = rootView.findViewById(id);
      if (fpAppReviewRateEmailPageTitle == null) {
        break missingId;
      }

      id = R.id.fpAppReviewState1;
      LinearLayout fpAppReviewState1 = rootView.findViewById(id);
      if (fpAppReviewState1 == null) {
        break missingId;
      }

      id = R.id.fpAppReviewState3;
      LinearLayout fpAppReviewState3 = rootView.findViewById(id);
      if (fpAppReviewState3 == null) {
        break missingId;
      }

      id = R.id.fpCloseButton;
      TextView fpCloseButton = rootView.findViewById(id);
      if (fpCloseButton == null) {
        break missingId;
      }

      id = R.id.fpCloseImageView;
      ImageView fpCloseImageView = rootView.findViewById(id);
      if (fpCloseImageView == null) {
        break missingId;
      }

      // The root doubles as panel. A root that is not a ConstraintLayout fails with
      // ClassCastException here rather than with the missing-view message.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      return new FragmentPromptAppReviewBinding((ConstraintLayout) rootView, fpActionButton,
          fpAppReviewBoardDescription, fpAppReviewBoardTitle, fpAppReviewFeedbackDescription,
          fpAppReviewImageView, fpAppReviewRateEmailPageTitle, fpAppReviewState1,
          fpAppReviewState3, fpCloseButton, fpCloseImageView, panel);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
