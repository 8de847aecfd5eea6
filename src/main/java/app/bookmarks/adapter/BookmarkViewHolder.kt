/*
 * Binds one bookmarked-article row: an HTML-decoded title, a keyword or premium label, and an
 * image. Row taps and delete taps are forwarded to the constructor lambdas. New listeners are
 * created on each bind so they capture the current item. With a null item, the listeners do
 * nothing when tapped, and the rest of the row keeps its previous content.
 */
package app.bookmarks.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ch.valneza.disco.R
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.fromHtml
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholderColor
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import app.feed2.setSpanForAboPlusText
import app.feed2.setTextColorRes
import app.ui.binding.ItemBookmarkBinding

class BookmarkViewHolder(
    private val binding: ItemBookmarkBinding,
    val onItemClick: (BookmarkItem) -> Unit,
    val onDeleteClick: (BookmarkItem) -> Unit
) : BindingViewHolder<ItemBookmarkBinding>(binding) {

    private val articleImageView: ImageView
        get() = binding.ibArticleImageView

    private val titleTextView: TextView
        get() = binding.ibTitleTextView

    private val keywordTextView: TextView
        get() = binding.ibKeywordTextView

    private val deleteButton: ImageButton
        get() = binding.ibDeleteImageButton

    override fun bind(item: BookmarkItem?) {
        with(binding) {
            // The listeners are attached before the null check, so even a null item replaces the
            // ones from the row's previous binding.
            root.setOnClickListener(BookmarkClickListener(item))
            deleteButton.setOnClickListener(BookmarkDeleteListener(item))
            item?.run {
                titleTextView.text = title.fromHtml()
                // Only an empty title hides the view; the HTML-decoded text is set either way.
                titleTextView.beGoneIf(title.isEmpty())

                // A nullable isPremium counts only when it is exactly true. A premium row with no
                // keyword is still shown.
                keywordTextView.beVisibleIf(
                    !keyword.isNullOrEmpty() || isPremium == true
                )
                keywordTextView.setTextColorRes(R.color.white)
                if (isPremium == true) {
                    keywordTextView.setSpanForAboPlusText(keyword, textColor = R.color.white)
                }
                // Premium rows get the abo-plus span in base_color. All other rows show the plain
                // keyword in base_color.
                if (isPremium == true) {
                    keywordTextView.setSpanForAboPlusText(
                        keyword,
                        aboColor = R.color.base_color,
                        textColor = R.color.base_color
                    )
                } else {
                    keywordTextView.text = keyword
                    keywordTextView.setTextColor(
                        ContextCompat.getColor(
                            keywordTextView.context,
                            R.color.base_color
                        )
                    )
                }


                // The image is hidden for a null or empty URL, but the loader is still called with
                // that URL and the grey placeholder colour.
                articleImageView.beGoneIf(imageUrl.isNullOrEmpty())
                articleImageView.loadImageWithPlaceholderColor(
                    imageUrl,
                    ContextCompat.getColor(itemView.context, R.color.grey)
                )
            }
        }
    }

    /**
     * This keeps the item captured at bind time and calls onDeleteClick only when that item is not
     * null.
     */
    private inner class BookmarkDeleteListener(private val article: BookmarkItem?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (article != null) {
                onDeleteClick.invoke(article)
            }
        }
    }

    private inner class BookmarkClickListener(private val article: BookmarkItem?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (article != null) {
                onItemClick.invoke(article)
            }
        }
    }
}
