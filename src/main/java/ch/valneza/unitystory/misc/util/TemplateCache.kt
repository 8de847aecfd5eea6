/*
 * Keeps asset templates in memory for the whole process, keyed by asset path, so each file is read
 * from assets once.
 */
package ch.valneza.unitystory.misc.util

import android.content.Context

import ch.valneza.unitysdk.misc.extensions.getStringFromAssets

import java.util.HashMap

object TemplateCache {
    private val templatesCache = HashMap<String, String>()


    private fun getTemplate(type: String) = templatesCache[type]

    private fun putTemplate(type: String?, template: String?) {
        if (type != null && template != null) {
            templatesCache.put(type, template)
        }
    }

    /**
     * Reads from the asset only on a cache miss. A null read is not stored, so a missing asset is
     * tried again on each call.
     */
    fun loadTemplate(context: Context, name: String): String? {
        var templateString = TemplateCache.getTemplate(name)

        if (templateString == null) {
            templateString = context.getStringFromAssets(name)
            TemplateCache.putTemplate(name, templateString)
        }

        return templateString
    }
}
