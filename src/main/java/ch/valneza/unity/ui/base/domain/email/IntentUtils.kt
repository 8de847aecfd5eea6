/*
 * Builds and launches support-email intents, taking recipients, subject, CC, BCC and body from the
 * injected builder unless the caller overrides recipients or subject. sendSupportEmail is the
 * entry point: without an attachment it opens a chooser over a SENDTO intent, and with one it goes
 * through sendEmailWithFile, which targets every mailto handler it finds so the chooser lists only
 * mail apps. If no handler is found, it falls back to a generic SEND chooser.
 */
package ch.valneza.unity.ui.base.domain.email

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import ch.valneza.unity.ui.base.misc.extensions.fromHtml
import java.util.regex.Pattern

class IntentUtils(
    private val supportEmailBuilder: UnitySupportEmailBuilder
) {
    /**
     * Recipients and subject passed by the caller take precedence over the builder's values. CC
     * and BCC are added only when the builder returns non-null lists. The body is built once and
     * reused for both the plain and the HTML extras.
     */
    private fun createEmailIntent(
        action: String,
        emails: List<String>? = null,
        subject: String? = null
    ): Intent {
        val body = supportEmailBuilder.buildBodySupportEmail()
        return Intent(action).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL, emails?.toTypedArray() ?: supportEmailBuilder.getRecipients().toTypedArray()
            )
            putExtra(Intent.EXTRA_SUBJECT, subject ?: supportEmailBuilder.getSubject())
            supportEmailBuilder.getCC()?.toTypedArray()?.let { putExtra(Intent.EXTRA_CC, it) }
            supportEmailBuilder.getBCC()?.toTypedArray()?.let { putExtra(Intent.EXTRA_BCC, it) }
            putExtra(Intent.EXTRA_TEXT, body)
            if (hasHTMLTags(body)) handleHtmlBody(this, body)
        }
    }

    /**
     * EXTRA_TEXT is replaced with the rendered version only when the body is a String; any other
     * CharSequence keeps the raw text set by createEmailIntent.
     */
    private fun handleHtmlBody(intent: Intent, body: CharSequence) {
        intent.putExtra(Intent.EXTRA_HTML_TEXT, body)
        (body as? String)?.let { intent.putExtra(Intent.EXTRA_TEXT, it.fromHtml()) }
    }

    /**
     * find() accepts any tag-like substring, so "a <b>x</b>" counts as HTML while "a < b" does
     * not.
     */
    private fun hasHTMLTags(text: CharSequence) = pattern.matcher(text).find()

    private fun sendEmailWithFile(
        context: Activity,
        emails: List<String>?,
        subject: String?,
        contentUri: Uri
    ) {
        // This probe only discovers which apps handle mailto and is never launched.
        val testIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
        val resInfos = context.packageManager.queryIntentActivities(testIntent, 0)
        if (resInfos.isEmpty()) {
            val emailIntent: Intent =
                createEmailIntent(Intent.ACTION_SEND, emails, subject).apply {
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            startEmailChooserIntent(context, emailIntent)
        } else {
            // Each handler gets its own fully populated SEND intent, pinned to that handler's
            // component.
            val intents: ArrayList<Intent> = ArrayList(resInfos.map { ri ->
                createEmailIntent(Intent.ACTION_SEND, emails, subject).apply {
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    component = ComponentName(
                        ri.activityInfo.packageName,
                        ri.activityInfo.name
                    )
                }
            })
            // The last intent becomes the chooser's main target and the rest are shown alongside
            // it; resInfos is non-empty on this branch, so removeAt has an element to remove.
            Intent.createChooser(
                intents.removeAt(intents.size - 1),
                supportEmailBuilder.getChooseMailAppText()
            ).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
            }.also { context.startActivity(it) }
        }
    }

    private fun startEmailChooserIntent(context: Activity, emailIntent: Intent) {
        context.startActivity(
            Intent.createChooser(
                emailIntent,
                supportEmailBuilder.getChooseMailAppText()
            )
        )
    }

    fun sendSupportEmail(
        context: Activity?,
        emails: List<String>? = null,
        subject: String? = null,
        contentUri: Uri? = null
    ) {
        // A null activity makes the whole call a silent no-op.
        if (context == null) return
        if (contentUri == null)
            createEmailIntent(Intent.ACTION_SENDTO, emails, subject)
                .also { startEmailChooserIntent(context, it) }
        else
            sendEmailWithFile(context, emails, subject, contentUri)
    }

    companion object {
        /**
         * The pattern matches '<', then quoted strings or characters other than quotes and '>',
         * then '>', so a '>' inside a quoted attribute value does not end the tag.
         */
        private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
        private val pattern: Pattern = Pattern.compile(HTML_PATTERN)
    }
}
