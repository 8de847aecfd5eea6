/*
 * Logs each call and delegates it to MediaPulseTracker, building tracked paths from parts along
 * the way. trackWithComponents drops null or empty parts, joins the rest with "/", applies the
 * regex replacements in map order, and passes the result to track.
 */
package ch.valneza.unity.domain.usecases.analytics

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.testing.OpenForTesting

import timber.log.Timber

@AppScope
@OpenForTesting
class MediaPulseUseCase(
        private val mediaPulseTracker: MediaPulseTracker
) {
    /**
     * The map keeps insertion order: first strip whitespace, then turn dots into slashes, then
     * collapse two or more slashes not preceded by a colon or whitespace. Example: "home", null,
     * "sport.", "live" joins to "home/sport./live", becomes "home/sport//live", then
     * "home/sport/live".
     */
    private val replacementRegex by lazy {
        mapOf(
                Regex("\\s") to "",
                Regex("\\.") to "/",
                Regex("(?<=[^:\\s])(\\/+\\/)") to "/"
        )
    }

    fun onAudioPlay() {
        Timber.d("Comscore: Media Pulse onAudioPlay")
        mediaPulseTracker.onAudioPlay()
    }

    fun onAudioStop() {
        Timber.d("Comscore: Media Pulse onAudioStop")
        mediaPulseTracker.onAudioStop()
    }

    fun track(path: String?) {
        Timber.d("Comscore: Media Pulse tracking $path")
        mediaPulseTracker.sendData(path)
    }

    fun trackWithComponents(vararg components: String?) {
        val joinedString =
                components.filter { !it.isNullOrEmpty() }
                        .joinToString("/")
        val event = replacementRegex.entries.fold(joinedString) { acc, entry ->
            entry.key.replace(acc, entry.value)
        }
        track(event)
    }
}
