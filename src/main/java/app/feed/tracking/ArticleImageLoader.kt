/*
 * Loads a teaser image into a focus-cropping view and sets its crop focus point.
 * loadArticleCropImage only unpacks the teaser model into loadImageAndFocus.
 */
package app.feed.tracking

import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder

object ArticleImageLoader {

    fun loadArticleCropImage(articleImageView: ArticleFocusImageView?,
                             item: UIArticleTeaserModel,
                             isLargeImage: Boolean = false) {
        loadImageAndFocus(articleImageView, item.imageUrl, item.imageColor, item.focusPoint)
    }

    fun loadImageAndFocus(articleImageView: ArticleFocusImageView?,
                          imageUrl: String?, imageColor: String?, focusPoint: ArticleContent.FocusPoint?) {
        articleImageView?.loadImageWithPlaceholder(imageUrl, imageColor)
        // Without a focus point the view keeps its previous focus and no crop offset is applied.
        focusPoint ?: return
        val focusX = focusPoint.x
        val focusY = focusPoint.y
        // Focus coordinates are fractions from 0 to 1, and one coordinate out of range centres
        // both axes, so (1.2, 0.3) becomes (0.5, 0.5).
        if (focusX < 0 || focusY < 0 || focusX > 1 || focusY > 1) {
            articleImageView?.focusX = .5f
            articleImageView?.focusY = .5f
        } else {
            articleImageView?.focusX = focusX
            articleImageView?.focusY = focusY
        }
        articleImageView?.applyCropOffset()
    }
}
