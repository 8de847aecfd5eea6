/*
 * Inserts date headers into a feed of article teasers. applyDateSection restyles each
 * non-advertising teaser as a small item without an image. It then compares the teaser's publish
 * time with a running day boundary that the caller passes in and gets back. When the article falls
 * before that boundary, the boundary moves to the start of the article's day, and a Today,
 * Yesterday or weekday-and-date header is placed before the teaser through insertDateItem.
 * insertDateItem also adds a section header when none precedes the teaser. Today and yesterday are
 * fixed when the helper is constructed.
 */
package app.feed;

import android.content.Context;

import ch.valneza.disco.R;
import ch.valneza.disco.model.ArticleType;
import ch.valneza.disco.model.DateItem;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.model.UISectionItem;
import ch.valneza.unity.domain.misc.extensions.ContextExtensionsKt;
import ch.valneza.unity.domain.misc.string.UnityStringSource;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.misc.utils.TimeUtils;
import ch.valneza.unity.sdk.model.domain.SectionItem;
import ch.valneza.unity.ui.misc.extensions.model.ArticleTeaserExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateSectionHelper {
    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance in
     * applyDateSection.
     */
    public final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();
    public final UnityStringSource stringSource;
    public final DiscoTimeUtils timeUtils;
    public final Context context;
    /**
     * Computed once in the constructor, so a helper that outlives midnight still labels the
     * previous day as Today.
     */
    public final long todayStartMillis;
    public final long yesterdayStartMillis;

    public DateSectionHelper(final UnityStringSource unityStringSource, final DiscoTimeUtils discoTimeUtils, final Context context) {
        Intrinsics.checkNotNullParameter(unityStringSource, "unityStringSource");
        Intrinsics.checkNotNullParameter(discoTimeUtils, "timeUtils");
        Intrinsics.checkNotNullParameter(context, "context");
        this.stringSource = unityStringSource;
        this.timeUtils = discoTimeUtils;
        this.context = context;
        this.todayStartMillis = startOfDay(new Date()).getTime();
        final Date date = new Date();
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar field 5 is DAY_OF_MONTH and fields 11 to 14 are hour of day, minute, second and
        // millisecond: step back one day, then truncate to local midnight.
        instance.add(5, -1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        this.yesterdayStartMillis = time.getTime();
    }

    /**
     * Truncates to midnight in the default time zone.
     */
    public final Date startOfDay(final Date date) {
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    public final long applyDateSection(final UIArticleTeaserModel model, long n, final List<DiscoFeedItem> list, final boolean b) {
        Date startOfDay = null;
        if (!ArticleTeaserExtensionsKt.isAdvertisment(model.getLinkedElement())) {
            model.setUpdatedAtVisible(false);
            model.setCellType("small");
            model.setImageHidden(true);
            model.setArticleType((ArticleType)null);
            model.setComments((String)null);
            model.setTime((String)this.timeUtils.getCategoryDateString((String)null, model.getPublished()).getFirst());
            model.setFocus(false);
        }
        final String published = model.getPublished();
        // Without a publish date, or when it cannot be parsed, the boundary is returned unchanged
        // and no header is added.
        if (!(published == null || published.length() == 0)) {
            try {
                startOfDay = TimeUtils.Format.INSTANCE.parsePubDate(published);
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
            if (startOfDay == null) {
                return n;
            }
            final long time = startOfDay.getTime();
            // Example with articles newest first and an initial boundary above every time: an
            // article at today 10:00 sets the boundary to today's midnight and gets Today. One at
            // today 08:00 is not earlier, so it gets no header. One at yesterday 22:00 moves the
            // boundary to yesterday's midnight and gets Yesterday.
            if (time < n) {
                n = this.startOfDay(startOfDay).getTime();
                if (n == this.todayStartMillis) {
                    this.insertDateItem(list, model, new DateItem(this.stringSource.getString("Today")), b);
                }
                else {
                    SimpleDateFormat value;
                    if ((value = this.dateFormatHolder.get()) == null) {
                        // French targets get French day names, all others German ones
                        final Locale locale;
                        if (Intrinsics.areEqual(this.context.getString(R.string.currentTarget), this.context.getString(R.string.FrenchTarget))) {
                            locale = Locale.FRENCH;
                        }
                        else {
                            locale = Locale.GERMAN;
                        }
                        // Pattern: full weekday name followed by the two-digit day and month.
                        value = new SimpleDateFormat("EEEE, dd.MM", locale);
                        this.dateFormatHolder.set(value);
                    }
                    String s2 = value.format(new Date(time));
                    // The weekday string is always computed, then replaced when the boundary is
                    // yesterday's.
                    if (n == this.yesterdayStartMillis) {
                        s2 = this.stringSource.getString("Yesterday");
                    }
                    Intrinsics.checkNotNullExpressionValue(s2, "name");
                    this.insertDateItem(list, model, new DateItem(s2), b);
                }
            }
        }
        return n;
    }

    public final void insertDateItem(final List<DiscoFeedItem> list, final UIArticleTeaserModel uiArticleTeaserModel, final DateItem dateItem, final boolean b) {
        // indexOf finds the first list item equal to the teaser; the teaser must be in the list,
        // because a -1 index makes add throw.
        final int indexOf = list.indexOf(uiArticleTeaserModel);
        DiscoFeedItem item;
        if (indexOf > 0) {
            item = list.get(indexOf - 1);
        }
        else {
            item = null;
        }
        // A section header is added when the teaser is first or is not preceded by one; it is
        // titled More Articles when b is set and empty otherwise.
        if (!(item instanceof UISectionItem)) {
            UISectionItem e;
            if (b) {
                e = new UISectionItem(new SectionItem(ContextExtensionsKt.getUnityString(this.context, "More Articles"), null, null, null, null, null, false, null, null, null), null, true);
            }
            else {
                e = new UISectionItem(new SectionItem("", null, null, null, null, null, false, null, null, null), null, true);
            }
            list.add(list.indexOf(uiArticleTeaserModel), e);
        }
        // Re-reading the index after the first insert places the date directly before the teaser,
        // after any new section header.
        list.add(list.indexOf(uiArticleTeaserModel), dateItem);
    }
}
