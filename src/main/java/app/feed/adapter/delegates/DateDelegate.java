/*
 * Adapter delegate that shows DateItem entries as section headers. isForViewType accepts only
 * DateItem. onCreateViewHolder wraps a SectionHeaderBinding in a DateViewHolder, which writes the
 * date text and tags the view. On every bind the delegate also attaches a NewstickerClickListener
 * built from this delegate, the list and the position.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingViewHolder;
import app.ui.binding.SectionHeaderBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DateItem;
import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DateDelegate extends BaseFeedDelegate<SectionHeaderBinding> {

  public final Function1<DiscoFeedItem, Unit> dateClickListener;

  public DateDelegate(final Activity activity, final Function1<? super DiscoFeedItem, Unit> dateClickListener) {
    super(activity, dateClickListener);
    // The cast only narrows the declared parameter type: a function that accepts any supertype of
    // DiscoFeedItem also accepts DiscoFeedItem.
    this.dateClickListener = (Function1<DiscoFeedItem, Unit>) dateClickListener;
  }

  /**
   * Inflates the binding for this delegate's item layout.
   */
  @Override
  public SectionHeaderBinding getBinding(final ViewGroup parent) {
    return SectionHeaderBinding.inflate(inflater, parent, false);
  }

  /**
   * This method will decide if the implemented delegate can
   * handle the given list and the associated position provided
   */
  @Override
  public boolean isForViewType(final List<? extends DiscoFeedItem> items, final int position) {
    final DiscoFeedItem item = items.get(position);

    return item instanceof DateItem;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return new DateViewHolder(activity, getBinding(parent));
  }

  @Override
  public void onBindViewHolder(
          final List<? extends DiscoFeedItem> items,
          final int position,
          final RecyclerView.ViewHolder holder,
          final List<Object> payloads)
  {

    // Assumes the holder came from onCreateViewHolder; any other holder type throws a
    // ClassCastException.
    final DateViewHolder dateViewHolder  = (DateViewHolder) holder;

    // onBind is skipped for a non-date item, but the click listener below is still replaced.
    if (items.get(position) instanceof DateItem) {
      dateViewHolder.onBind(items.get(position));
    }

    // A new listener is set on each bind, holding the list and position as they were at bind time.
    dateViewHolder.itemView.setOnClickListener(new NewstickerClickListener(this, items, position));
  }

  /**
   * Holds a date section for newsfeeds.
   *
   */
  public static final class DateViewHolder extends BindingViewHolder<DiscoFeedItem, SectionHeaderBinding> {

    public DateViewHolder(final Context context, final SectionHeaderBinding binding) {
      super(binding);
    }

    /**
     * Binds a [DateItem] to the ViewHolder.
     *
     * @param [item] the [DateItem] to bind to the ViewHolder
     */
    @Override
    public void onBind(final DiscoFeedItem item) {
      if (item instanceof DateItem) {
        // The item is tagged under the same R.id.viewType key that AdArticleDelegate uses.
        itemView.setTag(R.id.viewType, item);
        binding.idSectionTextView.setText(((DateItem) item).getDateValue());
      }
    }
  }
}
