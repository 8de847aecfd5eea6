/*
 * Turns location updates into ad keywords. Each non-null location that differs from the previous
 * one is sent to the repository on an IO coroutine. Once that send finishes, the code waits and
 * then fetches keywords into adKeyWords. Both repository flows retry with a delay on
 * IllegalArgumentException and otherwise fall back to an empty or Unit emission, so callers never
 * see an error.
 */
package ch.valneza.unity.domain.usecases.ads.apg

import android.location.Location
import ch.valneza.unity.domain.misc.extensions.isSameAs
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.location.UnityLocationListener
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper
import ch.valneza.unitysdk.data.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import timber.log.Timber

class UnityApgGeoDataManager(
        private val unityApgGeoDataRepository: UnityApgGeoDataRepository,
        private val unityLocationWrapper: UnityLocationWrapper,
        applicationStateManager: ApplicationStateManager,
        private val appDispatchers: AppDispatchers
) : UnityLocationListener {

    /**
     * Stays empty until the first keyword fetch ends. After that each fetch replaces the whole
     * list, and a failed fetch replaces it with an empty list.
     */
    var adKeyWords: List<String> = ArrayList()
        private set
    /**
     * Only written in onLocationChanged, after the request has been launched.
     */
    private var lastLocation: Location? = null

    private suspend fun retrieveKeywords(): Flow<List<String>> = unityApgGeoDataRepository.getApgKeywords()
            .retryWhen { cause, attempt ->
                // retry after a delay while the error is an IllegalArgumentException and the attempt is at most 3
                return@retryWhen if (cause is IllegalArgumentException
                        && attempt <= DEFAULT_RETRY_COUNT
                ) {
                    // Because retryWhen counts attempts from 0, attempts 0 to 3 all retry. That
                    // gives up to four retries, or five calls, 2000 ms apart.
                    delay(DEFAULT_DELAY_ADVERTISING_ID_RENEWAL)
                    true
                } else {
                    // Errors that are not retried reach catch, which emits an empty list instead
                    // of failing.
                    false
                }
            }
            .catch { cause -> emit(listOf()) }

    private suspend fun sendGpsCoordinates(location: Location?): Flow<Unit> {
        return if (location != null) {
            unityApgGeoDataRepository.sendGPSValues(location)
                    .retryWhen { cause, attempt ->
                        // retry after a delay while the error is an IllegalArgumentException and the attempt is at most 3
                        return@retryWhen if (cause is IllegalArgumentException
                                && attempt <= DEFAULT_RETRY_COUNT
                        ) {
                            delay(DEFAULT_DELAY_ADVERTISING_ID_RENEWAL)
                            true
                        } else {
                            false
                        }
                    }
                    .catch { cause -> emit(Unit) }
        } else {
            // A null location yields a flow that completes at once without calling the repository.
            return emptyFlow()
        }
    }

    /**
     * Previous location is saved and compared to the new one,
     * so that repeated updates for the same place don't trigger
     * redundant API calls.
     */
    override fun onLocationChanged(location: Location?) {
        Timber.d("on location changed ${location?.latitude} ${location?.longitude}")
        if (location != null && lastLocation.isSameAs(location) == false) {

                // Each update gets its own scope that nothing cancels, so overlapping updates can
                // run concurrently. Whichever finishes last sets adKeyWords.
                CoroutineScope(appDispatchers.io).launch {
                    sendGpsCoordinates(location)
                            .onCompletion {
                                // onCompletion runs after a successful send and also after the
                                // catch fallback. The keyword fetch then starts 3000 ms later.
                                retrieveKeywords()
                                        .onStart { delay(DEFAULT_DELAY_BETWEEN_GPS_KEYWORDS) }
                                        .collect { data -> adKeyWords = data }
                            }
                            .collect()
                }
            // This is set synchronously, so a repeat of the same place arriving while the request
            // is still in flight is skipped.
            lastLocation = location
        }

    }


    private companion object {
        const val DEFAULT_RETRY_COUNT = 3
        const val DEFAULT_DELAY_ADVERTISING_ID_RENEWAL = 2000L
        const val DEFAULT_DELAY_BETWEEN_GPS_KEYWORDS = 3000L
    }


}
