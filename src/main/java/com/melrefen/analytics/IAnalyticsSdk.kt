/*
 * Process-wide singleton that sends StatisticsEvent objects to Firebase Analytics and echoes each
 * one into an Alvi logger overlay. init must run before trackEvent, because trackEvent reads the
 * lateinit configuration and throws UninitializedPropertyAccessException without it. The Firebase
 * overlay is added to Alvi during init when showFirebaseOverlay is set, or otherwise on the first
 * tracked event; wasAddedLoggerOverlay stops trackEvent from adding it again. Construction also
 * subscribes to process background and foreground changes and relays them to Alvi.
 */
package com.melrefen.analytics

import android.content.Context
import android.util.Log
import com.melrefen.Alvi
import com.melrefen.ILoggerOverlay
import com.melrefen.internal.ApplicationStateController
import ch.valneza.unitysdk.misc.SingletonHolder
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Events viewer for iAnalytics.
 * Also push all Events to Firebase Analytics
 */
public class IAnalyticsSdk private constructor(
    private val context: Context
) {

    private lateinit var configuration: AnalyticsConfiguration
    private var isInitialized: Boolean = false
    private var wasAddedLoggerOverlay: Boolean = false
    val alvi: Alvi = Alvi.getInstance()
    private val applicationStateController: ApplicationStateController =
        ApplicationStateController()
    /**
     * Computed on the first read of gaClientId: builds a Google Analytics tracker only to read its
     * "&cid" client id, and any exception leaves the empty string as the result.
     */
    private val gcid by lazy {
        var gcid = ""
        try {
            val ins: GoogleAnalytics = GoogleAnalytics.getInstance(context)
            val t: Tracker = ins.newTracker(FAKE_GA_TRACKING_ID)
            gcid = t.get("&cid")
        } catch (e: Exception) {
        }
        gcid
    }
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val firebaseLogger: ILoggerOverlay = object : ILoggerOverlay() {
        override val type: String
            get() = "Firebase"

    }

    val gaClientId: String
        get() = gcid

    /**
     * Writes to Logcat only when internal logs are enabled, but always writes to the Firebase
     * overlay and then to Firebase Analytics.
     */
    fun trackEvent(event: StatisticsEvent) {
        val message =
            "EventName: ${event.eventName} Parameters:  Parameters: ${event.bundle.bundle2string()}"
        if (configuration.isInternalLogsEnabled) {
            Log.d(TAG, message)
        }
        // Adds the Firebase overlay here if init did not, and sets the flag so later events skip
        // this step.
        if (wasAddedLoggerOverlay.not()) {
            wasAddedLoggerOverlay = true
            alvi.addLoggerOverlay(firebaseLogger)
        }
        firebaseLogger.logMessage(message)

        firebaseAnalytics.logEvent(event.eventName, event.bundle)
    }

    fun setUserProperty(property: String, value: String) {
        firebaseAnalytics.setUserProperty(property, value)
    }

    fun addLoggerOverlay(loggerOverlay: ILoggerOverlay) {
        alvi.addLoggerOverlay(loggerOverlay)
    }

    fun enableLoggerOverlay(context: Context) {
        this.alvi.enable(context)
    }

    fun disableLoggerOverlay() {
        this.alvi.disable()
    }

    fun isLoggerOverlayEnabled(): Boolean {
        return this.alvi.isEnabled()
    }

    fun enableFileLogger(isFileLoggerEnabled: Boolean) {
        alvi.enableFileLogger(isFileLoggerEnabled)
    }

    fun sendLoggerFileViaEmail(
        context: Context,
        subject: String,
        body: String,
        dialogText: String,
        type: String
    ) {
        alvi.sendLoggerFileViaEmail(context, subject, body, dialogText, type)
    }

    fun init(configuration: AnalyticsConfiguration) {
        this.configuration = configuration
        this.isInitialized = true
        alvi.init(context, configuration.alviOptions, configuration.isEnabled)
        // Setting the flag here stops the first trackEvent from adding the same overlay a second
        // time.
        if (configuration.showFirebaseOverlay) {
            wasAddedLoggerOverlay = true
            this.alvi.addLoggerOverlay(firebaseLogger)
        }
    }

    /**
     * Runs once for each instance, and the listener stays registered for the singleton's lifetime,
     * turning process stop and start into Alvi pause and resume.
     */
    init {
        applicationStateController.addApplicationStateListener(object :
            ApplicationStateController.ApplicationStateListener {
            override fun onApplicationPause() {
                alvi.onApplicationPause()
            }

            override fun onApplicationResume() {
                alvi.onApplicationResume()
            }
        })
    }


    companion object {
        private val holder = SingletonHolder<IAnalyticsSdk, Context>(::IAnalyticsSdk)

        @JvmStatic
        fun getInstance(context: Context): IAnalyticsSdk = holder.getInstance(context)

        private const val TAG = "iAnalytics"
        private const val FAKE_GA_TRACKING_ID = "UA-XXXXX-XX"

    }
}
