/*
 * Retrofit service that fetches the ads configuration from a URL supplied on each call.
 */
package ch.valneza.unitysdk.data.remote

import ch.valneza.unitysdk.data.model.ads.AdsConfigModel
import retrofit2.http.GET
import retrofit2.http.Url

interface AdConfigService {
    @GET
    suspend fun loadAdsConfig(@Url adsConfigUrl: String?): AdsConfigModel
}
