/*
 * Inflates or wraps the popover layout and hands back its content frame and its up and down arrow
 * images as typed fields. The inflate overloads feed the new root into bind, which checks every
 * child by ID before the private constructor runs, so callers always get a complete set of views
 * or an exception.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PopoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout, so it can hold content that is added to it at runtime.
   */
  @NonNull
  public final FrameLayout popoverContentContainer;

  @NonNull
  public final ImageView popoverDownArrow;

  @NonNull
  public final ImageView popoverUpArrow;

  private PopoverBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout popoverContentContainer, @NonNull ImageView popoverDownArrow,
      @NonNull ImageView popoverUpArrow) {
    this.rootView = rootView;
    this.popoverContentContainer = popoverContentContainer;
    this.popoverDownArrow = popoverDownArrow;
    this.popoverUpArrow = popoverUpArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static PopoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that the popover root, not the parent, comes back; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // Both arrows are required. If either ID is absent from the layout, bind fails even though a
    // popover may show only one of them.
    missingId: {
      FrameLayout popoverContentContainer = rootView.findViewById(R.id.popover_content_container);
      if (popoverContentContainer == null) {
        id = R.id.popover_content_container;
        break missingId;
      }

      ImageView popoverDownArrow = rootView.findViewById(R.id.popover_down_arrow);
      if (popoverDownArrow == null) {
        id = R.id.popover_down_arrow;
        break missingId;
      }

      ImageView popoverUpArrow = rootView.findViewById(R.id.popover_up_arrow);
      if (popoverUpArrow == null) {
        id = R.id.popover_up_arrow;
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PopoverBinding((RelativeLayout) rootView, popoverContentContainer, popoverDownArrow,
          popoverUpArrow);
    }
    // The name lookup gives a readable ID such as package:id/popover_up_arrow for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
