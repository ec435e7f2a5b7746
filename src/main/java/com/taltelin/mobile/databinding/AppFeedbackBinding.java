/*
 * Binds the app feedback layout: from a new inflation or an existing root, it looks up the one web
 * view and returns typed references to it and the root frame layout. When the web view is absent,
 * binding throws instead of returning a partial object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for app_feedback.xml, the app feedback screen, a single web view.
 */
public final class AppFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView appFeedbackWebview;

  private AppFeedbackBinding(@NonNull FrameLayout rootView, @NonNull WebView appFeedbackWebview) {
    this.rootView = rootView;
    this.appFeedbackWebview = appFeedbackWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params, and the inflated
    // root, not the parent, is returned; it is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.app_feedback_webview;
      WebView appFeedbackWebview = rootView.findViewById(id);
      if (appFeedbackWebview == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new AppFeedbackBinding((FrameLayout) rootView, appFeedbackWebview);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
