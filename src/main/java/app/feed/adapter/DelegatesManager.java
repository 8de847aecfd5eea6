package app.feed.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the delegates of an adapter by view type and hands each call to the delegate of the
 * position or view type.
 */
public class DelegatesManager<T> {
    private static final List<Object> NO_PAYLOADS = Collections.emptyList();

    public final SparseArrayCompat<BaseAdapterDelegate<T>> delegates = new SparseArrayCompat<>();

    /**
     * Adds the delegate under the next free view type.
     */
    public DelegatesManager<T> addDelegate(@NonNull BaseAdapterDelegate<T> delegate) {
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, false, delegate);
    }

    public DelegatesManager<T> appendDelegate(@NonNull BaseAdapterDelegate<T> delegate) {
        return addDelegate(delegate);
    }

    public DelegatesManager<T> addDelegate(int viewType, boolean allowReplacingDelegate, @NonNull BaseAdapterDelegate<T> delegate) {
        if (!allowReplacingDelegate && delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(@NonNull T items, int position) {
        int count = delegates.size();
        for (int i = 0; i < count; i++) {
            BaseAdapterDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                Integer viewType = delegate.getViewType(items, position);
                return viewType != null ? viewType : delegates.keyAt(i);
            }
        }
        throw new NullPointerException("No AdapterDelegate added that matches position=" + position + " in data source");
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDelegateForViewType(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, List<Object> payloads) {
        getDelegateForViewType(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads != null ? payloads : NO_PAYLOADS);
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        getDelegateForViewType(holder.getItemViewType()).onViewRecycled(holder);
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return getDelegateForViewType(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegateForViewType(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegateForViewType(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    @NonNull
    public BaseAdapterDelegate<T> getDelegateForViewType(int viewType) {
        BaseAdapterDelegate<T> delegate = delegates.get(viewType);
        for (int i = 0; delegate == null && i < delegates.size(); i++) {
            if (Boolean.TRUE.equals(delegates.valueAt(i).isAdsLayoutType(viewType))) {
                delegate = delegates.valueAt(i);
            }
        }
        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
        }
        return delegate;
    }
}
