package ch.valneza.unity.firebase.events.config;

/**
 * Groups string identifiers for dialog and board types as public constants. The class holds no
 * state and has no methods.
 */
public class LocalNotificationDialogType {

    /// DIALOG
    public static final String ALERT_TYPE = "alert";

    public static final String FIREBASE_IN_APP_EVENT = "firebase_in_app_event";

    /// BOARD
    public static final String BOARD_APP_REVIEW_TYPE = "board_review";
    public static final String BOARD_LOCATION_TYPE = "board_location";
    public static final String BOARD_NOTIFICATIONS_TYPE = "board_notifications";
}
