/*
 * Binds item_abo_header_updated and exposes only its LinearLayout root with no child views, so
 * bind performs no lookups.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ch.valneza.unity.inapp.R;
import androidx.viewbinding.ViewBinding;

public final class ItemAboHeaderUpdatedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemAboHeaderUpdatedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAboHeaderUpdatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ItemAboHeaderUpdatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_abo_header_updated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a LinearLayout, or the cast throws ClassCastException; null must be
     * rejected explicitly, because casting null succeeds and would otherwise be stored as the
     * root.
     */
    public static ItemAboHeaderUpdatedBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout itemAboHeaderContainer = (LinearLayout) rootView;
        return new ItemAboHeaderUpdatedBinding(itemAboHeaderContainer);
    }
}
