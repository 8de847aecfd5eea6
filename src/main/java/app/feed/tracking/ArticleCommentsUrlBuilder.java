/*
 * Builds an article's comments URL from the configured website base URL.
 */
package app.feed.tracking;

import android.content.Context;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

public final class ArticleCommentsUrlBuilder {
    public final Context context;
    public final EndpointConfigUtils endpointConfigUtils;

    public ArticleCommentsUrlBuilder(Context context, EndpointConfigUtils endpointConfigUtils) {
        super();
        this.context = context;
        this.endpointConfigUtils = endpointConfigUtils;
    }

    public final String buildCommentsUrl(String articleId) {
        // Joins the base, the id and the comments path with slashes: base "B" and id "42" give
        // "B/42/comments", and a null id appears as the text null.
        return this.endpointConfigUtils.getFullWebSiteUrl() + "/" + articleId + "/comments";
    }

}
