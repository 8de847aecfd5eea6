/*
 * Builds the underline style for URL links in story text, picking the stroke dimension and the
 * colour by whether the target is a disco or 12 app.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context

import androidx.core.content.ContextCompat

import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unitystory.R

class LinkStyleProvider(private var unityTargetConfig: UnityTargetConfig) {

    fun getUrlLinkStyle(context: Context?) =
        if (unityTargetConfig.isDiscoOr12App())
            /**
             * Returns null when context is null; the stroke is null only when the context has no
             * resources, and the pixel size is turned into a Float.
             */
            context?.let {
                UnityLinkSpanTextStyle(
                    lineStroke = context.resources?.getDimensionPixelSize(R.dimen.url_underline_stroke_disco)?.toFloat(),
                    highlightColor = ContextCompat.getColor(it, R.color.disco_underline)
                )
            }
        else
            context?.let {
                UnityLinkSpanTextStyle(
                    lineStroke = context.resources?.getDimensionPixelSize(R.dimen.url_underline_stroke)?.toFloat(),
                    highlightColor = ContextCompat.getColor(it, R.color.unityGrey)
                )
            }
}
