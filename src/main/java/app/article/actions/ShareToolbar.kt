/*
 * Drives the top toolbar of an article screen. It wires the comments, bookmark, share, back and
 * category views to listener objects that each receive this toolbar. It shows the category either
 * as a logo or as upper-cased text, and it toggles the comment counter and the share button. setup
 * works from optional settings and a bookmark id; setArticle later derives the same views from the
 * article itself. Both ask BookmarkManager for the bookmark state through a BookmarkStatusCallback
 * that holds this toolbar, and updateBookmarkIcon reads isBookmarked, so that flag must be set
 * before the icon is refreshed.
 */
package app.article.actions

import androidx.fragment.app.Fragment
import ch.valneza.disco.R
import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.ui.screens.custom.BookmarkStatusCallback
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import app.di.analytics.LoginStateSyncer
import app.feed.tracking.ArticleCommentsUrlBuilder
import app.navigation3.TopNavigatorController
import app.ui.binding.FsdcBinding
import java.util.Locale

class ShareToolbar(
    val fragment: Fragment,
    val binding: FsdcBinding,
    val bookmarkManager: BookmarkManager,
    val discoTDATracker: LoginStateSyncer,
    val topNavigatorController: TopNavigatorController,
    val urlUtils: ArticleCommentsUrlBuilder
) {
    /**
     * These hooks stay null until the owner assigns them; the code in this class never invokes
     * them itself.
     */
    var trackComments: (() -> Unit)? = null
    var onShare: ((UnityArticle) -> Unit)? = null
    var trackBookmark: ((Boolean, UnityArticle) -> Unit)? = null

    var isBookmarked = false

    fun goBack() {
        // A detached fragment is skipped; if the activity is null, the safe call does nothing
        // either.
        if (fragment.isAdded) {
            fragment.activity?.onBackPressed()
        }
    }

    /**
     * This stays null until setArticle runs, because setup never assigns it.
     */
    var article: UnityArticle? = null

    fun setup(
        categoryName: String,
        bookmarkId: String?,
        settings: ToolbarMenuSettings? = null
    ) {
        binding.commentsImageView.setOnClickListener(ArticleShareClickListener(this))
        binding.bookmarkImageView.setOnClickListener(ArticleBookmarkClickListener(this))
        binding.shareImageView.setOnClickListener(ArticleSelectClickListener(this))
        binding.backButton.setOnClickListener(ArticleReloadClickListener(this))
        binding.textView.setOnClickListener(ArticleRetryClickListener(this))

        // The default locale is used so that, for example, "DAS MAGAZIN" matches the set and gets
        // a logo, while any other category is shown as upper-cased text.
        val category = categoryName.lowercase(Locale.getDefault())
        val specialCategories = setOf("z\u00fcritipp", "das magazin")
        if (category in specialCategories) {
            binding.textView.run {
                val background = when (category) {
                    "z\u00fcritipp" -> {
                        context.getDrawable(R.drawable.ic_logo_zuritipp_dark)
                    }
                    "das magazin" -> {
                        context.getDrawable(R.drawable.ic_logo_das_magazin)
                    }
                    else -> {
                        null
                    }
                }
                // The logo goes on the start side at the drawable's intrinsic size, and the
                // existing text is left as it was.
                setCompoundDrawablesWithIntrinsicBounds(
                    background,
                    null,
                    null,
                    null
                )
            }
        } else {
            binding.textView.text = categoryName.uppercase(Locale.getDefault())
        }

        // Without settings, the comment and share views keep whatever visibility they had.
        settings?.run {
            updateComments(isCommentingEnabled, commentCount)
            binding.commentsImageView.beVisibleIf(isCommentingEnabled)

            binding.shareImageView.beVisibleIf(isSharingEnabled)
        }
        bookmarkId?.run {
            // Inside run, this is the id string, so this@ShareToolbar is needed to hand the
            // toolbar itself to the callback.
            bookmarkManager.isBookmarked(this, BookmarkStatusCallback(this@ShareToolbar))
        }
    }

    fun setArticle(article: UnityArticle, forceRefresh: Boolean = false) {
        this.article = article
        // Any null link in the content, meta, clientdata or community chain yields a null count,
        // which hides the counter.
        updateComments(
            article.isCommentingEnabled,
            article.content?.meta?.clientdata?.community?.comments
        )
        binding.commentsImageView.beVisibleIf(article.isCommentingEnabled)

        binding.shareImageView.beVisibleIf(article.isSharingEnabled)
        article.id?.run {
            bookmarkManager.isBookmarked(this, BookmarkStatusCallback(this@ShareToolbar))
        }
    }

    fun updateBookmarkIcon() {
        if (isBookmarked) {
            binding.bookmarkImageView.setImageResource(R.drawable.ic_bookmark_full)
        } else {
            binding.bookmarkImageView.setImageResource(R.drawable.ic_bookmark)
        }
    }

    /**
     * Visibility is set from the flag first and then overridden for empty counts. So "0" hides the
     * counter even when commenting is enabled, while "12" shows only when commenting is enabled.
     */
    fun updateComments(isCommentingEnabled: Boolean, comments: String?) {
        binding.commentsCountTextView.beVisibleIf(isCommentingEnabled)
        if (comments.isNullOrEmpty() || comments == "0") {
            binding.commentsCountTextView.beGone()
        } else {
            binding.commentsCountTextView.text = comments
        }
    }
}
