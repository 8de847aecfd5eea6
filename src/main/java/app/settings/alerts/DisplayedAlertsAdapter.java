/*
 * Lists alert names in a RecyclerView, one DisplayedAlertViewHolder per row, and sends delete taps
 * to a single callback given at construction. The alerts list starts empty, and its observer
 * replaces it whole and then calls notifyDataSetChanged. Each bind sets the row text and a fresh
 * AlertDeleteClickListener holding that row's name.
 */
package app.settings.alerts;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DisplayedAlertsAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by position in both getItemCount and onBindViewHolder. Replacing it without
     * notifying leaves the RecyclerView's row count stale.
     */
    public List<String> alerts;
    public final Function1<String, Unit> onClickCallback;

    /**
     * context is null-checked but not stored.
     */
    public DisplayedAlertsAdapter(Context context, Function1<? super String, Unit> clickCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickCallback, "onClickCallback");
        this.onClickCallback = (Function1<String, Unit>) clickCallback;
        this.alerts = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.alerts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DisplayedAlertViewHolder displayedAlertViewHolder = (DisplayedAlertViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(displayedAlertViewHolder, "holder");
        String alertName = this.alerts.get(position);
        displayedAlertViewHolder.nameView.setText(alertName);
        // A new listener per bind replaces the old one, so a recycled row deletes the name it
        // currently shows.
        displayedAlertViewHolder.deleteButton.setOnClickListener(new AlertDeleteClickListener(displayedAlertViewHolder, alertName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new DisplayedAlertViewHolder(viewGroup, this.onClickCallback);
    }
}
