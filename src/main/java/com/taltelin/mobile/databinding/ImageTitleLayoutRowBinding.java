/*
 * Binds the image_title_layout_row layout: a LinearLayout root with a category ImageView and a
 * category name TextView. Both inflate paths end in bind. bind looks up the two children in order,
 * stops at the first one that is absent, and reports its resource name in the exception.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ImageTitleLayoutRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  private ImageTitleLayoutRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTitleLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.image_title_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTitleLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, then the name. If both are missing, id still holds
    // category_image when the block is left, because the second assignment is never reached.
    missingId: {
      id = R.id.category_image;
      // findViewById returns a generic View type that is cast on assignment. A child with this id
      // but of another type fails here with ClassCastException rather than being treated as
      // missing.
      ImageView categoryImage = rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Only the root needs an explicit cast. A root that is not a LinearLayout throws
      // ClassCastException after both children were found.
      return new ImageTitleLayoutRowBinding((LinearLayout) rootView, categoryImage, categoryName);
    }
    // This line is reached only by a break, with id holding the first id that findViewById could
    // not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
