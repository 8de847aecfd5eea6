/*
 * Forwards a tap on an alert row's delete button to the holder's onClickCallback. It passes the
 * alert name captured when the row was bound.
 */
package app.settings.alerts;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDeleteClickListener implements View.OnClickListener {
    public final String alertName;
    public final DisplayedAlertViewHolder viewHolder;

    public AlertDeleteClickListener(DisplayedAlertViewHolder displayedAlertViewHolder, String alertName) {
        this.viewHolder = displayedAlertViewHolder;
        this.alertName = alertName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DisplayedAlertViewHolder displayedAlertViewHolder = this.viewHolder;
        String alertName = this.alertName;
        Intrinsics.checkNotNullParameter(displayedAlertViewHolder, "this$0");
        // The name passed on is the one from bind time, not whatever the row's text shows now.
        displayedAlertViewHolder.onClickCallback.invoke(alertName);
    }
}
