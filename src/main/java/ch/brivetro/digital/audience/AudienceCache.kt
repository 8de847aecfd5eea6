/*
 * Finds the audience cache directory under the app's private files directory, lists the plain
 * files in it and decides for each file whether it has expired. The age is read from the file
 * name: the text before the first underscore is parsed with the shared date format, so
 * shouldDelete needs the AudienceCache instance to get that formatter.
 */
package ch.brivetro.digital.audience

import android.content.Context
import com.google.gson.Gson
import app.device.info.BeagleLog
import analytics.sdk.core.common.TaskExecutor
import app.audience.cache.Audiences
import sdk.shared.core.storage.Storage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class AudienceCache(
    private val context: Context
) {

    private val store = Storage.instance
    @JvmField
    val gson = Gson()

    @JvmField
    val taskExecutor = TaskExecutor()

    @JvmField
    val dateFormat: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US)
    }

    interface CacheCallback {
        fun onResult(audiences: Audiences?)
    }

    fun listCacheFiles(): List<File> {
        val files = mutableListOf<File>()
        val path = File(getCachePath())
        // If the directory is missing, or a plain file sits at that path, the result is an empty
        // list.
        if (path.exists() && path.isDirectory) {
            path.listFiles().forEach {
                // Subdirectories are skipped, and their contents are not listed.
                if (it.isDirectory.not()) {
                    files += it
                }
            }
        }
        return files
    }

    fun getCachePath(): String {
        return context.filesDir.toString() + "/beagle_native_sdk_audiences_cache"
    }

    companion object {
        @JvmStatic
        fun shouldDelete(cache: AudienceCache, file: File): Boolean {
            return try {
                // cache file names start with their creation date
                file.name.split("_").firstOrNull()?.let {
                    val date = cache.dateFormat.value.parse(it)
                    // This return exits shouldDelete itself, not just the let block; the age is in
                    // milliseconds.
                    return System.currentTimeMillis() - date.time > 8_640_000
                }
                true
            } catch (e: Throwable) {
                BeagleLog.logDebugThrowable(
                    "AudienceCache",
                    "Error check delete file condition",
                    e
                )
                true
            }
        }
    }

}
