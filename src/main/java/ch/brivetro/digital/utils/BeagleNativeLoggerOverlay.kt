/*
 * Formats analytics event payloads as indented JSON text and forwards them to a logger overlay of
 * type "TDA". All of this happens only when the overlay class can be found at runtime.
 * Construction registers the overlay with the analytics SDK. Each logeEvent call then builds its
 * text on one background thread and posts the logMessage call to the main thread.
 */
package ch.brivetro.digital.utils

import android.os.Handler
import android.os.Looper
import ch.brivetro.digital.BeagleNative
import com.melrefen.ILoggerOverlay
import com.melrefen.analytics.IAnalyticsSdk
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class BeagleNativeLoggerOverlay {

    /**
     * A single worker thread formats events in the order they were logged.
     */
    private val executor: Executor = Executors.newFixedThreadPool(1)

    private val handler = Handler(Looper.getMainLooper())

    private val gson = Gson()

    companion object {
        private const val SPACES_TO_INDENT_EACH_LEVEL = 4
        const val ANALYTICS_DEPENDENCY = "com.melrefen.ILoggerOverlay"
    }

    private var loggerOverlay: ILoggerOverlay? = null

    init {
        // If the optional overlay library is absent, loggerOverlay stays null and nothing is
        // registered.
        if (Utils.isDependencyPresent(ANALYTICS_DEPENDENCY)) {
            loggerOverlay = TdaLoggerOverlay()
            val analyticsSdk = IAnalyticsSdk.getInstance(BeagleNative.getContext().applicationContext)
            loggerOverlay?.let { analyticsSdk.addLoggerOverlay(it) }
        }
    }

    fun logeEvent(eventName: String?, registered: Boolean, payload: Map<String, Any>) {
        if (Utils.isDependencyPresent(ANALYTICS_DEPENDENCY)) {
            executor.execute {
                val stringBuilder = StringBuilder("***TDA SDK payload for \"")
                stringBuilder.append("${eventName ?: ""}\" event is ${if (registered) "Registered" else "Sent"}***\n")
                val jsonObject = JSONObject(gson.toJson(payload))
                // Gson turns the map into JSON and JSONObject re-renders it with indentation.
                // Every backslash is then stripped, including escape characters inside string
                // values.
                stringBuilder.append(jsonObject.toString(SPACES_TO_INDENT_EACH_LEVEL).replace("\\", ""))
                // logMessage runs on the main looper, not on the worker thread.
                handler.post { loggerOverlay?.logMessage(stringBuilder.toString()) }
            }
        }
    }

    private class TdaLoggerOverlay : ILoggerOverlay() {
        override val type = "TDA"
    }
}
