/*
 * Holds typed references to the views of the settings_fragment layout, whose root is a
 * NestedScrollView. The static inflate methods build the layout with a LayoutInflater and hand its
 * root to bind. bind looks up each required child by ID in a fixed order and passes them all to
 * the private constructor. If a lookup returns null, bind stops there and throws a
 * NullPointerException that names the resource of that ID. The text size row is exposed through
 * its own nested binding, built from the view found under sfTextSizeContainer.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;
import ch.valneza.unity.settings.ui.widget.LineFirstDesignTextView;

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and as sfRootViewContainer.
   */
  private final NestedScrollView rootView;

  public final View cfDivider;

  public final View divider1;

  public final TextView leftHanded;

  public final LinearLayout leftRightParent;

  public final TextView rightHanded;

  public final SwitchCompat sfDarkModeSwitch;

  public final View sfDarkModeSwitchDivider;

  public final FrameLayout sfHeaderPanel;

  public final TextView sfHiddenSettingsView;

  public final View sfImpressumEmailDivider;

  public final LineFirstDesignTextView sfImpressumEmailView;

  public final LinearLayoutCompat sfMainContainer;

  public final View sfPushSettingsDivider;

  public final TextView sfPushSettingsView;

  /**
   * Taken from the root itself rather than from a lookup, so it is the same instance that getRoot
   * returns.
   */
  public final NestedScrollView sfRootViewContainer;

  /**
   * A binding object rather than a raw view: bind wraps the container view with
   * ItemFontSizeSeekbarBinding.bind, so the row's children are reached through this object.
   */
  public final ItemFontSizeSeekbarBinding sfTextSizeContainer;

  public final LineFirstDesignTextView sfTextSizeSettingsView;

  public final TextView sfTitleTextView;

  public final TextView sfVersionPrometheusTextView;

  public final TextView sfVersionTextView;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private SettingsFragmentBinding(NestedScrollView rootView, View cfDivider, View divider1,
      TextView leftHanded, LinearLayout leftRightParent, TextView rightHanded,
      SwitchCompat sfDarkModeSwitch, View sfDarkModeSwitchDivider, FrameLayout sfHeaderPanel,
      TextView sfHiddenSettingsView, View sfImpressumEmailDivider,
      LineFirstDesignTextView sfImpressumEmailView, LinearLayoutCompat sfMainContainer,
      View sfPushSettingsDivider, TextView sfPushSettingsView,
      NestedScrollView sfRootViewContainer, ItemFontSizeSeekbarBinding sfTextSizeContainer,
      LineFirstDesignTextView sfTextSizeSettingsView, TextView sfTitleTextView,
      TextView sfVersionPrometheusTextView, TextView sfVersionTextView) {
    this.rootView = rootView;
    this.cfDivider = cfDivider;
    this.divider1 = divider1;
    this.leftHanded = leftHanded;
    this.leftRightParent = leftRightParent;
    this.rightHanded = rightHanded;
    this.sfDarkModeSwitch = sfDarkModeSwitch;
    this.sfDarkModeSwitchDivider = sfDarkModeSwitchDivider;
    this.sfHeaderPanel = sfHeaderPanel;
    this.sfHiddenSettingsView = sfHiddenSettingsView;
    this.sfImpressumEmailDivider = sfImpressumEmailDivider;
    this.sfImpressumEmailView = sfImpressumEmailView;
    this.sfMainContainer = sfMainContainer;
    this.sfPushSettingsDivider = sfPushSettingsDivider;
    this.sfPushSettingsView = sfPushSettingsView;
    this.sfRootViewContainer = sfRootViewContainer;
    this.sfTextSizeContainer = sfTextSizeContainer;
    this.sfTextSizeSettingsView = sfTextSizeSettingsView;
    this.sfTitleTextView = sfTitleTextView;
    this.sfVersionPrometheusTextView = sfVersionPrometheusTextView;
    this.sfVersionTextView = sfVersionTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container,
    // and the result is returned unattached.
    return inflate(inflater, null, false);
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value on the
    // layout root; inflate with attach set to true would return the parent instead, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsFragmentBinding bind(View rootView) {
    // Holds the ID currently being looked up, so the code after the labelled block can name
    // whichever lookup failed.
    int id;
    // Each failed lookup breaks out of this block, and the return at its end runs only if all
    // lookups succeed. The order decides the message: if both divider1 and sfTitleTextView are
    // absent, the exception names divider1.
    missingId: {
      id = R.id.cfDivider;
      View cfDivider = rootView.findViewById(id);
      if (cfDivider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.leftHanded;
      TextView leftHanded = rootView.findViewById(id);
      if (leftHanded == null) {
        break missingId;
      }

      id = R.id.leftRightParent;
      LinearLayout leftRightParent = rootView.findViewById(id);
      if (leftRightParent == null) {
        break missingId;
      }

      id = R.id.rightHanded;
      TextView rightHanded = rootView.findViewById(id);
      if (rightHanded == null) {
        break missingId;
      }

      id = R.id.sfDarkModeSwitch;
      SwitchCompat sfDarkModeSwitch = rootView.findViewById(id);
      if (sfDarkModeSwitch == null) {
        break missingId;
      }

      id = R.id.sfDarkModeSwitchDivider;
      View sfDarkModeSwitchDivider = rootView.findViewById(id);
      if (sfDarkModeSwitchDivider == null) {
        break missingId;
      }

      id = R.id.sfHeaderPanel;
      FrameLayout sfHeaderPanel = rootView.findViewById(id);
      if (sfHeaderPanel == null) {
        break missingId;
      }

      id = R.id.sfHiddenSettingsView;
      TextView sfHiddenSettingsView = rootView.findViewById(id);
      if (sfHiddenSettingsView == null) {
        break missingId;
      }

      id = R.id.sfImpressumEmailDivider;
      View sfImpressumEmailDivider = rootView.findViewById(id);
      if (sfImpressumEmailDivider == null) {
        break missingId;
      }

      id = R.id.sfImpressumEmailView;
      LineFirstDesignTextView sfImpressumEmailView = rootView.findViewById(id);
      if (sfImpressumEmailView == null) {
        break missingId;
      }

      id = R.id.sfMainContainer;
      LinearLayoutCompat sfMainContainer = rootView.findViewById(id);
      if (sfMainContainer == null) {
        break missingId;
      }

      id = R.id.sfPushSettingsDivider;
      View sfPushSettingsDivider = rootView.findViewById(id);
      if (sfPushSettingsDivider == null) {
        break missingId;
      }

      id = R.id.sfPushSettingsView;
      TextView sfPushSettingsView = rootView.findViewById(id);
      if (sfPushSettingsView == null) {
        break missingId;
      }

      // No lookup and no update to id here, because the root always exists; the cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      NestedScrollView sfRootViewContainer = (NestedScrollView) rootView;

      id = R.id.sfTextSizeContainer;
      View sfTextSizeContainer = rootView.findViewById(id);
      if (sfTextSizeContainer == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates straight out, so the lookups below it do not
      // run in that case.
      ItemFontSizeSeekbarBinding binding_sfTextSizeContainer = ItemFontSizeSeekbarBinding.bind(sfTextSizeContainer);

      id = R.id.sfTextSizeSettingsView;
      LineFirstDesignTextView sfTextSizeSettingsView = rootView.findViewById(id);
      if (sfTextSizeSettingsView == null) {
        break missingId;
      }

      id = R.id.sfTitleTextView;
      TextView sfTitleTextView = rootView.findViewById(id);
      if (sfTitleTextView == null) {
        break missingId;
      }

      id = R.id.sfVersionPrometheusTextView;
      TextView sfVersionPrometheusTextView = rootView.findViewById(id);
      if (sfVersionPrometheusTextView == null) {
        break missingId;
      }

      id = R.id.sfVersionTextView;
      TextView sfVersionTextView = rootView.findViewById(id);
      if (sfVersionTextView == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((NestedScrollView) rootView, cfDivider, divider1,
          leftHanded, leftRightParent, rightHanded, sfDarkModeSwitch, sfDarkModeSwitchDivider,
          sfHeaderPanel, sfHiddenSettingsView, sfImpressumEmailDivider, sfImpressumEmailView,
          sfMainContainer, sfPushSettingsDivider, sfPushSettingsView, sfRootViewContainer,
          binding_sfTextSizeContainer, sfTextSizeSettingsView, sfTitleTextView,
          sfVersionPrometheusTextView, sfVersionTextView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
