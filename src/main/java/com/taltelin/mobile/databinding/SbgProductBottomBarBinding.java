package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for sbg_product_bottom_bar.xml, the scan, bag and go product bottom bar
 * container. No view inside it is read, so only the root is exposed.
 */
public final class SbgProductBottomBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SbgProductBottomBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgProductBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static SbgProductBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sbg_product_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgProductBottomBarBinding bind(@NonNull View rootView) {
    // The layout has no views with ids, so the root is all there is to bind. A root of another
    // type fails this cast.
    return new SbgProductBottomBarBinding((FrameLayout) rootView);
  }
}
