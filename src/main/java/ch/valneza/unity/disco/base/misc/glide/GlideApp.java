/*
 * Static entry points that forward to Glide's process-wide singleton so that callers receive
 * GlideRequests instead of plain request managers. Each with overload casts the result of
 * Glide.with to GlideRequests. The two activity overloads first reject null with a
 * NullPointerException carrying an explanatory message. init and tearDown replace or discard the
 * shared Glide instance that get and with read from.
 */
package ch.valneza.unity.disco.base.misc.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.util.Objects;

public final class GlideApp {
  private GlideApp() {}

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @Deprecated
  public static void init(Glide from) {
    // The null check, the tearDown() call and the replacement all run under the Glide class lock,
    // so concurrent init calls cannot interleave between the check and the assignment.
    Glide.init(from);
  }

  public static void tearDown() {
    Glide.tearDown();
  }

  public static GlideRequests with(Activity activity) {
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    // The cast succeeds only when Glide hands back a GlideRequests; any other request manager type
    // raises ClassCastException here.
    return (GlideRequests) Glide.with(activity);
  }

  public static File getPhotoCacheDir(Context context) {
    // Gives the same directory as calling getPhotoCacheDir(context, "image_manager_disk_cache")
    // above.
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  public static void init(Context context, GlideBuilder builder) {
    // The module is obtained before the lock is taken, so the lock covers only the tearDown() and
    // initializeGlide() calls.
    Glide.init(context, builder);
  }

  public static GlideRequests with(FragmentActivity activity) {
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Unlike the activity overloads, there is no null check here, so a null argument is passed
   * straight to Glide.with.
   */
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static void enableHardwareBitmaps() {
    HardwareConfigState state = HardwareConfigState.getInstance();
    Objects.requireNonNull(state);
    // Util.assertMainThread throws when called off the main thread, so this must run on the UI
    // thread. If it throws, the state has been fetched but hardware bitmaps stay blocked.
    Util.assertMainThread();
    state.unblockHardwareBitmaps();
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }
}
