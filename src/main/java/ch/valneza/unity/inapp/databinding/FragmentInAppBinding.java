/*
 * Binds fragment_in_app, a layout with a FrameLayout root that holds two sub-layouts alongside a
 * ConstraintLayout, a bottom LinearLayout, three TextViews, a ProgressBar and a RecyclerView. bind
 * turns each sub-layout into its own binding object as soon as it is found, so the nested binding
 * checks its own children before this method checks the rest. A missing view, whether here or in a
 * nested layout, ends binding with a NullPointerException that names the missing ID.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unity.inapp.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentInAppBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Nested binding for the view with ID aboActive; because AboSubscriptionActiveBinding.bind
     * casts its root, that view must be a ScrollView.
     */
    public final AboSubscriptionActiveBinding aboActive;
    public final AboActiveBinding aboActiveOld;
    public final ConstraintLayout aboMain;
    public final LinearLayout fiaBottomHolder;
    public final TextView fiaContact;
    public final TextView fiaCopyright;
    public final TextView fiaFAQ;
    public final ProgressBar fiaProgressBar;
    public final RecyclerView fiaRecyclerView;

    /**
     * Private; the two nested bindings are passed in already built, not as raw views.
     */
    private FragmentInAppBinding(FrameLayout rootView, AboSubscriptionActiveBinding aboActive,
            AboActiveBinding aboActiveOld, ConstraintLayout aboMain, LinearLayout fiaBottomHolder,
            TextView fiaContact, TextView fiaCopyright, TextView fiaFAQ, ProgressBar fiaProgressBar,
            RecyclerView fiaRecyclerView) {
        this.rootView = rootView;
        this.aboActive = aboActive;
        this.aboActiveOld = aboActiveOld;
        this.aboMain = aboMain;
        this.fiaBottomHolder = fiaBottomHolder;
        this.fiaContact = fiaContact;
        this.fiaCopyright = fiaCopyright;
        this.fiaFAQ = fiaFAQ;
        this.fiaProgressBar = fiaProgressBar;
        this.fiaRecyclerView = fiaRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentInAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static FragmentInAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned View is the FrameLayout root that bind
        // casts.
        View root = inflater.inflate(R.layout.fragment_in_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's FrameLayout root; views are searched by ID within it, and a
     * null rootView throws at the first findViewById.
     */
    public static FragmentInAppBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.aboActive;
            // Looked up as a plain View because it is passed to a nested bind rather than stored
            // directly.
            View aboActive = rootView.findViewById(id);
            if (aboActive != null) {
                // This runs before aboActiveOld is looked up, so if the aboActive sub-layout lacks
                // a child and aboActiveOld is also missing, the reported ID is the nested one,
                // thrown from inside AboSubscriptionActiveBinding.bind.
                AboSubscriptionActiveBinding aboActiveVBinding = AboSubscriptionActiveBinding.bind(aboActive);
                id = R.id.aboActiveOld;
                View aboActiveOld = rootView.findViewById(id);
                if (aboActiveOld != null) {
                    // The second nested bind also runs immediately, and any exception it throws
                    // passes straight through this method.
                    AboActiveBinding aboActiveOldVBinding = AboActiveBinding.bind(aboActiveOld);
                    id = R.id.aboMain;
                    ConstraintLayout aboMain = rootView.findViewById(id);
                    if (aboMain != null) {
                        id = R.id.fiaBottomHolder;
                        LinearLayout fiaBottomHolder = rootView.findViewById(id);
                        if (fiaBottomHolder != null) {
                            id = R.id.fiaContact;
                            TextView fiaContact = rootView.findViewById(id);
                            if (fiaContact != null) {
                                id = R.id.fiaCopyright;
                                TextView fiaCopyright = rootView.findViewById(id);
                                if (fiaCopyright != null) {
                                    id = R.id.fiaFAQ;
                                    TextView fiaFAQ = rootView.findViewById(id);
                                    if (fiaFAQ != null) {
                                        id = R.id.fiaProgressBar;
                                        ProgressBar fiaProgressBar = rootView.findViewById(id);
                                        if (fiaProgressBar != null) {
                                            id = R.id.fiaRecyclerView;
                                            RecyclerView fiaRecyclerView = rootView.findViewById(id);
                                            if (fiaRecyclerView != null) {
                                                return new FragmentInAppBinding((FrameLayout) rootView,
                                                    aboActiveVBinding,
                                                    aboActiveOldVBinding,
                                                    aboMain,
                                                    fiaBottomHolder,
                                                    fiaContact,
                                                    fiaCopyright,
                                                    fiaFAQ,
                                                    fiaProgressBar,
                                                    fiaRecyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in this method returns null; failures inside a nested bind
        // throw from there and never get here.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
