/*
 * Binds the unity_article_slide_layout layout: a ConstraintLayout root with a caption TextView, an
 * ImageView and a page-counter TextView. Both inflate overloads produce a detached or attached
 * root and pass it to bind. bind resolves the three children in order and throws naming the first
 * absent one. An instance therefore always holds three non-null children.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class UnityArticleSlideLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView uaslCaptionTextView;

  public final ImageView uaslImageView;

  public final TextView uaslPageCounterTextView;

  private UnityArticleSlideLayoutBinding(ConstraintLayout rootView, TextView uaslCaptionTextView,
                                         ImageView uaslImageView, TextView uaslPageCounterTextView) {
    this.rootView = rootView;
    this.uaslCaptionTextView = uaslCaptionTextView;
    this.uaslImageView = uaslImageView;
    this.uaslPageCounterTextView = uaslPageCounterTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with a false flag returns the slide detached, with its root layout attributes
   * unresolved.
   */
  public static UnityArticleSlideLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnityArticleSlideLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
    // Inflating against parent without attaching gives matching layout parameters. Attaching
    // happens only through addView.
    View root = inflater.inflate(R.layout.unity_article_slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnityArticleSlideLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that a failed lookup leaves that ID behind for the error
      // below. If both the caption and the image are absent, only the caption is reported.
      id = R.id.uaslCaptionTextView;
      TextView uaslCaptionTextView = rootView.findViewById(id);
      if (uaslCaptionTextView == null) {
        break missingId;
      }

      id = R.id.uaslImageView;
      ImageView uaslImageView = rootView.findViewById(id);
      if (uaslImageView == null) {
        break missingId;
      }

      id = R.id.uaslPageCounterTextView;
      TextView uaslPageCounterTextView = rootView.findViewById(id);
      if (uaslPageCounterTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type throws
      // ClassCastException.
      return new UnityArticleSlideLayoutBinding((ConstraintLayout) rootView, uaslCaptionTextView,
          uaslImageView, uaslPageCounterTextView);
    }
    // The resource name of the missing ID, for example the one for uaslImageView, makes up the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
