/*
 * Exposes the views of a CoordinatorLayout-rooted layout: a LinearLayout container, a back image,
 * a comment-count text and icon, share and bookmark icons, and a TextView. The constructor copies
 * seven of its ten arguments into public final fields, and callers reach each view directly
 * through them. getRoot returns the coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class FsdcBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayout containerLayout;

  public final ImageView backButton;

  public final TextView commentsCountTextView;

  public final ImageView commentsImageView;

  public final ImageView shareImageView;

  public final TextView textView;

  public final ImageView bookmarkImageView;

  /**
   * Four arguments are ImageViews and two are TextViews, so only their position decides which
   * field each one lands in.
   */
  public FsdcBinding(CoordinatorLayout rootView, LinearLayout fpcRootContainer,
      AppBarLayout fsdcAppBar, ImageView fsdcBackButton,
      TextView fsdcCommentsCountTextView, ImageView fsdcCommentsImageView,
      ImageView fsdcShareImageView, TextView fsdcTextView,
      ConstraintLayout tbvContainerRelativeLayout, ImageView vstBookmarkImageView) {
    this.rootView = rootView;
    this.containerLayout = fpcRootContainer;
    this.backButton = fsdcBackButton;
    this.commentsCountTextView = fsdcCommentsCountTextView;
    this.commentsImageView = fsdcCommentsImageView;
    this.shareImageView = fsdcShareImageView;
    this.textView = fsdcTextView;
    // bookmarkImageView comes from the last argument, not from the one after the share icon, so
    // keep callers in step with this order when editing.
    this.bookmarkImageView = vstBookmarkImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
