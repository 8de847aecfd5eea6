/*
 * Pairs each content kind with its string form, read through type.
 */
package ch.valneza.unitysdk.data.model

enum class ContentRatingType(val type: String) {
    ARTICLE("article"),
    BREAKING_NEWS("breakingnews"),
    NEWS_TICKER("newsticker"),
    SLIDESHOW("slideshow"),
    VIDEO("video"),
    /**
     * The string here is embed, not embedded.
     */
    EMBEDDED("embed"),
    TICKER("ticker")
}
