/*
 * View model for the search screen that turns each query string into two streams of results.
 * Setting queryLiveData feeds SearchUrlMapper, which yields a (Listing, query) pair in repoResult.
 * Two switch-maps then follow that listing's paged list and network state, and each re-tags its
 * values with the query. Observers compare that query with their current term to drop stale
 * results.
 */
package app.ui.search.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import app.di.analytics.LoginStateSyncer;

import ch.valneza.unity.sdk.model.data.NetworkState;
import ch.valneza.unity.sdk.model.domain.FeedItem;
import ch.valneza.unity.testing.OpenForTesting;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.search.SearchRepository;
import ch.valneza.unitysdk.data.repository.util.Listing;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

@OpenForTesting
public final class SearchViewModel {
    public static final int LOAD_ITEM_COUNTS;
    public final UnityFBConfigValuesProvider config;
    /**
     * Input of the chain; the submit runnable sets the term here.
     */
    public final MutableLiveData<String> queryLiveData;
    public final LiveData<Pair<NetworkState, String>> networkStateResult;
    public final LiveData<Pair<PagedList<FeedItem>, String>> pagedListResult;
    /**
     * Both switch-maps share this one LiveData, so each query value that reaches it yields a
     * single Listing whose paged list and network state are both followed.
     */
    public final LiveData<Pair<Listing<FeedItem>, String>> repoResult;
    public final SearchRepository repository;
    public final UnityPreferenceUtils unityPreferenceUtils;
    public final LoginStateSyncer dscoTdaTracker;

    /**
     * The chain is built in order: queryLiveData must exist before it is mapped, and repoResult
     * must exist before either switch-map reads it.
     */
    public SearchViewModel(SearchRepository repository, UnityPreferenceUtils unityPreferenceUtils, UnityFBConfigValuesProvider config, LoginStateSyncer dscoTdaTracker) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(unityPreferenceUtils, "unityPreferenceUtils");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(dscoTdaTracker, "dscoTdaTracker");
        this.repository = repository;
        this.unityPreferenceUtils = unityPreferenceUtils;
        this.config = config;
        this.dscoTdaTracker = dscoTdaTracker;
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        this.queryLiveData = mutableLiveData;
        // Transformations.map runs its function only while the result has an active observer, so
        // no repository call happens until repoResult is observed, directly or through the
        // switch-maps.
        LiveData<Pair<Listing<FeedItem>, String>> map = Transformations.map(mutableLiveData, new SearchUrlMapper(this));
        Intrinsics.checkNotNullExpressionValue(map, "map(queryLiveData) {\n        val searchUrl = if (it.isNullOrEmpty()) null else\n            config.getArticlesSearchUrl()\n                ?.replace(\"{tenantId}\", unityPreferenceUtils.tenantId.toString())\n                ?.replace(\"{searchTerm}\", it)\n        Pair(repository.searchArticles(searchUrl, LOAD_ITEM_COUNTS), it)\n    }");
        this.repoResult = map;
        // switchMap stops following the previous Listing's LiveData when repoResult emits a new
        // pair, so only the latest query's pages and states are delivered.
        LiveData<Pair<PagedList<FeedItem>, String>> switchMap = Transformations.switchMap(this.repoResult, ListingPagedListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(switchMap, "switchMap(repoResult) { pair ->\n        Transformations.map(pair.first.pagedList) { pagedList ->\n            pagedList.setCellsType()\n            return@map Pair(pagedList, pair.second)\n        }\n    }");
        this.pagedListResult = switchMap;
        LiveData<Pair<NetworkState, String>> switchMap2 = Transformations.switchMap(this.repoResult, ListingNetworkStateMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(switchMap2, "switchMap(repoResult) {pair ->\n        Transformations.map(pair.first.networkState) {\n            Pair(it, pair.second)\n        }\n    }");
        this.networkStateResult = switchMap2;
    }

    static {
        new Companion((DefaultConstructorMarker) null);
        // Twenty is the count passed to searchArticles with every search URL.
        LOAD_ITEM_COUNTS = 20;
    }

    /**
     * Accessor that returns the same constant.
     */
    public static final int access$getLOAD_ITEM_COUNTS$cp() {
        return LOAD_ITEM_COUNTS;
    }

    /**
     * The companion holds no members; the static block creates one instance and discards it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
