/*
 * Reads a text asset into a string, or returns null when the asset's folder listing does not
 * contain it.
 */
package ch.valneza.unitysdk.misc.extensions

import android.content.Context
import android.content.res.AssetManager
import java.io.File
import kotlin.io.readText
import kotlin.io.use

fun Context.getStringFromAssets(name: String): String? {
    val assetManager = assets
    return if (assetManager.isFileExist(name)) {
        assetManager.open(name).bufferedReader().use { it.readText() }
    } else {
        null
    }
}

private fun AssetManager.isFileExist(name: String): Boolean {
    // A name with no separator, or one that starts with a separator, is searched for as given in
    // the root listing; for example "a/b.txt" lists folder "a" and looks for "b.txt".
    return if (name.startsWith(File.separator) || !name.contains(File.separator)) {
        list("")?.contains(name) ?: false
    } else {
        val separator = name.lastIndexOf(File.separator)
        val fileName = name.substring(separator + 1)
        list(name.substring(0, name.length - fileName.length - 1))
            ?.contains(fileName) ?: false
    }
}
