/*
 * Binds a card layout whose CardView root is exposed both by getRoot and as
 * shoppingListChooserItemParentLayout. The card holds an action button and three texts. Inflate
 * produces a detached root, adds it to a parent on request, and hands it to bind. Bind finds the
 * four children by ID in a fixed order, throwing for the first one missing, then reuses the root
 * as the parent layout field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class InstoreListChooserItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsStatefulButton actionButton;

  @NonNull
  public final TextView listEst;

  @NonNull
  public final TextView listItemCount;

  @NonNull
  public final TextView listTitle;

  /**
   * Same instance as rootView, because no separate lookup is made for it.
   */
  @NonNull
  public final CardView shoppingListChooserItemParentLayout;

  private InstoreListChooserItemBinding(@NonNull CardView rootView,
      @NonNull KdsStatefulButton actionButton, @NonNull TextView listEst,
      @NonNull TextView listItemCount, @NonNull TextView listTitle,
      @NonNull CardView shoppingListChooserItemParentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.listEst = listEst;
    this.listItemCount = listItemCount;
    this.listTitle = listTitle;
    this.shoppingListChooserItemParentLayout = shoppingListChooserItemParentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstoreListChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstoreListChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. Attachment follows separately and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.instore_list_chooser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstoreListChooserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camel-case resource names. Order matters for the error: if actionButton and
      // listTitle are both missing, id is actionButton and the later lookups do not run.
      KdsStatefulButton actionButton = (KdsStatefulButton) rootView.findViewById(R.id.actionButton);
      if (actionButton == null) {
        id = R.id.actionButton;
        break missingId;
      }

      TextView listEst = (TextView) rootView.findViewById(R.id.listEst);
      if (listEst == null) {
        id = R.id.listEst;
        break missingId;
      }

      TextView listItemCount = (TextView) rootView.findViewById(R.id.listItemCount);
      if (listItemCount == null) {
        id = R.id.listItemCount;
        break missingId;
      }

      TextView listTitle = (TextView) rootView.findViewById(R.id.listTitle);
      if (listTitle == null) {
        id = R.id.listTitle;
        break missingId;
      }

      // The parent layout is the root itself. If the root is not a CardView, this cast throws
      // ClassCastException before the constructor runs.
      CardView shoppingListChooserItemParentLayout = (CardView) rootView;

      return new InstoreListChooserItemBinding((CardView) rootView, actionButton, listEst,
          listItemCount, listTitle, shoppingListChooserItemParentLayout);
    }
    // Reached only after a failed lookup. It converts the stored ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
