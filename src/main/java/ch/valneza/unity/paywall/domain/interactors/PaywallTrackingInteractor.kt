/*
 * Builds a pageview tracking payload for paywall events, posts it to a tracking endpoint and turns
 * the JSON reply into a TrackResult. trackEvent checks the tracking id and config gates, builds
 * the body with createJsonObject, wraps the service call in a SimpleNetworkBoundResource and maps
 * each emitted Resource through getTrackResult. Parsing the reply also writes the web-subscriber
 * and ad-free flags into the shared PaywallUtils. trackCategory and trackStory both lead into
 * trackEvent.
 */
package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.data.remote.network.SimpleNetworkBoundResource
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.disco.base.misc.logger.DiscoFileLogger
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitysdk.data.repository.extensions.map
import ch.valneza.unitysdk.data.repository.util.Resource

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import org.json.JSONObject

public class PaywallTrackingInteractor(
    internal val paywallService: PaywallService,
    private val paywallUtils: PaywallUtils,
    private val paywallConfig: PaywallConfig,
    private val endpointConfigUtils: EndpointConfigUtils
) {
    /**
     * content_id and cms_id both carry the same contentId, and both are left out when it is null
     * or empty.
     */
    private fun createJsonObject(paywallTrackingModel: PaywallTrackingModel): JsonObject {
        var channel: String
        val jsonObject = JsonObject()
        jsonObject.addProperty("action", "pageview")
        jsonObject.addProperty("origin", "app")
        jsonObject.addProperty("service_id", paywallConfig.getPaywallTrackServiceID())
        jsonObject.addProperty("doc_type", paywallTrackingModel.docType)
        val contentId = paywallTrackingModel.contentId
        if (!contentId.isNullOrEmpty()) {
            jsonObject.addProperty(
                "content_id",
                paywallTrackingModel.contentId
            )
            jsonObject.addProperty("cms_id", paywallTrackingModel.contentId)
        }
        @Suppress("SENSELESS_COMPARISON")
        if (paywallUtils.sessionId != null && !paywallUtils.sessionId.isEmpty()) {
            jsonObject.addProperty("session_id", paywallUtils.sessionId)
        }
        @Suppress("SENSELESS_COMPARISON")
        if (paywallTrackingModel.channel != null && !paywallTrackingModel.channel.isEmpty()) {
            // Only the first path segment becomes channel, e.g. "news/politik" gives channel
            // "news".
            val split: List<String> =
                paywallTrackingModel.channel.split("/")
            if (split.isNotEmpty()) {
                channel = split[0]
                jsonObject.addProperty("channel", channel)
            }
        }
        val webSiteUrl = endpointConfigUtils.webSiteUrl
        // Section pages get a heading instead of sub_channel; "startfeed" drops the contentId
        // prefix. Other types with a non-empty channel send the whole string as sub_channel, e.g.
        // "news/politik", next to channel "news".
        if (paywallTrackingModel.type == "section") {
            if (paywallTrackingModel.channel == "startfeed") {
                jsonObject.addProperty(
                    "heading",
                    webSiteUrl + ": Nichts verpassen"
                )
            } else {
                jsonObject.addProperty(
                    "heading",
                    paywallTrackingModel.contentId.toString() + " - " + webSiteUrl + ": Nichts verpassen"
                )
            }
        } else if (paywallTrackingModel.channel != null && paywallTrackingModel.channel.isNotEmpty()) {
            jsonObject.addProperty("sub_channel", paywallTrackingModel.channel)
        }
        return jsonObject
    }

    /**
     * Returns null only for a null body; any parse failure, such as a missing "data" object or
     * "type" string, yields an empty TrackResult instead.
     */
    internal fun getTrackResult(string: String?): TrackResult? {
        if (string == null) return null
        try {
            val type = JSONObject(string).getJSONObject("data")

            // get web subscription status
            setWebSubscriberStatus(type)

            // get ad free status
            setIsAdFreeSubscription(type)
            val trackResult = TrackResult()
            val paywallType = type.getString("type")

            // store tracking response
            val trackingResponse = JSONObject().put("tracking_response", type)
            trackResult.trackingResponse = trackingResponse.toString()
            // A reminder also needs integer max_count and count, or the catch returns an empty
            // result; types other than reminder and overlay leave paywallType unset.
            if ("reminder" == paywallType) {
                trackResult.paywallType = paywallType
                trackResult.maxCount = type.getInt("max_count")
                trackResult.count = type.getInt("count")
            } else if ("overlay" == paywallType) {
                trackResult.paywallType = paywallType
            }
            return trackResult
        } catch (e: Throwable) {
            e.printStackTrace()
            return TrackResult()
        }
    }

    /**
     * Ad-free is true only when action_groups.cms_snippet.parameters has "ad_free" as its first
     * element; any missing level or other value stores false.
     */
    private fun setIsAdFreeSubscription(type: JSONObject) {
        val actionGroups = type.optJSONObject("action_groups")
        val cmsSnippet = actionGroups?.optJSONObject("cms_snippet")
        val parameters = cmsSnippet?.optJSONArray("parameters")
        if ((parameters?.length() ?: 0) > 0) {
            // A non-string first element fails this cast, and the exception reaches the catch in
            // getTrackResult.
            val adFree = parameters?.get(0) as String?
            if (adFree.isNullOrEmpty().not() && "ad_free" == adFree) {
                DiscoFileLogger.appendLog("PaywallTrackingInteractor.setIsAdFreeSubscription(): setIsAdFreeSubscription=true")
                paywallUtils.setIsAdFreeSubscription(true)
                return
            }
        }
        DiscoFileLogger.appendLog("PaywallTrackingInteractor.setIsAdFreeSubscription(): setIsAdFreeSubscription=false")
        paywallUtils.setIsAdFreeSubscription(false)
    }

    /**
     * A present, non-empty product_ids array stores true; an empty or absent one stores false.
     */
    private fun setWebSubscriberStatus(type: JSONObject) {
        val optJSONArray = type.optJSONArray("product_ids")
        optJSONArray?.run {
            DiscoFileLogger.appendLog("PaywallTrackingInteractor.setWebSubscriberStatus(): setWebSubscriberStatus=" + (length() != 0))
            paywallUtils.setWebSubscriberStatus(length() != 0)
        } ?: kotlin.run {
            DiscoFileLogger.appendLog("PaywallTrackingInteractor.setWebSubscriberStatus(): setWebSubscriberStatus=false")
            paywallUtils.setWebSubscriberStatus(false)
        }
    }


    /**
     * Passes "section" as both trailing model arguments, so the payload gets the heading branch in
     * createJsonObject.
     */
    suspend fun trackCategory(contentId: String?, channel: String?) =
        trackEvent(PaywallTrackingModel(contentId, channel, "section", "section"))


    suspend fun trackEvent(
        paywallTrackingModel: PaywallTrackingModel
    ): Flow<Resource<TrackResult>> {

        val trackingId = paywallUtils.paywallTrackingId

        // When any gate fails, the returned flow emits a single error and makes no network call.
        if (Strings.isEmpty(trackingId)
            || paywallConfig.isPaywallDisabled()
            || !paywallConfig.isPaywallSupportTarget()
            || Strings.isEmpty(PaywallConfig.PAYWALL_TRACK_EVENT_URL)
        ) {
            return flow {
                emit(
                    Resource.error(
                        IllegalStateException("trackingId is Empty"),
                        null
                    )
                )
            }
        }

        val endpointUrl = PaywallConfig.PAYWALL_TRACK_EVENT_URL
        // The endpoint URL is a format string, and the tracking id fills its placeholder.
        val url = String.format(endpointUrl, trackingId)
        val jsonObject = createJsonObject(paywallTrackingModel)

        DiscoFileLogger.appendLog("PaywallTrackingInteractor.trackEvent(): jsonObject=$jsonObject")


        // This check runs after the payload is built and logged, so a rejected event still leaves
        // a log entry.
        if (paywallTrackingModel.docType.isNullOrEmpty()) {
            return flow {
                emit(
                    Resource.error(
                        IllegalStateException("docType is Empty"),
                        null
                    )
                )
            }
        }

        // Nothing is sent until the returned flow is collected; the response body is read into a
        // string.
        val resource = object : SimpleNetworkBoundResource<String?>() {
            override suspend fun createCallAsync(): String? {
                val responseBody = paywallService.paywallTrackOperation(url, jsonObject)
                return responseBody?.string()
            }
        }

        // Every emitted status, loading and error included, passes its data through
        // getTrackResult, so null data gives a null result.
        return resource.build().asFlow().map { res ->
            Resource(res.status, getTrackResult(res.data), res.error)
        }
    }

    /**
     * Forwards the caller's model unchanged.
     */
    suspend fun trackStory(paywallTrackingModel: PaywallTrackingModel) =
        trackEvent(paywallTrackingModel)
}
