package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of item_bookmark, one bookmarked article row.
 */
public final class ItemBookmarkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ibArticleImageView;

  public final ImageButton ibDeleteImageButton;

  public final TextView ibKeywordTextView;

  public final Guideline ibLeftGuideline;

  public final Guideline ibRightGuideline;

  public final TextView ibTitleTextView;

  private ItemBookmarkBinding(ConstraintLayout rootView, ImageView ibArticleImageView,
      ImageButton ibDeleteImageButton, TextView ibKeywordTextView, Guideline ibLeftGuideline,
      Guideline ibRightGuideline, TextView ibTitleTextView) {
    this.rootView = rootView;
    this.ibArticleImageView = ibArticleImageView;
    this.ibDeleteImageButton = ibDeleteImageButton;
    this.ibKeywordTextView = ibKeywordTextView;
    this.ibLeftGuideline = ibLeftGuideline;
    this.ibRightGuideline = ibRightGuideline;
    this.ibTitleTextView = ibTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBookmarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ItemBookmarkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ibArticleImageView;
      ImageView ibArticleImageView = rootView.findViewById(id);
      if (ibArticleImageView == null) {
        break missingId;
      }

      id = R.id.ibDeleteImageButton;
      ImageButton ibDeleteImageButton = rootView.findViewById(id);
      if (ibDeleteImageButton == null) {
        break missingId;
      }

      id = R.id.ibKeywordTextView;
      TextView ibKeywordTextView = rootView.findViewById(id);
      if (ibKeywordTextView == null) {
        break missingId;
      }

      id = R.id.ibLeftGuideline;
      Guideline ibLeftGuideline = rootView.findViewById(id);
      if (ibLeftGuideline == null) {
        break missingId;
      }

      id = R.id.ibRightGuideline;
      Guideline ibRightGuideline = rootView.findViewById(id);
      if (ibRightGuideline == null) {
        break missingId;
      }

      id = R.id.ibTitleTextView;
      TextView ibTitleTextView = rootView.findViewById(id);
      if (ibTitleTextView == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((ConstraintLayout) rootView,
          ibArticleImageView,
          ibDeleteImageButton,
          ibKeywordTextView,
          ibLeftGuideline,
          ibRightGuideline,
          ibTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
