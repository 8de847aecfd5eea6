package app.article.navigation

import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.ui.misc.extensions.model.isCommentingEnabled
import ch.valneza.unity.ui.misc.extensions.model.isSharingEnabled

/**
 * The toolbar settings that story details opens with, taken from the teaser so the comment and
 * share buttons show before the article itself has loaded. The comment count is passed on as the
 * teaser holds it; a missing count becomes "".
 */
fun UIArticleTeaserModel.toActivityMetaData(): ToolbarMenuSettings = ToolbarMenuSettings(
    isCommentingEnabled = linkedElement.isCommentingEnabled(),
    commentCount = comments ?: "",
    isSharingEnabled = linkedElement.isSharingEnabled()
)
