/*
 * Single-view-type RecyclerView adapter that shows MenuBottomItem entries as link rows. Every
 * position gets a LinkViewHolder built with the optional click callback, and binding hands the
 * entry at that position to the holder. The list starts empty, and this class never adds to it.
 */
package app.menu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.holder.LinkViewHolder;
import app.menu.item.MenuBottomItem;
import app.ui.base.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SimpleCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Function1<DomainCategoryItem, Unit> categoryClickListener;
    public final List<MenuBottomItem> categories;

    /**
     * The listener may be null; LinkClickListener then skips the call, so rows show but clicks do
     * nothing. Unlike the parent, context gets no null check here.
     */
    public SimpleCategoryAdapter(@NonNull Context context, @Nullable Function1<? super DomainCategoryItem, Unit> categoryClickListener) {
        super();
        this.context = context;
        this.categoryClickListener = (Function1<DomainCategoryItem, Unit>) categoryClickListener;
        this.categories = new ArrayList<>();
    }

    /**
     * Kotlin default-argument bridge: when bit 2 of mask is set, the caller omitted the listener
     * and null is used. For example, mask 2 gives a null listener, while mask 0 passes the given
     * one through. Other bits are ignored.
     */
    public SimpleCategoryAdapter(Context context, Function1 categoryClickListener, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : categoryClickListener);
    }

    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, since every row uses the same holder type.
        return new LinkViewHolder(context, parent, categoryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final BindingViewHolder holderBinding;

        // A holder that is not a BindingViewHolder is left unbound instead of throwing. The
        // holders from onCreateViewHolder are LinkViewHolders, which extend BindingViewHolder, so
        // the bind path is the one taken for them.
        if (holder instanceof BindingViewHolder) {
            holderBinding = (BindingViewHolder) holder;
        } else {
            holderBinding = null;
        }

        if (holderBinding != null) {
            holderBinding.onBind(categories.get(position));
        }
    }
}
