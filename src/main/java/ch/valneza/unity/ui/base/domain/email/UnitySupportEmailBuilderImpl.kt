/*
 * Implements the email builder by returning an empty body, chooser title and subject, plus empty
 * but non-null recipient, CC and BCC lists.
 */
package ch.valneza.unity.ui.base.domain.email

class UnitySupportEmailBuilderImpl : UnitySupportEmailBuilder {

    override fun buildBodySupportEmail(): CharSequence = ""

    override fun getChooseMailAppText(): String = ""

    override fun getRecipients(): List<String> = listOf()

    override fun getSubject(): String = ""

    override fun getCC(): List<String>? = listOf()

    override fun getBCC(): List<String>? = listOf()

}
