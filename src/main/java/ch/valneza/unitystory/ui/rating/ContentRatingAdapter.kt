/*
 * Shows ContentRating items through ListAdapter, which diffs each submitted list with diffCallback
 * and rebinds only the rows that changed. Every ContentRatingViewHolder it creates gets the like
 * and dislike callbacks and the current blueStyle flag.
 */
package ch.valneza.unitystory.ui.rating

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ch.valneza.unity.sdk.model.data.ContentRating

class ContentRatingAdapter(
    private val likeCallback: (ContentRating) -> Unit,
    private val dislikeCallback: (ContentRating) -> Unit
) : ListAdapter<ContentRating, ContentRatingViewHolder>(
    diffCallback
) {

    var blueStyle = false


    /**
     * The id is the hash of questionId, so two ratings with the same questionId get the same id.
     */
    override fun getItemId(position: Int) = getItem(position).questionId.hashCode().toLong()


    override fun onBindViewHolder(holder: ContentRatingViewHolder, position: Int) {
        holder.onBind(getItem(position))

    }


    /**
     * blueStyle is read only here, when a holder is created, so it must be set before the
     * RecyclerView creates its first holders; changing it later leaves existing holders as they
     * were.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentRatingViewHolder(
            parent,
            likeCallback,
            dislikeCallback,
            blueStyle
        )


    companion object {
        // Rows are matched by questionId. A matched row is rebound only when one of the compared
        // fields differs, so changes to any other ContentRating field are not redrawn.
        val diffCallback = object : DiffUtil.ItemCallback<ContentRating>() {
            override fun areItemsTheSame(oldItem: ContentRating, newItem: ContentRating) =
                oldItem.questionId == newItem.questionId

            override fun areContentsTheSame(oldItem: ContentRating, newItem: ContentRating) =
                oldItem.metaDataId == newItem.metaDataId
                        && oldItem.hasVoted == newItem.hasVoted
                        && oldItem.ratings.up == newItem.ratings.up
                        && oldItem.ratings.down == newItem.ratings.down
                        && oldItem.label == newItem.label
                        && oldItem.questionId == newItem.questionId
        }

    }
}
