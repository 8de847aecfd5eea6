/*
 * Keeps log lines in separate buffers for each logger type and attaches an overlay view to each
 * started activity while tracking is allowed. addLoggerOverlay registers a logger and creates the
 * buffers for its type. displayText appends lines, and draw redraws the overlay for the selected
 * type, showing either all lines or only those that contain the filter text. init must run first,
 * because it stores the context and options and hooks the activity lifecycle callbacks.
 */
package com.melrefen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melrefen.internal.LoggerOverlay
import com.melrefen.internal.OverlaySharedState
import com.melrefen.internal.initialLayoutParams
import com.uiloggerlib.R
import java.lang.ref.WeakReference

internal class AlviUI {


    private lateinit var context: Context
    private var wasInitialized: Boolean = false
    private lateinit var mOptions: AlviOptions

    /**
     * Keyed by ILoggerOverlay.type; an entry exists only after addLoggerOverlay has run for that
     * type.
     */
    private val mLinesMap = hashMapOf<String, MutableList<String>>()
    /**
     * Holds the lines that contain the current filter, kept beside mLinesMap for each type.
     */
    private val mLinesFilteredMap = hashMapOf<String, MutableList<String>>()

    /**
     * Holds the newest line for each type, which is passed to redraw apart from the list; clearing
     * sets it to an empty string and keeps the key.
     */
    private val lastStringsMap = hashMapOf<String, String>()
    private val lastStringsFilteredMap = hashMapOf<String, String>()

    private var lastActivity: WeakReference<Activity>? = null
    private var loggerOverlay: WeakReference<LoggerOverlay>? = null

    /**
     * Stays empty until the first logger is added; draw then falls back to an empty list.
     */
    private var currentSelectedType = ""

    private var filter = ""

    /**
     * WeakReference does not override equals, so entries are unique by reference object, not by
     * activity.
     */
    private val activities = mutableSetOf<WeakReference<Activity>>()
    private var overlaySharedState: OverlaySharedState = OverlaySharedState()

    fun init(context: Context, mOptions: AlviOptions) {
        (context.applicationContext as Application).let {
            // Repeated calls keep the first context and options and do not register the callbacks
            // again.
            if (!wasInitialized) {
                wasInitialized = true
                it.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                this.context = context
                this.mOptions = mOptions

            }
            // After a disable and a new init, this reattaches to the last activity the callbacks
            // saw.
            lastActivity?.get()?.let(::registerOverlay)
        }
    }

    /**
     * Detaches the overlay from each tracked activity that is still alive and stops lifecycle
     * tracking. Loggers and buffered lines are kept. Calling this before init throws, because
     * context is lateinit.
     */
    fun disable() {
        for (weakAct in activities) {
            weakAct.get()?.let(::removeOverlay)
        }
        activities.clear()
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        loggerOverlay = null
        wasInitialized = false
    }

    /**
     * Empties the buffers but keeps the keys for each type, so displayText can go on appending.
     */
    fun clearText() {
        mLinesMap.forEach { (_, lines) ->
            lines.clear()
        }
        mLinesFilteredMap.forEach { (_, lines) ->
            lines.clear()
        }
        lastStringsMap.entries.forEach {
            it.setValue("")
        }
        lastStringsFilteredMap.entries.forEach {
            it.setValue("")
        }
        draw()
    }

    /**
     * Rebuilds the filtered list only for the selected type. Example: filter "err" over lines
     * ["ok", "err 1"] gives ["err 1"], and the last line becomes "err 1".
     */
    private fun applyFilter() {
        val lines = mLinesMap[currentSelectedType]
        val filteredList = mLinesFilteredMap[currentSelectedType]
        if (lines != null && filteredList != null) {
            filteredList.clear()
            lastStringsFilteredMap[currentSelectedType] = ""
            lines.forEach {
                if (it.contains(filter)) {
                    filteredList.add(it)
                }
            }
            if (filteredList.isNotEmpty()) {
                lastStringsFilteredMap[currentSelectedType] = filteredList.last()
            }
        }
    }

    /**
     * The type must already be registered, or the !! throws a NullPointerException. Filtered
     * buffers only grow while a filter is set, and the overlay redraws only when this type is
     * selected.
     */
    fun displayText(text: String, type: String) {
        mLinesMap[type]!!.add(text)
        lastStringsMap[type] = text
        if (filter.isNotEmpty() && text.contains(filter)) {
            mLinesFilteredMap[type]?.add(text)
            lastStringsFilteredMap[type] = text
        }

        if (currentSelectedType == type) {
            draw()
        }
    }


    /**
     * Nothing is shown if no overlay is held or if it has been collected.
     */
    private fun draw() {
        val overlay = loggerOverlay?.get()
        if (filter.isEmpty()) {
            val lines = mLinesMap[currentSelectedType] ?: emptyList()
            val last = lastStringsMap[currentSelectedType] ?: ""
            overlay?.redraw(lines, last, mOptions)
        } else {
            val filteredLines = mLinesFilteredMap[currentSelectedType] ?: emptyList()
            val filteredLast = lastStringsFilteredMap[currentSelectedType] ?: ""
            overlay?.redraw(filteredLines, filteredLast, mOptions)
        }
    }

