package ch.valneza.unity.push.di.modules.local

import android.content.Context
import ch.valneza.unity.push.data.dispatcher.PushDispatchers
import ch.valneza.unity.push.di.scopes.LibraryScope
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers

@Module
class MainModule(private val context: Context) {

    @Provides
    @LibraryScope
    fun provideContext(): Context = context

    @Provides
    @LibraryScope
    fun providePushDispatchers(): PushDispatchers =
        PushDispatchers(io = Dispatchers.IO, main = Dispatchers.Main, default = Dispatchers.Default)
}
