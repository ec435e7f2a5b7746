/*
 * Binds the product page footer layout. inflate creates it from
 * R.layout.product_display_page_footer, and bind collects the notes field and its wrapper by id.
 * The root LinearLayout is itself productDetailFooter, so that field and rootView are one object.
 * A missing child raises a NullPointerException naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.MultiLineEditTextWithCharCount;

public final class ProductDisplayPageFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productDetailFooter;

  @NonNull
  public final MultiLineEditTextWithCharCount productDetailNotes;

  @NonNull
  public final LinearLayout productDetailNotesWrapper;

  private ProductDisplayPageFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productDetailFooter,
      @NonNull MultiLineEditTextWithCharCount productDetailNotes,
      @NonNull LinearLayout productDetailNotesWrapper) {
    this.rootView = rootView;
    this.productDetailFooter = productDetailFooter;
    this.productDetailNotes = productDetailNotes;
    this.productDetailNotesWrapper = productDetailNotesWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDisplayPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDisplayPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request, so root is the footer's own
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.product_display_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDisplayPageFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup; a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout productDetailFooter = (LinearLayout) rootView;

      // id is set before each lookup so the error below names whichever view was not found.
      id = com.bakersplus.mobile.R.id.product_detail_notes;
      MultiLineEditTextWithCharCount productDetailNotes = rootView.findViewById(com.bakersplus.mobile.R.id.product_detail_notes);
      if (productDetailNotes == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_detail_notes_wrapper;
      LinearLayout productDetailNotesWrapper = rootView.findViewById(com.bakersplus.mobile.R.id.product_detail_notes_wrapper);
      if (productDetailNotesWrapper == null) {
        break missingId;
      }

      return new ProductDisplayPageFooterBinding((LinearLayout) rootView, productDetailFooter,
          productDetailNotes, productDetailNotesWrapper);
    }
    // Reached only through a break; the full resource name of the failed id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
