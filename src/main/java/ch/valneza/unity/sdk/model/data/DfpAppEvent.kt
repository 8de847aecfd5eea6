/*
 * Mutable ad-event settings; unlike neighbouring models, it is not Serializable.
 */
package ch.valneza.unity.sdk.model.data

class DfpAppEvent(
        var hideAdHeader: Boolean = false,
        var close: Boolean = false,
        var customAdHeaderStr: String? = null,
        var setHref: String? = null
)
