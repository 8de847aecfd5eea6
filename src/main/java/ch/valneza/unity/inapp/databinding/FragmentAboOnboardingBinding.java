/*
 * Binds the fragment_abo_onboarding layout, whose root is a ConstraintLayout, into an object that
 * holds eight required children: five TextViews, a FrameLayout, a CropImageView and a ProgressBar.
 * Both inflate overloads inflate the layout without attaching it and then call bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first ID it cannot find, so a
 * returned binding never has a null field.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.valneza.unity.disco.base.misc.ui.widgets.CropImageView;
import ch.valneza.unity.inapp.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentAboOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView faoAboDate;
    public final TextView faoAboText;
    public final TextView faoAboTitle;
    /**
     * Typed as FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    public final FrameLayout faoButton;
    public final TextView faoButtonTextView;
    public final TextView faoCloseTextView;
    /**
     * The view with ID faoCropImageView must be a CropImageView or a subclass for bind to succeed.
     */
    public final CropImageView faoCropImageView;
    public final ProgressBar faoProgressBar;

    /**
     * Private, so instances come only from bind; the arguments follow field order.
     */
    private FragmentAboOnboardingBinding(ConstraintLayout rootView, TextView faoAboDate,
            TextView faoAboText, TextView faoAboTitle, FrameLayout faoButton, TextView faoButtonTextView,
            TextView faoCloseTextView, CropImageView faoCropImageView, ProgressBar faoProgressBar) {
        this.rootView = rootView;
        this.faoAboDate = faoAboDate;
        this.faoAboText = faoAboText;
        this.faoAboTitle = faoAboTitle;
        this.faoButton = faoButton;
        this.faoButtonTextView = faoButtonTextView;
        this.faoCloseTextView = faoCloseTextView;
        this.faoCropImageView = faoCropImageView;
        this.faoProgressBar = faoProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAboOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise it only supplies layout
     * parameters for the inflated root.
     */
    public static FragmentAboOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which is the view
        // that bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_abo_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout inflated from this layout; a different root type fails
     * the final cast, and a null rootView fails at the first findViewById.
     */
    public static FragmentAboOnboardingBinding bind(View rootView) {
        int id;
        // Any null lookup leaves this labeled block with id still set to the ID that was just
        // searched for.
        missingId: {
            id = R.id.faoAboDate;
            TextView faoAboDate = rootView.findViewById(id);
            if (faoAboDate != null) {
                id = R.id.faoAboText;
                TextView faoAboText = rootView.findViewById(id);
                if (faoAboText != null) {
                    id = R.id.faoAboTitle;
                    TextView faoAboTitle = rootView.findViewById(id);
                    if (faoAboTitle != null) {
                        id = R.id.faoButton;
                        FrameLayout faoButton = rootView.findViewById(id);
                        if (faoButton != null) {
                            id = R.id.faoButtonTextView;
                            TextView faoButtonTextView = rootView.findViewById(id);
                            if (faoButtonTextView != null) {
                                id = R.id.faoCloseTextView;
                                TextView faoCloseTextView = rootView.findViewById(id);
                                if (faoCloseTextView != null) {
                                    id = R.id.faoCropImageView;
                                    CropImageView faoCropImageView = rootView.findViewById(id);
                                    if (faoCropImageView != null) {
                                        id = R.id.faoProgressBar;
                                        ProgressBar faoProgressBar = rootView.findViewById(id);
                                        if (faoProgressBar != null) {
                                            return new FragmentAboOnboardingBinding((ConstraintLayout) rootView,
                                                faoAboDate,
                                                faoAboText,
                                                faoAboTitle,
                                                faoButton,
                                                faoButtonTextView,
                                                faoCloseTextView,
                                                faoCropImageView,
                                                faoProgressBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on failure. For example, if faoCropImageView is absent, id equals
        // R.id.faoCropImageView, its resource name goes into the message, and faoProgressBar is
        // never looked up.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
