package app.feed

import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoStubElement
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Stub placeholders in a feed list swapped for the items of their cached feeds, as the newsletter,
 * embed and most-read processors do.
 */
class AbstractStubFeedProcessorTest {

    /** A processor whose cached feeds are given as the ids of the items each one expands into. */
    private class Processor(feeds: Map<String, List<String>>) : AbstractStubFeedProcessor<List<String>>() {
        init {
            cachedElements.putAll(feeds)
        }

        override fun createDiscoFeedElements(p0: List<String>): List<DiscoFeedItem> = p0.map { DiscoStubElement(it) }
        override fun getFeedId() = "feed"
        override fun loadFeed(p0: String) {}
    }

    private fun ids(list: List<DiscoFeedItem>) = list.map { (it as DiscoStubElement).elementId }

    @Test
    fun everyCachedStubIsReplacedWhenAnEarlierOneExpandsIntoSeveralItems() {
        val processor = Processor(mapOf("first" to listOf("first-1", "first-2"), "second" to listOf("second-1")))
        val list: MutableList<DiscoFeedItem> = mutableListOf(DiscoStubElement("first"), DiscoStubElement("article"), DiscoStubElement("second"))

        processor.replaceStubElements(list)

        assertEquals(listOf("first-1", "first-2", "article", "second-1"), ids(list))
    }
}
