/*
 * Feeds push-subscription group rows to a RecyclerView from the groups list of the PushPromptModel
 * in promptState. Both the row count and each bind read promptState.groups at call time. A null
 * model or a null list therefore shows no rows and binds nothing. Each bind installs a
 * PushSubscriptionItemsClickHandler built from this adapter as the holder's click callback.
 */
package app.push.prompt.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.ui.screens.push.prompt.adapter.PushSubscriptionItemsClickHandler;

import app.push.model.PushGroupItem2;
import app.push.model.PushPromptModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PushPromptAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside. Setting it does not notify the RecyclerView, so a refresh has to be
     * requested separately.
     */
    public PushPromptModel promptState;
    public Function1<? super PushGroupItem2, Unit> clickCallback;

    @Override
    public int getItemCount() {
        List<PushGroupItem2> list;
        PushPromptModel pushPromptModel = this.promptState;
        if (pushPromptModel == null) {
            list = null;
        } else {
            list = pushPromptModel.groups;
        }
        // A null model and a null groups list both count as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<PushGroupItem2> list;
        PushPromptViewHolder pushPromptViewHolder = (PushPromptViewHolder) holder;
        Intrinsics.checkNotNullParameter(pushPromptViewHolder, "holder");
        PushPromptModel pushPromptModel = this.promptState;
        if (pushPromptModel == null) {
            list = null;
        } else {
            list = pushPromptModel.groups;
        }
        if (list != null) {
            pushPromptViewHolder.onBind(list.get(position));
            // Set after onBind, as a new handler on every bind, each holding a reference to this
            // adapter.
            pushPromptViewHolder.clickListener = new PushSubscriptionItemsClickHandler(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PushPromptViewHolder(parent);
    }
}
