/*
 * Replacement span whose getSize and draw both set the shared Paint to the span's text size first,
 * so the width reserved in layout matches the width drawn.
 */
package app.article.actions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import kotlin.math.MathKt;

// Draws the text in its own size and color on top of a filled background rectangle
public final class BackgroundTextSpan extends ReplacementSpan {

    public final int backgroundColor;
    public final int textColor;
    public final float textSize;
    public final float verticalPadding;
    public final Rect bounds;

    public BackgroundTextSpan(int backgroundColor, int textColor, float textSize, float verticalPadding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.verticalPadding = verticalPadding;
        bounds = new Rect();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);

        int textLength = text.length();
        // Bounds cover only the start..end slice, and bounds.top is negative above the baseline,
        // which sets how far the box rises.
        paint.getTextBounds(text.toString(), start, end, bounds);

        if (textLength == 0) {
            bounds.right = bounds.left;
        }
        // The box runs from verticalPadding above the tallest glyph to verticalPadding below the
        // baseline, and its width comes from measureText. For example, y=100, bounds.top=-30 and
        // padding 4 give top 66 and bottom 104.
        RectF rect = new RectF(x, (bounds.top + (float) y) - verticalPadding,
                x + paint.measureText(text, start, end), y + verticalPadding);

        // The background is painted before the text so the text stays visible on top.
        paint.setColor(backgroundColor);
        canvas.drawRect(rect, paint);

        paint.setColor(textColor);
        canvas.drawText(text.toString(), start, end, x, (float) y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is rounded to the nearest pixel and fm is left unchanged, so the line keeps
        // the surrounding text's metrics.
        paint.setTextSize(textSize);
        return MathKt.roundToInt(paint.measureText(text, start, end));
    }
}
