/*
 * Handles a tap on one push-prompt row. It flips the row item's selected flag in place, fires
 * haptic feedback on the row view, then passes the item and the holder's current adapter position
 * to the holder's click callback, if one is set. PushPromptViewHolder.onBind creates a new
 * listener on each bind, so a tap acts on the item most recently bound to that row.
 */
package app.push.prompt.adapter;

import android.view.View;

import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;

import app.push.model.PushGroupItem2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PromptItemClickListener implements View.OnClickListener {
    public final PushGroupItem2 item;

    public final View itemView;

    public final PushPromptViewHolder viewHolder;

    public PromptItemClickListener(PushGroupItem2 item, View itemView, PushPromptViewHolder viewHolder) {
        this.item = item;
        this.itemView = itemView;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PushGroupItem2 pushGroupItem2 = this.item;
        View itemView = this.itemView;
        PushPromptViewHolder pushPromptViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(itemView, "$this_apply");
        Intrinsics.checkNotNullParameter(pushPromptViewHolder, "this$0");
        // The flag is changed before the callback runs, so the callback already sees the new
        // state. The switch widget itself is not updated here.
        pushGroupItem2.selected = !pushGroupItem2.selected;
        ViewExtensionKt.performHapticFeedback(itemView, true);
        Function2 clickListener = pushPromptViewHolder.clickListener;
        // With no callback set, the item is still toggled, but nothing outside the row is told.
        if (clickListener != null) {
            // The position is read at click time rather than at bind time, so a row that moved
            // since binding reports where it is now.
            clickListener.invoke(pushGroupItem2, pushPromptViewHolder.getAdapterPosition());
        }
    }
}
