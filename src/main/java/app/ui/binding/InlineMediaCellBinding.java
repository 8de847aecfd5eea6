/*
 * Holds an inline media cell: a RelativeLayout root with a separator, an arrow image and a title
 * TextView. The views are stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InlineMediaCellBinding implements ViewBinding {
    public final ImageView arrowImage;
    public final View separator;
    public final TextView titleText;
    public final RelativeLayout rootView;

    /**
     * The views are stored without any lookup or null check, so callers must pass views that were
     * already found.
     */
    public InlineMediaCellBinding(RelativeLayout rootView, View imSeparatorView, ImageView imcArrowImageView, TextView imcTitleTextView) {
        this.rootView = rootView;
        this.separator = imSeparatorView;
        this.arrowImage = imcArrowImageView;
        this.titleText = imcTitleTextView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
