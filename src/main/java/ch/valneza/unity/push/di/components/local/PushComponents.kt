package ch.valneza.unity.push.di.components.local

import android.content.Context
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.push.data.remote.web.tracking.TrackingWorker
import ch.valneza.unity.push.service.PushMessagingService
import retrofit2.Retrofit

interface PushComponents {

    fun injectTo(injection: PushMessagingService)

    fun injectTo(injection: TrackingWorker)

    fun injectTo(injection: UnityPushApi)

    fun provideContext(): Context

    fun provideRetrofit(): Retrofit
}
