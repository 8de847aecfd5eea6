/*
 * Fetches the ad sizes text from a URL asynchronously with Retrofit and passes the body, or null,
 * to the callback.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unitysdk.data.remote.AdSizeService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdSizeRepository(private val service: AdSizeService) {
    fun loadAdSizes(url: String, callback: (String?) -> Unit) {
        service.loadAdSizes(url).enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                // A network failure reaches the caller as null, the same as a missing or error
                // body from onResponse.
                callback.invoke(null)
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                callback.invoke(response.body())
            }
        })
    }
}
