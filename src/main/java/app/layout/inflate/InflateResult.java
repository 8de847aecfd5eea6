/*
 * Immutable value for the outcome of an inflation: the created view, which may be null, plus the
 * name, context and attributes it came from. LayoutInflaterInterceptor.intercept and Chain.proceed
 * return this type. Its equals, hashCode and toString use all four fields.
 */
package app.layout.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InflateResult {
    public final View view;
    public final String name;
    public final Context context;
    public final AttributeSet attrs;

    public InflateResult(View view, String str, Context context, AttributeSet attributeSet) {
        // Only name and context are checked, so a null view or null attrs is stored as is.
        Intrinsics.checkParameterIsNotNull(str, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.view = view;
        this.name = str;
        this.context = context;
        this.attrs = attributeSet;
    }

    @Override
    public boolean equals(Object o2) {
        if (this != o2) {
            if (o2 instanceof InflateResult) {
                InflateResult inflateResult = (InflateResult) o2;
                return (Intrinsics.areEqual(this.view, inflateResult.view) && Intrinsics.areEqual(this.name, inflateResult.name) && Intrinsics.areEqual(this.context, inflateResult.context) && Intrinsics.areEqual(this.attrs, inflateResult.attrs));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        View view = this.view;
        // Uses the same 31-based fold as InflateRequest but in the field order view, name,
        // context, attrs; with a null view and null attrs, only name and context add to the hash.
        int hashCode = ((view != null ? view.hashCode() : 0) * 31) + (this.name != null ? this.name.hashCode() : 0);
        Context context = this.context;
        int hashCode2 = ((hashCode * 31) + (context != null ? context.hashCode() : 0)) * 31;
        AttributeSet attributeSet = this.attrs;
        return hashCode2 + (attributeSet != null ? attributeSet.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InflateResult(view=");
        builder.append(this.view);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(", attrs=");
        builder.append(this.attrs);
        builder.append(")");
        return builder.toString();
    }
}
