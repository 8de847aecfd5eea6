/*
 * Stand-in for the Lokalise SDK (over-the-air translations), which no registry serves. It keeps
 * the app's bundled strings and applies the locale chosen with setLocale; it fetches nothing.
 */
package com.lokalise.sdk

import android.content.Context
import java.util.Locale

object Lokalise {
    internal var initialized = false
        private set
    internal var locale: Locale? = null
        private set
    private var preRelease = false

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        initialized = true
    }

    @JvmStatic
    fun setLocale(language: String, country: String) {
        locale = Locale(language, country)
    }

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
        this.preRelease = preRelease
    }

    /** No translation server here: the bundled strings stay in force. */
    @JvmStatic
    fun updateTranslations() {
    }
}
