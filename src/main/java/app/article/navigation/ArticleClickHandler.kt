/*
 * Routes a tapped feed item by its runtime type. Article teasers go to the story detail screen or
 * the in-app browser. Section, newsticker and category buttons send a MenuScreenSharedModel to the
 * listeners registered in ScreenSharedModelManager. Embed teasers open their call-to-action link.
 * openArticleTeaser is the shared path for plain and embedded article teasers: it checks the
 * linked element type first, then the paywall and network state, before it navigates. Each
 * broadcast runs while holding the manager's lock, so pruning and iterating its listener list
 * cannot interleave with other code that locks the manager the same way.
 */
package app.article.navigation

import androidx.appcompat.app.AlertDialog

import ch.valneza.disco.R
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.model.DiscoCategoryButtonModel
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.NewstickerButtonItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.sdk.model.domain.tda.TDAOpenVideoTrackModel
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository

import app.dialog.LoadingDialogController
import app.feed2.LinkedElementUtils
import app.navigation3.TopAppNavigator
import app.navigation3.TopNavigatorController

/**
 * Handle `open news article` actions
 *
 */
class ArticleClickHandler(
    val topNavigatorController: TopNavigatorController,
    private val screenSharedModelManager: ScreenSharedModelManager,
    private val discoAppWebNavigator: TopAppNavigator,
    var paywallManager: PaywallManager,
    var networkUtils: NetworkUtils,
    var dialogHelper: LoadingDialogController,
    var userStatusProvider: UserStatusProvider,
    private val articleActivityRepository: ArticleActivityRepository,
    private val paywallConfig: PaywallConfig,
) {
    /**
     * Types not matched by the when fall to the empty else branch, so the click is ignored.
     * videoTrackModel is not read here.
     */
    fun onStoryClicked(
        article: DiscoFeedItem,
        screenName: String?,
        storyTrackModel: UnityStoryTrackModel? = null,
        videoTrackModel: TDAOpenVideoTrackModel? = null
    ) {
        when (article) {
            is UIArticleTeaserModel -> openArticleTeaser(article, storyTrackModel, screenName)
            is UISectionItem -> {
                val category = article.categoryItem
                when {
                    // A pointer category takes precedence over the section's own categoryItem.
                    // Listeners then receive a new DomainCategoryItem built only from the
                    // section's fullUrlPath. If pointerCategoryID and categoryItem are both null,
                    // nothing is sent.
                    article.sectionModel.pointerCategoryID != null -> {

                        val updateModel = MenuScreenSharedModel(
                            categoryItem = DomainCategoryItem(
                                fullUrlPath = article.sectionModel.fullUrlPath
                            )
                        )

                        synchronized(screenSharedModelManager) {
                            // drop listeners that have already been collected
                            screenSharedModelManager.listeners.removeAll { it.get() == null }
                            // Only listeners whose modelType equals MenuScreenSharedModel's class
                            // get the update. filter returns a new list, so receiveUpdate runs
                            // over a snapshot while the lock is still held.
                            screenSharedModelManager.listeners.filter {
                                it.get()?.modelType == updateModel::class.java
                            }
                                .forEach { listener ->
                                    listener.get()?.receiveUpdate(updateModel)
                                }
                        }
                    }
                    // This is the fallback when the section has no pointer category: its own
                    // category item is passed on unchanged.
                    category != null -> {

                        val updateModel = MenuScreenSharedModel(
                            categoryItem = category
                        )

                        synchronized(screenSharedModelManager) {
                            screenSharedModelManager.listeners.removeAll { it.get() == null }
                            screenSharedModelManager.listeners.filter {
                                it.get()?.modelType == updateModel::class.java
                            }
                                .forEach { listener ->
                                    listener.get()?.receiveUpdate(updateModel)
                                }
                        }
                    }
                }
            }
            is NewstickerButtonItem -> {

                // Newsticker buttons send their category the same way sections do, with no pointer
                // check.
                val updateModel = MenuScreenSharedModel(
                    categoryItem = article.categoryItem
                )

                synchronized(screenSharedModelManager) {
                    screenSharedModelManager.listeners.removeAll { it.get() == null }
                    screenSharedModelManager.listeners.filter {
                        it.get()?.modelType == updateModel::class.java
                    }
                        .forEach { listener ->
                            listener.get()?.receiveUpdate(updateModel)
                        }
                }
            }

            is DiscoCategoryButtonModel -> {

                // Category buttons use the same broadcast as newsticker buttons.
                val updateModel = MenuScreenSharedModel(
                    categoryItem = article.categoryItem
                )

                synchronized(screenSharedModelManager) {
                    screenSharedModelManager.listeners.removeAll { it.get() == null }
                    screenSharedModelManager.listeners.filter {
                        it.get()?.modelType == updateModel::class.java
                    }
                        .forEach { listener ->
                            listener.get()?.receiveUpdate(updateModel)
                        }
                }
            }

            is DiscoEmbedTeaser -> {

                // takeIf drops a null or empty link, so the internal browser opens only for a
                // non-empty ctaButtonLink.
                article.ctaButtonLink.takeIf { !it.isNullOrEmpty() }?.apply {
                    discoAppWebNavigator.openInternalBrowser(this)
                }
            }

            is DiscoUIArticleEmbedTeaser -> {
                // The embedded article opens like a normal teaser. If a tracking model is given,
                // it is copied with storyId replaced by the embedded article's id, so tracking
                // refers to the inner story.
                openArticleTeaser(
                    article.articleElement,
                    storyTrackModel?.copy(storyId = article.articleElement.id),
                    screenName
                )
            }

            else -> {}
        }
    }

    fun openArticleTeaser(
        model: UIArticleTeaserModel,
        storyTrackModel: UnityStoryTrackModel?,
        screenName: String?
    ) {
        val hasRelatedUrl = model.linkedElement.type == "links"
        if (hasRelatedUrl) {
            // A "links" element without a URL returns here: nothing opens and the article is not
            // marked read, even when it would have opened in the story screen.
            val url = model.linkedElement.content?.url ?: return
            // With openInNewWindow true, the article is marked read (only when it has an id) and
            // the URL opens in the internal browser. Otherwise the story detail screen opens.
            if (model.linkedElement.content?.openInNewWindow == true) {
                model.id?.let { articleActivityRepository.onArticleRead(articleId = it) }
                discoAppWebNavigator.openInternalBrowser(
                    url = url
                )

            } else {
                // previousScreenName falls back to an empty string when no screen name is given.
                topNavigatorController.openStoryDetails(
                    storyId = model.id,
                    categoryId = model.linkedElement.feed,
                    model = storyTrackModel,
                    previousScreenName = screenName ?: "",
                    settings = model.toActivityMetaData()
                )
            }
        } else {
            // The offline dialog shows only when all five conditions hold: the story is locked,
            // the paywall is enabled, there is no network, and the user has neither in-app access
            // nor a web subscription. For example, a web subscriber who taps a locked story while
            // offline skips the dialog and navigates normally.
            if (LinkedElementUtils.isLocked(model.linkedElement) &&
                    paywallConfig.isPaywallNotDisabled() &&
                    !networkUtils.isNetworkAvailable() &&
                    !userStatusProvider.isHaveInAppAccess &&
                    !userStatusProvider.isUserWebSubscriber
            ) {
                // The alert cannot be cancelled and has a single OK button whose null listener
                // just dismisses it. No navigation follows.
                AlertDialog.Builder(dialogHelper.activity)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.ABO_plus_OfflineMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.OK, null)
                    .show()
            } else {
                // The paywall manager records the current story before the detail screen opens.
                // This also happens for unlocked stories and for locked stories while online.
                paywallManager.setCurrentStory(model.linkedElement)

                topNavigatorController.openStoryDetails(
                    storyId = model.id,
                    categoryId = model.linkedElement.feed,
                    model = storyTrackModel,
                    previousScreenName = screenName ?: "",
                    settings = model.toActivityMetaData()
                )
            }
        }
    }
}
