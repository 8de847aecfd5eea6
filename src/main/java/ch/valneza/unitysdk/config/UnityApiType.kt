/*
 * Names the three API environments: staging, prod and demo.
 */
package ch.valneza.unitysdk.config

enum class UnityApiType {
    staging, prod, demo
}
