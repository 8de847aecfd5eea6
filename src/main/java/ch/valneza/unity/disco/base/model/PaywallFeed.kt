/*
 * Serializable holder for an optional article id and article, both mutable.
 */
package ch.valneza.unity.disco.base.model

import ch.valneza.unity.sdk.model.data.UnityArticle
import java.io.Serializable

class PaywallFeed(
    var articleId: String? = null,
    var article: UnityArticle? = null,
) : Serializable
