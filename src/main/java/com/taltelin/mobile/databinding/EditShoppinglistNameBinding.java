/*
 * Binds the edit_shoppinglist_name layout, whose root is the app's NonFocusingScrollView, to typed
 * fields for a cancel button, a done button, a title and an EditText. inflate builds the tree and
 * defers to bind, which looks up the four views in order and throws with the resource name of the
 * first one absent. Only a complete set reaches the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class EditShoppinglistNameBinding implements ViewBinding {
  /**
   * Typed as the app's own scroll view class, so getRoot returns that type and callers can use its
   * members without a cast.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button listManagementCancel;

  @NonNull
  public final Button listManagementDone;

  @NonNull
  public final TextView listManagementTitle;

  @NonNull
  public final EditText listName;

  private EditShoppinglistNameBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button listManagementCancel, @NonNull Button listManagementDone,
      @NonNull TextView listManagementTitle, @NonNull EditText listName) {
    this.rootView = rootView;
    this.listManagementCancel = listManagementCancel;
    this.listManagementDone = listManagementDone;
    this.listManagementTitle = listManagementTitle;
    this.listName = listName;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditShoppinglistNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditShoppinglistNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the scroll view itself is bound, then attaches by hand; this needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_shoppinglist_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditShoppinglistNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, done, title, then list_name; if the title is missing, id holds
    // R.id.list_management_title when the block exits, and list_name is never searched.
    missingId: {
      id = R.id.list_management_cancel;
      Button listManagementCancel = rootView.findViewById(id);
      if (listManagementCancel == null) {
        break missingId;
      }

      id = R.id.list_management_done;
      Button listManagementDone = rootView.findViewById(id);
      if (listManagementDone == null) {
        break missingId;
      }

      id = R.id.list_management_title;
      TextView listManagementTitle = rootView.findViewById(id);
      if (listManagementTitle == null) {
        break missingId;
      }

      id = R.id.list_name;
      // Typed as EditText, so any view under this ID that is not an EditText throws
      // ClassCastException.
      EditText listName = rootView.findViewById(id);
      if (listName == null) {
        break missingId;
      }

      // The root must be a NonFocusingScrollView, or this cast throws even after all four children
      // were found.
      return new EditShoppinglistNameBinding((NonFocusingScrollView) rootView, listManagementCancel,
          listManagementDone, listManagementTitle, listName);
    }
    // Reached only through a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
