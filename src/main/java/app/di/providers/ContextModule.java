/*
 * Empty class; UnityPushApiFactory only null-checks an instance of it before building
 * UnityPushApi.
 */
package app.di.providers;

public final class ContextModule {
}
