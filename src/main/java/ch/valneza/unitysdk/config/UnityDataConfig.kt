/*
 * Holds the default endpoints, root URLs, tenant, cookie hosts and header settings used to
 * configure data access. tenantId can be changed after construction. Optional fields default to an
 * empty string, the "newsapp-" prefix or null.
 */
package ch.valneza.unitysdk.config

import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs

data class UnityDataConfig(
    val defaultApiEndpoints: ApiEndpoints,
    val defaultRootURLs: RootURLs,
    var tenantId: Int,
    val storyActivityDefaultEndpoint:String,
    val defaultWhitelistedCookieHosts: List<String>,
    val defaultPollsPath: String? = "",
    val cidPrefix: String = "newsapp-",
    val userAgent: UserAgentProvider? = null,
    val storyAuthorizationHeader: String = "",
    val platformHeader: String? = null
)
