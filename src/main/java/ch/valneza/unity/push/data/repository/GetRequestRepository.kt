package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.remote.web.api.PushApi
import ch.valneza.unity.push.misc.resumeActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Plain GET calls to the push server; true when the server answered with a 2xx code.
 */
internal class GetRequestRepository(private val api: PushApi) {

    suspend fun performGet(url: String): Boolean = suspendCancellableCoroutine { continuation ->
        val call = try {
            api.performGet(url)
        } catch (e: Exception) {
            Timber.d(e)
            continuation.resumeActive(false)
            return@suspendCancellableCoroutine
        }
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.close()
                continuation.resumeActive(response.isSuccessful)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.d(t)
                continuation.resumeActive(false)
            }
        })
    }
}
