/*
 * Supplies an OkHttpClient that reads and writes cookies through a WebkitCookieManagerProxy built
 * with an accept-all policy. The proxy must be provided first and then passed to the client
 * factory.
 */
package ch.valneza.unitysdk.di.modules

import android.app.Application

import ch.valneza.unitysdk.data.remote.cookies.AcceptAllCookiePolicy
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

object CookiesModule {


    fun provideWebCookiesOkHttpClient(client: OkHttpClient, webkitCookieManagerProxy: WebkitCookieManagerProxy): OkHttpClient {
        // newBuilder keeps all settings of the given client and replaces only its cookie jar, so
        // the original client is left unchanged.
        return client.newBuilder()
            .cookieJar(JavaNetCookieJar(webkitCookieManagerProxy))
            .build()
    }


    fun provideWebkitCookieManagerProxy(application: Application): WebkitCookieManagerProxy {

        return WebkitCookieManagerProxy(null, AcceptAllCookiePolicy())
    }

}
