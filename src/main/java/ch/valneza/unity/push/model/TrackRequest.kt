/*
 * Mutable holder for one outgoing tracking request: URL, HTTP method (GET by default), headers and
 * parameters.
 */
package ch.valneza.unity.push.model

import java.util.HashMap

data class TrackRequest(
    var url: String = "",
    var requestType: String = "GET",
    var headers: Map<String, String> = emptyMap(),
    var params: HashMap<String, String> = hashMapOf()
)
