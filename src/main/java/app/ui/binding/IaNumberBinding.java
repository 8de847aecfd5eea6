/*
 * Binds R.layout.item_article_number, a ConstraintLayout item with a teaser view, keyword and
 * title texts and a NoPaddingTextView for a number. inflate creates and optionally attaches the
 * tree, and bind checks the four ids in order, wraps the teaser view in its own binding and builds
 * the result, throwing on the first missing id. Only the root and the number text are kept as
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.misc.ui.NoPaddingTextView;

public final class IaNumberBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final NoPaddingTextView numberTextView;

  public IaNumberBinding(ConstraintLayout rootView, ArticleTeaserBinding iaBottomView,
      TextView iaKeywordTextView, NoPaddingTextView iaNumberTextView,
      TextView iaTitleTextView) {
    this.rootView = rootView;
    this.numberTextView = iaNumberTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IaNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IaNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the item itself; passing a parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.item_article_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static IaNumberBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw after the block can name whichever view
      // broke out.
      id = R.id.iaBottomView;
      View iaBottomViewView = rootView.findViewById(id);
      if (iaBottomViewView == null) {
        break missingId;
      }
      // The teaser child is bound as soon as it is found, ahead of the remaining checks.
      ArticleTeaserBinding iaBottomView = ArticleTeaserBinding.bind(iaBottomViewView);

      id = R.id.iaKeywordTextView;
      TextView iaKeywordTextView = rootView.findViewById(id);
      if (iaKeywordTextView == null) {
        break missingId;
      }

      id = R.id.iaNumberTextView;
      // findViewById's generic return lets this assignment compile; a view of a different class at
      // this id throws ClassCastException here rather than the missing-view NullPointerException.
      NoPaddingTextView iaNumberTextView = rootView.findViewById(id);
      if (iaNumberTextView == null) {
        break missingId;
      }

      id = R.id.iaTitleTextView;
      TextView iaTitleTextView = rootView.findViewById(id);
      if (iaTitleTextView == null) {
        break missingId;
      }

      // With all four found, the root is cast to ConstraintLayout, which throws if the layout root
      // is of another type.
      return new IaNumberBinding((ConstraintLayout) rootView, iaBottomView, iaKeywordTextView, iaNumberTextView, iaTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
