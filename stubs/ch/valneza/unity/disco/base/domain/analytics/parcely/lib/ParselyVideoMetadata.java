// Stand-in for the video metadata of the bundled Parse.ly Android SDK (see ParselyTracker): the
// video's id is its link, and its duration in seconds is added to the metadata map.
package ch.valneza.unity.disco.base.domain.analytics.parcely.lib;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ParselyVideoMetadata extends ParselyMetadata {
    public int durationSeconds;

    public ParselyVideoMetadata(List<String> authors, String videoId, String section, List<String> tags,
                                String thumbUrl, String title, Calendar pubDate, int durationSeconds) {
        super(authors, videoId, section, tags, thumbUrl, title, pubDate);
        this.durationSeconds = durationSeconds;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> meta = super.toMap();
        meta.put("duration", durationSeconds);
        return meta;
    }
}
