/*
 * Builds the HTML for a poll element by filling a template's keys with the poll id, a title,
 * radio-button answer markup and localized texts. handlePolls drives the work: getContentList
 * turns answers or list elements into id/text pairs, and getTitle picks the question text or a
 * title element. Both render nested elements through the caller's elementsCallback. The paywall
 * and login state from StoryTargetSpecificAPI decides whether the inputs are disabled and whether
 * the login or send controls show, and each call also asks PollsManager to load the poll for the
 * element.
 */
package ch.valneza.unitystory.domain.elements.builders.disco.helpers

import android.content.Context
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unitystory.data.repository.PollsManager
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.extensions.replaceKey

class DiscoPollsHandlingHelper(
    private val context: Context,
    private val pollsManager: PollsManager,
    private val storyTargetSpecificAPI: StoryTargetSpecificAPI
) {

    /**
     * Returns null when none of the three sources is present; empty texts in the returned pairs
     * are dropped later by handlePolls.
     */
    private fun getContentList(
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): List<Pair<String, String>>? {
        // Answers take precedence, then an ordered list, then an unordered list
        if (element.answers != null) {
            val answerList = element.answers?.mapIndexed { index, answer ->
                val id = answer.id ?: index.toString()
                id to answer.text
            }?.map {
                it.first to elementsCallback(it.second?.items)
            }
            return answerList
        }
        val listElement = element.elements?.firstOrNull {
            it.type == "list"
        }
        if (listElement != null) {
            val orderedList = listElement.listItems?.mapIndexed { index, answer ->
                index.toString() to elementsCallback(answer.items)
            }
            return orderedList
        }
        // Tags are stripped and the text is split on closing items, so
        // "<ul><li>A</li><li>B</li></ul>" becomes "A</li>B</li>" and yields "A", "B" and a
        // trailing empty string with ids 0, 1 and 2.
        val unorderedList =
            element.elements?.firstOrNull { it.type == "unordered-list" }?.htmlText
                ?.replace("<ul>|<li>|</ul>".toRegex(), "")
                ?.split("</li>")?.mapIndexed { index, answer ->
                    index.toString() to answer
                }

        return unorderedList
    }

    private fun getTitle(
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String? {
        // Question text wins over a "title" element, whose raw HTML is used unchanged.
        return if (element.question?.text != null) {
            elementsCallback(element.question?.text?.items)
        } else {
            element.elements?.firstOrNull { it.type == "title" }?.htmlText
        }
    }

    fun handlePolls(
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String,
        template: String
    ): String {
        val contentList = getContentList(element, elementsCallback)
        val questionsHtml = StringBuilder()
        val isPaywallAndUserLoggedIn =
            storyTargetSpecificAPI.isPaywallEnabled() && storyTargetSpecificAPI.isUserLoggedIn()
        // Inserted both as a bare attribute on each input and as a CSS class on each label.
        val disabledValue = if (isPaywallAndUserLoggedIn) "" else "disabled"
        contentList?.forEach {
            val id = it.first
            val answer = it.second
            // Skips empty texts, such as the trailing piece left by splitting an unordered list.
            if (answer.isNotEmpty()) {
                val answerItemTemplate =
                    "<label class=\"answer\" data=\"${answer}\" dataId=\"$id\">" +
                            "<span class=\"RadioInputChecked RadioInputRoot\">" +
                            "<input id=\"$id\" name=\"answer\" class=\"radio RadioInputRadio\" type=\"radio\"/ $disabledValue>" +
                            "<div class=\"RadioInputCustom\"></div>" +
                            "</span>" +
                            "<span class=\"RadioInputLabel $disabledValue\">$answer</span>" +
                            "</label>"
                questionsHtml.append(answerItemTemplate)
            }
        }
        pollsManager.loadPoll(element.articleId, element.id)
        // The two visibility keys are complementary: with the paywall on and a logged-in user, the
        // login elements are hidden and the send button is shown; otherwise it is the reverse.
        return template.replaceKey("poll_id", element.id).replaceKey(
            "title",
            getTitle(element, elementsCallback)
        ).replaceKey(
            "questions", questionsHtml.toString()
        ).replaceKey("button_title", context.getUnityString("PollSend")).replaceKey(
            "login", context.getUnityString("Login")
        ).replaceKey("poll_info_text", context.getUnityString("StoryPollLoginInfo"))
            .replaceKey(
                "login_elements_visibility",
                if (isPaywallAndUserLoggedIn) "style=\" display: none; \"" else ""
            ).replaceKey(
                "poll_button_visibility",
                if (isPaywallAndUserLoggedIn) "" else "style=\" display: none; \""
            )
    }
}
