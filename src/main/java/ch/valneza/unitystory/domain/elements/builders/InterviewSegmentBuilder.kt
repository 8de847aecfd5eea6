/*
 * Renders a question with its answers by filling the question and answer placeholders of the
 * element's template. The question items and each answer's items are rendered through
 * elementsCallback, the caller's renderer for child elements. Answers are concatenated in their
 * original order. Breaks between answers are added only for the DISCO tenants group. Templates
 * come from the default path for PROMETHEUS and from the DISCO path otherwise.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context

import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class InterviewSegmentBuilder(ctx: Context,
                              val unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {

    /**
     * Appends a break after every answer except the last. With 3 answers, indices 0 and 1 get one
     * and index 2 gets none. A count of 0 never appends.
     */
    private fun insertLineBreak(answersCount: Int, index: Int, stringBuilder: StringBuilder) {

        if (answersCount > 0 && index < answersCount - 1)
            stringBuilder.append("</br>")
    }

    override fun build(element: DomainArticleElement, positionInParent: Int, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        // Without a question nothing is rendered, even when answers exist.
        if (element.question == null) return ""
        //TODO see disco line breaks
        val answersBuilder = StringBuilder()
        // Null answers give a count of 0 and an empty answer string.
        val answersCount = element.answers?.size ?: 0
        element.answers?.forEachIndexed { index, answer ->
            answersBuilder.append(elementsCallback.invoke(answer.items))

            if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.DISCO) {
                insertLineBreak(answersCount, index, answersBuilder)
            }
        }
        return loadArticleElementTemplate(element)
                .replaceKey("question", elementsCallback.invoke(element.question?.items))
                .replaceKey("answer", answersBuilder.toString())
    }

    override fun getResourceSpecialPath(type: String): String {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            super.getResourceSpecialPath(type)
        else
            DiscoTemplateBasedHtmlBuilder.DISCO_PATH
    }

    override val type: String get() {
        return "interviewSegment"
    }

}
