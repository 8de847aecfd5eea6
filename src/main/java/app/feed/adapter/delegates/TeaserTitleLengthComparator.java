/*
 * Compares article teasers by text length in descending order; each side's length is its title
 * length, else its keyword length when the title is null, else zero, and an empty title counts as
 * 0 without falling back.
 */
package app.feed.adapter.delegates;

import ch.valneza.disco.model.UIArticleTeaserModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class TeaserTitleLengthComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Integer num;
        String title = ((UIArticleTeaserModel) t2).getTitle();
        Integer num2 = null;
        if (title == null) {
            num = null;
        } else {
            num = Integer.valueOf(title.length());
        }
        if (num == null) {
            String keyword = ((UIArticleTeaserModel) t2).getKeyword();
            num = Integer.valueOf((keyword == null ? 0 : keyword.length()) + 0);
        }
        int intValue = num.intValue();
        String title2 = ((UIArticleTeaserModel) t).getTitle();
        if (title2 != null) {
            num2 = Integer.valueOf(title2.length());
        }
        if (num2 == null) {
            String keyword2 = ((UIArticleTeaserModel) t).getKeyword();
            num2 = Integer.valueOf(0 + (keyword2 == null ? 0 : keyword2.length()));
        }
        // Example: title lengths 3 for t and 8 for t2 give compare(8, 3) > 0, so t sorts after t2.
        return Intrinsics.compare(intValue, num2.intValue());
    }
}
