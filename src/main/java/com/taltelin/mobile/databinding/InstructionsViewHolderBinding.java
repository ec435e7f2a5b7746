/*
 * Binds a layout of an instruction icon and its text under a ConstraintLayout root. Inflate
 * creates the root detached, attaches it to a parent when asked, and passes it to bind. Bind looks
 * up the icon and then the text, throwing for the first one absent, and otherwise returns a
 * binding with both set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class InstructionsViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView instructionIcon;

  @NonNull
  public final TextView instructionText;

  private InstructionsViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView instructionIcon, @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.instructionIcon = instructionIcon;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.instructions_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is searched before the text, so a layout missing both reports instruction_icon.
      ImageView instructionIcon = (ImageView) rootView.findViewById(R.id.instruction_icon);
      if (instructionIcon == null) {
        id = R.id.instruction_icon;
        break missingId;
      }

      TextView instructionText = (TextView) rootView.findViewById(R.id.instruction_text);
      if (instructionText == null) {
        id = R.id.instruction_text;
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new InstructionsViewHolderBinding((ConstraintLayout) rootView, instructionIcon,
          instructionText);
    }
    // The resource name of the first missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
