/*
 * Holds a ConstraintLayout root and the plain View that sits below the image, both taken from the
 * constructor; the image, guidelines, teaser binding and text views it also receives are not
 * stored. Instances come only through the constructor, so callers must resolve every view first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView;

public final class IaArticleImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View viewBelowImage;

  public IaArticleImageBinding(ConstraintLayout rootView,
      ArticleFocusImageView iaArticleImageView, Guideline iaBottomGuideline,
      ArticleTeaserBinding iaBottomView, TextView iaKeywordTextView,
      Guideline iaLeftGuideline, Guideline iaRightGuideline,
      TextView iaTitleTextView, View iaViewBelowImage,
      ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.viewBelowImage = iaViewBelowImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
