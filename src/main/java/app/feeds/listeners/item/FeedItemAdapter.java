/*
 * Feed adapter that maps each view type id to a delegate that creates and binds that kind of row.
 * The constructor registers delegates under fixed numeric ids, passing them the click,
 * secondary-click, web-view tracking and newsletter callbacks, and appends two ad delegates
 * without explicit ids. Diffing uses the items' own identity and content checks.
 * onCreateViewHolder takes a holder from a shared pool first and falls back to the delegates
 * manager.
 */
package app.feeds.listeners.item;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.ui.screens.feeds.adapter.adapterDelegate.NativeAdsDelegate;
import ch.valneza.unity.sdk.model.domain.FeedItem;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface;
import ch.valneza.unity.ui.feature.ads.AdStateManager;
import ch.valneza.unity.ui.feature.ads.UnityAdListener;

import app.feed.adapter.BaseFeedAdapter;
import app.feed.adapter.DelegatesManager;
import app.feed.adapter.DiffingStrategy;
import app.feed.adapter.delegates.ArticleDelegate;
import app.feed.adapter.delegates.AboveLineSectionDelegate;
import app.feed.adapter.delegates.AdArticleDelegate;
import app.feed.adapter.delegates.ArticleFeaturedDelegate;
import app.feed.adapter.delegates.ArticleFeaturedFocusDelegate;
import app.feed.adapter.delegates.ArticleFocusDelegate;
import app.feed.adapter.delegates.CommentaryFeedDelegate;
import app.feed.adapter.delegates.DateDelegate;
import app.feed.adapter.delegates.EmbedTeaserDelegate;
import app.feed.adapter.delegates.EmbedWebViewDelegate;
import app.feed.adapter.delegates.LatestArticleDelegate;
import app.feed.adapter.delegates.MostPopularHeaderDelegate;
import app.feed.adapter.delegates.MostPopularItemDelegate;
import app.feed.adapter.delegates.NewsletterDelegate;
import app.feed.adapter.delegates.NewstickerButtonDelegate;
import app.feed.adapter.delegates.SectionDelegate;
import app.feed.adapter.delegates.StoryBundleDelegate;
import app.feed.adapter.delegates.StoryBundleFocusDelegate;
import app.feed.adapter.delegates.NewsTickerLightDelegate;
import app.feed.adapter.delegates.StubDelegate;
import app.feed.adapter.delegates.TagHeaderDelegate;
import app.feed.adapter.delegates.VisualArticleDelegate;
import app.feed.adapter.delegates.WebViewDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.veltetra.recyclerviewExtension.GlobalRVPool;

public final class FeedItemAdapter extends BaseFeedAdapter<DiscoFeedItem> {

    /**
     * Holds no state and no methods; only this single instance is exposed.
     */
    public static final CompanionHolder Companion = new CompanionHolder(null);
    /**
     * The callback given to the base adapter in the main constructor; both checks use
     * DiscoFeedItem's own methods, so those methods decide which rows are kept, moved or rebound.
     */
    public static final DiffUtil.ItemCallback<DiscoFeedItem> discoDiffCallback = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            DiscoFeedItem oldItem = (DiscoFeedItem) o;
            DiscoFeedItem newItem = (DiscoFeedItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil calls this only for pairs that areItemsTheSame accepted; false makes it
            // rebind that row in place.
            return oldItem.areContentTheSame(newItem);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            DiscoFeedItem oldItem = (DiscoFeedItem) o;
            DiscoFeedItem newItem = (DiscoFeedItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.areItemsTheSame(newItem);
        }
    };
    /**
     * Callback for plain FeedItem lists, where identity is reference equality.
     */
    public static final DiffUtil.ItemCallback<FeedItem> feedItemDiffCallback = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            FeedItem oldItem = (FeedItem) o;
            FeedItem newItem = (FeedItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.areContentTheSame(newItem);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            FeedItem oldItem = (FeedItem) o;
            FeedItem newItem = (FeedItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Example: a FeedItem rebuilt with equal fields is a different object, so it counts as
            // a new item and is removed and inserted rather than updated.
            return oldItem == newItem;
        }
    };

