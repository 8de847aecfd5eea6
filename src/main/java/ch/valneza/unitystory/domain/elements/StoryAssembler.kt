package ch.valneza.unitystory.domain.elements

import android.content.Context

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.extensions.toDomainList
import ch.valneza.unitystory.misc.util.TemplateCache

import dagger.Lazy

/**
 * Assembles the whole story page: the header built from the article's title, lead and meta, the
 * body elements, the infoboxes, the tags and the comments button, inside the page template.
 */
class StoryAssembler(
    ctx: Context,
    unityTargetConfig: UnityTargetConfig,
    private val discoTimeUtils: Lazy<DiscoTimeUtils>,
    private val storyTargetSpecificActions: StoryTargetSpecificAPI,
    elementHandlers: Set<HtmlBuilder>
) : ElementListBuilder(ctx, unityTargetConfig, elementHandlers) {

    /**
     * Builds the page html and adds the domain elements it was built from to [domainElements].
     */
    fun buildHtml(
        article: UnityArticle,
        fontSize: Int,
        onlineMode: Boolean,
        domainElements: MutableList<DomainArticleElement>
    ): String {
        val meta = article.content?.meta
        val elements = mutableListOf<DomainArticleElement>()

        if (meta?.settings?.breakingNews?.toBoolean() == true) {
            elements.add(DomainArticleElement(type = "breakingnews"))
        }
        elements.add(headerElement(article))
        // Title, title header and lead are shown by the header, so they are left out of the body.
        article.content?.article?.elements
            ?.filter { it.type != "title" && it.type != "titleHeader" && it.type != "lead" }
            ?.toDomainList()
            ?.let(elements::addAll)
        domainElements.addAll(elements)

        val body = produceHtmlFromElements(elements, article, onlineMode)
        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            InfoboxBuilder.build(article, body, this, onlineMode)
        } else {
            DiscoInfoboxBuilder.build(article, body, this, onlineMode)
        }

        val footer = mutableListOf(DomainArticleElement(type = "tags", tags = meta?.tags))
        if (article.isCommentingEnabled) {
            footer.add(
                DomainArticleElement(
                    type = "comments-button",
                    url = meta?.url,
                    quote = meta?.clientdata?.community?.comments
                )
            )
        }
        domainElements.addAll(footer)
        body.append(produceHtmlFromElements(footer, article, onlineMode))

        return (TemplateCache.loadTemplate(context, STORY_TEMPLATE) ?: "\$html\$")
            .replaceKey("fontSize", fontSize.toString())
            .replaceKey("premium", if (storyTargetSpecificActions.isPaywallEnabled() && article.isPremium) "premium" else "")
            .replaceKey("html", body.toString())
    }

    private fun headerElement(article: UnityArticle): DomainArticleElement {
        val meta = article.content?.meta
        val authors = meta?.authors.orEmpty()
        val timeUtils = discoTimeUtils.get()
        return DomainArticleElement(
            type = "header",
            htmlText = article.getElementByKey("titleHeader"),
            quote = article.title ?: article.content?.article?.title,
            url = article.getElementByKey("lead") ?: article.content?.article?.lead,
            author = authors.mapNotNull { it.name }.joinToString(", ").ifEmpty { null },
            imagesHtml = authors.mapNotNull { it.userImage?.variants?.get(article.imageKey)?.src }
                .joinToString("") { "<img class=\"avatar\" src=\"$it\">" }.ifEmpty { null },
            date = timeUtils.getPublishedDateStory(meta?.published ?: article.date),
            updateDate = if (meta?.updated != null && meta.updated != meta.published)
                timeUtils.getUpdatedDateStory(meta.updated) else null,
            isLive = article.isLive,
            isPremium = article.isPremium,
            isOpinion = meta?.settings?.opinion?.toBoolean() == true,
            id = article.id,
            articleId = article.id
        )
    }

    companion object {
        const val STORY_TEMPLATE = "unityStoryTemplates/disco/story.html"
    }
}
