package ch.valneza.unity.ui.misc.blur.blurry.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Blurs a bitmap on a shared background pool and delivers the result to a callback on the main
 * thread.
 */
public class BlurTask {

    //Thread pool executor for background
    private static ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    //Base params
    private Bitmap bitmap;
    private Resources res;
    private Callback callback;
    /**
     * Held weakly so a pending task does not keep the context alive. It may be null by the time
     * the blur runs.
     */
    private WeakReference<Context> contextWeakRef;

    //Blur params
    private BlurFactor factor;

    /**
     * Construct async task.
     *
     * @param target   view whose drawing cache is blurred
     * @param factor   blur factor
     * @param callback called with the result
     */
    public BlurTask(View target, BlurFactor factor, Callback callback) {
        res = target.getResources();
        this.factor = factor;
        this.callback = callback;
        contextWeakRef = new WeakReference<>(target.getContext());

        target.setDrawingCacheEnabled(true);
        // Destroying the cache after enabling it makes the next getDrawingCache call render the
        // view's current state, not an older cached image.
        target.destroyDrawingCache();
        target.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // Captured on the constructing thread, so the blur shows the view as it looks now, not
        // when the worker runs.
        bitmap = target.getDrawingCache();
    }

    /**
     * Construct async task.
     *
     * @param input    input image
     * @param factor   blur factor
     * @param callback called with the result
     */
    public BlurTask(Context context, Bitmap input, BlurFactor factor, Callback callback) {
        res = context.getResources();
        this.factor = factor;
        this.callback = callback;
        contextWeakRef = new WeakReference<>(context);
        // The input bitmap is used directly; the caller must not recycle it before the task
        // finishes.
        this.bitmap = input;
    }

    /**
     * <p>Execute blur operation.</p>
     * <p>After execution the callback's done() method receives the blurred image.
     */
    public void execute() {
        THREAD_POOL.execute(() -> {
            try {
                final BitmapDrawable drawable;
                Context context = contextWeakRef.get();

                // A recycled bitmap produces a null drawable instead of being passed to the blur.
                if (bitmap != null
                        && !bitmap.isRecycled()) {
                    drawable = new BitmapDrawable(res, Blur.of(context, bitmap, factor));
                } else {
                    drawable = null;
                }

                if (callback != null) {
                    // Posted to the main looper so done() can safely touch views.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            callback.done(drawable);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    });
                }
            } catch (Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.done(null));
                }
            }
        });
    }

    /**
     * Callback
     */
    public interface Callback {
        /**
         * Called on the main thread with the result.
         *
         * @param drawable blurred image, null if the bitmap was missing, recycled or not blurred
         */
        void done(BitmapDrawable drawable);
    }
}
