package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of inline, the newsticker teaser row: its bottom teaser bar, keyword and left line.
 */
public final class InlineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ArticleTeaserBinding bottomView;

  public final TextView keywordText;

  public final View leftLine;

  private InlineBinding(ConstraintLayout rootView, ArticleTeaserBinding bottomView,
      TextView keywordText, View leftLine) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.keywordText = keywordText;
    this.leftLine = leftLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static InlineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iaBottomView;
      View bottomViewView = rootView.findViewById(id);
      if (bottomViewView == null) {
        break missingId;
      }

      ArticleTeaserBinding bottomView = ArticleTeaserBinding.bind(bottomViewView);

      id = R.id.iaKeywordTextView;
      TextView keywordText = rootView.findViewById(id);
      if (keywordText == null) {
        break missingId;
      }

      id = R.id.iaLeftLine;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      return new InlineBinding((ConstraintLayout) rootView, bottomView, keywordText, leftLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
