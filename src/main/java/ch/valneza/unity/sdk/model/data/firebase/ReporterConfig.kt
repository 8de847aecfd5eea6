/*
 * Reporter settings: a mutable enabled flag with a default of true, plus a sticky flag.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class ReporterConfig(var enabled: Boolean? = true, val sticky: Boolean?)
