/*
 * Binds the dialog_linkable_text layout, whose root view is itself the single TextView. Here bind
 * does no id lookup. It casts the root and stores it twice, once as the root and once as
 * dialogLinkableText.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogLinkableTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final TextView dialogLinkableText;

  private DialogLinkableTextBinding(@NonNull TextView rootView,
      @NonNull TextView dialogLinkableText) {
    this.rootView = rootView;
    this.dialogLinkableText = dialogLinkableText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_linkable_text, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkableTextBinding bind(@NonNull View rootView) {
    // Throws with the fixed message rootView before any cast, because there is no id whose name
    // could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView; no child search
    // happens.
    TextView rootView_ = (TextView) rootView;
    TextView dialogLinkableText = (TextView) rootView;

    return new DialogLinkableTextBinding(rootView_, dialogLinkableText);
  }
}
