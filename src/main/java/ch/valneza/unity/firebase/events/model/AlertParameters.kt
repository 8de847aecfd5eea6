package ch.valneza.unity.firebase.events.model

/**
 * Holds display information of an alert
 */
class AlertParameters(

    /**
     * Defines how often the dialog was displayed to the user
     */
    var displayedCount: Int = 0,

    /**
     * Stores when the dialog was last displayed to the user
     */
    var lastDisplayedTimestamp: Long = 0L
)
