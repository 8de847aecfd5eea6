/*
 * Request options for image loads that keep every chained Glide configuration call typed as
 * GlideOptions. The static *Of factories and option() start a fresh instance and apply one setting
 * to it. The instance overrides delegate to RequestOptions. The six no-argument factories at the
 * end instead share one lazily created instance each, built with autoClone so that callers can
 * chain further settings without altering the shared object.
 */
package ch.valneza.unity.disco.base.misc.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override only narrows the return type of the RequestOptions method to GlideOptions, so
 * chained calls keep this type without casts at the call site. Behaviour stays in RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * These caches back the six shared factories below. Each field stays null until its factory is
   * first called and then holds one locked, auto-cloning instance for the rest of the process.
   */
  private static GlideOptions centerCropTransform7;

  private static GlideOptions fitCenterTransform4;

  private static GlideOptions centerInsideTransform6;

  private static GlideOptions circleCropTransform0;

  private static GlideOptions noTransformation3;

  private static GlideOptions noAnimation5;

  public GlideOptions() {
  }

  /**
   * Unlike the cached factories at the end, each *Of factory and option() creates a new
   * GlideOptions per call, so its result belongs to the caller and can be changed freely.
   */
  public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  public static GlideOptions decodeTypeOf(Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }

  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  public static GlideOptions encodeQualityOf(int value) {
    return new GlideOptions().encodeQuality(value);
  }

  public static GlideOptions errorOf(int id) {
    return new GlideOptions().error(id);
  }

  public static GlideOptions errorOf(Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  public static GlideOptions formatOf(DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * Glide reads the value as a video time position in microseconds, for example frameOf(2_000_000)
   * asks for the frame near two seconds.
   */
  public static GlideOptions frameOf(long value) {
    return new GlideOptions().frame(value);
  }

  public static <T> GlideOptions option(Option<T> option, T value) {
    return new GlideOptions().set(option, value);
  }

  /**
   * The single size is used for both width and height, so overrideOf(300) matches overrideOf(300,
   * 300).
   */
  public static GlideOptions overrideOf(int size) {
    return new GlideOptions().override(size);
  }

  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  public static GlideOptions placeholderOf(int id) {
    return new GlideOptions().placeholder(id);
  }

  public static GlideOptions placeholderOf(Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  public static GlideOptions priorityOf(Priority priority) {
    return new GlideOptions().priority(priority);
  }

  public static GlideOptions signatureOf(Key key) {
    return new GlideOptions().signature(key);
  }

  /**
   * RequestOptions rejects values below 0 or above 1. With 0.5, a 400 x 300 target is loaded at
   * 200 x 150.
   */
  public static GlideOptions sizeMultiplierOf(float value) {
    return new GlideOptions().sizeMultiplier(value);
  }

  public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
  }

  public static GlideOptions timeoutOf(int value) {
    return new GlideOptions().timeout(value);
  }

  /**
   * Copies every option the argument has set onto this object, overwriting values already set
   * here; settings the argument leaves unset keep their current values.
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    // Every override casts the superclass result back to GlideOptions; this holds only while
    // RequestOptions returns this object or one of the same class, otherwise a ClassCastException
    // is thrown.
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions autoClone() {
    // Locks these options and makes any later change work on a copy; the cached factory instances
    // rely on this.
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public GlideOptions decode(Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  /**
   * Clears every transformation set so far, including one added by an earlier centerCrop or
   * transform call.
   */
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  public GlideOptions encodeQuality(int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public GlideOptions format(DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  public GlideOptions frame(long value) {
    return (GlideOptions) super.frame(value);
  }

  /**
   * After lock, any further setter throws IllegalStateException unless autoClone was also used;
   * clone() gives an unlocked copy to change.
   */
  @Override
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  /**
   * The optional variants apply only to resource types that have a matching transformation and
   * skip the others. The plain centerCrop, centerInside, fitCenter and circleCrop mark the
   * transformation as required, so a load whose resource type cannot be transformed fails.
   */
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public <Y> GlideOptions set(Option<Y> option, Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public GlideOptions sizeMultiplier(float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public GlideOptions timeout(int value) {
    return (GlideOptions) super.timeout(value);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * The copy is neither locked nor auto-cloning, so it can be changed even when it is taken from
   * one of the cached instances.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public GlideOptions error(int id) {
    return (GlideOptions) super.error(id);
  }

  @Override
  public GlideOptions fallback(int id) {
    return (GlideOptions) super.fallback(id);
  }

  /**
   * Registers the transformation only for resources of the given class, and only where that class
   * is supported, without making it required.
   */
  @Override
  public <Y> GlideOptions optionalTransform(Class<Y> clazz,
      Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }

  @Override
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  public GlideOptions placeholder(int id) {
    return (GlideOptions) super.placeholder(id);
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @SafeVarargs
  public final GlideOptions transform(Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * The transformation is registered for the given class and marked required, so a resource that
   * no registered transformation covers makes the load fail.
   */
  @Override
  public <Y> GlideOptions transform(Class<Y> clazz, Transformation<Y> transformation) {
    return (GlideOptions) super.transform(clazz, transformation);
  }

  // Preserve static reference to first used factory method.

  public static GlideOptions centerCropTransform() {
    // The first call builds and stores the instance, and every later call returns that same
    // object. Because of autoClone, a setting chained onto the result goes to a copy, so the
    // stored object keeps only centerCrop.
    if (centerCropTransform7 == null) {
      centerCropTransform7 = new GlideOptions ().centerCrop().autoClone();
    }
    return centerCropTransform7;

  }
  public static GlideOptions fitCenterTransform() {
    // Follows the same pattern with fitCenter, which scales the image to fit inside the target
    // while keeping its aspect ratio.
    if (fitCenterTransform4 == null) {
      fitCenterTransform4 = new GlideOptions ().fitCenter().autoClone();
    }
    return fitCenterTransform4;

  }
  public static GlideOptions centerInsideTransform() {
    // Follows the same pattern with centerInside, which scales down only when the image is larger
    // than the target and never scales up.
    if (centerInsideTransform6 == null) {
      centerInsideTransform6 = new GlideOptions ().centerInside().autoClone();
    }
    return centerInsideTransform6;

  }
  public static GlideOptions circleCropTransform() {
    // Follows the same pattern with circleCrop, which crops the image to a circle.
    if (circleCropTransform0 == null) {
      circleCropTransform0 = new GlideOptions ().circleCrop().autoClone();
    }
    return circleCropTransform0;

  }
  public static GlideOptions noTransformation() {
    // Follows the same pattern with dontTransform, so the shared object carries no transformation
    // at all.
    if (noTransformation3 == null) {
      noTransformation3 = new GlideOptions ().dontTransform().autoClone();
    }
    return noTransformation3;

  }
  public static GlideOptions noAnimation() {
    // Follows the same pattern with dontAnimate, so every caller of noAnimation shares one
    // instance with animation turned off.
    if (noAnimation5 == null) {
      noAnimation5 = new GlideOptions ().dontAnimate().autoClone();
    }
    return noAnimation5;

  }
}
