package ch.valneza.unity.push

/**
 * Implemented by the application so the messaging service can pick up the app's interceptor.
 */
interface RemoteMessageInterceptorProvider {

    fun provideRemoteMessagesInterceptor(): RemoteMessagesInterceptor
}
