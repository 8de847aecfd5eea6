package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IaReadStateBinding;
import ch.valneza.disco.R;

/**
 * Views of item_newsticker_light_element, one newsticker row. The constructor is public because
 * disco.feed.adapter.FeedAdapter builds it.
 */
public final class ItemNewstickerLightElementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView iaKeywordTextView;

  public final IaReadStateBinding iaReadStateContainer;

  public final TextView iaTitleTextView;

  public final View inleBackgroundView;

  public final View inleGreyView;

  public final View inleLineView;

  public final FrameLayout inleTimeContainer;

  public final TextView inleTimeTextView;

  public ItemNewstickerLightElementBinding(ConstraintLayout rootView, TextView iaKeywordTextView,
      IaReadStateBinding iaReadStateContainer, TextView iaTitleTextView, View inleBackgroundView,
      View inleGreyView, View inleLineView, FrameLayout inleTimeContainer,
      TextView inleTimeTextView) {
    this.rootView = rootView;
    this.iaKeywordTextView = iaKeywordTextView;
    this.iaReadStateContainer = iaReadStateContainer;
    this.iaTitleTextView = iaTitleTextView;
    this.inleBackgroundView = inleBackgroundView;
    this.inleGreyView = inleGreyView;
    this.inleLineView = inleLineView;
    this.inleTimeContainer = inleTimeContainer;
    this.inleTimeTextView = inleTimeTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNewstickerLightElementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewstickerLightElementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsticker_light_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static ItemNewstickerLightElementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iaKeywordTextView;
      TextView iaKeywordTextView = rootView.findViewById(id);
      if (iaKeywordTextView == null) {
        break missingId;
      }

      id = R.id.iaReadStateContainer;
      View iaReadStateContainerView = rootView.findViewById(id);
      if (iaReadStateContainerView == null) {
        break missingId;
      }

      IaReadStateBinding iaReadStateContainer = IaReadStateBinding.bind(iaReadStateContainerView);

      id = R.id.iaTitleTextView;
      TextView iaTitleTextView = rootView.findViewById(id);
      if (iaTitleTextView == null) {
        break missingId;
      }

      id = R.id.inleBackgroundView;
      View inleBackgroundView = rootView.findViewById(id);
      if (inleBackgroundView == null) {
        break missingId;
      }

      id = R.id.inleGreyView;
      View inleGreyView = rootView.findViewById(id);
      if (inleGreyView == null) {
        break missingId;
      }

      id = R.id.inleLineView;
      View inleLineView = rootView.findViewById(id);
      if (inleLineView == null) {
        break missingId;
      }

      id = R.id.inleTimeContainer;
      FrameLayout inleTimeContainer = rootView.findViewById(id);
      if (inleTimeContainer == null) {
        break missingId;
      }

      id = R.id.inleTimeTextView;
      TextView inleTimeTextView = rootView.findViewById(id);
      if (inleTimeTextView == null) {
        break missingId;
      }

      return new ItemNewstickerLightElementBinding((ConstraintLayout) rootView,
          iaKeywordTextView,
          iaReadStateContainer,
          iaTitleTextView,
          inleBackgroundView,
          inleGreyView,
          inleLineView,
          inleTimeContainer,
          inleTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
