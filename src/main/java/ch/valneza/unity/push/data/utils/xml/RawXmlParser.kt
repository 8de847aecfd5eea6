package ch.valneza.unity.push.data.utils.xml

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Reads the push groups of a subscription list answer: the text of every `group_name` element.
 */
class RawXmlParser {

    fun parseGroups(xml: String): List<String> {
        val groups = mutableListOf<String>()
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        var inGroup = false
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> inGroup = parser.name == TAG_GROUP
                XmlPullParser.TEXT -> if (inGroup) parser.text.trim().takeIf { it.isNotEmpty() }?.let(groups::add)
                XmlPullParser.END_TAG -> inGroup = false
            }
        }
        return groups
    }

    companion object {
        private const val TAG_GROUP = "group_name"
    }
}
