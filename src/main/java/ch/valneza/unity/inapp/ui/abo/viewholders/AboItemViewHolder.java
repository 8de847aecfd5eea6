/*
 * RecyclerView row holder for one subscription item: it inflates the item layout and hands all
 * binding to AboDescriptionUtils, passing along the buy-click listener and the subscribed-once
 * flag fixed at construction.
 */
package ch.valneza.unity.inapp.ui.abo.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unity.inapp.R;
import ch.valneza.unity.inapp.misc.utils.AboDescriptionUtils;
import ch.valneza.unity.inapp.model.ui.AboModel;
import ch.valneza.unity.inapp.ui.abo.adapters.AboAdapter;

public class AboItemViewHolder extends RecyclerView.ViewHolder {

    private AboAdapter.AboBuyClickListener aboBuyClickListener;
    /**
     * Fixed for this holder's life, because bindView always reuses it; a change in subscription
     * state needs new holders.
     */
    private boolean isUserSubscribedOnce;
    public AboItemViewHolder(ViewGroup parent, AboAdapter.AboBuyClickListener aboBuyClickListener, boolean isUserSubscribedOnce) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.abo_item_description_new, parent, false));
        this.isUserSubscribedOnce = isUserSubscribedOnce;
        this.aboBuyClickListener = aboBuyClickListener;
    }

    public void bindView(AboModel aboItemType) {
        AboDescriptionUtils.setAboItemDescription(itemView, aboItemType, aboBuyClickListener, isUserSubscribedOnce);
    }
}
