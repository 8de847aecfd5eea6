/*
 * RecyclerView row holder that inflates the top header layout, whose content comes entirely from
 * that layout resource.
 */
package ch.valneza.unity.inapp.ui.abo.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unity.inapp.R;

public class AboTopHeaderViewHolder extends RecyclerView.ViewHolder {

    public AboTopHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_abo_header_updated, parent, false));
    }

    public void bindView(String desc) {
    }
}
