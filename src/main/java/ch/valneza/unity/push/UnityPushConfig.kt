package ch.valneza.unity.push

class UnityPushConfig {

    companion object {

        /** PUSH DEFAULTS */
        const val NOTIFICATION_SOUND_DEFAULT_ON = true
        const val NOTIFICATION_VIBRATION_DEFAULT_ON = true

        /**
         * BUNDLE KEYS FOR PUSH
         * PARAM_STORY_ID for transferring the relevant ID
         * PARAM_STORY_URL for transferring the relevant content URL
         */
        const val PARAM_STORY_ID = "push_notification_content"
        /**
         * These bundle keys must match the keys used by whoever builds the push bundle.
         */
        const val PARAM_STORY_URL = "push_notification_content_url"
        /**
         * This key is distinct from PARAM_STORY_ID, which carries the content ID rather than the
         * push's own ID.
         */
        const val PARAM_PUSH_ID = "push_id"
        const val PARAM_PUSH_ALERT = "push_alert"
    }
}
