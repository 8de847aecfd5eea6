/*
 * Binds the story details fragment layout to typed view references: inflate creates the view tree
 * and passes its root to bind, which looks up the progress bar, the two panels and the web view by
 * ID. The root itself must be a FrameLayout and serves as both rootView and udfMainContainer. A
 * missing child stops binding with a NullPointerException naming the missing ID.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;
import ch.valneza.unitystory.misc.widget.SwipeBackLayout;
import ch.valneza.unitystory.ui.UnityWebView;

public final class UnitystoryDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar insProgressBar;

  @NonNull
  public final FrameLayout parentPanel;

  @NonNull
  public final SwipeBackLayout storyMainPanel;

  /**
   * Same object as rootView; bind casts the root for each of them and does no lookup for this
   * field.
   */
  @NonNull
  public final FrameLayout udfMainContainer;

  @NonNull
  public final UnityWebView webView;

  private UnitystoryDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar insProgressBar, @NonNull FrameLayout parentPanel,
      @NonNull SwipeBackLayout storyMainPanel, @NonNull FrameLayout udfMainContainer,
      @NonNull UnityWebView webView) {
    this.rootView = rootView;
    this.insProgressBar = insProgressBar;
    this.parentPanel = parentPanel;
    this.storyMainPanel = storyMainPanel;
    this.udfMainContainer = udfMainContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitystoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitystoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unitystory_details_fragment, parent, false);
    // A non-null parent is required when attachToParent is true; during inflation the parent only
    // supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitystoryDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is reassigned before each one, so a break leaves it on the
    // first ID that came back null, for example R.id.storyMainPanel when only the swipe layout is
    // absent.
    missingId: {
      id = R.id.insProgressBar;
      ProgressBar insProgressBar = rootView.findViewById(id);
      if (insProgressBar == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      FrameLayout parentPanel = rootView.findViewById(id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.storyMainPanel;
      SwipeBackLayout storyMainPanel = rootView.findViewById(id);
      if (storyMainPanel == null) {
        break missingId;
      }

      // The root view itself is the main container
      FrameLayout udfMainContainer = (FrameLayout) rootView;

      id = R.id.webView;
      UnityWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new UnitystoryDetailsFragmentBinding((FrameLayout) rootView, insProgressBar,
          parentPanel, storyMainPanel, udfMainContainer, webView);
    }
    // Reached only through a break; the resource name of id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
