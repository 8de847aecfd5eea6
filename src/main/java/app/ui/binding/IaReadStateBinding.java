/*
 * Binds a LinearLayout-rooted read-state row holding an ImageView and a TextView, and keeps both
 * as fields. bind looks up each child in turn and throws right away, naming the id, when one is
 * missing. InleTimeBinding's constructor takes an instance of this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class IaReadStateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView readImageView;

  public final TextView readStateTextView;

  public IaReadStateBinding(LinearLayout rootView, ImageView iaReadImageView,
      LinearLayout iaReadStateContainer, TextView iaReadTextView) {
    this.rootView = rootView;
    this.readImageView = iaReadImageView;
    this.readStateTextView = iaReadTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IaReadStateBinding bind(View rootView) {
    ImageView iaReadImageView = rootView.findViewById(R.id.iaReadImageView);
    // Each check throws on its own, so a missing image is reported even when the text is missing
    // as well.
    if (iaReadImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iaReadImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The container is not searched for: the root itself plays that role, so the root must be a
    // LinearLayout or this cast throws ClassCastException.
    LinearLayout iaReadStateContainer = (LinearLayout) rootView;

    TextView iaReadTextView = rootView.findViewById(R.id.iaReadTextView);
    if (iaReadTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iaReadTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and iaReadStateContainer are the same object here, passed in two slots.
    return new IaReadStateBinding((LinearLayout) rootView, iaReadImageView,
        iaReadStateContainer, iaReadTextView);
  }
}
