package ch.valneza.disco.ui.screens.custom

/**
 * The name ShareToolbar uses for the callback that receives an article's bookmark state.
 */
typealias BookmarkStatusCallback = ShareToolbarBookmarkSetter
