/*
 * View holder for a network-state row in a list. It inflates item_network_state and checks that
 * each required child view exists. bindTo sets the progress bar, the retry button and the message
 * from a NetworkState and a message string, and the companion maps booleans to view visibility.
 * The retry button first runs the callback stored by the constructor and, after bindTo, the one
 * passed to bindTo.
 */
package app.ui.networkstate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.unity.sdk.model.data.NetworkState;
import ch.valneza.unity.sdk.model.data.Status;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import app.ui.base.BindingViewHolder;
import app.ui.binding.InsErrorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateViewHolder extends BindingViewHolder<NetworkState, InsErrorBinding> {
    public static final Companion companion = new Companion(null);
    public final Function0<Unit> retryCallback;

    public NetworkStateViewHolder(ViewGroup parent, Function0<Unit> retryCallback) {
        // The binding has to exist before the superclass constructor runs, so it is built in a
        // static helper that needs no instance.
        super(inflateBinding(parent, retryCallback));
        this.retryCallback = retryCallback;
        ((InsErrorBinding) this.binding).retryButton.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * The message, progress bar and retry button are checked in that order; id always holds the
     * view being checked, so the exception names the first one missing, for example insProgressBar
     * when only the message is found.
     */
    private static InsErrorBinding inflateBinding(ViewGroup parent, Function0<Unit> retryCallback) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(retryCallback, "retryCallback");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View inflate = ContextExtensionsKt.inflater(context).inflate(R.layout.item_network_state, parent, false);
        int id = R.id.insErrorMsg;
        TextView textView = (TextView) inflate.findViewById(R.id.insErrorMsg);
        if (textView != null) {
            id = R.id.insProgressBar;
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.insProgressBar);
            if (progressBar != null) {
                id = R.id.insRetryButton;
                Button button = (Button) inflate.findViewById(R.id.insRetryButton);
                if (button != null) {
                    InsErrorBinding insErrorBinding = new InsErrorBinding((LinearLayout) inflate, textView, progressBar, button);
                    Intrinsics.checkNotNullExpressionValue(insErrorBinding, "inflate(parent.context.inflater(), parent, false)");
                    return insErrorBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Shows the progress bar while loading, and the message and retry button after an error. The
     * retry button runs the given callback.
     */
    public static void bindTo(ViewBinding viewBinding, NetworkState networkState, String msg, Function0<Unit> retryCallback) {
        InsErrorBinding binding = (InsErrorBinding) viewBinding;
        // A null networkState gives a null status, which hides both the progress bar and the retry
        // button.
        Status status = networkState != null ? networkState.getStatus() : null;
        binding.progressBar.setVisibility(companion.toVisibility(status == Status.LOADING));
        binding.retryButton.setVisibility(companion.toVisibility(status == Status.ERROR));
        // The message is shown whenever it is non-null, whatever the status.
        binding.errorMsg.setVisibility(companion.toVisibility(msg != null));
        binding.errorMsg.setText(msg);
        // Replaces the listener set in the constructor, so from now on retry runs this callback
        // instead of the stored retryCallback.
        binding.retryButton.setOnClickListener(v -> retryCallback.invoke());
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // 0 is View.VISIBLE, 8 is View.GONE
        public final int toVisibility(boolean z) {
            return z ? 0 : 8;
        }
    }
}
