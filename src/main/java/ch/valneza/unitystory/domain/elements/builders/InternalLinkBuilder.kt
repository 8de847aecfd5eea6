/*
 * Renders an internal-link element as a filled template when a target path can be resolved, and as
 * its bare htmlText otherwise. getUrlSubPath chooses the path from the element's own url or its
 * per-tenant url map. build turns that path into the final URL through
 * firebaseConfigValuesProvider.getStoryUrlForWebView. Templates load from the default path only
 * for PROMETHEUS and from DiscoTemplateBasedHtmlBuilder.DISCO_PATH for every other tenants group.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class InternalLinkBuilder(ctx: Context, val unityTargetConfig: UnityTargetConfig,
                          val firebaseConfigValuesProvider: UnityFBConfigValuesProvider) : TemplateBasedHtmlBuilder(ctx) {

    private val TA_TENANT_ID = "2"
    private val TA_TENANT_URL = "https://news.example"

    /**
     * Resolution order: a non-empty url wins. Without a tenantUrls map the result is "". Otherwise
     * the result is the map entry keyed by the configured tenantId as a string, which may be null.
     */
    private fun getUrlSubPath(element: DomainArticleElement): String? {
        if (element.url.isNullOrEmpty().not())
            return element.url

        if (element.tenantUrls != null) {
            var tenantUrl = element.tenantUrls?.get(unityTargetConfig.unityDataConfig.tenantId.toString())

            // This tenant group has its own domain url,
            // therefore we use the urls under id "2" and prepend this url
            //TODO refactor because whis way we have the tenantId hardcoded which is bad
            if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.TWELVE_APP
                    && tenantUrl ==null){
                // This path runs only for TWELVE_APP when the own tenant has no entry. A non-empty
                // TA_TENANT_ID entry is returned prefixed with TA_TENANT_URL, while an empty or
                // missing one is returned unchanged as "" or null.
                val taUrl = element.tenantUrls?.get(TA_TENANT_ID)
                taUrl?.let {
                    if (it.isNotEmpty()){
                        return "$TA_TENANT_URL$it"
                    }
                }
                tenantUrl = taUrl
            }

            return tenantUrl
        } else
            return ""
    }

    override fun build(element: DomainArticleElement, positionInParent: Int, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        val urlSubPath = getUrlSubPath(element)

        // Both null and "" take this branch, so an unresolved path produces plain text with no
        // link template.
        if (urlSubPath.isNullOrEmpty()) return element.htmlText.orEmpty()

        // Fills the template's "url" placeholder with the provider-built URL and its "htmlText"
        // placeholder with the link text.
        return loadArticleElementTemplate(element)
                .replaceKey("url", firebaseConfigValuesProvider.getStoryUrlForWebView(urlSubPath))
                .replaceKey("htmlText", element.htmlText)
    }

    override fun getResourceSpecialPath(type: String): String {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            super.getResourceSpecialPath(type)
        else
            DiscoTemplateBasedHtmlBuilder.DISCO_PATH
    }

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        // Elements with no link text are rejected, even when they have a url.
        return element.htmlText.isNullOrEmpty().not()
    }

    override val type: String get() {
        return "internalLink"
    }
}
