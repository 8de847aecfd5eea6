package app.feed.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row type of a delegating adapter: it claims the positions it can show, creates their holders
 * and binds them. T is the adapter's data set.
 */
public abstract class BaseAdapterDelegate<T> {

    public abstract boolean isForViewType(@NonNull T items, int position);

    /**
     * The view type of the position, or null for the type this delegate was added under.
     * Delegates that hand out their own types recognise them in {@link #isAdsLayoutType(int)}.
     */
    public Integer getViewType(T items, int position) {
        return null;
    }

    /**
     * Whether the view type is one this delegate handed out from {@link #getViewType}.
     */
    public Boolean isAdsLayoutType(int viewType) {
        return false;
    }

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads);

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return false;
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    }
}
