/*
 * Builds the most-popular feed section from a MostPopularMapObject fetched over the network and
 * cached in cachedElements under the feed id. loadFeed fetches and caches the object, invokes
 * loadErrorCallback with that id, and then starts a coroutine that watches the read state of the
 * displayed articles. createDiscoFeedElements turns the cached object into a stub section item
 * followed by a header and up to three teasers for each enabled section, and stores that list in
 * currentItems. The read-state watcher and replaceStubElements both rely on currentItems, so they
 * see the list from the most recent build. headerExpandStates decides which sections show their
 * teasers.
 */
package ch.valneza.disco.domain.feeds

import android.net.Uri
import app.feed.AbstractStubFeedProcessor
import app.feed.FeedDependencies
import app.feed2.transformArticleTeaserToSingleUIModel
import ch.valneza.disco.R
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoMostPopularHeader
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.disco.model.data.MostPopularMapObject
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class MostReadFeedsItemsNetworkProcessor(
    private val apiRepository: DiscoApiRepository,
    val configValuesProvider: FirebaseConfigValuesProvider,
    private val paywallUtils: PaywallUtils,
    private val dataConfig: UnityDataConfig,
    private val parametersProvider: FeedDependencies,
    private val stringsProvider: StringProvider,
    private val articleActivityRepository: ArticleActivityRepository
) : AbstractStubFeedProcessor<MostPopularMapObject>() {

    /**
     * Keyed by the section keys passed to addSectionItems; only "most_read" starts expanded, and a
     * key missing from the map counts as collapsed.
     */
    val headerExpandStates: MutableMap<String, Boolean> =
        mutableMapOf("most_read" to true, "most_commented" to false, "most_shared" to false)
    /**
     * Written by createDiscoFeedElements; read on the IO dispatcher in observeReadStateUpdates and
     * in replaceStubElements.
     */
    private var currentItems: List<DiscoFeedItem> = arrayListOf()

    /**
     * Starts as a job so that the first cancel in observeReadStateUpdates has a target.
     */
    private var observeJob: Job = SupervisorJob()

    /**
     * Uses the same take(3) as createDiscoFeedElements, so the watched ids match the displayed
     * teasers; the set drops ids that appear in more than one section.
     */
    private fun fillListForObject(obj: MostPopularMapObject, set: MutableSet<String>) {
        obj.mostCommented?.content?.elements?.take(3)?.let { set.addAll(it.map { it.id }) }
        obj.mostRead?.content?.elements?.take(3)?.let { set.addAll(it.map { it.id }) }
        obj.mostShared?.content?.elements?.take(3)?.let { set.addAll(it.map { it.id }) }
    }

    private fun observeReadStateUpdates(obj: MostPopularMapObject) {
        // Cancelling first keeps at most one watcher running, for the most recently loaded object.
        observeJob.cancel()
        observeJob = SupervisorJob()

        // The field is then replaced by the launched child job, so the next call cancels this
        // coroutine.
        observeJob = CoroutineScope(Dispatchers.IO + observeJob).launch {
            val set = mutableSetOf<String>()
            fillListForObject(obj, set)

            // With no ids there is nothing to observe, and the coroutine ends at once.
            if (set.isNotEmpty()) {
                var skip = true
                articleActivityRepository
                    .getArticleState(set)
                    .collect {
                        // the first emission is the current state, only later changes trigger a refresh
                        if (skip) {
                            skip = false
                            return@collect
                        }
                        // Every id in the emitted list is treated as read.
                        val readIds = it.map { it.id }

                        for (item in currentItems) {
                            if (item is UIArticleTeaserModel) {
                                // For example, a teaser built with isRead false whose id now
                                // appears in readIds invokes the callback; each mismatching item
                                // invokes it once, so two mismatches invoke it twice.
                                if ((!item.isRead && readIds.contains(item.id)) || (item.isRead && !readIds.contains(item.id)))
                                    loadErrorCallback?.invoke("most-popular")
                            }
                        }
                    }
            }
        }
    }

    override fun loadFeed(id: String) {
        // The entry holds null while the request runs, is removed if there is no URL or no
        // response, and holds the object on success.
        cachedElements[id] = null

        // This launch is not tied to observeJob, so cancelling the watcher does not cancel a load
        // in progress.
        GlobalScope.launch {
            val urlString = configValuesProvider.getMostPopularUrl()

            if (urlString == null) {
                synchronized(cachedElements) {
                    cachedElements.remove(id)
                }
                return@launch
            }

            Timber.d("MRF load for id $id")

            // nrecs is 3, the same count that take(3) keeps for each section.
            val myUriBuilder: Uri.Builder = Uri.parse(urlString).buildUpon()
                .appendQueryParameter("userid", paywallUtils.userId)
                .appendQueryParameter("tenantid", dataConfig.tenantId.toString())
                .appendQueryParameter("nrecs", "3")
            val url = myUriBuilder.toString()

            Timber.d("MRF load for $url")

            val mostPopularObj = apiRepository.requestMostPopularObject(url)

            if (mostPopularObj == null) {
                synchronized(cachedElements) {
                    cachedElements.remove(id)
                }
            }

            if (mostPopularObj != null) {
                synchronized(cachedElements) { cachedElements[id] = mostPopularObj }
                // The callback runs only after the object is stored, and the watcher starts after
                // that.
                loadErrorCallback?.invoke(id)
                observeReadStateUpdates(mostPopularObj)
            }
        }
    }

    override fun getFeedId(): String = "most-popular"

    override fun replaceStubElements(list: MutableList<DiscoFeedItem>) {
        // Checked before the super call, so it reflects the list as passed in.
        val hasMostRead = list.any { it is DiscoMostPopularHeader }
        super.replaceStubElements(list)

        if (hasMostRead && currentItems.isNotEmpty()) {
            // The first previously built item marks the position; the rest of currentItems are
            // removed, and that index is passed to replaceStubElement.
            val stubElementIndex = list.indexOf(currentItems[0])
            if (list.size > 1) {
                list.removeAll(currentItems.subList(1, currentItems.size))
            }
            replaceStubElement(stubElementIndex, "most-popular", list)
        }
    }

    override fun createDiscoFeedElements(element: MostPopularMapObject): List<DiscoFeedItem> {
        val resultList = ArrayList<DiscoFeedItem>()

        // When present, the stub section item comes before all headers.
        val stupElement: UISectionItem? = sectionItems["most-popular"]
        val mostRead = configValuesProvider.getMostPopularConfig()

        if (stupElement != null) {
            resultList.add(stupElement)
        }

        // If no config is returned, all three sections are enabled.
        val mostReadEnabled =
            mostRead == null || mostRead.isMostReadEnabled
        val mostCommentedEnabled =
            mostRead == null || mostRead.isMostCommentedEnabled
        val mostSharedEnabled =
            mostRead == null || mostRead.isMostSharedEnabled

        if (mostReadEnabled)
            addSectionItems(
                element.mostRead?.content?.elements?.take(3),
                "most_read",
                stringsProvider.getString(R.string.MostRead),
                resultList
            )
        if (mostCommentedEnabled)
            addSectionItems(
                element.mostCommented?.content?.elements?.take(3),
                "most_commented",
                stringsProvider.getString(R.string.MostCommented),
                resultList
            )
        if (mostSharedEnabled)
            addSectionItems(
                element.mostShared?.content?.elements?.take(3),
                "most_shared",
                stringsProvider.getString(R.string.MostShared),
                resultList
            )

        currentItems = resultList
        return resultList
    }

    private fun addSectionItems(
        list: List<ArticleItem>?,
        key: String,
        title: String,
        resultList: MutableList<DiscoFeedItem>
    ) {
        // Positions are 1-based, so the third article gets position 3.
        val elements = list?.mapIndexed { index, it ->
            val t = it.toArticleTeaser()
            val state = articleActivityRepository.getArticleState(it.id)
            t.readAt = state?.readAt
            val uiItem = t.transformArticleTeaserToSingleUIModel(parametersProvider)
            uiItem.position = index + 1
            uiItem.cellType = "most-popular"
            uiItem.isImageHidden = true
            uiItem.articleType = null
            uiItem.comments = ""
            uiItem.isFocus = false
            uiItem
        } ?: emptyList()

        // The header is added even when the section has no articles; its teasers are added only
        // when the section is expanded.
        val expanded = headerExpandStates[key] ?: false
        resultList.add(DiscoMostPopularHeader(title, expanded, key))

        if (expanded) {
            if (elements.isNotEmpty()) {
                // Only the last teaser of an expanded, non-empty section is marked.
                elements[elements.count() - 1].isLastMostPopular = true
            }
            resultList.addAll(elements)
        }
    }
}
