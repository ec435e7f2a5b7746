/*
 * Binds the modify-order failure layout and exposes its LinearLayout root and the refresh button.
 * Callers inflate with or without a parent, or bind a view inflated elsewhere. Every path ends in
 * bind, which requires the button to be present.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for modify_failed_to_load.xml, the modify order "failed to load" state, shown
 * and hidden as a whole, with its refresh button.
 */
public final class ModifyFailedToLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyFailedRefresh;

  private ModifyFailedToLoadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyFailedRefresh) {
    this.rootView = rootView;
    this.btnModifyFailedRefresh = btnModifyFailedRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyFailedToLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyFailedToLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the binding is built before any attach. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.modify_failed_to_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyFailedToLoadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error. The value of id at
    // that point names the button.
    missingId: {
      id = R.id.btnModifyFailedRefresh;
      Button btnModifyFailedRefresh = rootView.findViewById(id);
      if (btnModifyFailedRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ModifyFailedToLoadBinding((LinearLayout) rootView, btnModifyFailedRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name, e.g.
    // com.taltelin.mobile:id/btnModifyFailedRefresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
