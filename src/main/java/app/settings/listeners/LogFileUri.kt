package app.settings.listeners

import android.net.Uri
import app.feed.tracking.ArticleCommentsUrlBuilder
import ch.valneza.unity.disco.base.misc.logger.FileLogger

/**
 * Uri of today's app log file, which the support e-mail carries as its attachment; null when
 * external storage is not available.
 */
fun ArticleCommentsUrlBuilder.generateLogFileUri(): Uri? =
    FileLogger.generateFile(context)?.let { Uri.fromFile(it) }
