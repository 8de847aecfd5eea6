/*
 * Retry button listener that NetworkStateViewHolder's constructor attaches; it runs the holder's
 * stored retryCallback until bindTo replaces it on the button.
 */
package app.ui.networkstate;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final NetworkStateViewHolder viewHolder;

    public RetryClickListener(NetworkStateViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NetworkStateViewHolder holder = viewHolder;
        holder.retryCallback.invoke();
    }
}
