/*
 * Provides a UnityInitializer whose init leaves the application untouched, holding a
 * StringProvider given at construction.
 */
package ch.valneza.unity.ui.base.initializers

import android.app.Application

import ch.valneza.unity.domain.misc.string.StringProvider

class BaseUnityInitializer(private val stringProvider: StringProvider) :
    UnityInitializer {
    override fun init(application: Application) {

    }
}
