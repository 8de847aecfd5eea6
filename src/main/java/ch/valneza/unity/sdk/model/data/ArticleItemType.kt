/*
 * Defines twelve string constants that name article item types, such as links, slider, tag and ad.
 * As const values they are inlined at compile time, and contentSlider is the only camel-case
 * value.
 */
package ch.valneza.unity.sdk.model.data

class ArticleItemType {
    companion object {
        const val LINKS = "links"
        const val SLIDER = "slider"
        const val VIDEOS = "videos"
        const val SLIDESHOWS = "slideshows"
        const val ARTICLES = "articles"
        const val BREAKINGNEWS = "breakingnews"
        const val TAG = "tag"
        const val SECTION = "section"
        const val AD = "ad"
        const val INCENTIVES = "incentives"
        const val TICKERS = "tickers"
        const val CONTENTSLIDER = "contentSlider"
    }
}
