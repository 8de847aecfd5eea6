/*
 * Binds item_abo_footer, whose LinearLayout root also serves as the footer container, to four
 * TextViews. inflate inflates the root without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind looks up the four TextViews by ID and throws a NullPointerException with
 * the resource name of the first one that is missing.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.valneza.unity.inapp.R;
import androidx.viewbinding.ViewBinding;

public final class ItemAboFooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView iafActivateAccountDescription;
    public final TextView iafActivateAccountTitle;
    /**
     * The same object as rootView: bind assigns the root itself here instead of looking it up, so
     * changes made through either field affect one view.
     */
    public final LinearLayout iafFooterContainer;
    public final TextView iafSubscriptionShopDescription;
    public final TextView iafSubscriptionShopTitle;

    private ItemAboFooterBinding(LinearLayout rootView, TextView iafActivateAccountDescription,
            TextView iafActivateAccountTitle, LinearLayout iafFooterContainer,
            TextView iafSubscriptionShopDescription, TextView iafSubscriptionShopTitle) {
        this.rootView = rootView;
        this.iafActivateAccountDescription = iafActivateAccountDescription;
        this.iafActivateAccountTitle = iafActivateAccountTitle;
        this.iafFooterContainer = iafFooterContainer;
        this.iafSubscriptionShopDescription = iafSubscriptionShopDescription;
        this.iafSubscriptionShopTitle = iafSubscriptionShopTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAboFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static ItemAboFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_abo_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; the cast for iafFooterContainer runs after the first two
     * lookups, so a wrong root type shows up as ClassCastException only if both of those succeed.
     */
    public static ItemAboFooterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iafActivateAccountDescription;
            TextView iafActivateAccountDescription = rootView.findViewById(id);
            if (iafActivateAccountDescription != null) {
                id = R.id.iafActivateAccountTitle;
                TextView iafActivateAccountTitle = rootView.findViewById(id);
                if (iafActivateAccountTitle != null) {
                    // Not null-checked because it is the root itself; a null rootView would
                    // already have thrown at the first findViewById.
                    LinearLayout iafFooterContainer = (LinearLayout) rootView;
                    id = R.id.iafSubscriptionShopDescription;
                    TextView iafSubscriptionShopDescription = rootView.findViewById(id);
                    if (iafSubscriptionShopDescription != null) {
                        id = R.id.iafSubscriptionShopTitle;
                        TextView iafSubscriptionShopTitle = rootView.findViewById(id);
                        if (iafSubscriptionShopTitle != null) {
                            return new ItemAboFooterBinding((LinearLayout) rootView,
                                iafActivateAccountDescription,
                                iafActivateAccountTitle,
                                iafFooterContainer,
                                iafSubscriptionShopDescription,
                                iafSubscriptionShopTitle);
                        }
                    }
                }
            }
        }
        // For example, if only iafSubscriptionShopTitle is missing, the earlier steps pass and id
        // still equals R.id.iafSubscriptionShopTitle when its name is resolved here.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
