/*
 * Binds the dietary_tags layout, whose root is itself the RecyclerView, so bind needs no child
 * lookup. It checks for null, casts, and stores the same object as both the root and dietaryTags.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DietaryTagsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dietaryTags;

  private DietaryTagsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView dietaryTags) {
    this.rootView = rootView;
    this.dietaryTags = dietaryTags;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DietaryTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietaryTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dietary_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietaryTagsBinding bind(@NonNull View rootView) {
    // No findViewById call here would dereference rootView, so this explicit guard is what rejects
    // a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root rather than a child, so it is cast instead of searched; a root that is
    // not a RecyclerView throws ClassCastException.
    RecyclerView dietaryTags = (RecyclerView) rootView;

    return new DietaryTagsBinding((RecyclerView) rootView, dietaryTags);
  }
}
