/*
 * Rewrites each line's FontMetricsInt so the line fits the height given at construction. The field
 * is used, not the lineHeight parameter of the platform callback.
 */
package app.article.actions;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

// Adjusts the font metrics so that each line takes exactly the given height
public class FixedLineHeightSpan implements LineHeightSpan {

    public final int lineHeight;

    public FixedLineHeightSpan(float height) {
        // The height is rounded up, so 20.3 becomes 21 pixels.
        lineHeight = (int) Math.ceil(height);
    }

    @Override
    public void chooseHeight(
            CharSequence text, int start, int end,
            int spanStartV, int lineHeight, Paint.FontMetricsInt fm
    ) {
        // The branches go from the largest overflow to none: descent alone, ascent to descent,
        // ascent to bottom, then top to bottom. Ascent and top are negative above the baseline.
        if (fm.descent > this.lineHeight) {
            fm.bottom = fm.descent = Math.min(this.lineHeight, fm.descent);
            fm.ascent = 0;
            fm.top = fm.ascent;
        } else if (fm.descent - fm.ascent > this.lineHeight) {
            fm.bottom = fm.descent;
            fm.ascent = -this.lineHeight + fm.descent;
            fm.top = fm.ascent;
        } else if (fm.bottom - fm.ascent > this.lineHeight) {
            fm.top = fm.ascent;
            fm.bottom = this.lineHeight + fm.ascent;
        } else if (fm.bottom - fm.top > this.lineHeight) {
            fm.top = fm.bottom - this.lineHeight;
        } else {
            // The line is shorter than the target, so the extra space is split with the odd pixel
            // above. With a target of 24 and a current height of 17, the difference is 3.5, so top
            // moves up 4 and bottom moves down 3.
            int currHeight = fm.bottom - fm.top;
            int actualHeight = this.lineHeight;
            float difference = (actualHeight - currHeight) / 2.0F;
            int roundedUp = (int) Math.ceil(difference);
            int roundedDown = (int) Math.floor(difference);
            fm.top -= roundedUp;
            fm.bottom += roundedDown;

            fm.ascent = fm.top;
            fm.descent = fm.bottom;
        }
    }
}
