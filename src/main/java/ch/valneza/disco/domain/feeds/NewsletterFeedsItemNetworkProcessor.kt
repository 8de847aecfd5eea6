/*
 * Loads newsletter descriptions and handles newsletter sign-up for the disco feed. loadFeed puts a
 * null entry for the id into cachedElements, then fetches the newsletter from the configured URL
 * plus the id on GlobalScope, and either stores the model or removes the entry.
 * createDiscoFeedElements turns a stored model into one DiscoNewsletterItem. sendUserStatus posts
 * a subscription and reports the outcome through statusListener, and updateItemStatus takes those
 * same values to replace the matching item in a feed list.
 */
package ch.valneza.disco.domain.feeds

import app.analytics.FirebaseUnityTrackingManager
import app.feed.AbstractStubFeedProcessor
import ch.valneza.disco.R
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.data.NewsLetterModel
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.misc.string.StringProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsletterFeedsItemNetworkProcessor(
    private val discoApiRepository: DiscoApiRepository,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val stringProvider: StringProvider,
    private val firebaseEventsTracker: FirebaseUnityTrackingManager
) : AbstractStubFeedProcessor<NewsLetterModel>() {

  /**
   * Called from a background coroutine with the newsletter id, a localized message, the email and
   * the outcome; it is not called when no subscription URL is configured.
   */
  var statusListener : ((id: String, resultText: String, email: String, newsletterRequestStatus: NewsletterRequestStatus) -> Unit)?
      = null

  override fun getFeedId(): String = "nl-"

  override fun loadFeed(id: String) {
    // The null entry stays until the request finishes; it is removed when no URL is configured or
    // no result comes back.
    cachedElements.put(id, null)
    GlobalScope.launch {
      val baseUrl = firebaseConfigValuesProvider.getNewsLetterUrl()
      if (baseUrl == null) {
        synchronized(cachedElements) {
          cachedElements.remove(id)
        }
        return@launch
      }

      // The id is appended directly, with no separator added.
      val requestUrl = baseUrl + id
      val result = discoApiRepository.requestNewsletter(requestUrl)
      Timber.d("EDL $baseUrl$id")

      if (result == null) {
        synchronized(cachedElements) {
          cachedElements.remove(id)
        }
      }
      result?.let {
        synchronized(cachedElements) {
          cachedElements.put(id, it)
        }
        loadErrorCallback?.invoke(id)
      }
    }
  }


  override fun createDiscoFeedElements(element: NewsLetterModel): List<DiscoFeedItem> {
    // A missing title or description becomes an empty string; the image URL is the configured
    // image base followed by imageId.
    val newsletter = DiscoNewsletterItem(
        id = element.identifier,
        title = element.title ?: "",
        description = element.description ?: "",
        imageUrl = "${firebaseConfigValuesProvider.getNewsLetterImageUrl()}${element.imageId}"
    )

    return listOf(newsletter)
  }


  //Search the item by ID and update status
  fun updateItemStatus(
      list: MutableList<DiscoFeedItem>,
      id: String,
      resultText: String,
      email: String,
      newsletterRequestStatus: NewsletterRequestStatus
  ) {
    // Only the first newsletter item with this id is replaced, at the same index, by a copy
    // carrying the new status; if none matches, the list is unchanged.
    val findItem = list.find { item ->
      item is DiscoNewsletterItem && item.id == id
    }

    (findItem as? DiscoNewsletterItem)?.also { item ->
      val changedItem =
          item.copy(
              newsletterStatus = newsletterRequestStatus,
              responseText = resultText,
              email = email
          )
      val position = list.indexOf(item)
      list.remove(item)
      list.add(position, changedItem)
    }
  }


  fun sendUserStatus(email: String, newsletterId: String, title: String) {
    //track firebase event
    val baseParams = FirebaseEventModel().apply {
      addBaseParams(eventName = "newsletter", category = "Newsletter",
          action = "sign_up", label = title)
    }

   // The sign-up event is tracked before the request, so it is recorded even when no subscription
   // URL exists or the request fails.
   firebaseEventsTracker.tracker.trackEvent(FBTrackingEvent("newsletter"), baseParams)

    GlobalScope.launch {
      val baseUrl = firebaseConfigValuesProvider.getNewsLetterSubscriptionUrl() ?: return@launch
      val requestUrl = baseUrl + newsletterId
      val response = discoApiRepository.subscribeNewsletter(requestUrl, email)
      var resultText = stringProvider.getString(R.string.NewsletterUnknownError)
      var newsletterRequestStatus = NewsletterRequestStatus.ERROR

      // Any response other than these three codes keeps the unknown-error text, and every code but
      // 200 reports ERROR; for example, 422 gives the request-error text with ERROR.
      when(response) {
        200 -> {
          resultText = stringProvider.getString(R.string.NewsletterSuccessResponse)
          newsletterRequestStatus = NewsletterRequestStatus.SUCCESS
        }
        422 -> {
          resultText = stringProvider.getString(R.string.NewsletterRequestError)
        }
        404 -> {
          resultText = stringProvider.getString(R.string.NewsletterIdError)
        }
      }

      statusListener?.invoke(newsletterId, resultText, email, newsletterRequestStatus)
    }
  }

}
