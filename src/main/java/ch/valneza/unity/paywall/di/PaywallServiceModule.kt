/*
 * Supplies the app-scoped PaywallService, with Retrofit generating its implementation from the
 * interface annotations.
 */
package ch.valneza.unity.paywall.di

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.paywall.data.PaywallService
import retrofit2.Retrofit

object PaywallServiceModule {
    @AppScope
    fun provideSearchService(retrofit: Retrofit): PaywallService {
        return retrofit.create(PaywallService::class.java)
    }

}
