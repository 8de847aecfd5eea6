/*
 * Builds RecyclerView view holders ahead of time for a list of pool specs, each giving a view type
 * and a count. For each spec, run asks the delegate for that many holders and stamps each one with
 * the view type. It pushes them onto a new stack and passes the stack, the count and the view type
 * to the callback. The callback runs once per spec, even when the count is below one.
 */
package app.prefetch;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.recyclerviewExtension.GlobalRVPool;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public final class PrefetchTask implements Runnable {

    public final List params;
    public final GlobalRVPool.CreateVhDelegate createVhDelegate;
    public final Function3 callback;

    @Override
    public final void run() {
        Iterable paramList = this.params;
        GlobalRVPool.CreateVhDelegate createVhDelegate = this.createVhDelegate;
        Function3 callback = this.callback;
        // Each field is checked before any holder is built, so a null field throws before the
        // callback is ever invoked.
        Intrinsics.checkNotNullParameter(paramList, "$params");
        Intrinsics.checkNotNullParameter(createVhDelegate, "$createVhDelegate");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Iterator itor = paramList.iterator();
        while (itor.hasNext()) {
            GlobalRVPool.PoolParam spec = (GlobalRVPool.PoolParam) itor.next();
            // A fresh stack for each spec, so each callback receives only that spec's holders.
            Stack vhs = new Stack();
            int viewType = spec.viewType;
            int count = spec.count;
            if (1 <= count) {
                // With count 3, i takes the values 1, 2 and 3, and the loop breaks after the third
                // push.
                int i = 1;
                while (true) {
                    int i2 = i + 1;
                    RecyclerView.ViewHolder vh = createVhDelegate.createViewHolder(viewType);
                    // A null holder skips the type stamp but is still pushed, so the stack always
                    // holds exactly count entries.
                    if (vh != null) {
                        Intrinsics.checkNotNullParameter(vh, "viewHolder");
                        // The view type has no public setter, so it is written through reflection.
                        try {
                            Field declaredField = RecyclerView.ViewHolder.class.getDeclaredField("mItemViewType");
                            declaredField.setAccessible(true);
                            declaredField.setInt(vh, viewType);
                        } catch (NoSuchFieldException e) {
                            // If reflection fails, the trace is printed and the holder keeps
                            // whatever view type it already had.
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    vhs.push(vh);
                    if (i == count) {
                        break;
                    }
                    i = i2;
                }
                callback.invoke(vhs, count, viewType);
            } else {
                // A count of zero or less gives the callback an empty stack.
                callback.invoke(vhs, count, viewType);
            }
        }
    }

    public PrefetchTask(List list, GlobalRVPool.CreateVhDelegate creator, Function3 callback) {
        this.params = list;
        this.createVhDelegate = creator;
        this.callback = callback;
    }
}
