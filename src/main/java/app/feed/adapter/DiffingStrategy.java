package app.feed.adapter;

import java.util.List;

/**
 * The list a {@link BaseFeedAdapter} shows once its differ has applied a submitted list.
 */
public class DiffingStrategy<I> {
    public List<I> items;
}
