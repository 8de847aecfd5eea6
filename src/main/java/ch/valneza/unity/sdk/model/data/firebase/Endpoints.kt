/*
 * Wraps a single optional policy URL, with no other fields.
 */
package ch.valneza.unity.sdk.model.data.firebase

class Endpoints(
    val policyUrl: String?
)
