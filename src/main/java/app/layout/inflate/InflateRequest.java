/*
 * Immutable value that describes one view-inflation request: the view name, context, optional
 * attributes and parent, and a FallbackViewCreator. A LayoutInflaterInterceptor.Chain hands it out
 * through request() and takes it in proceed(). equals, hashCode and toString cover all five
 * fields, so requests with equal fields compare equal and hash alike.
 */
package app.layout.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InflateRequest {
    public final String name;
    public final Context context;
    public final AttributeSet attrs;
    public final View parent;
    public final FallbackViewCreator fallbackViewCreator;

    public InflateRequest(String str, Context context, AttributeSet attributeSet, View view, FallbackViewCreator creator) {
        // name, context and the fallback creator must be non-null, while attrs and parent may be
        // null.
        Intrinsics.checkParameterIsNotNull(str, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(creator, "fallbackViewCreator");
        this.name = str;
        this.context = context;
        this.attrs = attributeSet;
        this.parent = view;
        this.fallbackViewCreator = creator;
    }

    // The parent is passed as null when bit 8 is set.
    public InflateRequest(String str, Context context, AttributeSet attributeSet, View view, FallbackViewCreator creator, int defaults) {
        // Bit 4 drops attributeSet. Bit 8 drops the passed view.
        this(str, context, (defaults & 4) != 0 ? null : attributeSet, (defaults & 8) != 0 ? null : view, creator);
        int parentFlag = defaults & 8;
    }

    @Override
    public boolean equals(Object o2) {
        // An identity match returns true before any field is compared.
        if (this != o2) {
            if (o2 instanceof InflateRequest) {
                InflateRequest inflateRequest = (InflateRequest) o2;
                // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal,
                // so requests that both have null attrs and a null parent can still match.
                return (Intrinsics.areEqual(this.name, inflateRequest.name) && Intrinsics.areEqual(this.context, inflateRequest.context) && Intrinsics.areEqual(this.attrs, inflateRequest.attrs) && Intrinsics.areEqual(this.parent, inflateRequest.parent) && Intrinsics.areEqual(this.fallbackViewCreator, inflateRequest.fallbackViewCreator));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Uses the usual multiply-by-31 fold in the field order name, context, attrs, parent,
        // creator, and a null field adds 0; if every field were null the result would be 0.
        return ((((((((str != null ? str.hashCode() : 0) * 31) + (this.context != null ? this.context.hashCode() : 0)) * 31) + (this.attrs != null ? this.attrs.hashCode() : 0)) * 31) + (this.parent != null ? this.parent.hashCode() : 0)) * 31) + (this.fallbackViewCreator != null ? this.fallbackViewCreator.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InflateRequest(name=");
        builder.append(this.name);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(", attrs=");
        builder.append(this.attrs);
        builder.append(", parent=");
        builder.append(this.parent);
        builder.append(", fallbackViewCreator=");
        builder.append(this.fallbackViewCreator);
        builder.append(")");
        return builder.toString();
    }
}