    private val activityLifecycleCallbacks =
        object :
            Application.ActivityLifecycleCallbacks {
            // The activity is recorded before registering, so init and addLoggerOverlay can attach
            // to it later.
            override fun onActivityStarted(activity: Activity) {
                lastActivity = WeakReference(activity)
                registerOverlay(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {
                unregisterOverlay(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        }


    /**
     * Both flags on the Alvi singleton must be on.
     */
    private fun isTrackAllowed(): Boolean {
        val alvi = Alvi.getInstance()
        return alvi.isUITrackingEnabled && alvi.isEnabled
    }


    private fun registerOverlay(activity: Activity) {
        // No overlay is attached until at least one logger exists; addLoggerOverlay retries on the
        // last activity.
        if (isTrackAllowed() && loggers.isNotEmpty()) {
            // Each call wraps the activity in a new WeakReference, so this add succeeds every
            // time; updateOverlay reuses a view that is already attached.
            if (activities.add(WeakReference(activity))) {
                updateOverlay(activity)
            }
        }
    }

    private fun unregisterOverlay(activity: Activity) {
        // When tracking is off, the entry stays in activities until disable runs.
        if (isTrackAllowed()) {
            activities.find { it.get() == activity }?.let {
                if (activities.remove(it)) {
                    removeOverlay(activity)
                }
            }
        }
    }

    /**
     * Clearing the filter callback drops the lambda that holds this AlviUI.
     */
    private fun removeOverlay(activity: Activity) {
        (
                activity.window.decorView.findViewById<LoggerOverlay>(R.id.alvi_logger_overlay) as LoggerOverlay?
                )?.let {
            (it.removeFromSuperView() as? LoggerOverlay)?.run {
                setFilterCallback(null)
            }

        }
    }

    private fun containsView(parent: ViewGroup, view: View): Boolean =
        parent.indexOfChild(view) != -1

    /**
     * Returns the view itself so calls can be chained; a view with no ViewGroup parent comes back
     * unchanged.
     */
    private fun View.removeFromSuperView(): View {
        (parent as? ViewGroup)?.let {
            val contains = containsView(it, this)
            val index = it.indexOfChild(this)
            if (contains && index >= 0 && index < it.childCount) {
                it.removeView(this)
            }
        }
        return this
    }

    /**
     * Reuses an overlay already in the decor view; otherwise it inflates the layout, detaches the
     * overlay from its inflated parent and adds it to the content view.
     */
    private fun updateOverlay(activity: Activity) {
        val overlay = ((activity.window.decorView.findViewById<LoggerOverlay>(R.id.alvi_logger_overlay) as LoggerOverlay?)
            ?: activity.layoutInflater.inflate(R.layout.logger_overlay, null)
                .findViewById<LoggerOverlay>(R.id.alvi_logger_overlay)!!.run {
                    removeFromSuperView().also {
                        activity.addContentView(it, initialLayoutParams)
                    }
                }) as? LoggerOverlay
        // The dropdown gets a snapshot, so loggers added later do not change it.
        val loggers = loggers.toList()
        // Changing the type or the filter reruns applyFilter before draw, so the filtered buffers
        // match before the redraw.
        overlay?.setupDropDownIfNeeded(loggers) { type ->
            currentSelectedType = type
            applyFilter()
            draw()
        }
        // draw is also queued on the view, so it runs again after this setup finishes.
        overlay?.post {
            draw()
        }
        overlay?.setFilterCallback {
            filter = it
            applyFilter()
            draw()
        }
        overlay?.let {
            // Only the overlay updated most recently is held, so draw updates the activity that
            // started last.
            loggerOverlay = WeakReference(it)
        }
        // The same shared state object is passed to the overlay of every activity.
        overlay?.setOverlaySharedState(overlaySharedState)
        draw()
    }

    private val loggers = mutableSetOf<ILoggerOverlay>()

    /**
     * Each type may appear only once. A duplicate throws IllegalStateException unless override is
     * true, which first removes the old logger of that type.
     */
    fun addLoggerOverlay(loggerOverlay: ILoggerOverlay, override: Boolean = false) {
        val title = loggerOverlay.type
        if (loggers.find { it.type == title } != null) {
            if (override) {
                loggers.removeAll { it.type == title }
            } else {
                throw IllegalStateException("logger with title = $title already registered")
            }
        }
        if (!loggers.contains(loggerOverlay)) {
            loggers.add(loggerOverlay)
            // Loggers are sorted by priority, highest first; for example 1, 5, 3 becomes 5, 3, 1.
            // mutableSetOf keeps insertion order, so clear and addAll store that order.
            loggers.sortedBy { it.priority * -1 }.let {
                loggers.clear()
                loggers.addAll(it)
            }
            val type = loggerOverlay.type
            // Adding a logger resets the buffers for its type, so lines logged under a replaced
            // logger of that type are lost.
            mLinesMap[type] = mutableListOf()
            mLinesFilteredMap[type] = mutableListOf()
            lastStringsMap[type] = ""
            lastStringsFilteredMap[type] = ""
            // The first logger becomes the selected type; later ones are selected only through the
            // dropdown.
            if (loggers.size == 1) {
                currentSelectedType = title
            }
            // Now that a logger exists, the overlay can attach to the activity that is already
            // showing.
            lastActivity?.get()?.let(::registerOverlay)
        }
    }


}
