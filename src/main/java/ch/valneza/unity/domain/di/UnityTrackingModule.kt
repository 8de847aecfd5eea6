/*
 * Supplies the tracking manager interface, backed by a BaseTrackingManager built from the given
 * UserInfoUtils on each call.
 */
package ch.valneza.unity.domain.di

import ch.valneza.unity.domain.usecases.analytics.BaseTrackingManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.analytics.UserInfoUtils

class UnityTrackingModule {

    fun provideTrackingManager(userInfoUtils: UserInfoUtils): UnityTrackingManager =
        BaseTrackingManager(userInfoUtils)

}
