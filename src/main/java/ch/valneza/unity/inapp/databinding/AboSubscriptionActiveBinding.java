/*
 * Binds the views of the abo_subscription_active layout, whose root is a ScrollView, into one
 * immutable object with a typed field for each required child. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up each child by ID in a fixed order and builds the object
 * only when all nineteen lookups return non-null. The first lookup that returns null aborts with a
 * NullPointerException naming that ID, so a half-filled binding is never returned.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.valneza.unity.inapp.R;
import androidx.viewbinding.ViewBinding;

/**
 * The private constructor means instances come only from bind, so every public field was checked
 * non-null before the object existed.
 */
public final class AboSubscriptionActiveBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ScrollView so callers get it without a cast.
     */
    private final ScrollView rootView;
    /**
     * Each public final field is assigned once in the constructor and never reassigned; because
     * bind rejects any null lookup, each holds a view found under rootView.
     */
    public final LinearLayout asaAccountActiveContainer;
    public final ImageView asaAccountActiveImageView;
    public final TextView asaAccountActiveTextView;
    public final TextView asaCarteBlancheLinkTextView;
    /**
     * Typed as TextView, so the view with this ID may be a TextView or any subclass such as
     * Button; a view of another type makes the assignment in bind throw ClassCastException.
     */
    public final TextView asaDetailsFirstContentActionButton;
    public final LinearLayout asaDetailsFirstContentContainer;
    public final TextView asaDetailsFirstContentTextView;
    public final LinearLayout asaDetailsFirstHeaderContainer;
    public final ImageView asaDetailsImageView;
    public final TextView asaDetailsSecondContentActionButton;
    public final LinearLayout asaDetailsSecondContentContainer;
    public final TextView asaDetailsSecondContentTextView;
    public final LinearLayout asaDetailsSecondHeaderContainer;
    public final ImageView asaDetailsSecondImageView;
    public final TextView asaHaveFunWithAboTextView;
    public final LinearLayout asaSubscriptionActiveContainer;
    public final ImageView asaSubscriptionActiveImageView;
    public final TextView asaSubscriptionActiveTextView;
    /**
     * Looked up by ID like the other children, and a distinct object from rootView, which must be
     * a ScrollView rather than a LinearLayout.
     */
    public final LinearLayout asaSubscriptionScrollContainer;

    /**
     * Takes the root followed by the nineteen children in field order; many adjacent parameters
     * share a type, so swapping two TextView or LinearLayout arguments here or in bind would
     * compile and wire the wrong views without any error.
     */
    private AboSubscriptionActiveBinding(ScrollView rootView, LinearLayout asaAccountActiveContainer,
            ImageView asaAccountActiveImageView, TextView asaAccountActiveTextView,
            TextView asaCarteBlancheLinkTextView, TextView asaDetailsFirstContentActionButton,
            LinearLayout asaDetailsFirstContentContainer, TextView asaDetailsFirstContentTextView,
            LinearLayout asaDetailsFirstHeaderContainer, ImageView asaDetailsImageView,
            TextView asaDetailsSecondContentActionButton, LinearLayout asaDetailsSecondContentContainer,
            TextView asaDetailsSecondContentTextView, LinearLayout asaDetailsSecondHeaderContainer,
            ImageView asaDetailsSecondImageView, TextView asaHaveFunWithAboTextView,
            LinearLayout asaSubscriptionActiveContainer, ImageView asaSubscriptionActiveImageView,
            TextView asaSubscriptionActiveTextView, LinearLayout asaSubscriptionScrollContainer) {
        this.rootView = rootView;
        this.asaAccountActiveContainer = asaAccountActiveContainer;
        this.asaAccountActiveImageView = asaAccountActiveImageView;
        this.asaAccountActiveTextView = asaAccountActiveTextView;
        this.asaCarteBlancheLinkTextView = asaCarteBlancheLinkTextView;
        this.asaDetailsFirstContentActionButton = asaDetailsFirstContentActionButton;
        this.asaDetailsFirstContentContainer = asaDetailsFirstContentContainer;
        this.asaDetailsFirstContentTextView = asaDetailsFirstContentTextView;
        this.asaDetailsFirstHeaderContainer = asaDetailsFirstHeaderContainer;
        this.asaDetailsImageView = asaDetailsImageView;
        this.asaDetailsSecondContentActionButton = asaDetailsSecondContentActionButton;
        this.asaDetailsSecondContentContainer = asaDetailsSecondContentContainer;
        this.asaDetailsSecondContentTextView = asaDetailsSecondContentTextView;
        this.asaDetailsSecondHeaderContainer = asaDetailsSecondHeaderContainer;
        this.asaDetailsSecondImageView = asaDetailsSecondImageView;
        this.asaHaveFunWithAboTextView = asaHaveFunWithAboTextView;
        this.asaSubscriptionActiveContainer = asaSubscriptionActiveContainer;
        this.asaSubscriptionActiveImageView = asaSubscriptionActiveImageView;
        this.asaSubscriptionActiveTextView = asaSubscriptionActiveTextView;
        this.asaSubscriptionScrollContainer = asaSubscriptionScrollContainer;
    }

    /**
     * Returns the same ScrollView that was passed to bind; the covariant return type spares
     * callers a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not generated from any
     * container and the view is left unattached.
     */
    public static AboSubscriptionActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it; when attachToParent is false, parent may be null and is used only to build the root's
     * layout parameters.
     */
    public static AboSubscriptionActiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View equal to the layout root while the parent still
        // supplies LayoutParams; with true, LayoutInflater would return the parent instead, and
        // bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.abo_subscription_active, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so if a child is missing the exception is thrown
            // after the root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout; it must be a ScrollView or the final cast
     * throws ClassCastException, and a null rootView throws NullPointerException at the first
     * findViewById.
     */
    public static AboSubscriptionActiveBinding bind(View rootView) {
        int id;
        // Each branch that finds a null falls out of this labeled block to the throw below; only
        // the innermost branch returns, so the code after the block runs only on failure.
        missingId: {
            // id is updated before every lookup, so when a lookup fails it still holds the ID that
            // was not found, which the error message reports.
            id = R.id.asaAccountActiveContainer;
            LinearLayout asaAccountActiveContainer = rootView.findViewById(id);
            // A failed check at this or any deeper level skips all remaining lookups; they run in
            // alphabetical order of the field names.
            if (asaAccountActiveContainer != null) {
                id = R.id.asaAccountActiveImageView;
                ImageView asaAccountActiveImageView = rootView.findViewById(id);
                if (asaAccountActiveImageView != null) {
                    id = R.id.asaAccountActiveTextView;
                    TextView asaAccountActiveTextView = rootView.findViewById(id);
                    if (asaAccountActiveTextView != null) {
                        id = R.id.asaCarteBlancheLinkTextView;
                        TextView asaCarteBlancheLinkTextView = rootView.findViewById(id);
                        if (asaCarteBlancheLinkTextView != null) {
                            id = R.id.asaDetailsFirstContentActionButton;
                            TextView asaDetailsFirstContentActionButton = rootView.findViewById(id);
                            if (asaDetailsFirstContentActionButton != null) {
                                id = R.id.asaDetailsFirstContentContainer;
                                LinearLayout asaDetailsFirstContentContainer = rootView.findViewById(id);
                                if (asaDetailsFirstContentContainer != null) {
                                    id = R.id.asaDetailsFirstContentTextView;
                                    TextView asaDetailsFirstContentTextView = rootView.findViewById(id);
                                    if (asaDetailsFirstContentTextView != null) {
                                        id = R.id.asaDetailsFirstHeaderContainer;
                                        LinearLayout asaDetailsFirstHeaderContainer = rootView.findViewById(id);
                                        if (asaDetailsFirstHeaderContainer != null) {
                                            id = R.id.asaDetailsImageView;
                                            ImageView asaDetailsImageView = rootView.findViewById(id);
                                            if (asaDetailsImageView != null) {
                                                id = R.id.asaDetailsSecondContentActionButton;
                                                TextView asaDetailsSecondContentActionButton = rootView.findViewById(id);
                                                if (asaDetailsSecondContentActionButton != null) {
                                                    id = R.id.asaDetailsSecondContentContainer;
                                                    LinearLayout asaDetailsSecondContentContainer = rootView.findViewById(id);
                                                    if (asaDetailsSecondContentContainer != null) {
                                                        id = R.id.asaDetailsSecondContentTextView;
                                                        TextView asaDetailsSecondContentTextView = rootView.findViewById(id);
                                                        if (asaDetailsSecondContentTextView != null) {
                                                            id = R.id.asaDetailsSecondHeaderContainer;
                                                            LinearLayout asaDetailsSecondHeaderContainer = rootView.findViewById(id);
                                                            if (asaDetailsSecondHeaderContainer != null) {
                                                                id = R.id.asaDetailsSecondImageView;
                                                                ImageView asaDetailsSecondImageView = rootView.findViewById(id);
                                                                if (asaDetailsSecondImageView != null) {
                                                                    id = R.id.asaHaveFunWithAboTextView;
                                                                    TextView asaHaveFunWithAboTextView = rootView.findViewById(id);
                                                                    if (asaHaveFunWithAboTextView != null) {
                                                                        id = R.id.asaSubscriptionActiveContainer;
                                                                        LinearLayout asaSubscriptionActiveContainer = rootView.findViewById(id);
                                                                        if (asaSubscriptionActiveContainer != null) {
                                                                            id = R.id.asaSubscriptionActiveImageView;
                                                                            ImageView asaSubscriptionActiveImageView = rootView.findViewById(id);
                                                                            if (asaSubscriptionActiveImageView != null) {
                                                                                id = R.id.asaSubscriptionActiveTextView;
                                                                                TextView asaSubscriptionActiveTextView = rootView.findViewById(id);
                                                                                if (asaSubscriptionActiveTextView != null) {
                                                                                    id = R.id.asaSubscriptionScrollContainer;
                                                                                    LinearLayout asaSubscriptionScrollContainer = rootView.findViewById(id);
                                                                                    if (asaSubscriptionScrollContainer != null) {
                                                                                        // All nineteen lookups succeeded; the cast ties the
                                                                                        // binding to a ScrollView root, matching the
                                                                                        // declared type of rootView.
                                                                                        return new AboSubscriptionActiveBinding((ScrollView) rootView,
                                                                                            asaAccountActiveContainer,
                                                                                            asaAccountActiveImageView,
                                                                                            asaAccountActiveTextView,
                                                                                            asaCarteBlancheLinkTextView,
                                                                                            asaDetailsFirstContentActionButton,
                                                                                            asaDetailsFirstContentContainer,
                                                                                            asaDetailsFirstContentTextView,
                                                                                            asaDetailsFirstHeaderContainer,
                                                                                            asaDetailsImageView,
                                                                                            asaDetailsSecondContentActionButton,
                                                                                            asaDetailsSecondContentContainer,
                                                                                            asaDetailsSecondContentTextView,
                                                                                            asaDetailsSecondHeaderContainer,
                                                                                            asaDetailsSecondImageView,
                                                                                            asaHaveFunWithAboTextView,
                                                                                            asaSubscriptionActiveContainer,
                                                                                            asaSubscriptionActiveImageView,
                                                                                            asaSubscriptionActiveTextView,
                                                                                            asaSubscriptionScrollContainer);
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
        // Turns the numeric ID into its full resource name. For example, if every lookup up to
        // asaDetailsFirstHeaderContainer succeeds but asaDetailsImageView returns null, id still
        // equals R.id.asaDetailsImageView and the message ends with that entry's name.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null lets callers treat any returned binding as complete;
        // when several views are missing, the lookup order decides which ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
