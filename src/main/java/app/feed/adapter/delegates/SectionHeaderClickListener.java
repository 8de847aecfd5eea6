/*
 * Click handler for section header rows, built in SectionDelegate.onBindViewHolder. It passes the
 * item at a captured index of a captured list to the delegate's itemClickListener.
 */
package app.feed.adapter.delegates;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionHeaderClickListener implements View.OnClickListener {
    public final SectionDelegate delegate;
    public final List items;
    public final int position;

    public SectionHeaderClickListener(SectionDelegate sectionDelegate, List list, int position) {
        this.delegate = sectionDelegate;
        this.items = list;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SectionDelegate sectionDelegate = this.delegate;
        List list = this.items;
        int position = this.position;
        Intrinsics.checkNotNullParameter(sectionDelegate, "this$0");
        Intrinsics.checkNotNullParameter(list, "$items");
        // The list lookup happens at click time. When no callback is set, the click is ignored and
        // the list is never read.
        Function1 clickCallback = sectionDelegate.itemClickListener;
        if (clickCallback != null) {
            clickCallback.invoke(list.get(position));
        }
    }
}
