/*
 * Declares article interaction callbacks with default bodies, so implementers override only what
 * they need; the defaults do nothing or return false or null.
 */
package ch.valneza.unitystory.misc.events

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.local.StoryCommunityStatus

/**
 * Interface class for article events
 */
interface UnityArticleEventsHandler {
    fun openImage(image: Image?) {}
    fun openWebsiteUrl(external: Boolean, url: String?, feedWebView: Boolean? = false, article: UnityArticle? = null) {}
    fun playVideo(videoFeedUrl: String?, showAds: Boolean = true) {}
    /**
     * The default reports true to inlineCallback immediately, without playing anything.
     */
    fun playVideoById(inlineCallback: (Boolean) -> Unit, videoId: String?, showAds: Boolean = true, categoryName: String?) {
        inlineCallback(true)
    }

    fun isUserLoggedIn(): Boolean = false
    fun openTagScreen(name: String, feed: String) {}
    fun openLoginScreen() {}
    fun openCommentsPage(url: String) {}
    fun openSlideShow() {}
    fun downloadFile(url: String): Boolean = false
    /**
     * Returns null by default, so callers must handle a missing community data stream.
     */
    fun getArticleCommunityData(article: UnityArticle): LiveData<StoryCommunityStatus>? = null
    fun setRelatedArticleAdapter(recyclerView: RecyclerView) {}
}
