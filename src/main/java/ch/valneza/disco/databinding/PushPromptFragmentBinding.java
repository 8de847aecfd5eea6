package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.valneza.disco.R;

/**
 * Views of push_prompt_fragment: the prompt panel with its image, texts, topic list and buttons.
 */
public final class PushPromptFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button ppfApplyButton;

  public final LinearLayout ppfBodyContainer;

  public final Button ppfCancelButton;

  public final TextView ppfDescriptionTextView;

  public final ImageView ppfImageView;

  public final ProgressBar ppfProgressBar;

  public final RecyclerView ppfRecyclerView;

  public final TextView ppfTitleTextView;

  public final ConstraintLayout prompt;

  private PushPromptFragmentBinding(ConstraintLayout rootView, Button ppfApplyButton,
      LinearLayout ppfBodyContainer, Button ppfCancelButton, TextView ppfDescriptionTextView,
      ImageView ppfImageView, ProgressBar ppfProgressBar, RecyclerView ppfRecyclerView,
      TextView ppfTitleTextView, ConstraintLayout prompt) {
    this.rootView = rootView;
    this.ppfApplyButton = ppfApplyButton;
    this.ppfBodyContainer = ppfBodyContainer;
    this.ppfCancelButton = ppfCancelButton;
    this.ppfDescriptionTextView = ppfDescriptionTextView;
    this.ppfImageView = ppfImageView;
    this.ppfProgressBar = ppfProgressBar;
    this.ppfRecyclerView = ppfRecyclerView;
    this.ppfTitleTextView = ppfTitleTextView;
    this.prompt = prompt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PushPromptFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushPromptFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_prompt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing raises NullPointerException naming its id.
   */
  public static PushPromptFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ppfApplyButton;
      Button ppfApplyButton = rootView.findViewById(id);
      if (ppfApplyButton == null) {
        break missingId;
      }

      id = R.id.ppfBodyContainer;
      LinearLayout ppfBodyContainer = rootView.findViewById(id);
      if (ppfBodyContainer == null) {
        break missingId;
      }

      id = R.id.ppfCancelButton;
      Button ppfCancelButton = rootView.findViewById(id);
      if (ppfCancelButton == null) {
        break missingId;
      }

      id = R.id.ppfDescriptionTextView;
      TextView ppfDescriptionTextView = rootView.findViewById(id);
      if (ppfDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ppfImageView;
      ImageView ppfImageView = rootView.findViewById(id);
      if (ppfImageView == null) {
        break missingId;
      }

      id = R.id.ppfProgressBar;
      ProgressBar ppfProgressBar = rootView.findViewById(id);
      if (ppfProgressBar == null) {
        break missingId;
      }

      id = R.id.ppfRecyclerView;
      RecyclerView ppfRecyclerView = rootView.findViewById(id);
      if (ppfRecyclerView == null) {
        break missingId;
      }

      id = R.id.ppfTitleTextView;
      TextView ppfTitleTextView = rootView.findViewById(id);
      if (ppfTitleTextView == null) {
        break missingId;
      }

      id = R.id.prompt;
      ConstraintLayout prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      return new PushPromptFragmentBinding((ConstraintLayout) rootView,
          ppfApplyButton,
          ppfBodyContainer,
          ppfCancelButton,
          ppfDescriptionTextView,
          ppfImageView,
          ppfProgressBar,
          ppfRecyclerView,
          ppfTitleTextView,
          prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
