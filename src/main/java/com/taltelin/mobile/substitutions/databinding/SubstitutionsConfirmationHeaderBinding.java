/*
 * Binds the substitutions_confirmation_header layout, a LinearLayout root with a title and a
 * subtitle TextView. Both inflate overloads inflate the layout and then hand its root to bind.
 * bind looks up the subtitle first and then the title, and builds the binding only when both
 * exist.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class SubstitutionsConfirmationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subsHeaderSubtitle;

  @NonNull
  public final TextView subsHeaderTitle;

  private SubstitutionsConfirmationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subsHeaderSubtitle, @NonNull TextView subsHeaderTitle) {
    this.rootView = rootView;
    this.subsHeaderSubtitle = subsHeaderSubtitle;
    this.subsHeaderTitle = subsHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstitutionsConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstitutionsConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the value it returns is the header's own root and
    // bind gets the right view. Attachment, when requested, goes through addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.substitutions_confirmation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstitutionsConfirmationHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Since the subtitle is checked first, a layout missing both views reports
    // subs_header_subtitle, not subs_header_title.
    missingId: {
      id = R.id.subs_header_subtitle;
      TextView subsHeaderSubtitle = rootView.findViewById(id);
      if (subsHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.subs_header_title;
      TextView subsHeaderTitle = rootView.findViewById(id);
      if (subsHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SubstitutionsConfirmationHeaderBinding((LinearLayout) rootView,
          subsHeaderSubtitle, subsHeaderTitle);
    }
    // Looks up the full resource name of whichever ID was last tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
