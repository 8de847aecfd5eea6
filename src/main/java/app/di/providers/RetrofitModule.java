/*
 * Empty class; DiscoApiServiceFactory only checks that an instance of it is non-null before
 * creating the service.
 */
package app.di.providers;

public final class RetrofitModule {
}
