/*
 * Connects paywall session events and push and category tracking to UnityBrivetroManager. The
 * constructor pushes the current user id once and then registers an anonymous listener. After
 * that, each login forwards the profile's user id and each logout forwards null. The listener
 * reaches this object through LoginStateSyncer.this. The two public tracking methods do not depend
 * on the listener and call straight into the manager.
 */
package app.di.analytics;

import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.model.UserProfile;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.sdk.model.domain.tda.TDAPushNotificationModel;
import ch.valneza.unity.sdk.model.domain.tda.UserPushAction;

import ch.valneza.disco.model.AppStartType;
import ch.valneza.disco.model.PushPayload;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unitysdk.data.model.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the logged-in state of UnityBrivetroManager in line with paywall login events for the
 * lifetime of the activity.
 */
@ActivityScope
public final class LoginStateSyncer {
    public final UnityBrivetroManager unityManager;
    public final PaywallStateListenersUpdater listenersUpdater;
    public final PaywallUtils paywallUtils;

    public LoginStateSyncer(UnityBrivetroManager brivetroManager, PaywallStateListenersUpdater paywallStateListenersUpdater, PaywallUtils paywallUtils) {
        Intrinsics.checkNotNullParameter(brivetroManager, "brivetroManager");
        Intrinsics.checkNotNullParameter(paywallStateListenersUpdater, "paywallStateListenersUpdater");
        Intrinsics.checkNotNullParameter(paywallUtils, "paywallUtils");
        this.unityManager = brivetroManager;
        this.listenersUpdater = paywallStateListenersUpdater;
        this.paywallUtils = paywallUtils;
        // Syncs the current user id before the listener exists, so the manager is set even if no
        // login or logout event ever follows.
        brivetroManager.toggleLoggedInState(paywallUtils.getUserId());
        paywallStateListenersUpdater.addListener(new PaywallStateListener() {
            @Override
            public void onWebSubscriberStatusChanged() {
                // Web subscriber changes go to the interface's default behaviour and leave the
                // logged-in state untouched.
                PaywallStateListener.DefaultImpls.onWebSubscriberStatusChanged(this);
            }

            @Override
            public void onLogin(String sessionId, UserProfile userProfile, boolean flag) {
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                Intrinsics.checkNotNullParameter(userProfile, "userProfile");
                // Only the profile's user id is forwarded; sessionId is null-checked and the
                // boolean is ignored, and neither is passed on.
                LoginStateSyncer.this.unityManager.toggleLoggedInState(userProfile.userId);
            }

            @Override
            public void onLogout(String sessionId) {
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                // A logout forwards null in place of a user id.
                LoginStateSyncer.this.unityManager.toggleLoggedInState(null);
            }
        });
    }

    /**
     * Reports the opening of a category feed to the analytics SDK; the feed's network item carries
     * the category path and name.
     */
    public final void categoryClicked(DomainCategoryItem categoryItem) {
        Intrinsics.checkNotNullParameter(categoryItem, "categoryItem");
        CategoryItem networkItem = categoryItem.getNetworkItem();
        // A category item without a network item produces no event.
        if (networkItem != null) {
            this.unityManager.trackCategory(networkItem, null);
        }
    }

    /**
     * Tracks the opening of a push notification: a start from the push or a resume by it. Other
     * start types are not push opens and are not tracked.
     */
    public final void trackPushNotificationEvent(AppStartType appStartType) {
        Intrinsics.checkNotNullParameter(appStartType, "appStartType");
        UserPushAction userAction;
        // A push start maps to APP_START_PUSH and a push resume to APP_RESUME_PUSH;
        // APP_START_NORMAL and any other type return before the payload is read.
        if (appStartType == AppStartType.APP_START_PUSH) {
            userAction = UserPushAction.APP_START_PUSH;
        } else if (appStartType == AppStartType.APP_RESUME_PUSH) {
            userAction = UserPushAction.APP_RESUME_PUSH;
        } else {
            return;
        }
        PushPayload payload = appStartType.getPushPayload();
        Integer pushId = null;
        // The push id is parsed as a decimal int: "42" becomes 42, while "abc" or "2147483648"
        // (past Integer.MAX_VALUE) throw NumberFormatException and leave pushId null, and the
        // event is still sent.
        if (payload != null && payload.getPushId() != null) {
            try {
                pushId = Integer.valueOf(payload.getPushId());
            } catch (NumberFormatException e) {
                pushId = null;
            }
        }
        // With no payload, the id, story and text are all null, but the event is still sent with
        // its push action.
        this.unityManager.trackPushNotificationEvent(new TDAPushNotificationModel(
                pushId,
                payload != null ? payload.getStoryId() : null,
                payload != null ? payload.getText() : null,
                userAction));
    }
}
