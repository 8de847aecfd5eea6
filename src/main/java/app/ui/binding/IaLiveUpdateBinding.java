/*
 * Binds a LinearLayout-rooted live-update row. bind looks up eleven child views, one at a time and
 * in a fixed order, and on the first one it cannot find it throws a NullPointerException naming
 * that id. The constructor keeps nine of those children as public fields: the live container, five
 * marker views, two time views and the updated icon. getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class IaLiveUpdateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout liveContainer;

  public final View liveUpdateView1;

  public final View liveUpdateView2;

  public final View liveUpdateView3;

  public final View liveView1;

  public final View liveView2;

  public final ImageView timeImageView;

  public final TextView timeTextView;

  public final ImageView updatedImageView;

  /**
   * The eleven view arguments must arrive in the order bind passes them, since several share a
   * type and would silently swap fields.
   */
  public IaLiveUpdateBinding(LinearLayout rootView,
      ImageView iaArticleMultimediaTypeImageView, FrameLayout iaLiveContainerFrameLayout,
      View iaLiveUpdateView1, View iaLiveUpdateView2, View iaLiveUpdateView3,
      View iaLiveView1, View iaLiveView2, ImageView iaTimeImageView,
      TextView iaTimeTextView, LinearLayout iaUpdateLaterContrainer,
      ImageView iaUpdatedImageView) {
    this.rootView = rootView;
    this.liveContainer = iaLiveContainerFrameLayout;
    this.liveUpdateView1 = iaLiveUpdateView1;
    this.liveUpdateView2 = iaLiveUpdateView2;
    this.liveUpdateView3 = iaLiveUpdateView3;
    this.liveView1 = iaLiveView1;
    this.liveView2 = iaLiveView2;
    this.timeImageView = iaTimeImageView;
    this.timeTextView = iaTimeTextView;
    this.updatedImageView = iaUpdatedImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IaLiveUpdateBinding bind(View rootView) {
    int id;
    // Unlike the neighbouring bind methods, id is written only on the failure path. Each break
    // assigns it first, which satisfies Java's definite-assignment rule for the read after the
    // block.
    missingId: {
      // Checked first, so if both this image and the time text are missing, the message names
      // iaArticleMultimediaTypeImageView and the time text is never reported.
      ImageView iaArticleMultimediaTypeImageView = rootView.findViewById(R.id.iaArticleMultimediaTypeImageView);
      if (iaArticleMultimediaTypeImageView == null) {
        id = R.id.iaArticleMultimediaTypeImageView;
        break missingId;
      }

      // The typed assignment casts the found view; a view of another class at this id throws
      // ClassCastException here instead of breaking out.
      FrameLayout iaLiveContainerFrameLayout = rootView.findViewById(R.id.iaLiveContainerFrameLayout);
      if (iaLiveContainerFrameLayout == null) {
        id = R.id.iaLiveContainerFrameLayout;
        break missingId;
      }

      View iaLiveUpdateView1 = rootView.findViewById(R.id.iaLiveUpdateView1);
      if (iaLiveUpdateView1 == null) {
        id = R.id.iaLiveUpdateView1;
        break missingId;
      }

      View iaLiveUpdateView2 = rootView.findViewById(R.id.iaLiveUpdateView2);
      if (iaLiveUpdateView2 == null) {
        id = R.id.iaLiveUpdateView2;
        break missingId;
      }

      View iaLiveUpdateView3 = rootView.findViewById(R.id.iaLiveUpdateView3);
      if (iaLiveUpdateView3 == null) {
        id = R.id.iaLiveUpdateView3;
        break missingId;
      }

      View iaLiveView1 = rootView.findViewById(R.id.iaLiveView1);
      if (iaLiveView1 == null) {
        id = R.id.iaLiveView1;
        break missingId;
      }

      View iaLiveView2 = rootView.findViewById(R.id.iaLiveView2);
      if (iaLiveView2 == null) {
        id = R.id.iaLiveView2;
        break missingId;
      }

      ImageView iaTimeImageView = rootView.findViewById(R.id.iaTimeImageView);
      if (iaTimeImageView == null) {
        id = R.id.iaTimeImageView;
        break missingId;
      }

      TextView iaTimeTextView = rootView.findViewById(R.id.iaTimeTextView);
      if (iaTimeTextView == null) {
        id = R.id.iaTimeTextView;
        break missingId;
      }

      // Required like every other lookup, although no field keeps this container; removing it from
      // the layout makes bind throw.
      LinearLayout iaUpdateLaterContrainer = rootView.findViewById(R.id.iaUpdateLaterContrainer);
      if (iaUpdateLaterContrainer == null) {
        id = R.id.iaUpdateLaterContrainer;
        break missingId;
      }

      ImageView iaUpdatedImageView = rootView.findViewById(R.id.iaUpdatedImageView);
      if (iaUpdatedImageView == null) {
        id = R.id.iaUpdatedImageView;
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here even when
      // all eleven children were found.
      return new IaLiveUpdateBinding((LinearLayout) rootView, iaArticleMultimediaTypeImageView,
          iaLiveContainerFrameLayout, iaLiveUpdateView1, iaLiveUpdateView2, iaLiveUpdateView3,
          iaLiveView1, iaLiveView2, iaTimeImageView, iaTimeTextView, iaUpdateLaterContrainer,
          iaUpdatedImageView);
    }
    // id here is the one set just before the break, e.g. a missing iaLiveView2 gives a message
    // ending in ":id/iaLiveView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
