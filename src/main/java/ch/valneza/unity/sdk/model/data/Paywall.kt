/*
 * Serializable value holding a paywall's optional document type.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class Paywall(val docType: String?) : Serializable
