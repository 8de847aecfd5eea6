/*
 * Inflates the push_prompt_item layout into a SettingsSwitchBinding and shows one PushGroupItem2
 * as a title, a subtitle and a switch. inflateBinding runs before the superclass constructor
 * receives the binding. If the switch, subtitle or title view is missing from the layout, it fails
 * with a NullPointerException naming the first one missing. onBind copies the item's fields into
 * those views and installs a PromptItemClickListener on the whole row; the adapter sets
 * clickListener after onBind.
 */
package app.push.prompt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.valneza.disco.R;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import app.ui.binding.SettingsSwitchBinding;
import app.ui.base.BindingViewHolder;
import app.push.model.PushGroupItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PushPromptViewHolder extends BindingViewHolder<PushGroupItem2, SettingsSwitchBinding> {
    /**
     * Receives the tapped item and its adapter position. Until the adapter sets it, it is null and
     * taps only toggle the item.
     */
    public Function2<? super PushGroupItem2, ? super Integer, Unit> clickListener;

    public PushPromptViewHolder(ViewGroup parent) {
        super(inflateBinding(parent));
    }

    /**
     * Views are looked up in the order switch, subtitle, title, and the first missing one stops
     * the search. For example, with the switch present but the subtitle absent, viewId stays at
     * pptSubTitleTextView and the error names that resource.
     */
    private static SettingsSwitchBinding inflateBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View inflate = ContextExtensionsKt.inflater(context).inflate(R.layout.push_prompt_item, viewGroup, false);
        // Holds the id currently looked up so the error names the missing view
        int viewId = R.id.ppiSwitcher;
        SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(viewId);
        if (switchCompat != null) {
            viewId = R.id.pptSubTitleTextView;
            TextView textView = (TextView) inflate.findViewById(viewId);
            if (textView != null) {
                viewId = R.id.pptTitleTextView;
                TextView textView2 = (TextView) inflate.findViewById(viewId);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element has to be
                    // one.
                    SettingsSwitchBinding settingsSwitchBinding = new SettingsSwitchBinding((ConstraintLayout) inflate, switchCompat, textView, textView2);
                    Intrinsics.checkNotNullExpressionValue(settingsSwitchBinding, "inflate(parent.context.inflater(), parent, false)");
                    return settingsSwitchBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override // app.ui.base.BindingViewHolder
    public void onBind(PushGroupItem2 pushGroupItem2) {
        PushGroupItem2 item = pushGroupItem2;
        // A null item leaves the texts, switch state and listener from the previous bind in place.
        if (item != null) {
            View view = this.itemView;
            ((SettingsSwitchBinding) this.binding).pptTitleTextView.setText(item.title);
            ((SettingsSwitchBinding) this.binding).pptSubTitleTextView.setText(item.description);
            ((SettingsSwitchBinding) this.binding).ppiSwitcher.setChecked(item.selected);
            // The listener captures this item, so a recycled holder points at the new item only
            // once it is bound again.
            view.setOnClickListener(new PromptItemClickListener(item, view, this));
        }
    }
}
