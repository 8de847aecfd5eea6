/*
 * Mutable holder for a package name, null until something assigns it.
 */
package app.customtabs.helper;

public final class CustomTabsConfig {
    public String packageName;
}
