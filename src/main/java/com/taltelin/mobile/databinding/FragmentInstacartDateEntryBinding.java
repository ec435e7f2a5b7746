/*
 * Binds a date entry row made of three editable fields for day, month and year, separated by two
 * slash text views. The inflate methods load the layout and delegate to bind. bind checks each
 * child by id in a fixed order and fails on the first one it cannot find. Unlike the related
 * bindings, the root here is exposed only through getRoot and not as a named field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInstacartDateEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dayEntry;

  @NonNull
  public final EditText monthEntry;

  @NonNull
  public final TextView slash1;

  @NonNull
  public final TextView slash2;

  @NonNull
  public final EditText yearEntry;

  private FragmentInstacartDateEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dayEntry, @NonNull EditText monthEntry, @NonNull TextView slash1,
      @NonNull TextView slash2, @NonNull EditText yearEntry) {
    this.rootView = rootView;
    this.dayEntry = dayEntry;
    this.monthEntry = monthEntry;
    this.slash1 = slash1;
    this.slash2 = slash2;
    this.yearEntry = yearEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstacartDateEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to produce parameters from until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstacartDateEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It is done explicitly below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_instacart_date_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstacartDateEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each findViewById call, id is set to the id being searched for, so the code after
    // this block can name whichever view was missing.
    missingId: {
      id = com.bakersplus.mobile.R.id.day_entry;
      EditText dayEntry = rootView.findViewById(id);
      if (dayEntry == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.month_entry;
      EditText monthEntry = rootView.findViewById(id);
      if (monthEntry == null) {
        break missingId;
      }

      id = R.id.slash_1;
      TextView slash1 = rootView.findViewById(id);
      if (slash1 == null) {
        break missingId;
      }

      id = R.id.slash_2;
      TextView slash2 = rootView.findViewById(id);
      if (slash2 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.year_entry;
      EditText yearEntry = rootView.findViewById(id);
      if (yearEntry == null) {
        break missingId;
      }

      // This cast is the only type check on the root, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentInstacartDateEntryBinding((ConstraintLayout) rootView, dayEntry,
          monthEntry, slash1, slash2, yearEntry);
    }
    // Only reached through a break; id still names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
