package com.taltelin.design;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point for image loading, in the shape Glide's annotation processor generates for an
 * app: each {@code with} returns the request manager bound to the lifecycle of its argument, so
 * requests stop with the screen that made them.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * Requests that live as long as the application, or as the activity {@code context} is.
   */
  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }

  /**
   * Requests tied to the lifecycle of {@code activity}.
   */
  @NonNull
  public static RequestManager with(@NonNull Activity activity) {
    return Glide.with(activity);
  }

  /**
   * Requests tied to the lifecycle of {@code activity}.
   */
  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    return Glide.with(activity);
  }

  /**
   * Requests tied to the lifecycle of {@code fragment}.
   */
  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }

  /**
   * Requests tied to the lifecycle of the fragment or activity that holds {@code view}.
   */
  @NonNull
  public static RequestManager with(@NonNull View view) {
    return Glide.with(view);
  }
}
