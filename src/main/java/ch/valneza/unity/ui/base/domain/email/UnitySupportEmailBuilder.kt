/*
 * Supplies the body, chooser title, recipients, subject and optional CC/BCC lists that IntentUtils
 * places into email intents.
 */
package ch.valneza.unity.ui.base.domain.email

interface UnitySupportEmailBuilder {

    fun buildBodySupportEmail(): CharSequence
    fun getChooseMailAppText(): String

    fun getRecipients(): List<String>

    fun getSubject(): String

    fun getCC(): List<String>?

    fun getBCC(): List<String>?
}
