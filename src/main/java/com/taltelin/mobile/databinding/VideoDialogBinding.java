/*
 * Inflates or wraps the video_dialog layout and holds typed references to its DrawerLayout root
 * and four children: a content FrameLayout, its CoordinatorLayout wrapper, a ProgressBar and a
 * VideoView. Both inflate overloads end in bind. bind looks each child up by ID and builds the
 * instance only when every child is found; otherwise it throws, naming the first absent ID. The
 * fields are final and are set once in the private constructor, so callers reach the views only
 * through an instance returned by inflate or bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class VideoDialogBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a lookup; this field and getRoot() always return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProgressBar videoDialogProgress;

  @NonNull
  public final VideoView videoDialogView;

  private VideoDialogBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ProgressBar videoDialogProgress, @NonNull VideoView videoDialogView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.videoDialogProgress = videoDialogProgress;
    this.videoDialogView = videoDialogView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the root's layout params, and passes false so
    // the call returns the layout root rather than parent. Attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // The root is itself the drawer, so this is a cast rather than a search and has no null
      // check; a root of another type fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.video_dialog_progress;
      ProgressBar videoDialogProgress = rootView.findViewById(id);
      if (videoDialogProgress == null) {
        break missingId;
      }

      id = R.id.video_dialog_view;
      VideoView videoDialogView = rootView.findViewById(id);
      if (videoDialogView == null) {
        break missingId;
      }

      return new VideoDialogBinding((DrawerLayout) rootView, contentContainer,
          contentContainerWrapper, drawerLayout, videoDialogProgress, videoDialogView);
    }
    // Runs only after a break, with id still holding the last ID tried. For example, if the
    // ProgressBar lookup fails, id is R.id.video_dialog_progress and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
