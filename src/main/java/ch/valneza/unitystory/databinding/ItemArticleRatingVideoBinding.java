/*
 * Binds the item_article_rating_video layout with the same eleven child IDs and view types as the
 * plain article rating binding: like and dislike controls, ratio texts, a progress bar with its
 * guideline, a title, a result row and a vote-sum text. The inflate overloads inflate the layout
 * and pass the result to bind. bind checks each ID in turn and either returns a complete binding
 * or throws on the first absent view. Both layouts must keep these IDs and types in step, or bind
 * fails at runtime.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemArticleRatingVideoBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * No public field here is ever null. Instances come only from bind, through the private
   * constructor, after every lookup has returned a view.
   */
  public final FloatingActionButton iarDislikeButton;

  public final AppCompatImageView iarDislikeIconImageView;

  public final TextView iarDislikeRatioTextView;

  public final FloatingActionButton iarLikeButton;

  public final AppCompatImageView iarLikeIconImageView;

  public final TextView iarLikeRatioTextView;

  /**
   * Holds the guideline that positions the progress area. It is exposed so that callers can shift
   * it, since it draws nothing by itself.
   */
  public final Guideline iarProgressGuideline;

  public final ProgressBar iarRateProgressbar;

  public final TextView iarRatingTitleTextView;

  public final ConstraintLayout iarResultRowContainerView;

  public final TextView iarSumOfVotesTextView;

  /**
   * The constructor stores the looked-up views exactly as bind found them. It performs no
   * validation of its own.
   */
  private ItemArticleRatingVideoBinding(CardView rootView,
                                        FloatingActionButton iarDislikeButton,
                                        AppCompatImageView iarDislikeIconImageView,
                                        TextView iarDislikeRatioTextView,
                                        FloatingActionButton iarLikeButton,
                                        AppCompatImageView iarLikeIconImageView,
                                        TextView iarLikeRatioTextView,
                                        Guideline iarProgressGuideline,
                                        ProgressBar iarRateProgressbar,
                                        TextView iarRatingTitleTextView,
                                        ConstraintLayout iarResultRowContainerView,
                                        TextView iarSumOfVotesTextView) {
    this.rootView = rootView;
    this.iarDislikeButton = iarDislikeButton;
    this.iarDislikeIconImageView = iarDislikeIconImageView;
    this.iarDislikeRatioTextView = iarDislikeRatioTextView;
    this.iarLikeButton = iarLikeButton;
    this.iarLikeIconImageView = iarLikeIconImageView;
    this.iarLikeRatioTextView = iarLikeRatioTextView;
    this.iarProgressGuideline = iarProgressGuideline;
    this.iarRateProgressbar = iarRateProgressbar;
    this.iarRatingTitleTextView = iarRatingTitleTextView;
    this.iarResultRowContainerView = iarResultRowContainerView;
    this.iarSumOfVotesTextView = iarSumOfVotesTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false. The card comes back unattached, and its root layout attributes
   * are not applied against any parent.
   */
  public static ItemArticleRatingVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemArticleRatingVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters matching that
    // parent. Attachment happens only through the explicit addView.
    View root = inflater.inflate(R.layout.item_article_rating_video, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemArticleRatingVideoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is fixed, starting with the dislike button. An absent view ends the
      // search, so later missing IDs go unreported until the earlier one is present.
      id = R.id.iarDislikeButton;
      // The generic findViewById casts to the declared type. A view with the right ID but a
      // different class fails here with ClassCastException.
      FloatingActionButton iarDislikeButton = rootView.findViewById(id);
      if (iarDislikeButton == null) {
        break missingId;
      }

      id = R.id.iarDislikeIconImageView;
      AppCompatImageView iarDislikeIconImageView = rootView.findViewById(id);
      if (iarDislikeIconImageView == null) {
        break missingId;
      }

      id = R.id.iarDislikeRatioTextView;
      TextView iarDislikeRatioTextView = rootView.findViewById(id);
      if (iarDislikeRatioTextView == null) {
        break missingId;
      }

      id = R.id.iarLikeButton;
      FloatingActionButton iarLikeButton = rootView.findViewById(id);
      if (iarLikeButton == null) {
        break missingId;
      }

      id = R.id.iarLikeIconImageView;
      AppCompatImageView iarLikeIconImageView = rootView.findViewById(id);
      if (iarLikeIconImageView == null) {
        break missingId;
      }

      id = R.id.iarLikeRatioTextView;
      TextView iarLikeRatioTextView = rootView.findViewById(id);
      if (iarLikeRatioTextView == null) {
        break missingId;
      }

      id = R.id.iarProgressGuideline;
      Guideline iarProgressGuideline = rootView.findViewById(id);
      if (iarProgressGuideline == null) {
        break missingId;
      }

      id = R.id.iarRateProgressbar;
      ProgressBar iarRateProgressbar = rootView.findViewById(id);
      if (iarRateProgressbar == null) {
        break missingId;
      }

      id = R.id.iarRatingTitleTextView;
      TextView iarRatingTitleTextView = rootView.findViewById(id);
      if (iarRatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.iarResultRowContainerView;
      ConstraintLayout iarResultRowContainerView = rootView.findViewById(id);
      if (iarResultRowContainerView == null) {
        break missingId;
      }

      id = R.id.iarSumOfVotesTextView;
      TextView iarSumOfVotesTextView = rootView.findViewById(id);
      if (iarSumOfVotesTextView == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout whose top element is a different type fails here
      // rather than in the missing-view branch.
      return new ItemArticleRatingVideoBinding((CardView) rootView, iarDislikeButton,
          iarDislikeIconImageView, iarDislikeRatioTextView, iarLikeButton, iarLikeIconImageView,
          iarLikeRatioTextView, iarProgressGuideline, iarRateProgressbar, iarRatingTitleTextView,
          iarResultRowContainerView, iarSumOfVotesTextView);
    }
    // The message is built from the ID of the first lookup that returned null, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
