/*
 * Pushes each new list of alert keys into the debug activity's adapter and redraws every row.
 * onChanged hands the observed list itself to the adapter rather than a copy. Later changes to
 * that same list object therefore appear on the next refresh.
 */
package app.settings.alerts;

import androidx.lifecycle.Observer;

import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DisplayedAlertsObserver implements Observer {
    public final DisplayedAlertsDebugActivity activity;

    public DisplayedAlertsObserver(DisplayedAlertsDebugActivity displayedAlertsDebugActivity) {
        this.activity = displayedAlertsDebugActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DisplayedAlertsDebugActivity displayedAlertsDebugActivity = this.activity;
        List<String> list = (List) obj;
        int initial = DisplayedAlertsDebugActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(displayedAlertsDebugActivity, "this$0");
        DisplayedAlertsAdapter displayedAlertsAdapter = displayedAlertsDebugActivity.adapter;
        // If the activity has not created its adapter yet, this update is dropped.
        if (displayedAlertsAdapter != null) {
            // A null list fails here with a NullPointerException instead of clearing the adapter.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "items");
            displayedAlertsAdapter.alerts = list;
            // Every row is rebound, because no diff between the old and new lists is computed.
            displayedAlertsAdapter.notifyDataSetChanged();
        }
    }
}
