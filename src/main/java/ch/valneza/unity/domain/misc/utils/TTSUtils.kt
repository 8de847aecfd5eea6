/*
 * Turns a UnityArticle into a flat list of short plain-text chunks for text-to-speech. It also
 * stores and reads the speech-speed preference, and shows a dialog that can launch the system TTS
 * voice-data installer. prepareTTSChunks picks a reading order from the domain config, then walks
 * the article elements through handleElement and its helpers. Every text that is added passes
 * through addElementChunks, which strips HTML and splits the result into sentence-like pieces. The
 * isAuthorAdded flag is shared across one walk so that the author line is added at most once; it
 * is reset at the start of each default-order pass.
 */
package ch.valneza.unity.domain.misc.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import ch.valneza.unity.domain.config.TTSHeaderReadOrder
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.domain.usecases.app.tts.DownloadTTSLangDialogConfig
import ch.valneza.unity.sdk.model.data.StoryAuthor
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.TTSSpeed
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

class TTSUtils(
    private val unityPreferenceUtils: UnityPreferenceUtils,
    private val unityDomainConfig: UnityDomainConfig,
    private val context: Application
) {

    /**
     * Reset in prepareTextsForDefaultOrder and set by addAuthor, so one TTSUtils instance should
     * not prepare two articles at the same time.
     */
    private var isAuthorAdded = false

    fun setTTSSpeedPreference(speed: TTSSpeed) {
        unityPreferenceUtils.ttsSpeed = speed.value
    }

    /**
     * Maps the stored raw value back to a TTSSpeed; any unknown or never-set value falls back to
     * NORMAL.
     */
    fun getTTSSpeedPreference(): TTSSpeed {
        return when (unityPreferenceUtils.ttsSpeed) {
            TTSSpeed.SLOW.value -> TTSSpeed.SLOW
            TTSSpeed.FAST.value -> TTSSpeed.FAST
            TTSSpeed.VERY_FAST.value -> TTSSpeed.VERY_FAST
            else -> TTSSpeed.NORMAL
        }
    }

    /**
     * If headerReadOrder matches neither known order, nothing is appended and an empty list is
     * returned.
     */
    fun prepareTTSChunks(article: UnityArticle): List<String> {
        val texts = mutableListOf<String>()
        if (unityDomainConfig.ttsConfig.headerReadOrder == TTSHeaderReadOrder.ELEMENTS_DEFAULT) {
            prepareTextsForDefaultOrder(article, texts)
        } else if (unityDomainConfig.ttsConfig.headerReadOrder == TTSHeaderReadOrder.TITLE_TITLE_HEADER_LEAD) {
            prepareTextsForSpecialHeaderOrder(article, texts)
        }
        return texts
    }

    private fun addHtmlText(element: UnityArticle.Element, texts: MutableList<String>) {
        element.htmlText?.let { addElementChunks(it, texts) }
    }

    /**
     * Reads title, title header and lead from the article's own fields first, then walks the body
     * with those element types skipped so they are not spoken twice.
     */
    private fun prepareTextsForSpecialHeaderOrder(
        article: UnityArticle,
        texts: MutableList<String>
    ) {
        article.title?.let { addElementChunks(it, texts) }
        article.titleHeader?.let { addElementChunks(it, texts) }
        article.lead?.let { addElementChunks(it, texts) }
        prepareTextsForDefaultOrder(article, texts, true)
    }

    private fun prepareTextsForDefaultOrder(
        article: UnityArticle,
        texts: MutableList<String>,
        shouldSkipTitleHeaderLead: Boolean = false
    ) {
        isAuthorAdded = false
        // Authors are added right after the first element of type "lead", even when that element
        // itself was skipped in the special order; articles without such an element get no author
        // line.
        article.content?.article?.elements?.forEach { el ->
            if (!shouldSkipElement(el, shouldSkipTitleHeaderLead)) {
                handleElement(el, texts)
            }
            if (el.type == "lead") {
                article.content?.meta?.authors.addAuthor(texts)
            }
        }
    }

    private fun shouldSkipElement(
        element: UnityArticle.Element,
        shouldSkipTitleHeaderLead: Boolean
    ) = shouldSkipTitleHeaderLead &&
            (element.type == "title-header"
                    || element.type == "title" || element.type == "lead")

    /**
     * An element with htmlText is read as that text alone and nothing else is checked; only
     * elements without it fall through to items, container children, captions, quotes and
     * interview parts, in that order.
     */
    private fun handleElement(element: UnityArticle.Element, texts: MutableList<String>) {
        if (element.htmlText != null) {
            addHtmlText(element, texts)
            return
        }

        element.items?.forEach { elementItem ->
            addHtmlText(elementItem, texts)
        }
        if (element.type == "container") {
            // Inner elements with text are read directly; empty ones are searched one level deeper
            // through their list items.
            element.elements?.forEach { innerEl ->
                if (innerEl.htmlText.isNullOrEmpty()) {
                    innerEl.listItems?.forEach { listItem ->
                        listItem.items?.forEach { listItemEl -> addHtmlText(listItemEl, texts) }
                    }
                } else {
                    addHtmlText(innerEl, texts)
                }
            }
        }
        // Captions are read only when ttsReadImageCaptions is enabled in the domain config.
        if (element.type == "image" && unityDomainConfig.ttsReadImageCaptions) {
            addImageCaptionInfo(element, texts)
        }
        if (element.type == "quote") {
            addQuote(element, texts)
        }
        if (element.type == "interviewSegment") {
            addInterview(element, texts)
        }
    }

    private fun addQuote(element: UnityArticle.Element, texts: MutableList<String>) {
        element.quote?.let { texts.add(it) }
        element.author?.let { texts.add(it) }
    }


    /**
     * Caption elements are flattened into their items before reading, so text placed directly on a
     * caption element is not read. The credit is added as raw text without chunking.
     */
    private fun addImageCaptionInfo(element: UnityArticle.Element, texts: MutableList<String>) {
        element.image?.caption?.elements?.let {
            val elementItemsList = mutableListOf<UnityArticle.Element>()
            it.forEach { el ->
                elementItemsList.addAll(el.items.orEmpty())
            }
            elementItemsList.forEach { item ->
                addHtmlText(item, texts)
            }
        }
        element.image?.credit?.let { texts.add(it) }
    }

    /**
     * Question items are read first, then all answer items in order; like captions, only the items
     * of each answer are read.
     */
    private fun addInterview(element: UnityArticle.Element, texts: MutableList<String>) {
        element.question?.items?.forEach { item -> addHtmlText(item, texts) }
        element.answers?.let {
            val elementItemsList = mutableListOf<UnityArticle.Element>()
            it.forEach { el ->
                elementItemsList.addAll(el.items.orEmpty())
            }
            elementItemsList.forEach { item ->
                addHtmlText(item, texts)
            }
        }
    }

    /**
     * Builds the localized "from" string followed by each non-empty name and a comma, then chunks
     * it, so the names end up split across chunks. The flag is set whenever the list is non-empty,
     * even if no name was valid.
     */
    private fun List<StoryAuthor>?.addAuthor(texts: MutableList<String>) {
        if (this.orEmpty().isNotEmpty() && !isAuthorAdded) {
            var result = context.getUnityString("from")
            val validAuthors = this.orEmpty().filter { it.name.orEmpty().isNotEmpty() }
            for (value in validAuthors) {
                result += " ${value.name},"
            }
            if (validAuthors.isNotEmpty()) {
                addElementChunks(result, texts)
            }
            isAuthorAdded = true
        }
    }

    /**
     * Example: "Hello, world. Bye" becomes "Hello.", "world." and "Bye.". Each piece gets a
     * trailing period, and blank pieces between separators are dropped.
     */
    private fun addElementChunks(text: String, texts: MutableList<String>) {
        fromHtml(text)
            .split(". ", ", ")
            .filterNot { it.isBlank() }
            .forEach { texts.add("$it.") }
    }

    /**
     * On API 24 and above the mode-taking overload is used; older devices use the one-argument
     * form.
     */
    private fun fromHtml(text: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }

    fun showDownloadTTSDialog(config: DownloadTTSLangDialogConfig) {
        // Skips showing the dialog when the activity is already finishing, so no dialog is
        // attached to a window that is going away.
        if (config.activity.isFinishing) return
        AlertDialog.Builder(config.activity)
            .setMessage(config.alertMessage)
            .setCancelable(false)
            .setTitle(config.alertTitle)
            .setNegativeButton(config.negativeButton, null)
            .setPositiveButton(
                config.positiveButton
            ) { _, _ -> runInstallIntent(config.activity) }
            .show()
    }

    /**
     * If no installed app handles the install action, the ActivityNotFoundException is caught and
     * only logged, and the dialog simply closes.
     */
    private fun runInstallIntent(activity: Activity) {
        try {
            val installIntent = Intent()
            installIntent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
            activity.startActivity(installIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val MAX_SPEECH_ITEM_CHAR_LENGTH = 20
    }

}
