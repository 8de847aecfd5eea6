/*
 * Fetches an embed for a feed id in the background and maps a cached result to one teaser feed
 * item. loadFeed marks the id with a null entry in cachedElements, then on GlobalScope builds the
 * request URL from the configured embed base plus the id; a missing base or failed request removes
 * the entry, otherwise the model is stored. createDiscoFeedElements later wraps a stored
 * EmbedsModel with the cached iframe template.
 */
package ch.valneza.disco.domain.feeds

import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.data.EmbedsModel
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import app.feed.AbstractStubFeedProcessor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("SpellCheckingInspection")
class EmbedsFeedsItemNetworkProcessor(
    private val discoApiRepository: DiscoApiRepository,
    private val assetsDataManager: AssetsDataManager,
    private val unityFBConfigValuesProvider: FirebaseConfigValuesProvider
) : AbstractStubFeedProcessor<EmbedsModel>() {

    private companion object {
        private const val TOP_FEED_ID = "embed-"
    }

    override fun loadFeed(id: String) {
        // The null entry marks the id as pending while the coroutine runs.
        cachedElements[id] = null

        GlobalScope.launch {
            val edl = unityFBConfigValuesProvider.embedUrl

            if (edl == null) {
                synchronized(cachedElements) {
                    cachedElements.remove(id)
                }
                return@launch
            }

            // The id is appended to the base with no separator, so a base ending in "/" and id
            // "42" requests the base followed by "42".
            val requestedEmbeds = discoApiRepository.requestEmbeds(edl + id)
            Timber.d("EDL $edl$id")
            // On failure the pending entry is dropped rather than left as null.
            if (requestedEmbeds == null) {
                synchronized(cachedElements) {
                    cachedElements.remove(id)
                }
            }


            // let runs only for a non-null result, so the callback below fires only after the
            // model is stored.
            requestedEmbeds?.let {
                synchronized(cachedElements) {
                    cachedElements[id] = it
                }
                loadErrorCallback?.invoke(id)
            }
        }
    }

    override fun createDiscoFeedElements(element: EmbedsModel): List<DiscoFeedItem> {
        val embed = element

        val iframeTemplateString =
            assetsDataManager.getValueFromCache("article_teaser_iframe_template.html")

        // Each model always yields exactly one item.
        return listOf(
            DiscoEmbedTeaser(
                linkedElement = ExternalLinkTeaser(
                    webTemplate = iframeTemplateString,
                    embedUrl = embed.url,
                    embedHeight = embed.mobileHeight?.toString() ?: null
                ),
                title = embed.title,
                description = embed.description,
                ctaButtonText = embed.ctaButtonText,
                ctaButtonLink = embed.ctaLink,
                marginBottomSize = embed.marginBottomSize
            )
        )
    }

    /**
     * Returns the constant prefix, not an id passed to loadFeed.
     */
    override fun getFeedId(): String = TOP_FEED_ID
}
