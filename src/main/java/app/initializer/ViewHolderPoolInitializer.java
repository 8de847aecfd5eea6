/*
 * Prepares a shared RecyclerView view-holder pool when an activity starts. The constructor maps
 * each feed view-type id to the adapter delegate that inflates it, and wraps that map in a
 * creation callback. init turns the ids into pool parameters and rejects the setup if any id
 * repeats. It then writes GlobalRVPool's static state (initialized flag, type set, creation
 * callback) and hands a PrefetchTask to a single-thread executor, which builds holders in the
 * background through the same callback.
 */
package app.initializer;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;

import com.veltetra.recyclerviewExtension.GlobalRVPool;
import com.veltetra.recyclerviewExtension.GlobalRVPoolControllerInitialize;

import app.feed.adapter.BaseAdapterDelegate;
import app.feed.adapter.delegates.ArticleDelegate;
import app.feed.adapter.delegates.ArticleFeaturedDelegate;
import app.feed.adapter.delegates.ArticleFeaturedFocusDelegate;
import app.feed.adapter.delegates.ArticleFocusDelegate;
import app.feed.adapter.delegates.BaseFeedDelegate;
import app.feed.adapter.delegates.DateDelegate;
import app.feed.adapter.delegates.LatestArticleDelegate;
import app.feed.adapter.delegates.NewstickerButtonDelegate;
import app.feed.adapter.delegates.SectionDelegate;
import app.feed.adapter.delegates.StoryBundleDelegate;
import app.feed.adapter.delegates.StoryBundleFocusDelegate;
import app.feed.adapter.delegates.CommentaryFeedDelegate;
import app.feed.adapter.delegates.VisualArticleDelegate;

import app.prefetch.PrefetchTask;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import timber.log.Timber;
import androidx.viewbinding.ViewBinding;

@ActivityScope
public final class ViewHolderPoolInitializer implements ActivityInitializer {
    public final GlobalRVPool.CreateVhDelegate createVhDelegate;
    /**
     * Keys are view-type ids; createViewHolder looks delegates up here, and init registers every
     * key with the pool.
     */
    public final Map<Integer, BaseAdapterDelegate<List<DiscoFeedItem>>> factories;
    public final Map<Integer, BaseFeedDelegate<? extends ViewBinding>> sharedFactories;

    public ViewHolderPoolInitializer(final Activity activity) {
        // Twelve distinct ids from 1000 to 1110 in steps of 10, each bound to a delegate for this
        // activity.
        this.factories = MapsKt.mapOf(new Pair(1000, new StoryBundleFocusDelegate(activity, null, 2, null)), new Pair(1020, new ArticleFocusDelegate(activity, null, null, 6, null)), new Pair(1030, new ArticleFeaturedFocusDelegate(activity, null, null, 6, null)), new Pair(1040, new DateDelegate(activity, null)), new Pair(1050, new NewstickerButtonDelegate(activity, null, 2, null)), new Pair(1060, new LatestArticleDelegate(activity, null, null)), new Pair(1070, new CommentaryFeedDelegate(activity, null, null)), new Pair(1080, new VisualArticleDelegate(activity, null, null)), new Pair(1090, new ArticleFeaturedDelegate(activity, null, null, 6, null)), new Pair(1010, new StoryBundleDelegate(activity, null, 2, null)), new Pair(1100, new ArticleDelegate(activity, null, null)), new Pair(1110, new SectionDelegate(activity, null, R.layout.item_section, 2, null)));
        this.sharedFactories = MapsKt.mapOf(new Pair(1090, new ArticleFeaturedDelegate(activity, null, null, 6, null)), new Pair(1100, new ArticleDelegate(activity, null, null)));
        // Invoked off the main thread by the prefetch task. An unknown view type yields null, and
        // a NullPointerException from the delegate is logged and turned into null, so one failing
        // type gives no holder instead of ending the background work.
        this.createVhDelegate = new GlobalRVPool.CreateVhDelegate() {

            @Override
            public RecyclerView.ViewHolder createViewHolder(int viewType) {
                BaseAdapterDelegate baseAdapterDelegate = (BaseAdapterDelegate) ViewHolderPoolInitializer.this.factories.get(Integer.valueOf(viewType));
                if (baseAdapterDelegate == null) {
                    return null;
                }
                try {
                    // No parent view exists during prefetch, so null is passed as the parent.
                    return baseAdapterDelegate.onCreateViewHolder(null);
                } catch (NullPointerException e) {
                    Timber.e("createVhForTypeInBackground failed, error message: " + e.getMessage(), new Object[0]);
                    return null;
                }
            }
        };
    }

    @Override // ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
    public void init(FragmentActivity activity) {
        Map<Integer, BaseAdapterDelegate<List<DiscoFeedItem>>> map = this.factories;
        // One pool parameter per map entry, so twelve here, in the map's iteration order.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<Integer, BaseAdapterDelegate<List<DiscoFeedItem>>> entry : map.entrySet()) {
            arrayList.add(new GlobalRVPool.PoolParam(entry.getKey().intValue(), 5));
        }
        GlobalRVPool globalRVPool = GlobalRVPool.INSTANCE;
        // A single thread creates the holders one after another, off the thread that calls init.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        GlobalRVPool.CreateVhDelegate delegate = this.createVhDelegate;
        // Used as a seen-set: for ids 1000, 1010, 1000 the third lookup finds 1000 already present
        // and sets hasDuplicate.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = arrayList.iterator();
        boolean hasDuplicate = false;
        while (it.hasNext()) {
            GlobalRVPool.PoolParam param = (GlobalRVPool.PoolParam) it.next();
            if (!linkedHashMap.containsKey(Integer.valueOf(param.viewType))) {
                linkedHashMap.put(Integer.valueOf(param.viewType), Boolean.TRUE);
            } else {
                hasDuplicate = true;
            }
        }
        if (!hasDuplicate) {
            // The global state is written before the prefetch task is submitted, so the pool knows
            // its types and callback when creation begins.
            GlobalRVPool.initialized = true;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(Integer.valueOf(((GlobalRVPool.PoolParam) it2.next()).viewType));
            }
            GlobalRVPool.viewTypes = CollectionsKt.toSet(arrayList2);
            GlobalRVPool.createVhDelegate = delegate;
            GlobalRVPoolControllerInitialize callback = GlobalRVPoolControllerInitialize.INSTANCE;
            newFixedThreadPool.execute(new PrefetchTask(arrayList, delegate, callback));
            return;
        }
        // Nothing is written to GlobalRVPool on this path, and no prefetch starts.
        throw new IllegalStateException("Duplicate ViewHolder type");
    }
}
