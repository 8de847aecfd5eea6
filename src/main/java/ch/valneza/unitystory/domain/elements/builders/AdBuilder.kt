/*
 * Renders an ad slot for an article element from the "adview" template, keyed by the element's
 * position in its parent. The ad unit is resolved during validation: isElementValid computes the
 * ad unit id and stores it on the element, so it has to run before anything reads adUnitId.
 * Subclasses can change the index or the whole unit id through the two open methods.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.feature.ads.UnityAdViewModel
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

open class AdBuilder(
    ctx: Context,
): TemplateBasedHtmlBuilder(ctx) {

    override val type = "ad"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        val template = loadArticleElementTemplate(element)
        // The position goes in as decimal text, so the third child (index 2) gets "2".
        return template.replaceKey("id", positionInParent.toString())
    }

    open fun getAdIndex(articleElement: DomainArticleElement): Int {
        return articleElement.adsIndex
    }

    open fun getAdUnitId(element: DomainArticleElement, article: UnityArticle): String {
        // The main category path passed here was already checked for null in isElementValid.
        return UnityAdViewModel.getRectangleAdId(getAdIndex(element), article.content?.meta?.mainCategoryFullUrlPath, null, true)
    }

    override fun isElementValid(
        element: DomainArticleElement,
        article: UnityArticle,
    ) = if (article.isAdsEnabled && element.isAvailable && article.content?.meta?.mainCategoryFullUrlPath != null) {
        // Only elements that pass all three checks get an adUnitId written; rejected ones keep
        // whatever value they had.
        element.adUnitId = getAdUnitId(element, article)
        true
    } else false

    override fun getTemplateName(element: DomainArticleElement) = "adview"
}
