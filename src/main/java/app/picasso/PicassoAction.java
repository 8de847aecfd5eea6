/*
 * Base for one pending image-load job. It carries the request, the cache and network policies, the
 * cache key, the error fallbacks and a tag, and it holds its target only weakly. Subclasses
 * deliver the outcome through complete or error. The weak reference is registered with the Picasso
 * instance's reference queue and points back to its action, so code that drains that queue can
 * tell which action lost its target.
 */
package app.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class PicassoAction<T> {

    public final Object tagObject;
    public final  Picasso picasso;
    public final Request request;
    public   boolean completed;
    public final  boolean skipMemoryCache;
    public final String   key;
    public final int errorResId;

    public boolean cancelled;
    public final  WeakReference<T>     target;
    public final Drawable errorDrawable;
    public final   int memoryPolicy;
    public final  int networkPolicy;

    public PicassoAction(
            Picasso picasso,
            T targetArg, Request request, int memoryPolicy, int networkPolicy, int errorResId,
            Drawable errorDrawable, String key, Object tagObject,
            boolean skipMemoryCache) {

        this.picasso = picasso;
        this.request = request;
        // A null target leaves this field null rather than wrapping null in a reference.
        this.target = targetArg == null ? null : new ActionWeakReference<>(this, targetArg, picasso.referenceQueue);
        this.memoryPolicy = memoryPolicy;
        this.networkPolicy = networkPolicy;
        this.skipMemoryCache = skipMemoryCache;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // Without a tag, the action itself serves as its tag.
        this.tagObject = (tagObject == null ? this : tagObject);
    }

    public void cancel() {
        // Only sets the flag; the target reference and other fields are left as they are.
        cancelled = true;

    }

    public T getTarget() {
        // Null both when no target was given and after the target has been garbage collected.
        return target == null ? null : target.get();
    }

    public abstract void complete(Bitmap result, Picasso.LoadedFrom from);

    public abstract void error(Exception e);

    public static class ActionWeakReference<M> extends WeakReference<M> {
        public final  PicassoAction action;

        public ActionWeakReference(PicassoAction action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = action;
        }
    }
}
