package ch.valneza.unitystory.misc.extensions

import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * Convert list of [UnityArticle.Element] to list of [DomainArticleElement].
 * All ad elements will get a unique [DomainArticleElement.adsIndex] to distinguish between the ad types.
 * This function might be a time consuming function, so call it in a worker thread like:
 * ```
 *viewModelScope.launch(Dispatchers.IO) {
 *     val domainElements = unityArticle.elements.toDomainList()
 *     withContext(Dispatchers.Main) {
 *        // update UI here
 *    }
 * }
 * ```
 *
 * @param parent Parent article. If it has a non null value, a copy holding only its type and style is set as parent.
 * @return List of all domain elements.
 * */
fun List<UnityArticle.Element>.toDomainList(parent: DomainArticleElement? = null): List<DomainArticleElement> {
    // Counts ad elements only, so the first ad gets 1, the second 2, and non-ad elements keep 0.
    var adsIndex = 0

    // For types ad, text, ad the indices passed are 1, 0, 2; nested lists restart at 1 because
    // each call has its own counter.
    return map { unityElement: UnityArticle.Element ->
        if (unityElement.type == "ad") adsIndex++

        unityElement.toDomainArticleElement(if (unityElement.type == "ad") adsIndex else 0, parent)
    }
}

/**
 * Convert one [UnityArticle.Element] to one [DomainArticleElement].
 * This function might be a time consuming function, so call it in a worker thread like:
 * ```
 *viewModelScope.launch(Dispatchers.IO) {
 *     val domainElement = unityElement.toDomainArticleElement(0, null)
 *     withContext(Dispatchers.Main) {
 *        // update UI here
 *    }
 * }
 * ```
 *
 * @param adsIndex Index of the ad, to distinguish between ads.
 * @param parent Parent article/element. If it has a non null value, a copy holding only its type and style is set as parent.
 * @return The domain element.
 * */
fun UnityArticle.Element.toDomainArticleElement(
    adsIndex: Int = 0,
    parent: DomainArticleElement? = null,
): DomainArticleElement {

    // The parent is a copy holding only type and style, which keeps a child from referencing the
    // full parent tree.
    val domainArticleElement = DomainArticleElement(
        parentUnityArticle = parent?.let { DomainArticleElement(type = it.type, style = it.style) },
        type = type,
        htmlText = htmlText,
        caption = caption,
        captionTitle = captionTitle,
        content = content,
        credit = credit,
        author = author,
        availableFor = availableFor,
        date = date,
        embedCode = embedCode,
        id = id,
        image = image,
        listType = listType,
        provider = provider,
        question = question?.toDomainArticleElement(),
        quote = quote,
        slides = slides,
        slideshow = slideshow,
        style = style,
        teasers = teasers,
        video = video,
        url = url,
        tenantUrls = tenantUrls,
        adsIndex = adsIndex,
        newsletters = newsletters,
        title = title?.toDomainArticleElement(),
        text = text?.toDomainArticleElement(),
        width = width
    )

    // Children are converted after construction because they need the finished element as their
    // parent.
    domainArticleElement.elements = elements?.toDomainList(domainArticleElement)

    domainArticleElement.items = items?.toDomainList(domainArticleElement)

    domainArticleElement.answers = answers?.toDomainList(domainArticleElement)
    domainArticleElement.listItems = listItems?.toDomainList(domainArticleElement)
    domainArticleElement.infoboxContent = infoboxContent?.toDomainList(domainArticleElement)
    // The teaser image is converted with this element as parent; its caption fields are cleared
    // afterwards, so only this copy loses them.
    domainArticleElement.teaserImage = teaserImage?.toDomainArticleElement(parent = domainArticleElement)?.apply {
        // The caption and credit should not be used if used as teaser image
        image?.captionTitle = null
        image?.credit = null
        image?.caption = null
    }
    // A poll without its own id takes the id of its question, if the question has one.
    if (domainArticleElement.type == "poll" && domainArticleElement.id == null) domainArticleElement.id = domainArticleElement.question?.id

    return domainArticleElement
}

/**
 * Search video for the specified video id. This function will search recursive for a specific video, in [elements].
 *
 * @param videoId The video to look for.
 * @return The element that contains the video, or null if not found.
 * */
fun List<UnityArticle.Element>.getElementByVideoId(videoId: String): DomainArticleElement? {
    // Converts the whole list, including nested children, before searching, so the cost grows with
    // the full article tree.
    return toDomainList().getDomainElementByVideoId(videoId)
}

/**
 * Search video for the specified video id. This function will search recursive for a specific video, in [elements].
 *
 * @param videoId The video to look for.
 * @return The element that contains the video, or null if not found.
 * */
fun UnityArticle.getElementByVideoId(videoId: String): DomainArticleElement? {
    // The article body is searched before the video content; the first match wins.
    var domainArticleElement = content?.article?.elements?.getElementByVideoId(videoId)
    if (domainArticleElement != null) return domainArticleElement

    domainArticleElement = this.content?.video?.content?.elements?.getElementByVideoId(videoId)
    if (domainArticleElement != null) return domainArticleElement

    return null
}

/**
 * Search video for the specified video id. This function will search recursive for a specific video, in [elements].
 *
 * @param videoId The video to look for.
 * @return The element that contains the video, or null if not found.
 * */
private fun List<DomainArticleElement>.getDomainElementByVideoId(videoId: String): DomainArticleElement? {
    var domainArticleElement: DomainArticleElement? = null
    for (element in this) {
        // Only videocms elements are matched and only container elements are descended into; other
        // types with nested elements are skipped.
        if (element.type == "videocms") {
            if (element.content?.elements?.find { mediaElement: MediaElement -> mediaElement.video_id == videoId } != null) {
                domainArticleElement = element
                break
            }
        } else if (element.type == "container") {
            // A miss inside a container leaves the result null, so the loop goes on with the next
            // sibling.
            domainArticleElement = element.elements?.getDomainElementByVideoId(videoId)
            if (domainArticleElement != null) break
        }
    }
    return domainArticleElement
}
