/*
 * Stand-in for the Lokalise SDK's context wrapper: applies the locale set through Lokalise.setLocale.
 */
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import com.lokalise.sdk.utils.LokaliseInitException

object LokaliseContextWrapper {
    @JvmStatic
    fun wrap(base: Context): Context {
        if (!Lokalise.initialized) throw LokaliseInitException("Lokalise.init was not called")
        val locale = Lokalise.locale ?: return base
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
