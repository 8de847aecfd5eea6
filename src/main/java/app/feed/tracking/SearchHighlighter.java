/*
 * Highlights the first case-insensitive occurrence of a search term in a text and shows the result
 * in a TextView, laying a background colour span and a text colour span over the match.
 */
package app.feed.tracking;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ch.valneza.disco.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchHighlighter {

    /**
     * searchText must not be null, because it is lower-cased directly; a null TextView makes the
     * call do nothing. A null originalText is treated as empty. Only the first match is coloured:
     * text "Tea or tea" with the term "TEA" spans 0 to 3 only.
     */
    public static final void highlightText(TextView textView_, String searchText_, String originalText_) {
        if (textView_ != null) {
            String searchTextLowerCase_ = searchText_.toLowerCase();
            SpannableStringBuilder spannableSearchStr_ = new SpannableStringBuilder(originalText_ != null ? originalText_ : "");

            // quote makes the term match literally. Flag 2 is CASE_INSENSITIVE. Matching runs on
            // the original text, so match positions line up with the text being spanned.
            Pattern p_ = Pattern.compile(Pattern.quote(searchTextLowerCase_), 2 | Pattern.UNICODE_CASE);
            Matcher m_ = p_.matcher(originalText_ != null ? originalText_ : "");
            if (m_.find()) {
                int start_ = m_.start();
                int end_ = m_.end();
                int color_ = ContextCompat.getColor(textView_.getContext(), R.color.yellowff);
                spannableSearchStr_.setSpan(new BackgroundColorSpan(color_), start_, end_, 33);
                int ForegroundColor_ = ContextCompat.getColor(textView_.getContext(), R.color.greyBlue20);
                spannableSearchStr_.setSpan(new ForegroundColorSpan(ForegroundColor_), start_, end_, 33);
                textView_.setText(spannableSearchStr_);
            } else {
                // With no match, the plain original text is set, which replaces any text and spans
                // left by an earlier highlight.
                textView_.setText(originalText_);
            }

        }
    }
}
