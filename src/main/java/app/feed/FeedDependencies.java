/*
 * Bundles the time utilities, paywall config and asset data manager into one immutable holder, so
 * feed code can receive all three as a single value; the constructor rejects null for any of them.
 */
package app.feed;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;

import kotlin.jvm.internal.Intrinsics;

public final class FeedDependencies {
    public final DiscoTimeUtils timeUtils;
    public final PaywallConfig paywallConfig;
    public final AssetsDataManager assetsDataManager;

    public FeedDependencies(DiscoTimeUtils discoTimeUtils, PaywallConfig paywallConfig, AssetsDataManager assetsDataManager) {
        Intrinsics.checkNotNullParameter(discoTimeUtils, "timeUtils");
        Intrinsics.checkNotNullParameter(paywallConfig, "paywallConfig");
        Intrinsics.checkNotNullParameter(assetsDataManager, "assetsDataManager");
        this.timeUtils = discoTimeUtils;
        this.paywallConfig = paywallConfig;
        this.assetsDataManager = assetsDataManager;
    }
}
