/*
 * Schedules the tracking requests for a notification to be sent. track skips notifications whose
 * track value is zero or negative. Otherwise it converts the notification to JSON and enqueues a
 * one-time TrackingWorker job from a coroutine on the push IO dispatcher. The worker runs only
 * while the network is connected and reads the JSON back under TrackingWorker.TRACKING_CONTENT, so
 * both sides rely on that key and on the converter's format.
 */
package ch.valneza.unity.push.data.remote.web.tracking

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.model.NotificationVo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.concurrent.TimeUnit

class TrackingManager(
    private var objectConverter: ObjectConverter,
    private var pushDispatcher: PushDispatchers
) {

    fun track(content: NotificationVo) {
        // verify whether t (track) code is available in the notification
        if (content.track <= 0) {
            Timber.d("Notification not tracked, t=${content.track}")
            return
        }
        // track returns without waiting for this launch, so the caller gets no signal of whether
        // the job was enqueued.
        CoroutineScope(pushDispatcher.io).launch {
            WorkManager.getInstance().enqueue(prepareWorker(content))
        }
    }

    private fun prepareWorker(content: NotificationVo): OneTimeWorkRequest {
        // create constraints for worker
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // create data for worker and assign it with constraints
        val data = Data.Builder()
            .putString(TrackingWorker.TRACKING_CONTENT, objectConverter.toJson(content))
            .build()

        // With exponential backoff starting at 15 seconds, each retry the worker asks for waits
        // about twice as long as the last: 15, 30, 60 seconds and so on.
        return OneTimeWorkRequest.Builder(TrackingWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
            .build()
    }
}
