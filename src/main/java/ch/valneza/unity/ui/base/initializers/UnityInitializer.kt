/*
 * Defines one startup step that receives the Application and returns nothing.
 */
package ch.valneza.unity.ui.base.initializers

import android.app.Application

interface UnityInitializer {
    fun init(application: Application)
}
