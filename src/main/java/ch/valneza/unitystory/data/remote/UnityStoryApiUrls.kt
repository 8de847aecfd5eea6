/*
 * Holds request path and id templates whose %s slots are filled by callers.
 */
package ch.valneza.unitystory.data.remote

object UnityStoryApiUrls {
  const val GET_COMMENTS = "/comments?type=story&id=%s/%s"
  const val ASSET_ID_TEMPLATE = "%s/%s"
  const val POST_NEW_COMMENT = "/anonymous/comments"
}
