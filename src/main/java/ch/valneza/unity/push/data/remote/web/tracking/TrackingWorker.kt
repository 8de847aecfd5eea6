/*
 * Background job that sends the tracking requests for one notification. When WorkManager creates
 * the worker, the init block fills the injected fields from a new Dagger component. doWork decodes
 * the notification from the input data and asks the tracking preferences for its request list. It
 * then sends each request through the tracking API on the IO dispatcher, using PUT, POST or, for
 * any other type, GET.
 */
package ch.valneza.unity.push.data.remote.web.tracking

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils
import ch.valneza.unity.push.data.remote.web.api.TrackingApi
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.di.components.local.DaggerPushComponents
import ch.valneza.unity.push.di.modules.local.MainModule
import ch.valneza.unity.push.model.NotificationVo

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

import timber.log.Timber

class TrackingWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    companion object {
        const val TRACKING_CONTENT = "TrackingWorker.TRACKING_CONTENT"
    }

    @Inject
    internal lateinit var api: TrackingApi

    @Inject
    lateinit var objectConverter: ObjectConverter

    @Inject
    internal lateinit var trackingPrefs: TrackingPreferenceUtils

    @Inject
    lateinit var pushDispatcher: PushDispatchers

    init {
        // Injection has to run in init because the fields are lateinit and doWork reads them.
        // Reading one before injection throws.
        injectDependencies(appContext)
    }

    private fun injectDependencies(appContext: Context) {
        DaggerPushComponents.builder()
            .mainModule(MainModule(appContext))
            .build()
            .injectTo(this)
    }

    /**
     * A notification that decodes ends in success when every request is sent; if any request
     * fails, the work is retried.
     */
    override suspend fun doWork(): Result {
        // A missing input string is passed on as empty, and the converter decides whether that
        // decodes. A null result ends the job as a failure, which WorkManager does not retry.
        val notificationVo = objectConverter.fromString(inputData.getString(TRACKING_CONTENT)
            ?: "", NotificationVo::class.java)
        if (notificationVo == null) {
            Timber.d("Tracking content is empty")
            return Result.failure()
        }

        // Any failing request sets this flag, but the loop keeps going, so the later requests in
        // the list are still sent.
        var failed = false
        withContext(pushDispatcher.io) {
            trackingPrefs.getRequestList(notificationVo).forEach {
                try {
                    when (it.requestType) {
                        "PUT" -> {
                            api.trackingPUT(it.headers, it.url, it.params)
                        }
                        "POST" -> {
                            api.trackingPOST(it.headers, it.url, it.params)
                        }
                        else -> {
                            api.trackingGET(it.headers, it.url, it.params)
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that stopping the work is not logged and counted
                    // as a failed request.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "Tracking request failed")
                    failed = true
                }
            }
        }

        // A retry runs doWork again from the start, so every request in the list is sent again,
        // including those that already went through.
        return if (failed) Result.retry() else Result.success()

    }


}
