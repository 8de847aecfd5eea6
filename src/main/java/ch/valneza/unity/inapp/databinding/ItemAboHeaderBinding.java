/*
 * Binds item_abo_header, a layout made of a single TextView, so the binding's root and its only
 * field are the same view.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.valneza.unity.inapp.R;
import androidx.viewbinding.ViewBinding;

public final class ItemAboHeaderBinding implements ViewBinding {
    private final TextView rootView;
    /**
     * Refers to the same TextView as rootView, because bind passes the root for both constructor
     * arguments.
     */
    public final TextView aidnSectionHeaderTextView;

    private ItemAboHeaderBinding(TextView rootView, TextView aidnSectionHeaderTextView) {
        this.rootView = rootView;
        this.aidnSectionHeaderTextView = aidnSectionHeaderTextView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemAboHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAboHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_abo_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAboHeaderBinding bind(View rootView) {
        // The null check is explicit because no findViewById call would fail first; a root that is
        // not a TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView aidnSectionHeaderTextView = (TextView) rootView;
        return new ItemAboHeaderBinding((TextView) rootView, aidnSectionHeaderTextView);
    }
}
