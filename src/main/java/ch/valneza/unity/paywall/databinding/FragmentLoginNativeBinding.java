/*
 * View binding for the native login layout, whose root view is a ScrollView with no child views
 * bound. Both inflate overloads end in bind, which only wraps the root.
 */
package ch.valneza.unity.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.paywall.R;

public final class FragmentLoginNativeBinding implements ViewBinding {
  @NonNull
    private final ScrollView rootView;

  private FragmentLoginNativeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the inflated root is returned and not the parent;
    // when attaching is asked for, parent must then be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_login_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNativeBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at runtime, so a null root is rejected explicitly with the parameter
    // name in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView fails here with a ClassCastException.
    return new FragmentLoginNativeBinding((ScrollView) rootView);
  }
}
