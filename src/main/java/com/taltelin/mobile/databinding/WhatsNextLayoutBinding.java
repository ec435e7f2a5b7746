/*
 * Binds a layout with a LinearLayout root and one required text view. Inflation never attaches
 * through the inflater; the view is added to the parent afterward only when asked, and bind then
 * finds the text view by id and throws if it is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for whats_next_layout.xml, the "what's next" accordion section.
 */
public final class WhatsNextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView whatsNextMainText;

  private WhatsNextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView whatsNextMainText) {
    this.rootView = rootView;
    this.whatsNextMainText = whatsNextMainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whats_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNextLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The labeled block lets a failed lookup skip the constructor, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.whats_next_main_text;
      TextView whatsNextMainText = rootView.findViewById(id);
      if (whatsNextMainText == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds; a non-LinearLayout root throws
      // ClassCastException.
      return new WhatsNextLayoutBinding((LinearLayout) rootView, whatsNextMainText);
    }
    // The resource name, rather than the bare number, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
