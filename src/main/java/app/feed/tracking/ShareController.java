/*
 * Opens the system share sheet for an article and records the share in analytics. prepareAndShare
 * derives the shared link and title from the article and calls shareArticle. shareArticle launches
 * a chooser whose picked target is reported through a broadcast IntentSender, stores a share
 * model, and sends an analytics event plus a share counter. The constructor subscribes a
 * ShareTargetObserver to the receiver's chosenComponent; the observer later reads the stored
 * shareStoryModel and reports the picked target. That subscription exists only when the activity
 * is a LifecycleOwner.
 */
package app.feed.tracking;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import app.di.analytics.LoginStateSyncer;
import app.analytics.FirebaseUnityTrackingManager;
import app.state.receiver.ApplicationStateReceiver;
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.model.analytics.FBTrackingEvent;
import ch.valneza.disco.model.analytics.FirebaseEventModel;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.sdk.model.data.ArticleContent;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel;
import ch.valneza.unity.ui.base.misc.extensions.StringExtensionKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class ShareController {
    public final Activity activity;
    public final FirebaseConfigValuesProvider configValuesProvider;
    public final LoginStateSyncer discoTDATracker;
    public final FirebaseUnityTrackingManager firebaseTracker;
    public final DiscoFirebaseEventsController firebaseEventsController;
    public final ApplicationStateReceiver shareReceiver;
    /**
     * The most recent share: overwritten by each shareArticle call, read by ShareTargetObserver
     * when a target is reported, and null until the first share.
     */
    public TDAShareStoryModel shareStoryModel;

    static {
        new Companion(null);
    }

    public ShareController(Activity activity_,
                           FirebaseConfigValuesProvider configValuesProvider_,
                           LoginStateSyncer discoTDATracker_,
                           FirebaseUnityTrackingManager firebaseTracker_,
                           DiscoFirebaseEventsController firebaseEventsController_,
                           ApplicationStateReceiver shareIntentBroadcastReceiver_) {
        this.activity = activity_;
        this.configValuesProvider = configValuesProvider_;
        this.discoTDATracker = discoTDATracker_;
        this.firebaseTracker = firebaseTracker_;
        this.firebaseEventsController = firebaseEventsController_;
        this.shareReceiver = shareIntentBroadcastReceiver_;
        LifecycleOwner owner_ = null;
        // If the activity is not a LifecycleOwner, no observer is registered, so chosen targets
        // are never reported for this controller.
        if(this.activity instanceof LifecycleOwner) {
            owner_ = (LifecycleOwner)this.activity;
        }
        if(owner_ != null ) {
            this.shareReceiver.chosenComponent.observe(owner_, new ShareTargetObserver(this));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * header may be null, in which case the subject is left out; otherwise it passes through
     * fromHtml so that markup becomes plain subject text. unityArticle may be null, which gives a
     * share model with a null id.
     */
    public final void shareArticle(String header_, String url_, UnityArticle unityArticle_, String articleBuiltUrl_, Integer authorizationStatus_) {
        Intent shareIntent_ = new Intent();
        shareIntent_.setAction("android.intent.action.SEND");
        if (header_ != null) {
            shareIntent_.putExtra("android.intent.extra.SUBJECT", String.valueOf(StringExtensionKt.fromHtml(header_)));
        }
        shareIntent_.putExtra("android.intent.extra.TEXT", url_);
        shareIntent_.setType("text/plain");
        // createChooser notifies this IntentSender with the chosen component once the user picks a
        // target; FLAG_UPDATE_CURRENT reuses a single PendingIntent across shares.
        Intent shareWithIntent_ = Intent.createChooser(shareIntent_,
                (CharSequence)null,
                PendingIntent.getBroadcast(this.activity,
                        11,
                        new Intent("shareIntentAction"),
                        PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        this.activity.startActivity(shareWithIntent_);

        String articleId_ = unityArticle_ == null ? null : unityArticle_.getId();
        // startActivity returns before the user picks a target, so this model is already in place
        // when the choice is reported; each share replaces the previous model.
        this.shareStoryModel = new TDAShareStoryModel(articleId_, articleBuiltUrl_, null);

        FirebaseUnityTrackingManager firebaseTracker_ = this.firebaseTracker;
        FirebaseEventModel eventModel_ = new FirebaseEventModel();
        // The event model is filled from the article first and then gets the base share
        // parameters: event name, label, source, the unprefixed article URL and its path.
        firebaseTracker_.getFirebaseTrackingEventUtils().populateArticleEvent(eventModel_, unityArticle_, authorizationStatus_);
        eventModel_.addBaseParams("share", "Share", "native", articleBuiltUrl_, firebaseTracker_.getFirebaseTrackingEventUtils().getArticleUrlPath(unityArticle_));
        FBTrackingEvent event_ = new FBTrackingEvent("share", new Bundle());
        firebaseTracker_.getTracker().trackEvent(event_, eventModel_);
        // Increments a separate named counter in addition to the event tracked above.
        this.firebaseEventsController.eventsTracker.trackCountableEvent("count_shares");
    }

    /**
     * unityArticle must not be null. The shared link is the configured share root followed by the
     * article's meta URL; Intrinsics.stringPlus turns a missing part into the text null, so root
     * null and URL "/a/1" give "null/a/1".
     */
    public final void prepareAndShare( UnityArticle unityArticle_, Integer authorizationStatus_) {
        RootURLs rootURLsModel_ = this.configValuesProvider.getRootURLsModel();
        String appBaseUrl_ = rootURLsModel_ == null ? null : rootURLsModel_.getShare();
        UnityArticle.Content contentModel_ = unityArticle_.getContent();
        UnityArticle.Meta urlMeta_ = contentModel_ == null ? null : contentModel_.getMeta();
        String url_ = urlMeta_ == null ? null : urlMeta_.getUrl();
        url_ = Intrinsics.stringPlus(appBaseUrl_, url_);
        UnityArticle.Content unityArticleContent_ = unityArticle_.getContent();
        UnityArticle.Article article_ = unityArticleContent_ == null ? null : unityArticleContent_.getArticle();
        String productTitle_ = article_ == null ? null : article_.getTitle();
        // Title fallback: an article object that exists but has no title gives null, while a
        // missing article falls back to the teaser's default title, with an empty title treated as
        // missing; any remaining null becomes "". For example, no article and teaser title "Vote"
        // give "Vote", so the header passed on is never null.
        if(productTitle_ == null) {
            UnityArticle.Content unityArticleContent2_ = unityArticle_.getContent();
            UnityArticle.Article unityArticleModel_ =
                    unityArticleContent2_ == null ? null : unityArticleContent2_.getArticle();
            if (unityArticleModel_ == null) {
                UnityArticle.Content unityArticleContent3_ = unityArticle_.getContent();
                UnityArticle.Meta metaModel_ =
                        unityArticleContent3_ == null ? null : unityArticleContent3_.getMeta();
                UnityArticle.MetaTeaser teaserModel_ =
                        metaModel_ == null ? null : metaModel_.getTeaser();
                ArticleContent defaultArticleContent_ = teaserModel_ == null ? null : teaserModel_.getDefault();
                String defaultArticleTitle_ = defaultArticleContent_ == null ? null : defaultArticleContent_.getTitle();

                Boolean isEmpty_ = defaultArticleTitle_ == null ? null : defaultArticleTitle_.length() == 0;

                if(Intrinsics.areEqual(isEmpty_ , true)) {
                    productTitle_ = null;
                } else {
                    productTitle_ = defaultArticleTitle_;
                }

            } else {
                productTitle_ = null;
            }
            productTitle_ = productTitle_ == null ? "" : productTitle_;
        }

        UnityArticle.Content contentModel2_ = unityArticle_.getContent();
        UnityArticle.Meta meta_ = contentModel2_ == null ? null : contentModel2_.getMeta();
        // The unprefixed meta URL goes to tracking and to the share model, while the prefixed url
        // goes into the shared text.
        String articleBuiltUrl_ = meta_ == null ? null : meta_.getUrl();
        shareArticle(productTitle_, url_, unityArticle_, articleBuiltUrl_, authorizationStatus_);
    }
}
