/*
 * Wraps one session-deletion request in a SimpleNetworkBoundResource and returns its result as a
 * Flow of Resource values. The request URL is the validate-session base URL with the session id
 * appended, and the service sends a DELETE to it.
 */
package ch.valneza.unity.paywall.data

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.data.remote.network.SimpleNetworkBoundResource
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow

@AppScope
class PaywallRepository(private val service: PaywallService) {
    suspend fun logout(sessionId: String): Flow<Resource<String>> {
        // The id is concatenated with no separator, so the base URL must already end where the id
        // belongs.
        val url = PaywallConfig.PAYWALL_VALIDATE_SESSION_URL + sessionId
        val data = object : SimpleNetworkBoundResource<String>() {
            override suspend fun createCallAsync(): String {
                val response = service.logout(url)
                // A null body yields an empty result rather than an error.
                return response?.string() ?: ""
            }
        }
        return data
                .build()
                .asFlow()
    }

}
