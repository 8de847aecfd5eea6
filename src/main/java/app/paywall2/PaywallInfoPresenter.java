/*
 * Keeps a LiveData list of paywall info rows in step with paywall state. The constructor registers
 * a listener with PaywallManager, and each status change either dismisses the top navigator, when
 * the paywall is inactive, or rebuilds and posts the row list. The list order is spacer, user
 * info, rows added by the mapper, spacer, then logout button. Until the first active callback, the
 * LiveData holds no value.
 */
package app.paywall2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import ch.valneza.disco.R;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.model.paywall.PaywallUser;

import app.navigation3.TopAppNavigator;
import app.navigation3.TopNavigatorController;
import app.paywall.info.PaywallInfoMapper;
import app.paywall.infoitem.InfoItem;
import app.paywall.infoitem.PaywallInfoButtonItem;
import app.paywall.infoitem.PaywallInfoEmptySpaceItem;
import app.paywall.infoitem.PaywallUserInfoItem;

import disco.main.listeners.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PaywallInfoPresenter {
    /**
     * setValue requires the main thread, so the paywall listener's callbacks must arrive there for
     * the rebuild to succeed.
     */
    public  MutableLiveData<List<InfoItem>> itemsLiveData;
    public  final PaywallManager paywallManager;
    public  final TopNavigatorController topNavigatorController;
    public  final PaywallInfoMapper itemsTransformer;
    public  final TopAppNavigator webNavigator;
    public  final UserProfileTargetConfig userProfileTargetConfig;
    /**
     * Built once per presenter; this same instance is the one registered with the manager.
     */
    public  final PaywallManager.OnPaywallStatusChanged paywallStatusListener;

    public PaywallInfoPresenter(@NonNull PaywallManager paywallManager,
                                @NonNull TopNavigatorController topNavigatorController,
                                @NonNull PaywallInfoMapper paywallItemsTransformer,
                                @NonNull Activity activity, @NonNull TopAppNavigator discAppWebNavigator,
                                @NonNull UserProfileTargetConfig userProfileTargetConfig,
                                @NonNull CategoryViewModel mainViewModel) {
        super();
        Intrinsics.checkNotNullParameter(paywallManager, "paywallManager");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        Intrinsics.checkNotNullParameter(paywallItemsTransformer, "paywallItemsTransformer");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(discAppWebNavigator, "discAppWebNavigator");
        Intrinsics.checkNotNullParameter(userProfileTargetConfig, "userProfileTargetConfig");
        Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        // Starts empty, so observers see nothing until an active-status callback posts a list.
        this.itemsLiveData = (MutableLiveData) (new MutableLiveData());

        // Inside the listener, topNavigatorController is the captured constructor parameter, while
        // itemsTransformer and itemsLiveData are read from this presenter's fields.
        this.paywallStatusListener = new PaywallManager.OnPaywallStatusChanged() {
            @Override
            public void onPaywallStatusChanged(boolean isPaywallActive, @Nullable PaywallUser paywallUser) {
                // An inactive paywall closes the screen through dismiss(true) and leaves the
                // current list as it was.
                if (!isPaywallActive) {
                    topNavigatorController.dismiss(true);
                } else {
                    MutableLiveData paywallItems = itemsLiveData;
                    PaywallInfoMapper mapper = itemsTransformer;
                    ArrayList<InfoItem> items = new ArrayList<>();
                    // User details come from the mapper's PaywallManager. A null user still adds a
                    // PaywallUserInfoItem, with all three fields null.
                    PaywallUser currentPaywallUser = mapper.paywallManager.getCurrentPaywallUser();
                    items.add(new PaywallInfoEmptySpaceItem(30));
                    items.add(new PaywallUserInfoItem(currentPaywallUser == null ? null : currentPaywallUser.getFirstName(),
                            currentPaywallUser == null ? null : currentPaywallUser.getSecondName(),
                            currentPaywallUser == null ? null : currentPaywallUser.getEmail()));
                    // The list is handed to the mapper mid-build, so any rows it appends land
                    // after the user row and before the spacer with argument 42.
                    mapper.addItems(null, items);
                    items.add(new PaywallInfoEmptySpaceItem(42));
                    items.add(new PaywallInfoButtonItem(mapper.stringProvider.getString(R.string.Logout)));
                    // A fresh list is built on every active callback, so observers receive a new
                    // value rather than a mutated one.
                    paywallItems.setValue(items);
                }

            }

            @Override
            public void onWebSubscriberStatusChanged() {
                // Delegates to the interface's Kotlin default implementation, since this listener
                // has nothing of its own to do here.
                PaywallManager.OnPaywallStatusChanged.DefaultImpls.onWebSubscriberStatusChanged(this);
            }
        };
        this.paywallManager = paywallManager;
        this.topNavigatorController = topNavigatorController;
        this.itemsTransformer = paywallItemsTransformer;
        this.webNavigator = discAppWebNavigator;
        this.userProfileTargetConfig = userProfileTargetConfig;
        // Registration must stay after the field assignments, because the listener reads the
        // itemsTransformer field; a callback fired before that assignment would find it null.
        paywallManager.addListener(this.paywallStatusListener);
    }
}
