/*
 * Binds the inline video player layout to typed view references: inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up each required child by ID and stores
 * it in a final field. The root view doubles as the player root panel, and the ad buttons child is
 * wrapped in its own nested binding. A missing child aborts binding with an exception naming that
 * ID.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

public final class UnityStoryInlineVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree; usivpPlayerRootPanel holds this same object, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the ad buttons child view, rather than the raw view.
   */
  @NonNull
  public final UnityStoryInlineVideoAdsButtonsBinding usivapAdButtonsPanel;

  @NonNull
  public final TextView usivpCaption;

  @NonNull
  public final TextView usivpCaptionData;

  @NonNull
  public final TextView usivpCaptionTitle;

  @NonNull
  public final TextView usivpDurationTextView;

  @NonNull
  public final ImageView usivpPlayButton;

  @NonNull
  public final FrameLayout usivpPlayerPanel;

  @NonNull
  public final ConstraintLayout usivpPlayerRootPanel;

  @NonNull
  public final ImageView usivpThumbnailImageView;

  private UnityStoryInlineVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnityStoryInlineVideoAdsButtonsBinding usivapAdButtonsPanel,
      @NonNull TextView usivpCaption, @NonNull TextView usivpCaptionData,
      @NonNull TextView usivpCaptionTitle, @NonNull TextView usivpDurationTextView,
      @NonNull ImageView usivpPlayButton, @NonNull FrameLayout usivpPlayerPanel,
      @NonNull ConstraintLayout usivpPlayerRootPanel, @NonNull ImageView usivpThumbnailImageView) {
    this.rootView = rootView;
    this.usivapAdButtonsPanel = usivapAdButtonsPanel;
    this.usivpCaption = usivpCaption;
    this.usivpCaptionData = usivpCaptionData;
    this.usivpCaptionTitle = usivpCaptionTitle;
    this.usivpDurationTextView = usivpDurationTextView;
    this.usivpPlayButton = usivpPlayButton;
    this.usivpPlayerPanel = usivpPlayerPanel;
    this.usivpPlayerRootPanel = usivpPlayerRootPanel;
    this.usivpThumbnailImageView = usivpThumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnityStoryInlineVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnityStoryInlineVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // attaching happens explicitly below; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.unity_story_inline_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast directly; any other root type throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static UnityStoryInlineVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup either succeeds and falls through or breaks out with id still
    // holding the ID that was not found, and only a full pass reaches the return.
    missingId: {
      id = R.id.usivapAdButtonsPanel;
      View usivapAdButtonsPanel = rootView.findViewById(id);
      if (usivapAdButtonsPanel == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding's own bind instead of being stored
      // directly.
      UnityStoryInlineVideoAdsButtonsBinding binding_usivapAdButtonsPanel = UnityStoryInlineVideoAdsButtonsBinding.bind(usivapAdButtonsPanel);

      id = R.id.usivpCaption;
      TextView usivpCaption = rootView.findViewById(id);
      if (usivpCaption == null) {
        break missingId;
      }

      id = R.id.usivpCaptionData;
      TextView usivpCaptionData = rootView.findViewById(id);
      if (usivpCaptionData == null) {
        break missingId;
      }

      id = R.id.usivpCaptionTitle;
      TextView usivpCaptionTitle = rootView.findViewById(id);
      if (usivpCaptionTitle == null) {
        break missingId;
      }

      id = R.id.usivpDurationTextView;
      TextView usivpDurationTextView = rootView.findViewById(id);
      if (usivpDurationTextView == null) {
        break missingId;
      }

      id = R.id.usivpPlayButton;
      ImageView usivpPlayButton = rootView.findViewById(id);
      if (usivpPlayButton == null) {
        break missingId;
      }

      id = R.id.usivpPlayerPanel;
      FrameLayout usivpPlayerPanel = rootView.findViewById(id);
      if (usivpPlayerPanel == null) {
        break missingId;
      }

      // The root view itself is the player root panel
      ConstraintLayout usivpPlayerRootPanel = (ConstraintLayout) rootView;

      id = R.id.usivpThumbnailImageView;
      ImageView usivpThumbnailImageView = rootView.findViewById(id);
      if (usivpThumbnailImageView == null) {
        break missingId;
      }

      return new UnityStoryInlineVideoPlayerBinding((ConstraintLayout) rootView,
          binding_usivapAdButtonsPanel, usivpCaption, usivpCaptionData, usivpCaptionTitle,
          usivpDurationTextView, usivpPlayButton, usivpPlayerPanel, usivpPlayerRootPanel,
          usivpThumbnailImageView);
    }
    // Reached only through a break. For example, if usivpCaptionData is absent, id still holds
    // R.id.usivpCaptionData, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
