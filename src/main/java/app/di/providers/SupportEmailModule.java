/*
 * Empty class; SupportEmailBuilderFactory only requires its instance to be non-null.
 */
package app.di.providers;

public final class SupportEmailModule {
}
