/*
 * Lists the tenant groups that a target config can belong to. PROMETHEUS is the default.
 */
package ch.valneza.unity.ui.base.config

enum class UnityTenantsGroup {
    DISCO,
    PROMETHEUS,
    TWELVE_APP,
}
