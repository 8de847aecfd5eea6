/*
 * Holds article metadata in public, mutable fields and converts it into a key-value map for
 * tracking.
 */
package ch.valneza.unity.disco.base.domain.analytics.parcely.lib;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParselyMetadata {
    public List<String> authors;
    public String link;
    public String section;
    public List<String> tags;
    public String thumbUrl;
    public String title;
    public Calendar pubDate;

    public ParselyMetadata(List<String> authors, String link, String section,
                           List<String> tags, String thumbUrl, String title, Calendar pd) {
        this.authors = authors;
        this.link = link;
        this.section = section;
        this.tags = tags;
        this.thumbUrl = thumbUrl;
        this.title = title;
        pubDate = pd;
    }

    /**
     * A new map is built on each call and contains only the non-null fields, under snake_case keys
     * such as thumb_url. Empty lists or strings are still included, since only null is checked.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> meta = new HashMap<>();
        if (authors != null) {
            meta.put("authors", authors);
        }
        if (this.link != null) {
            meta.put("link", link);
        }

        if (this.section != null) {
            meta.put("section", section);
        }

        if (this.tags != null) {
            meta.put("tags", tags);
        }

        if (this.thumbUrl != null) {
            meta.put("thumb_url", thumbUrl);
        }

        if (this.title != null) {
            meta.put("title", title);
        }
        if (this.pubDate != null) {
            // Milliseconds are converted to whole seconds by long division, so 5999 ms becomes 5
            // s; the fraction is dropped, not rounded.
            meta.put("pub_date_tmsp", pubDate.getTimeInMillis() / 1000L);
        }
        return meta;
    }
}
