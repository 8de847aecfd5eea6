/*
 * Adapts the base ad builder to the disco layout. It shifts every ad index down by one and gives
 * the first slot a wideboard unit id chosen by the article's main category path.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.feature.ads.UnityAdViewModel
import ch.valneza.unitystory.domain.elements.builders.AdBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement

class DiscoAdBuilder(ctx: Context) : AdBuilder(ctx) {
    /**
     * For example, a base index of 1 becomes 0 here, and getAdUnitId treats 0 as the wideboard
     * slot.
     */
    override fun getAdIndex(domainArticleElement: DomainArticleElement): Int {
        return super.getAdIndex(domainArticleElement) - 1
    }

    override fun getAdUnitId(element: DomainArticleElement, article: UnityArticle): String {
        // Every other index falls back to the base unit id lookup.
        if (getAdIndex(element) == 0) {
            return UnityAdViewModel.getWideboardAdId( article.content?.meta?.mainCategoryFullUrlPath )
        } else {
            return super.getAdUnitId(element, article)
        }
    }
}
