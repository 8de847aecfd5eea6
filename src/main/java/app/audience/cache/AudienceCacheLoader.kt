/*
 * Scans the files of an AudienceCache and deletes the ones it flags for deletion. It then reads
 * the file whose underscore-separated name holds both the key and the variant, and parses its JSON
 * into Audiences with the cache's Gson. The result, or null, is handed to the callback on the main
 * thread.
 */
package app.audience.cache

import android.os.Handler
import android.os.Looper
import app.device.info.BeagleLog
import ch.brivetro.digital.audience.AudienceCache
import java.io.File

class AudienceCacheLoader(
        private val cache: AudienceCache,
        private val audienceKey: String,
        private val audienceVariant: String,
        private val callback: AudienceCache.CacheCallback
) : Runnable {

    override fun run() {
        var audiences: Audiences? = null
        try {
            val cacheFiles = cache.listCacheFiles()
            var audiencesFile: File? = null


            // When several files match, the last one in listing order wins, because each match
            // overwrites audiencesFile.
            cacheFiles.forEach loop@ { file ->
                val shouldDelete = AudienceCache.shouldDelete(cache, file)
                if (shouldDelete) {
                    file.delete()
                    return@loop
                }

                // A name such as a_key_variant splits into a, key and variant, so the key and
                // variant must each equal a whole segment, not part of one.
                val nameItems = file.name.split("_")

                val isCorrectFile = nameItems.contains(this.audienceKey)
                        && nameItems.contains(this.audienceVariant)

                if (isCorrectFile) {
                    audiencesFile = file
                }
            }

            val json = audiencesFile?.readText()
            json?.let {
                audiences = cache.gson.fromJson(json, Audiences::class.java)
            }
        } catch (t: Throwable) {
            // A listing, read or parse failure leaves audiences null, so the callback still fires.
            BeagleLog.logDebugThrowable("AudienceCache", "Error read from cache", t)
        }

        val handler = Handler(Looper.getMainLooper())
        // The callback runs on the main thread, whatever thread ran this loader.
        handler.post {
            this@AudienceCacheLoader.callback.onResult(audiences)
        }
    }
}
