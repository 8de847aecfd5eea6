package ch.valneza.unity.disco.base.misc.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import c.m.a.l_2;

import com.bumptech.glide.GeneratedAppGlideModule;

import e.d.a.c_2;
import e.d.a.d_2;
import e.d.a.m.q.d.q_2;
import e.d.a.s.j_2;

import java.io.File;
import java.util.Objects;

public final class GlideApp {
  private GlideApp() {}

  public static c_2 get(Context context) {
    return c_2.a(context);
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return c_2.d(context, cacheName);
  }

  @Deprecated
  public static void init(c_2 from) {
    // The null check, the g() call and the replacement all run under the c_2 class lock, so
    // concurrent init calls cannot interleave between the check and the assignment.
    synchronized (c_2.class) {
      if (c_2.a_4 != null) {
        c_2.g();
      }
      c_2.a_4 = from;
    }
  }

  public static void tearDown() {
    c_2.g();
  }

  public static GlideRequests with(Activity activity) {
    // A null activity is rejected here with this message before any lookup starts.
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    return (GlideRequests) c_2.a(activity).i.e(activity);
  }

  public static File getPhotoCacheDir(Context context) {
    return c_2.d(context, "image_manager_disk_cache");
  }

  public static void init(Context context, d_2 builder) {
    // The module is obtained before the lock is taken, so the lock covers only the g() and f()
    // calls.
    GeneratedAppGlideModule module = c_2.b(context);
    synchronized (c_2.class) {
      if (c_2.a_4 != null) {
        c_2.g();
      }
      c_2.f(context, builder, module);
    }
  }

  public static GlideRequests with(l_2 activity) {
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    return (GlideRequests) c_2.a(activity).i.i(activity);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) c_2.i(context);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) c_2.j(view);
  }

  public static void enableHardwareBitmaps() {
    q_2 state = q_2.a();
    Objects.requireNonNull(state);
    j_2.a();
    state.k.set(true);
  }

  public static GlideRequests with(Fragment fragment) {
    // Unlike the Activity overloads, a null fragment is not checked here; it fails at
    // getContext().
    return (GlideRequests) c_2.e(fragment.getContext()).h(fragment);
  }

  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) c_2.e(fragment.getActivity()).f(fragment);
  }
}
