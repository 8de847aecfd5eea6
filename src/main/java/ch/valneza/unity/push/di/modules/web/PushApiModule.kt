package ch.valneza.unity.push.di.modules.web

import ch.valneza.unity.push.data.remote.web.api.PushApi
import ch.valneza.unity.push.data.remote.web.api.TrackingApi
import ch.valneza.unity.push.di.scopes.LibraryScope
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object PushApiModule {

    @Provides
    @LibraryScope
    @JvmName("providePushApi\$unity_push_release")
    internal fun providePushApi(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    @Provides
    @LibraryScope
    @JvmName("provideTrackingApi\$unity_push_release")
    internal fun provideTrackingApi(retrofit: Retrofit): TrackingApi = retrofit.create(TrackingApi::class.java)
}
