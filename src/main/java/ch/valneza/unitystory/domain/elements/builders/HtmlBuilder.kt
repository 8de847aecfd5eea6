/*
 * Contract for per-type HTML renderers. build returns the markup for one element and can render
 * children through elementsCallback. init resets per-run state, and isElementValid filters
 * elements, accepting all by default.
 */
package ch.valneza.unitystory.domain.elements.builders

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * will build html text from a given articleElement;
 */
interface HtmlBuilder {
    val type: String

    fun build(
            element: DomainArticleElement,
            positionInParent: Int,
            elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String

    fun init() {}

    fun isElementValid(
            element: DomainArticleElement,
            article: UnityArticle,
    ): Boolean = true
}