    /**
     * Handles defaults by bit mask: bit 16 nulls webViewTrackListener, 32 nulls trackCallback and
     * 64 nulls secondaryClickListener. Example: mask 48 (16 plus 32) drops the listener and the
     * callback but keeps secondaryClickListener. The first four arguments are always passed
     * through.
     */
    public FeedItemAdapter(Activity activity, UnityAdListener unityAdListener, AdStateManager adsStateManager, Function1 clickListener, FirebaseEventsTrackerJSInterface.WebViewTrackListener webViewTrackListener, Function3 trackCallback, Function1 secondaryClickListener, int mask, DefaultConstructorMarker marker) {
        this(activity, unityAdListener, adsStateManager, clickListener, (mask & 16) != 0 ? null : (FirebaseEventsTrackerJSInterface.WebViewTrackListener)webViewTrackListener, (Function3)((mask & 32) != 0 ? null : trackCallback), (Function1)((mask & 64) != 0 ? null : secondaryClickListener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Prefer a holder that was created ahead of time
        RecyclerView.ViewHolder holder = GlobalRVPool.INSTANCE.acquire(viewType, true);
        if (holder == null) {
            holder = this.delegatesManager.onCreateViewHolder(parent, viewType);
            // The message only matters if the delegates manager returns null, which throws here.
            Intrinsics.checkNotNullExpressionValue(holder, "super.onCreateViewHolder(parent, viewType)");
        }
        return holder;
    }

    public FeedItemAdapter(final Activity activity, final UnityAdListener unityAdListener, final AdStateManager adsStateManager, final Function1<? super DiscoFeedItem, Unit> clickListener, final FirebaseEventsTrackerJSInterface.WebViewTrackListener webViewTrackListener, final Function3<? super String, ? super String, ? super String, Unit> trackCallback, final Function1<? super DiscoFeedItem, Unit> secondaryClickListener) {
        // Registration below uses the base adapter's delegatesManager, so the base constructor
        // must create it first.
        super(FeedItemAdapter.discoDiffCallback, new DiffingStrategy<DiscoFeedItem>());
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(unityAdListener, "unityAdListener");
        Intrinsics.checkNotNullParameter(adsStateManager, "adsStateManager");
        // Only these four are checked; webViewTrackListener, trackCallback and
        // secondaryClickListener may be null and go to the delegates as they are.
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        DelegatesManager delegatesManager = this.delegatesManager;
        // Each id passed to addDelegate is the viewType that onCreateViewHolder later receives and
        // that the shared pool is searched with, so two delegates must not share an id.
        delegatesManager.addDelegate(1000, false, new StoryBundleFocusDelegate(activity, (Function1)clickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1010, false, new StoryBundleDelegate(activity, (Function1)clickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1020, false, new ArticleFocusDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1030, false, new ArticleFeaturedFocusDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1040, false, new DateDelegate(activity, (Function1)clickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1050, false, new NewstickerButtonDelegate(activity, (Function1)clickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1060, false, new LatestArticleDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1070, false, new CommentaryFeedDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1080, false, new VisualArticleDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1090, false, new ArticleFeaturedDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        // Registration order does not follow id order: 1180 and 1190 come before 1100.
        delegatesManager.addDelegate(1180, false, new MostPopularHeaderDelegate(activity, (Function1)clickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1190, false, new MostPopularItemDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1100, false, new ArticleDelegate(activity, (Function1)clickListener, (Function1)secondaryClickListener));
        delegatesManager = this.delegatesManager;
        // The two section delegates differ only in class and layout resource, and each gets its
        // own view type id.
        delegatesManager.addDelegate(1110, false, new SectionDelegate(activity, (Function1)clickListener, R.layout.item_section));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1210, false, new AboveLineSectionDelegate(activity, (Function1)clickListener, R.layout.item_section_above_line));
        delegatesManager = this.delegatesManager;
        // webViewTrackListener is null here when mask bit 16 was set in the masked constructor.
        delegatesManager.addDelegate(1150, false, new EmbedWebViewDelegate(activity, (Function1)clickListener, webViewTrackListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1160, false, new StubDelegate(activity));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1140, false, new WebViewDelegate(activity, webViewTrackListener));
        delegatesManager = this.delegatesManager;
        // The newsletter delegate gets only trackCallback, which is null when mask bit 32 was set.
        delegatesManager.addDelegate(1170, false, new NewsletterDelegate(activity, (Function3)trackCallback));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1220, false, new EmbedTeaserDelegate(activity, (Function1)clickListener, webViewTrackListener, (Function1)secondaryClickListener));
        // Appended without an explicit id; each adapter gives this delegate a new empty
        // LinkedHashSet, so its contents are not shared between adapters.
        this.delegatesManager.appendDelegate(new NativeAdsDelegate(unityAdListener, adsStateManager, new java.util.LinkedHashSet<>()));
        // Takes the same ad listener and state manager as the native ads delegate above.
        this.delegatesManager.appendDelegate((app.feed.adapter.BaseAdapterDelegate) new AdArticleDelegate(activity, unityAdListener, adsStateManager));
        delegatesManager = this.delegatesManager;
        // These two are registered after the appended ad delegates, and their ids keep the same
        // 10-step scheme.
        delegatesManager.addDelegate(1200, false, new NewsTickerLightDelegate(activity, (Function1)clickListener));
        delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(1230, false, new TagHeaderDelegate(activity, (Function1)clickListener));
    }

    public static final class CompanionHolder {

        public CompanionHolder() {
        }

        /**
         * Does the same as the no-argument constructor; the marker is ignored.
         */
        public CompanionHolder(DefaultConstructorMarker marker) {
        }
    }
}
