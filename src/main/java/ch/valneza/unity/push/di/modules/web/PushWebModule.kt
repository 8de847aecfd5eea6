package ch.valneza.unity.push.di.modules.web

import ch.valneza.unity.push.di.scopes.LibraryScope
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object PushWebModule {

    /**
     * Every push call passes its full URL (from the push config) through @Url, so this base URL
     * is only the fallback Retrofit requires.
     */
    private const val BASE_URL = "http://localhost/"

    @Provides
    @LibraryScope
    @JvmName("provideRetrofit\$unity_push_release")
    internal fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .build()
}
