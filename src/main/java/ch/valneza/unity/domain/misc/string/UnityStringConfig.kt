/*
 * Defines the keys callers pass to UnityStringSource. Each constant here is a key in exactly one
 * of that class's two lookup tables, and the key text need not match the resource name it maps to.
 */
package ch.valneza.unity.domain.misc.string

class UnityStringConfig {
    companion object {
        /**
         * Keys are compared as exact, case-sensitive strings, so the values must stay distinct;
         * two constants with equal text would collide in a lookup table and the later entry would
         * win.
         */
        const val BEFORE_ONE_HOUR = "BeforeOneHour"
        const val BEFORE_SOME_HOURS = "BeforeSomeHours"
        const val COMMENT_POSTING_SUCCEEDED = "CommentPostingSucceeded"
        const val COMMENT_POSTING_FAILED = "CommentPostingFailed"
        const val VOTE_BUTTON = "VoteButton"
        const val ALL_COMMENTS_TITLE = "AllCommentsTitle"
        const val ALL_COMMENTS = "AllComments"
        const val RELATED_ARTICLES = "RelatedArticles"
        const val COMMENT_EDIT_SEND = "CommentEditSend"
        const val COMMENT_EDIT_CANCEL = "CommentEditCancel"
        const val EDIT_COMMENT_DISCLAIMER = "EditCommentDisclaimer"
        const val NICKNAME = "Nickname"
        const val ADD_COMMENT = "AddComment"
        const val REPORT_COMMENT = "ReportComment"
        const val REPORT_COMMENT_TEXT = "ReportCommentText"
        const val REPORT_COMMENT_AUTHOR = "ReportCommentAuthor"
        const val REPLY_COMMENT = "ReplyComment"
        const val FROM = "from"
        const val CLOSE = "Close"
        const val SKIP_AD = "SkipAd"
        /**
         * The _xx suffix is part of the key text itself, so only a lookup with this exact text
         * reaches the mapped resource.
         */
        const val SKIP_IN = "SkipIn_xx"
        const val AD_DURATION = "AdDuration_xx"
        const val JW_PLAYER_CC_SUBTITLE = "JWPlayerCCSubtitle"
        const val COMMENTS_NOT_ALLOWED = "CommentsNotAllowed"
        /**
         * This key and TOTAL_PARTICIPANTS, MINUTES_COUNT, HOURS_COUNT, RATINGS and PARTICIPANTS
         * are plural keys. They only work with getQuantityString, and getString throws for them.
         */
        const val TOTAL_COMMENTS_COUNT_PLURAL = "TotalCommentCountPlural"
        const val TOTAL_PARTICIPANTS = "TotalParticipants"
        const val MINUTES_COUNT = "MinuteCount"
        const val HOURS_COUNT = "HoursCount"
        const val OPINION = "Opinion"
        const val BEFORE = "before"
        const val BREAKING_NEWS = "Eilmeldung"
        const val ONE_MINUTE = "OneMinute"
        const val SOME_MINUTES = "SomeMinutes"
        const val UPDATED_AT = "UpdatedAt"
        const val LAST_UPDATED_AT = "LastUpdatedAt"
        const val PUBLISHED_AT = "PublishedAt"
        const val PUBLISHED_TODAY_AT = "PublishedTodayAt"
        const val TODAY_DATE_FORMAT = "TodayDateFormat"
        const val PUBLISHED_DATE_FORMAT = "PublishedDateFormat"
        const val INFO_BOX_OPEN = "InfoBoxOpen"
        const val INFO_BOX_CLOSE = "InfoBoxClose"
        const val POLL_SEND = "PollSend"
        const val RATIONALE_LOCATION_PERMISSION = "RationaleLocationPermission"
        const val RATIONALE_STORAGE_PERMISSION = "RationaleStoragePermission"
        const val RATINGS_EXPLANATION = "RatingsExplanation"
        const val ACCESSIBILITY_YOUR_OPINION = "accessibilityYourOpinion"
        const val TODAY = "Today"
        const val YESTERDAY = "Yesterday"
        const val MENU_CONTACT = "MenuContact"
        const val UPDATE_LATER = "UpdateLater"
        /**
         * Contains a space and maps to a resource with a different name, so it only works through
         * UnityStringSource's table.
         */
        const val MORE_ARTICLES = "More Articles"
        const val TEASER_DATE_FORMAT = "TeaserDateFormat"
        const val ABO = "Abo"
        const val LOGIN = "Login"
        /**
         * Despite its text, this is a plural key, not a plain string key.
         */
        const val RATINGS = "RatingsTitle"
        const val PARTICIPANTS = "Participants"
        const val STORY_POLL_LOGIN_INFO = "StoryPollLoginInfo"
        const val RECENT = "Recent"
        const val STORY_TAGS_TITLE = "StoryTagsTitle"
    }
}
