/*
 * Translates the symbolic keys from UnityStringConfig into Android resource ids and fetches the
 * text through StringProvider, so the text comes from whichever context the provider prefers at
 * call time. Plain strings and plurals live in separate tables: getString reads only the first,
 * and getQuantityString reads only the second. An unknown key in either method is treated as a
 * programming error and thrown as an IllegalStateException. The string table can be changed at
 * runtime through setStringIdForKey, while the plurals table never changes after construction.
 */
package ch.valneza.unity.domain.misc.string

import ch.valneza.unity.domain.R
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.ABO
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.ACCESSIBILITY_YOUR_OPINION
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.ADD_COMMENT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.AD_DURATION
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.ALL_COMMENTS
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.ALL_COMMENTS_TITLE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.BEFORE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.BEFORE_ONE_HOUR
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.BEFORE_SOME_HOURS
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.BREAKING_NEWS
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.CLOSE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.COMMENTS_NOT_ALLOWED
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.COMMENT_EDIT_CANCEL
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.COMMENT_EDIT_SEND
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.COMMENT_POSTING_FAILED
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.COMMENT_POSTING_SUCCEEDED
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.EDIT_COMMENT_DISCLAIMER
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.FROM
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.HOURS_COUNT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.INFO_BOX_CLOSE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.INFO_BOX_OPEN
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.JW_PLAYER_CC_SUBTITLE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.LAST_UPDATED_AT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.LOGIN
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.MENU_CONTACT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.MINUTES_COUNT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.MORE_ARTICLES
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.NICKNAME
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.ONE_MINUTE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.OPINION
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.PARTICIPANTS
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.POLL_SEND
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.PUBLISHED_AT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.PUBLISHED_DATE_FORMAT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.PUBLISHED_TODAY_AT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.RATINGS
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.RATINGS_EXPLANATION
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.RATIONALE_LOCATION_PERMISSION
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.RATIONALE_STORAGE_PERMISSION
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.RECENT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.RELATED_ARTICLES
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.REPLY_COMMENT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.REPORT_COMMENT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.REPORT_COMMENT_AUTHOR
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.REPORT_COMMENT_TEXT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.SKIP_AD
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.SKIP_IN
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.SOME_MINUTES
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.STORY_POLL_LOGIN_INFO
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.STORY_TAGS_TITLE
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.TEASER_DATE_FORMAT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.TODAY
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.TODAY_DATE_FORMAT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.TOTAL_COMMENTS_COUNT_PLURAL
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.TOTAL_PARTICIPANTS
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.UPDATED_AT
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.UPDATE_LATER
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.VOTE_BUTTON
import ch.valneza.unity.domain.misc.string.UnityStringConfig.Companion.YESTERDAY

/**
 * Holds no resources itself; every lookup is delegated to stringProvider, so results follow the
 * provider's preferred context at the moment of the call.
 */
