package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds the toast layout's root, icon and message views. taltelinToast and getRoot both return the
 * root view.
 */
public final class TaltelinToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat taltelinToast;

  @NonNull
  public final AppCompatImageView taltelinToastImage;

  @NonNull
  public final AppCompatAutoCompleteTextView taltelinToastMessage;

  /**
   * Private; only bind calls it, passing the same root object twice.
   */
  private TaltelinToastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat taltelinToast, @NonNull AppCompatImageView taltelinToastImage,
      @NonNull AppCompatAutoCompleteTextView taltelinToastMessage) {
    this.rootView = rootView;
    this.taltelinToast = taltelinToast;
    this.taltelinToastImage = taltelinToastImage;
    this.taltelinToastMessage = taltelinToastMessage;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltelinToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.taltelin_toast, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinToastBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayoutCompat throws ClassCastException
    // before either child id is checked.
    LinearLayoutCompat taltelinToast = (LinearLayoutCompat) rootView;

    // Holds the id under test, so the throw after the block names the missing view.
    int id;
    missingId: {
      id = R.id.taltelin_toast_image;
      AppCompatImageView taltelinToastImage = (AppCompatImageView) rootView.findViewById(id);
      if (taltelinToastImage == null) {
        break missingId;
      }

      id = R.id.taltelin_toast_message;
      // The view under this id must be an AppCompatAutoCompleteTextView; a plain TextView there
      // throws ClassCastException.
      AppCompatAutoCompleteTextView taltelinToastMessage = (AppCompatAutoCompleteTextView) rootView.findViewById(id);
      if (taltelinToastMessage == null) {
        break missingId;
      }

      // Both root arguments are the same view, so taltelinToast and getRoot cannot differ.
      return new TaltelinToastBinding((LinearLayoutCompat) rootView, taltelinToast, taltelinToastImage,
          taltelinToastMessage);
    }
    // Example: if taltelin_toast_message is absent, id still holds it, and the message ends with
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
