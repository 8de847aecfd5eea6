/*
 * An article counts as valid only when non-null with non-null content.
 */
package ch.valneza.unity.sdk.model.extensions

import ch.valneza.unity.sdk.model.data.UnityArticle

fun UnityArticle?.isValid(): Boolean =
    this?.content != null
