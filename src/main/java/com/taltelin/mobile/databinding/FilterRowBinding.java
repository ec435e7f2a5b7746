/*
 * Binds a filter row made of a category name label and a radio button, but here the layout is
 * inflated straight into a caller-supplied parent and the binding wraps that parent. inflate
 * requires a non-null parent, and bind then searches the parent's subtree for both IDs.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FilterRowBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent, so getRoot returns the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RadioButton filterRadio;

  private FilterRowBinding(@NonNull View rootView, @NonNull TextView categoryName,
      @NonNull RadioButton filterRadio) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.filterRadio = filterRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent, which is why
    // parent, not the inflated result, goes to bind.
    inflater.inflate(R.layout.filter_row, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.filter_radio;
      RadioButton filterRadio = rootView.findViewById(id);
      if (filterRadio == null) {
        break missingId;
      }

      return new FilterRowBinding(rootView, categoryName, filterRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
