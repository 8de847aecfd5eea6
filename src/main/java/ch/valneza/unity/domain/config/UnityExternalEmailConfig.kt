/*
 * Holds external info as a string-to-string HashMap; each instance built without an argument gets
 * its own empty, mutable map.
 */
package ch.valneza.unity.domain.config

import java.util.HashMap

data class UnityExternalEmailConfig(
    val externalInfo : HashMap<String , String> = hashMapOf()
)
