/*
 * RecyclerView adapter for a menu built from mixed MenuItem2 entries. getItemViewType maps each
 * entry's concrete class to an integer code, and onCreateViewHolder turns that code back into one
 * of five holder types. onBindViewHolder then hands the entry at the same position to the holder's
 * onBind. The constructor's click listener is shared with the category, subcategory and
 * bottom-links holders, so taps come back as a DomainCategoryItem plus a boolean. The categories
 * list starts empty, and this class never adds to it.
 */
package app.menu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.holder.MenuBottomLinksViewHolder;
import app.menu.holder.MenuCategoryViewHolder;
import app.menu.holder.MenuEmptySpaceViewHolder;
import app.menu.holder.MenuHeaderViewHolder;
import app.menu.holder.MenuSubCategoryViewHolder;
import app.menu.item.MenuCategoryItem;
import app.menu.item.MenuEmptySpaceItem;
import app.menu.item.MenuHeaderItem;
import app.menu.item.MenuItem2;
import app.menu.item.MenuSubCategoryItem;
import app.ui.base.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final Function2<DomainCategoryItem, Boolean, Unit> categoryClickListener;
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index this list, so its contents must
     * stay consistent with what RecyclerView was last told.
     */
    public final List<MenuItem2> categories;

    static {
        // Creates a Companion at class load and keeps no reference to it; the companion has no
        // members.
        new Companion(null);
    }

    /**
     * A null context or listener fails here at construction rather than later when a holder is
     * created or clicked.
     */
    public CategoryAdapter(@NonNull Context context, @NonNull Function2<? super DomainCategoryItem, ? super Boolean, Unit> categoryClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryClickListener, "categoryClickListener");
        this.context = context;
        this.categoryClickListener = (Function2<DomainCategoryItem, Boolean, Unit>) categoryClickListener;
        this.categories = new ArrayList<>();
    }

    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside 0..size-1 throws from List.get before any type check runs.
        MenuItem2 menuItem2 = categories.get(position);
        final int viewType;

        if (menuItem2 instanceof MenuEmptySpaceItem) {
            viewType = 1;
        } else if (menuItem2 instanceof MenuHeaderItem) {
            viewType = 0;
        } else if (menuItem2 instanceof MenuCategoryItem) {
            viewType = 2;
        } else if (menuItem2 instanceof MenuSubCategoryItem) {
            viewType = 3;
        } else {
            // Any MenuItem2 subtype not matched above gets code 4, which onCreateViewHolder sends
            // to its default branch.
            viewType = 4;
        }

        return viewType;
    }

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final RecyclerView.ViewHolder vh;

        // The codes must mirror getItemViewType. For example, a MenuHeaderItem yields 0, which
        // builds a MenuHeaderViewHolder. Any code other than 0 to 3, not only 4, falls to the
        // bottom-links holder.
        switch (viewType) {
            case 0: {
                vh = new MenuHeaderViewHolder(context, parent);
                break;
            }
            case 1: {
                vh = new MenuEmptySpaceViewHolder(parent);
                break;
            }
            case 2: {
                vh = new MenuCategoryViewHolder(parent, categoryClickListener);
                break;
            }
            case 3: {
                vh = new MenuSubCategoryViewHolder(parent, categoryClickListener);
                break;
            }
            default: {
                vh = new MenuBottomLinksViewHolder(context, parent, categoryClickListener);
                break;
            }
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast below assumes every holder from onCreateViewHolder is a BindingViewHolder; a
        // holder of another type would throw ClassCastException.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BindingViewHolder) holder).onBind(categories.get(position));
    }

    public  static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
