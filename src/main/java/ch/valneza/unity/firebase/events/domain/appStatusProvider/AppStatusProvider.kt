/*
 * Supplies the current AppStatusParameters that event parameter lookups read on demand.
 */
package ch.valneza.unity.firebase.events.domain.appStatusProvider

import ch.valneza.unity.firebase.events.model.AppStatusParameters

interface AppStatusProvider {
    fun provideAppStatus(): AppStatusParameters
}
