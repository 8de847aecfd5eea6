/*
 * Accumulates text and records, for each appended piece that has spans, its text, its start offset
 * and a copy of the span array.
 */
package app.article.actions;

import java.util.ArrayList;
import java.util.Arrays;

public final class SpannedStringBuilder {

    public final ArrayList<SpanEntry> spans = new ArrayList<>();
    public final StringBuilder builder = new StringBuilder();

    public final class SpanEntry {
        public final String text;
        public final int start;
        public final Object[] spans;

        public SpanEntry(String text, int start, Object... spans) {
            this.text = text;
            this.start = start;
            this.spans = spans;
        }
    }

    public final SpannedStringBuilder append(String text, Object... spans) {
        // Pieces appended without spans are not recorded, yet they still shift the offsets of
        // later entries.
        if (spans.length != 0) {
            // Length is read before the append, so after "Hi " the next piece starts at 3.
            this.spans.add(new SpanEntry(text, builder.length(), Arrays.copyOf(spans, spans.length)));
        }
        builder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
