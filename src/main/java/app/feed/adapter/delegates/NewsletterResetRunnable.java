/*
 * Clears a newsletter item's request result when run: it sets the item's status to NONE and then
 * asks the view holder to redraw its response state from that item.
 */
package app.feed.adapter.delegates;

import ch.valneza.disco.model.DiscoNewsletterItem;
import ch.valneza.disco.model.NewsletterRequestStatus;

import kotlin.jvm.internal.Intrinsics;

public final class NewsletterResetRunnable implements Runnable {
    public final NewsletterDelegate.NewsletterViewHolder viewHolder;
    public final DiscoNewsletterItem item;

    public NewsletterResetRunnable(NewsletterDelegate.NewsletterViewHolder newsletterViewHolder, DiscoNewsletterItem discoNewsletterItem) {
        this.viewHolder = newsletterViewHolder;
        this.item = discoNewsletterItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewsletterDelegate.NewsletterViewHolder newsletterViewHolder = this.viewHolder;
        DiscoNewsletterItem discoNewsletterItem = this.item;
        Intrinsics.checkNotNullParameter(newsletterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(discoNewsletterItem, "$item");
        // The status must change before the update call, because updateResponseState is given the
        // item and would otherwise redraw the old status.
        discoNewsletterItem.setNewsletterStatus(NewsletterRequestStatus.NONE);
        newsletterViewHolder.updateResponseState(discoNewsletterItem);
    }
}
