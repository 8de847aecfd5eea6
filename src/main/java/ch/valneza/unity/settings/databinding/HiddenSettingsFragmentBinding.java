/*
 * Inflates the hidden_settings_fragment layout and stores each of its child views, found by
 * resource ID, in a public final field, so callers get typed references without repeated lookups.
 * Both inflate overloads lead into bind. bind looks up every ID in a fixed order inside a labeled
 * block and passes the results to the private constructor only when none is missing. A missing
 * view stops the lookup at the first absent ID and raises an exception naming that ID. The object
 * holds only these references and the root ScrollView, and it can be built from an existing view
 * tree through bind alone.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;
import ch.valneza.unity.settings.ui.widget.EditSpinner;

/**
 * An instance can only be obtained through bind, either directly or through inflate, so it exists
 * only when all views were found; every field is assigned once in the constructor.
 */
public final class HiddenSettingsFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the passed view to ScrollView, so
   * the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below refers to the view found by the ID of the same name; none can be null
   * once the object exists, because bind refuses to build it otherwise.
   */
  @NonNull
  public final TextView AdPreviewFooter;

  @NonNull
  public final TextView TenantFooter;

  @NonNull
  public final LinearLayout adpreviewRow;

  @NonNull
  public final TextView adpreviewTitle;

  @NonNull
  public final EditSpinner adpreviewValue;

  @NonNull
  public final TextView fhsDebugStatsTextView;

  @NonNull
  public final TextView fhsDisplayedAlertsTextView;

  /**
   * Fields typed as plain View, such as this one, are looked up without a cast, so any view class
   * under that ID is accepted; typed fields require the found view to be of that class or a
   * subclass.
   */
  @NonNull
  public final View hsDebugStatsDivider;

  @NonNull
  public final View hsDisplayedAlertsDivider;

  @NonNull
  public final View hsfBbwDivider;

  @NonNull
  public final SwitchCompat hsfBbwSwitch;

  @NonNull
  public final SwitchCompat hsfChangeSessionIdSwitch;

  @NonNull
  public final View hsfDemoDivider;

  @NonNull
  public final SwitchCompat hsfEventLoggerSwitch;

  @NonNull
  public final LinearLayout hsfNowActivePlayerRow;

  @NonNull
  public final EditSpinner hsfNowActivePlayerSpinner;

  @NonNull
  public final TextView hsfNowActivePlayerTextView;

  @NonNull
  public final TextView hsfOpenLoginDebugTextView;

  @NonNull
  public final TextView hsfOpenTDADebugTextView;

  @NonNull
  public final View hsfPaywallIGRDivider;

  @NonNull
  public final SwitchCompat hsfPaywallIGRSwitch;

  @NonNull
  public final View hsfSwitchSessionIdDivider;

  @NonNull
  public final EditText hsfSwitchSessionIdEditText;

  @NonNull
  public final View hsfMelsadexDivider;

  @NonNull
  public final SwitchCompat hsfMelsadexSwitch;

  @NonNull
  public final SwitchCompat hsfUseDemoApiSwitch;

  @NonNull
  public final SwitchCompat hsfUseStagingApiSwitch;

  @NonNull
  public final SwitchCompat hsfUseTestUserSwitch;

  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final EditSpinner languageValue;

  @NonNull
  public final LinearLayout tenantRow;

  @NonNull
  public final TextView tenantTitle;

  @NonNull
  public final TextView tenantValue;

  @NonNull
  public final SwitchCompat testCategorySwitcher;

  @NonNull
  public final TextView text;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the parameters follow the field order and bind passes them in that same order, so adding
   * a view means changing the field, the parameter list, the assignment and the bind call
   * together.
   */
  private HiddenSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView AdPreviewFooter, @NonNull TextView TenantFooter,
      @NonNull LinearLayout adpreviewRow, @NonNull TextView adpreviewTitle,
      @NonNull EditSpinner adpreviewValue, @NonNull TextView fhsDebugStatsTextView,
      @NonNull TextView fhsDisplayedAlertsTextView, @NonNull View hsDebugStatsDivider,
      @NonNull View hsDisplayedAlertsDivider, @NonNull View hsfBbwDivider,
      @NonNull SwitchCompat hsfBbwSwitch, @NonNull SwitchCompat hsfChangeSessionIdSwitch,
      @NonNull View hsfDemoDivider, @NonNull SwitchCompat hsfEventLoggerSwitch,
      @NonNull LinearLayout hsfNowActivePlayerRow, @NonNull EditSpinner hsfNowActivePlayerSpinner,
      @NonNull TextView hsfNowActivePlayerTextView, @NonNull TextView hsfOpenLoginDebugTextView,
      @NonNull TextView hsfOpenTDADebugTextView, @NonNull View hsfPaywallIGRDivider,
      @NonNull SwitchCompat hsfPaywallIGRSwitch, @NonNull View hsfSwitchSessionIdDivider,
      @NonNull EditText hsfSwitchSessionIdEditText, @NonNull View hsfMelsadexDivider,
      @NonNull SwitchCompat hsfMelsadexSwitch, @NonNull SwitchCompat hsfUseDemoApiSwitch,
      @NonNull SwitchCompat hsfUseStagingApiSwitch, @NonNull SwitchCompat hsfUseTestUserSwitch,
      @NonNull LinearLayout languageRow, @NonNull TextView languageTitle,
      @NonNull EditSpinner languageValue, @NonNull LinearLayout tenantRow,
      @NonNull TextView tenantTitle, @NonNull TextView tenantValue,
      @NonNull SwitchCompat testCategorySwitcher, @NonNull TextView text) {
    // Plain reference assignment of every argument; no checks happen here because bind has already
    // done them.
    this.rootView = rootView;
    this.AdPreviewFooter = AdPreviewFooter;
    this.TenantFooter = TenantFooter;
    this.adpreviewRow = adpreviewRow;
    this.adpreviewTitle = adpreviewTitle;
    this.adpreviewValue = adpreviewValue;
    this.fhsDebugStatsTextView = fhsDebugStatsTextView;
    this.fhsDisplayedAlertsTextView = fhsDisplayedAlertsTextView;
    this.hsDebugStatsDivider = hsDebugStatsDivider;
    this.hsDisplayedAlertsDivider = hsDisplayedAlertsDivider;
    this.hsfBbwDivider = hsfBbwDivider;
    this.hsfBbwSwitch = hsfBbwSwitch;
    this.hsfChangeSessionIdSwitch = hsfChangeSessionIdSwitch;
    this.hsfDemoDivider = hsfDemoDivider;
    this.hsfEventLoggerSwitch = hsfEventLoggerSwitch;
    this.hsfNowActivePlayerRow = hsfNowActivePlayerRow;
    this.hsfNowActivePlayerSpinner = hsfNowActivePlayerSpinner;
    this.hsfNowActivePlayerTextView = hsfNowActivePlayerTextView;
    this.hsfOpenLoginDebugTextView = hsfOpenLoginDebugTextView;
    this.hsfOpenTDADebugTextView = hsfOpenTDADebugTextView;
    this.hsfPaywallIGRDivider = hsfPaywallIGRDivider;
    this.hsfPaywallIGRSwitch = hsfPaywallIGRSwitch;
    this.hsfSwitchSessionIdDivider = hsfSwitchSessionIdDivider;
    this.hsfSwitchSessionIdEditText = hsfSwitchSessionIdEditText;
    this.hsfMelsadexDivider = hsfMelsadexDivider;
    this.hsfMelsadexSwitch = hsfMelsadexSwitch;
    this.hsfUseDemoApiSwitch = hsfUseDemoApiSwitch;
    this.hsfUseStagingApiSwitch = hsfUseStagingApiSwitch;
    this.hsfUseTestUserSwitch = hsfUseTestUserSwitch;
    this.languageRow = languageRow;
    this.languageTitle = languageTitle;
    this.languageValue = languageValue;
    this.tenantRow = tenantRow;
    this.tenantTitle = tenantTitle;
    this.tenantValue = tenantValue;
    this.testCategorySwitcher = testCategorySwitcher;
    this.text = text;
  }

  /**
   * Returns the narrower ScrollView type allowed by ViewBinding, so callers can use
   * scroll-specific methods without casting; the same object is returned on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a parent, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static HiddenSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because the view is added
   * to it directly.
   */
  @NonNull
  public static HiddenSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the inflated root itself; with true it would return parent,
    // which bind could not use as the root.
    View root = inflater.inflate(R.layout.hidden_settings_fragment, parent, false);
    // Attaching here instead of in the inflater keeps root as the value handed to bind; for
    // example, with a LinearLayout parent and true, the ScrollView is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID makes bind throw here, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves the views under an already inflated tree; rootView need not come from inflate, but it
   * must be a ScrollView and must contain every ID below, or the call throws.
   */
  @NonNull
  public static HiddenSettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Labeled block used as a forward jump: any break skips straight to the error path after the
    // block, while the normal path leaves through the return inside it.
    missingId: {
      // Lookups run in field order and stop at the first null; if both this view and text were
      // missing, only this ID would be reported.
      id = R.id.AdPreviewFooter;
      // findViewById searches rootView and its descendants; if a view with this ID exists but is
      // not a TextView, the cast throws ClassCastException instead of reaching the missing-ID
      // report.
      TextView AdPreviewFooter = (TextView) rootView.findViewById(id);
      if (AdPreviewFooter == null) {
        break missingId;
      }

      id = R.id.TenantFooter;
      TextView TenantFooter = (TextView) rootView.findViewById(id);
      if (TenantFooter == null) {
        break missingId;
      }

      id = R.id.adpreviewRow;
      LinearLayout adpreviewRow = (LinearLayout) rootView.findViewById(id);
      if (adpreviewRow == null) {
        break missingId;
      }

      id = R.id.adpreviewTitle;
      TextView adpreviewTitle = (TextView) rootView.findViewById(id);
      if (adpreviewTitle == null) {
        break missingId;
      }

      id = R.id.adpreviewValue;
      EditSpinner adpreviewValue = (EditSpinner) rootView.findViewById(id);
      if (adpreviewValue == null) {
        break missingId;
      }

      id = R.id.fhsDebugStatsTextView;
      TextView fhsDebugStatsTextView = (TextView) rootView.findViewById(id);
      if (fhsDebugStatsTextView == null) {
        break missingId;
      }

      id = R.id.fhsDisplayedAlertsTextView;
      TextView fhsDisplayedAlertsTextView = (TextView) rootView.findViewById(id);
      if (fhsDisplayedAlertsTextView == null) {
        break missingId;
      }

      id = R.id.hsDebugStatsDivider;
      // No cast here, so the only way this divider lookup can fail is by being absent.
      View hsDebugStatsDivider = rootView.findViewById(id);
      if (hsDebugStatsDivider == null) {
        break missingId;
      }

      id = R.id.hsDisplayedAlertsDivider;
      View hsDisplayedAlertsDivider = rootView.findViewById(id);
      if (hsDisplayedAlertsDivider == null) {
        break missingId;
      }

      id = R.id.hsfBbwDivider;
      View hsfBbwDivider = rootView.findViewById(id);
      if (hsfBbwDivider == null) {
        break missingId;
      }

      id = R.id.hsfBbwSwitch;
      SwitchCompat hsfBbwSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfBbwSwitch == null) {
        break missingId;
      }

      id = R.id.hsfChangeSessionIdSwitch;
      SwitchCompat hsfChangeSessionIdSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfChangeSessionIdSwitch == null) {
        break missingId;
      }

      id = R.id.hsfDemoDivider;
      View hsfDemoDivider = rootView.findViewById(id);
      if (hsfDemoDivider == null) {
        break missingId;
      }

      id = R.id.hsfEventLoggerSwitch;
      SwitchCompat hsfEventLoggerSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfEventLoggerSwitch == null) {
        break missingId;
      }

      id = R.id.hsfNowActivePlayerRow;
      LinearLayout hsfNowActivePlayerRow = (LinearLayout) rootView.findViewById(id);
      if (hsfNowActivePlayerRow == null) {
        break missingId;
      }

      id = R.id.hsfNowActivePlayerSpinner;
      // EditSpinner comes from this app's widget package; the cast requires the view under this ID
      // to be that class or a subclass.
      EditSpinner hsfNowActivePlayerSpinner = (EditSpinner) rootView.findViewById(id);
      if (hsfNowActivePlayerSpinner == null) {
        break missingId;
      }

      id = R.id.hsfNowActivePlayerTextView;
      TextView hsfNowActivePlayerTextView = (TextView) rootView.findViewById(id);
      if (hsfNowActivePlayerTextView == null) {
        break missingId;
      }

      id = R.id.hsfOpenLoginDebugTextView;
      TextView hsfOpenLoginDebugTextView = (TextView) rootView.findViewById(id);
      if (hsfOpenLoginDebugTextView == null) {
        break missingId;
      }

      id = R.id.hsfOpenTDADebugTextView;
      TextView hsfOpenTDADebugTextView = (TextView) rootView.findViewById(id);
      if (hsfOpenTDADebugTextView == null) {
        break missingId;
      }

      id = R.id.hsfPaywallIGRDivider;
      View hsfPaywallIGRDivider = rootView.findViewById(id);
      if (hsfPaywallIGRDivider == null) {
        break missingId;
      }

      id = R.id.hsfPaywallIGRSwitch;
      SwitchCompat hsfPaywallIGRSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfPaywallIGRSwitch == null) {
        break missingId;
      }

      id = R.id.hsfSwitchSessionIdDivider;
      View hsfSwitchSessionIdDivider = rootView.findViewById(id);
      if (hsfSwitchSessionIdDivider == null) {
        break missingId;
      }

      id = R.id.hsfSwitchSessionIdEditText;
      EditText hsfSwitchSessionIdEditText = (EditText) rootView.findViewById(id);
      if (hsfSwitchSessionIdEditText == null) {
        break missingId;
      }

      id = R.id.hsfMelsadexDivider;
      View hsfMelsadexDivider = rootView.findViewById(id);
      if (hsfMelsadexDivider == null) {
        break missingId;
      }

      id = R.id.hsfMelsadexSwitch;
      SwitchCompat hsfMelsadexSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfMelsadexSwitch == null) {
        break missingId;
      }

      id = R.id.hsfUseDemoApiSwitch;
      SwitchCompat hsfUseDemoApiSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfUseDemoApiSwitch == null) {
        break missingId;
      }

      id = R.id.hsfUseStagingApiSwitch;
      SwitchCompat hsfUseStagingApiSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfUseStagingApiSwitch == null) {
        break missingId;
      }

      id = R.id.hsfUseTestUserSwitch;
      SwitchCompat hsfUseTestUserSwitch = (SwitchCompat) rootView.findViewById(id);
      if (hsfUseTestUserSwitch == null) {
        break missingId;
      }

      id = R.id.languageRow;
      LinearLayout languageRow = (LinearLayout) rootView.findViewById(id);
      if (languageRow == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      TextView languageTitle = (TextView) rootView.findViewById(id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.languageValue;
      EditSpinner languageValue = (EditSpinner) rootView.findViewById(id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.tenantRow;
      LinearLayout tenantRow = (LinearLayout) rootView.findViewById(id);
      if (tenantRow == null) {
        break missingId;
      }

      id = R.id.tenantTitle;
      TextView tenantTitle = (TextView) rootView.findViewById(id);
      if (tenantTitle == null) {
        break missingId;
      }

      id = R.id.tenantValue;
      TextView tenantValue = (TextView) rootView.findViewById(id);
      if (tenantValue == null) {
        break missingId;
      }

      id = R.id.testCategorySwitcher;
      SwitchCompat testCategorySwitcher = (SwitchCompat) rootView.findViewById(id);
      if (testCategorySwitcher == null) {
        break missingId;
      }

      // text is the last lookup, and only its success lets control reach the constructor call.
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast to ScrollView happens last, so a tree
      // that has every ID but a different root class fails here with ClassCastException.
      return new HiddenSettingsFragmentBinding((ScrollView) rootView, AdPreviewFooter,
          TenantFooter, adpreviewRow, adpreviewTitle, adpreviewValue, fhsDebugStatsTextView,
          fhsDisplayedAlertsTextView, hsDebugStatsDivider, hsDisplayedAlertsDivider,
          hsfBbwDivider, hsfBbwSwitch, hsfChangeSessionIdSwitch, hsfDemoDivider, hsfEventLoggerSwitch,
          hsfNowActivePlayerRow, hsfNowActivePlayerSpinner, hsfNowActivePlayerTextView,
          hsfOpenLoginDebugTextView, hsfOpenTDADebugTextView, hsfPaywallIGRDivider,
          hsfPaywallIGRSwitch, hsfSwitchSessionIdDivider, hsfSwitchSessionIdEditText,
          hsfMelsadexDivider, hsfMelsadexSwitch, hsfUseDemoApiSwitch, hsfUseStagingApiSwitch,
          hsfUseTestUserSwitch, languageRow, languageTitle, languageValue, tenantRow, tenantTitle,
          tenantValue, testCategorySwitcher, text);
    }
    // getResourceName turns the numeric ID left in id into its full name in package:type/entry
    // form, so the message identifies the layout child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so a broken layout
    // fails at bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
