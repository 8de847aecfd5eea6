/*
 * Registers the device with a paywall tracking endpoint and keeps the tracking id it returns.
 * trackDevice posts the JSON body from a GlobalScope coroutine through a
 * SimpleNetworkBoundResource and collects the resulting Resource stream. On success, handleResult
 * parses tracking_id, writes it to cookies and to PaywallUtils, and passes the stored id to the
 * callback. Request failures, and successes with no body, reach the callback as onError.
 */
package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.data.remote.network.SimpleNetworkBoundResource
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unitysdk.data.repository.util.Resource.Status
import com.google.gson.JsonObject
import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class DeviceTrackingInteractor(
    val paywallService: PaywallService,
    val cookiesUtils: CookiesUtils,
    val paywallUtils: PaywallUtils,
    val dispatchers: CoroutineDispatchers,
    val paywallConfig: PaywallConfig
) {

    fun trackDevice(jsonObject: JsonObject, callback: UniversalCallback<String>?) {
        val url = PaywallConfig.PAYWALL_TRACKING_REGISTRATION_URL

        // When the config is not a paywall support target, or the registration URL is empty, the
        // method returns without any request and without calling the callback.
        if (!paywallConfig.isPaywallSupportTarget() || Strings.isEmpty(url)) return

        GlobalScope.launch {
            object : SimpleNetworkBoundResource<String?>() {
                /**
                 * Returns the raw response body as a string, or null when the service gives no
                 * body.
                 */
                override suspend fun createCallAsync(): String? =
                    paywallService.trackDevice(url, jsonObject)?.string()
            }.build().asFlow()
                .onEach {
                    // Only SUCCESS and ERROR reach the callback, and other statuses are ignored. A
                    // SUCCESS whose data is null is reported as an error.
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { data ->
                                handleResult(data, callback)
                            } ?: callback?.onError()
                        }
                        Status.ERROR -> {
                            Timber.d(it.error)
                            callback?.onError()
                        }
                        else -> {}
                    }
                }.flowOn(dispatchers.uiContext)
                .collect()
        }
    }

    private fun handleResult(data: String, callback: UniversalCallback<String>?) {
        try {
            JSONObject(data).getString("tracking_id").let {
                cookiesUtils.setTrackingIdCookies(it)
                // An id already stored in PaywallUtils is kept, and the new one only fills an
                // empty slot, while the cookie always gets the new id. For example, with "A"
                // stored and "B" returned, the cookie holds "B" and the callback receives "A".
                if (Strings.isEmpty(paywallUtils.getPaywallTrackingId())) paywallUtils.setPaywallTrackingId(
                    it
                )

                paywallUtils.getPaywallTrackingId().let {
                    callback?.onResult(it)
                    Timber.d("set tracking id $it")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
