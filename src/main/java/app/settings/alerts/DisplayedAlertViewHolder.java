/*
 * Inflates the item_displayed_alerts_row layout into an ArticleDeleteBinding for one alert-name
 * row and keeps its name text and delete button. The constructor builds the binding in a static
 * helper before calling the superclass, then caches the two views. The adapter later fills
 * nameView and attaches a delete listener that calls onClickCallback. If the button or the name
 * view is missing from the layout, construction fails with a NullPointerException naming that
 * resource.
 */
package app.settings.alerts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.valneza.disco.R;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import app.ui.binding.ArticleDeleteBinding;
import app.ui.base.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayedAlertViewHolder extends BindingViewHolder<String, ArticleDeleteBinding> {
    /**
     * Called with the alert name when the delete button is tapped. It is the same callback the
     * creating adapter holds.
     */
    public final Function1<String, Unit> onClickCallback;
    public TextView nameView;
    /**
     * Declared as TextView but holds the layout's Button, which the assignment allows because
     * Button extends TextView.
     */
    public TextView deleteButton;

    public DisplayedAlertViewHolder(ViewGroup viewGroup, Function1<? super String, Unit> clickCallback) {
        super(inflateBinding(viewGroup, clickCallback));
        this.onClickCallback = (Function1<String, Unit>) clickCallback;
        TextView textView = ((ArticleDeleteBinding) this.binding).idarName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.idarName");
        this.nameView = textView;
        Button button = ((ArticleDeleteBinding) this.binding).idarDeleteButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.idarDeleteButton");
        this.deleteButton = button;
    }

    /**
     * clickCallback is only null-checked here. Checking it in the helper makes a null callback
     * fail before the superclass constructor runs.
     */
    private static ArticleDeleteBinding inflateBinding(ViewGroup viewGroup, Function1<? super String, Unit> clickCallback) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(clickCallback, "onClickCallback");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View inflate = ContextExtensionsKt.inflater(context).inflate(R.layout.item_displayed_alerts_row, viewGroup, false);
        // Holds the id currently looked up so the error names the missing view
        int viewId = R.id.idarDeleteButton;
        Button button = (Button) inflate.findViewById(viewId);
        if (button != null) {
            viewId = R.id.idarName;
            TextView textView = (TextView) inflate.findViewById(viewId);
            if (textView != null) {
                // The root is cast to RelativeLayout, so the layout's root element has to be one.
                ArticleDeleteBinding articleDeleteBinding = new ArticleDeleteBinding((RelativeLayout) inflate, button, textView);
                Intrinsics.checkNotNullExpressionValue(articleDeleteBinding, "inflate(parent.context.inflater(), parent, false)");
                return articleDeleteBinding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
