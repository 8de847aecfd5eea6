/*
 * Selects feed rows that are section items flagged as above the line, and leaves view creation and
 * binding to SectionDelegate, which receives the activity, the click callback and the preferred
 * item count.
 */
package app.feed.adapter.delegates;

import android.app.Activity;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UISectionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Section delegate for section items that are placed above the line.
 */
public class AboveLineSectionDelegate extends SectionDelegate {
    public AboveLineSectionDelegate(Activity activity, Function1 onItemClick, int preferredItemCount, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the click callback becomes null whatever was passed in, and
        // marker is never read.
        super(activity, (mask & 2) != 0 ? null : onItemClick, preferredItemCount);
    }

    public AboveLineSectionDelegate(Activity activity, final Function1<? super DiscoFeedItem, Unit> onItemClick, int preferredItemCount) {
        super(activity, onItemClick, preferredItemCount);
    }

    @Override
    public boolean isForViewType(List<? extends DiscoFeedItem> items, int position) {
        DiscoFeedItem item = items.get(position);
        return item instanceof UISectionItem
            && ((UISectionItem)item).isAboveLine();
    }

}
