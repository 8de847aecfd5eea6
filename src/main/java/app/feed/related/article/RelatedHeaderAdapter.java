/*
 * Supplies feed rows of type RelatedHeaderItem as a single caption TextView inflated from a
 * layout. Bind does nothing, so the shown text is whatever the layout defines.
 */
package app.feed.related.article;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;

import app.feed.adapter.BaseAdapterDelegate;
import app.ui.binding.IahtCaptionBinding;
import app.ui.base.BindingViewHolder;
import app.feed.state.FeedState;
import app.feed.state.RelatedHeaderItem;

import java.util.List;
import java.util.Objects;

public final class RelatedHeaderAdapter extends BaseAdapterDelegate<List<FeedState>> {
    public final Activity activity;

    public RelatedHeaderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RelatedHeaderViewHolder(activity, parent);
    }

    @Override
    public boolean isForViewType(List<FeedState> items, int position) {
        // Claims only RelatedHeaderItem rows, which leaves other feed states to other delegates.
        return items.get(position) instanceof RelatedHeaderItem;
    }

    @Override
    public void onBindViewHolder(List<FeedState> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Nothing to bind.
    }

    /**
     * The holder keeps only the binding; the stored context is not used by this class.
     */
    public static final class RelatedHeaderViewHolder extends BindingViewHolder<DiscoFeedItem, IahtCaptionBinding> {
        public RelatedHeaderViewHolder(Context context, ViewGroup parent) {
            super(inflateBinding(parent));
        }

        /**
         * The layout's root must be a TextView, since the cast fails otherwise, and it serves as
         * both the binding's root and its caption view.
         */
        private static IahtCaptionBinding inflateBinding(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_related_artilcle_header_text, parent, false);
            // Throws NullPointerException with the message "rootView" if inflation gave no view.
            Objects.requireNonNull(view, "rootView");
            TextView textView = (TextView) view;
            return new IahtCaptionBinding(textView, textView);
        }
    }
}
