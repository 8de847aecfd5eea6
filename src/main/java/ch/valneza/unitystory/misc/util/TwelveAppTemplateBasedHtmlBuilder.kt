/*
 * Sends template lookups for this builder family to the "/12app" asset folder for every element
 * type.
 */
package ch.valneza.unitystory.misc.util

import android.content.Context

abstract class TwelveAppTemplateBasedHtmlBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    companion object {
        const val DISPLAY_NONE = "style=\" display: none; \""
        val TWELWE_APP_PATH = "/12app"
    }

    override fun getResourceSpecialPath(type: String): String =  TWELWE_APP_PATH
}
