/*
 * RecyclerView row holder that inflates the section header layout once and lets bindView swap only
 * the displayed header text when the row is reused.
 */
package ch.valneza.unity.inapp.ui.abo.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unity.inapp.R;

public class AboHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView sectionHeaderTextView;

    public AboHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_abo_header, parent, false));
        // Looked up once here, so each rebind avoids another findViewById search.
        sectionHeaderTextView = (TextView) itemView.findViewById(R.id.aidnSectionHeaderTextView);
    }

    public void bindView(String desc) {
        sectionHeaderTextView.setText(desc);
    }
}