class UnityStringSource internal constructor(private val stringProvider: StringProvider) {
    /**
     * Maps plain-string keys to R.string ids. Several keys point to ids with a different name,
     * such as MORE_ARTICLES to InfinitySection, so the key text is not a resource name and lookups
     * must go through this table.
     */
    private val mutableMap = mutableMapOf(
            BEFORE_ONE_HOUR to R.string.BeforeOneHour,
            BEFORE_SOME_HOURS to R.string.BeforeSomeHours,
            COMMENT_POSTING_SUCCEEDED to R.string.CommentPostingSucceeded,
            COMMENT_POSTING_FAILED to R.string.CommentPostingFailed,
            VOTE_BUTTON to R.string.VoteButton,
            ALL_COMMENTS_TITLE to R.string.AllCommentsTitle,
            ALL_COMMENTS to R.string.AllComments,
            RELATED_ARTICLES to R.string.RelatedArticles,
            COMMENT_EDIT_SEND to R.string.CommentEditSend,
            COMMENT_EDIT_CANCEL to R.string.CommentEditCancel,
            EDIT_COMMENT_DISCLAIMER to R.string.EditCommentDisclaimer,
            NICKNAME to R.string.Nickname,
            ADD_COMMENT to R.string.AddComment,
            REPORT_COMMENT to R.string.ReportCommentButton,
            REPORT_COMMENT_TEXT to R.string.ReportCommentText,
            REPORT_COMMENT_AUTHOR to R.string.ReportCommentAuthor,
            REPLY_COMMENT to R.string.ReplyComment,
            FROM to R.string.from,
            CLOSE to R.string.Close,
            SKIP_AD to R.string.SkipAd,
            SKIP_IN to R.string.SkipIn_xx,
            AD_DURATION to R.string.AdDuration_xx,
            JW_PLAYER_CC_SUBTITLE to R.string.JWPlayerCCSubtitle,
            COMMENTS_NOT_ALLOWED to R.string.CommentsNotAllowed,
            OPINION to R.string.OpinionIndicator,
            BEFORE to R.string.Before,
            BREAKING_NEWS to R.string.BreakingNewsIndicator,
            ONE_MINUTE to R.string.OneMinute,
            SOME_MINUTES to R.string.SomeMinutes,
            UPDATED_AT to R.string.UpdatedAt,
            LAST_UPDATED_AT to R.string.LastUpdatedAt,
            PUBLISHED_AT to R.string.PublishedAt,
            PUBLISHED_TODAY_AT to R.string.PublishedTodayAt,
            TODAY_DATE_FORMAT to R.string.TodayDateFormat,
            PUBLISHED_DATE_FORMAT to R.string.PublishedDateFormat,
            INFO_BOX_OPEN to R.string.InfoboxShowContent,
            INFO_BOX_CLOSE to R.string.InfoboxHideContent,
            POLL_SEND to R.string.SendButton,
            RATIONALE_LOCATION_PERMISSION to R.string.LocationPermissionDescription,
            RATIONALE_STORAGE_PERMISSION to R.string.ChooseMediaRationale,
            RATINGS_EXPLANATION to R.string.RatingsExplanation,
            ACCESSIBILITY_YOUR_OPINION to R.string.accessibilityYourOpinion,
            RATIONALE_STORAGE_PERMISSION to R.string.ChooseMediaRationale,
            TODAY to R.string.Today,
            YESTERDAY to R.string.Yesterday,
            MENU_CONTACT to R.string.MenuContact,
            UPDATE_LATER to R.string.UpdateLater,
            MORE_ARTICLES to R.string.InfinitySection,
            TEASER_DATE_FORMAT to R.string.TeaserDateFormat,
            ABO to R.string.Abo,
            LOGIN to R.string.Login,
            STORY_POLL_LOGIN_INFO to R.string.StoryPollLoginInfo,
            STORY_TAGS_TITLE to R.string.StoryTagsTitle,
            RECENT to R.string.Recent
    )

    /**
     * Maps plural keys to R.plurals ids. These are kept apart from the string table because
     * plurals need a quantity and are fetched with getQuantityString.
     */
    private val pluralsMutableMap = mutableMapOf(
            TOTAL_COMMENTS_COUNT_PLURAL to R.plurals.TotalCommentCount,
            TOTAL_PARTICIPANTS to R.plurals.TotalParticipants,
            MINUTES_COUNT to R.plurals.MinuteCount,
            HOURS_COUNT to R.plurals.HoursCount,
            RATINGS to R.plurals.Ratings,
            PARTICIPANTS to R.plurals.Participants
    )

    /**
     * Resolves the key to an id before any resource access, e.g. CLOSE finds R.string.Close and
     * returns its text. A plural key such as HOURS_COUNT is absent from this table and throws. A
     * key that is found never yields null, because StringProvider falls back to the Application
     * resources.
     */
    fun getString(key: String): String? {
        // The elvis throw runs only when the key is missing; an id present in the table is passed
        // on unchecked, so a wrong id fails inside the Resources call instead.
        return stringProvider.getString(mutableMap[key]
                ?: throw IllegalStateException("Please Add key parameter"))
    }

    /**
     * Follows the same lookup pattern against the plurals table. value picks the plural form and
     * is also passed as the format argument, e.g. MINUTES_COUNT with 5 gives the form for 5, with
     * 5 filled into a placeholder if the text has one.
     */
    fun getQuantityString(key: String, value: Int): String? {
        return stringProvider.getQuantityString(pluralsMutableMap[key]
                ?: throw IllegalStateException("Please Add key parameter"), value)
    }

    /**
     * Adds a key or points an existing one at another string id. The change lasts only for this
     * instance and touches only the string table, so plural keys cannot be redirected this way.
     * After the call, getString(key) returns the text of value, and a new key no longer throws.
     */
    fun setStringIdForKey(key: String, value: Int) {
        if(mutableMap.containsKey(key)){
            mutableMap.remove(key)
        }
        mutableMap[key] = value
    }
}
