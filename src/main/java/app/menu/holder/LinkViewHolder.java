/*
 * Row holder for one menu link. The static helper inflates item_menu_links into an
 * InlineMediaLinkBinding before the superclass constructor runs. onBind then writes the item's
 * name into the link text and installs a LinkClickListener that carries the item and this holder.
 */
package app.menu.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.valneza.disco.R;
import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.item.MenuBottomItem;
import app.ui.base.BindingViewHolder;
import app.ui.binding.InlineMediaLinkBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkViewHolder extends BindingViewHolder {
    /**
     * May be null; LinkClickListener checks it before invoking.
     */
    public final Function1<DomainCategoryItem, Unit> onItemClick;

    public LinkViewHolder(@NonNull Context context, @NonNull ViewGroup parent, Function1<? super DomainCategoryItem, Unit> onItemClick) {
        // The binding has to be built by a static method because it is evaluated inside the super
        // call, before this exists.
        super(inflateBinding(parent));
        this.onItemClick = (Function1<DomainCategoryItem, Unit>) onItemClick;
    }

    @Override
    public void onBind(@Nullable Object item) {
        // A non-MenuBottomItem argument throws ClassCastException. A null item leaves the previous
        // text and click listener in place on a recycled row.
        MenuBottomItem holder = (MenuBottomItem) item;
        if (holder != null) {
            ((InlineMediaLinkBinding) binding).linkText.setText(holder.getName());
            ((InlineMediaLinkBinding) binding).getRoot().setOnClickListener(new LinkClickListener(holder, this));
        }
    }

    private static InlineMediaLinkBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches holder views itself; the parent is
        // still passed so the root's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_links, parent, false);
        int linkTextId = R.id.imblLinkTextView;
        TextView linkText = (TextView) view.findViewById(linkTextId);
        // If the layout lacks the text view id, construction fails with the resource name in the
        // message rather than crashing later in onBind.
        if (linkText == null) {
            String resourceName = view.getResources().getResourceName(linkTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root element to be a FrameLayout.
        InlineMediaLinkBinding binding = new InlineMediaLinkBinding((FrameLayout) view, linkText);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return binding;
    }
}
