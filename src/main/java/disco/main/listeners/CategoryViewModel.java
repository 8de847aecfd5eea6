/*
 * Collects the category screen's dependencies and builds a LiveData of category content, driven by
 * a Boolean trigger. The trigger is a MediatorLiveData whose source is the connectivity LiveData.
 * ConnectivityObserver watches that source and re-posts the trigger's current value when the
 * connection returns after a loss. categoryItemsLiveData switch-maps that trigger, so each value
 * it emits swaps in a new source from CategoriesLiveDataMapper. connectivityState is shared with
 * ConnectivityObserver, which compares against it and then overwrites it on every connectivity
 * change.
 */
package disco.main.listeners;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.model.domain.DomainCategoryItemsContent;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unitysdk.data.repository.util.Resource;

import app.category.DomainCategoryHolder;
import app.article.navigation.NavigationHost;
import app.navigation3.TopNavigatorController;

import app.coroutines.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.Transformations;

@ActivityScope
public final class CategoryViewModel {
    public final CategoryUseCase categoryUseCase;

    public final CoroutineDispatchers coroutineDispatchers;
    public final UserStatusProvider userStatusProvider;
    public final ConnectivityListenerDelegate connectivityListenerDelegate;
    public final DomainCategoryHolder categoryItemsListContainer;
    public final PaywallConfig paywallConfig;
    public final ParselyAnalyticsHelper parselyAnalyticsHelper;
    public final DiscoFirebaseEventsController firebaseEventsController;
    public final LoginFragmentListener loginFragmentListener;
    public final TopNavigatorController topNavigatorController;
    public final PaywallManager paywallManager;
    public Long lastFetched;
    /**
     * The trigger for categoryItemsLiveData: every value set or posted here makes the switchMap
     * rebuild its source.
     */
    public MutableLiveData<Boolean> categoryItemDataMediator;
    public DomainCategoryItem currentCategory;
    public CoroutineScope scope;
    /**
     * The last connectivity value seen, or null if the connectivity LiveData had no value yet at
     * construction.
     */
    public Boolean connectivityState;
    /**
     * Built by Transformations.switchMap, so no upstream source runs until this LiveData has an
     * active observer.
     */
    public final LiveData<Resource<DomainCategoryItemsContent>> categoryItemsLiveData;

    public boolean sentLoginEvent = false;

    public CategoryViewModel(
            CategoryUseCase categoryUseCase,
            PaywallManager paywallManager,
            CoroutineDispatchers coroutineDispatchers,
            NavigationHost navigationProvider,
            UserStatusProvider userStatusProvider,
            ConnectivityListenerDelegate connectivityListenerDelegate,
            StringProvider stringProvider,
            DomainCategoryHolder categoryItemsListContainer,
            PaywallConfig paywallConfig,
            ParselyAnalyticsHelper parselyAnalyticsHelper,
            DiscoFirebaseEventsController discoFirebaseEventsController,

            LoginFragmentListener loginFragmentListener,
            TopNavigatorController topNavigatorController
    ) {
        super();
        // Each check throws NullPointerException naming the parameter, so a missing dependency
        // fails here before any field is assigned.
        Intrinsics.checkNotNullParameter(categoryUseCase, "categoryUseCase");
        Intrinsics.checkNotNullParameter(paywallManager, "paywallManager");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        Intrinsics.checkNotNullParameter(navigationProvider, "navigationProvider");
        Intrinsics.checkNotNullParameter(userStatusProvider, "userStatusProvider");
        Intrinsics.checkNotNullParameter(connectivityListenerDelegate, "connectivityListenerDelegate");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        Intrinsics.checkNotNullParameter(categoryItemsListContainer, "categoryItemsListContainer");
        Intrinsics.checkNotNullParameter(paywallConfig, "paywallConfig");
        Intrinsics.checkNotNullParameter(parselyAnalyticsHelper, "parselyAnalyticsHelper");
        Intrinsics.checkNotNullParameter(discoFirebaseEventsController, "discoFirebaseEventsController");
        Intrinsics.checkNotNullParameter(loginFragmentListener, "loginFragmentListener");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");

        this.categoryUseCase = categoryUseCase;
        this.paywallManager = paywallManager;
        this.coroutineDispatchers = coroutineDispatchers;
        this.userStatusProvider = userStatusProvider;
        this.connectivityListenerDelegate = connectivityListenerDelegate;
        this.categoryItemsListContainer = categoryItemsListContainer;
        this.paywallConfig = paywallConfig;
        this.parselyAnalyticsHelper = parselyAnalyticsHelper;
        this.firebaseEventsController = discoFirebaseEventsController;
        this.loginFragmentListener = loginFragmentListener;
        this.topNavigatorController = topNavigatorController;

        MutableLiveData data = new MutableLiveData<Boolean>();
        // Read before the observer is registered, so ConnectivityObserver's first callback
        // compares against this snapshot. If the snapshot is null, a first TRUE causes no re-post.
        connectivityState = (Boolean) connectivityListenerDelegate.getConnectivityLiveData().getValue();
        MediatorLiveData<Boolean> categoryData = new MediatorLiveData<Boolean>();
        MediatorLiveData<Boolean> that = categoryData;
        // MediatorLiveData only forwards source changes while it has active observers, so
        // connectivity is only followed while categoryItemsLiveData is itself observed through the
        // switchMap.
        that.addSource(connectivityListenerDelegate.getConnectivityLiveData(), new ConnectivityObserver(this, categoryData));
        this.categoryItemDataMediator = categoryData;


        // Each value the trigger emits is passed to CategoriesLiveDataMapper(this); the LiveData
        // it returns replaces the previous source, and its values flow out of
        // categoryItemsLiveData.
        LiveData data2 = Transformations.switchMap(categoryItemDataMediator, new CategoriesLiveDataMapper(this));
        // Throws only if switchMap returned null; the long string is only the error message.
        Intrinsics.checkNotNullExpressionValue(data2,
                "switchMap(categoryItemDataMediator) { _ ->\n            nonCancellingLiveData<Resource<DomainCategoryItemsContent>> {\n                categoryUseCase.execute().map {\n                    if(it.status == Resource.Status.SUCCESS){\n                        lastFetched = SystemClock.elapsedRealtime()\n                    }\n                    return@map it\n                }.collect {\n                    val domainCategoryItemContainer = it.data\n                    domainCategoryItemContainer?.let{\n                        categoryItemsListContainer.categoryItems =\n                            domainCategoryItemContainer.map[MenuTypes.MENU] ?: listOf()\n                    }\n                    emit(it)\n                }\n            }\n        }");
        this.categoryItemsLiveData = data2;

    }
}
