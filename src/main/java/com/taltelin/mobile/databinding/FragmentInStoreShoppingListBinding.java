/*
 * Binds the in-store shopping list layout to typed fields for a chooser RecyclerView, two
 * empty-state text views and a ConstraintLayout Group. inflate builds the tree from
 * R.layout.fragment_in_store_shopping_list and passes it to bind. bind looks up each child by ID
 * in order and builds the holder, or throws naming the first missing ID. Unlike the other layouts,
 * this one has no public field for the root; it is reachable only through getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreShoppingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shoppingListChooserRecyclerview;

  @NonNull
  public final TextView shoppingListEmptyInstruction;

  @NonNull
  public final TextView shoppingListEmptyWarning;

  /**
   * A Group does not lay out children itself. It refers to other views by ID, and changing its
   * visibility applies to all of them.
   */
  @NonNull
  public final Group shoppingListInstructionGroup;

  /**
   * Private, so every instance comes from bind with all four children present.
   */
  private FragmentInStoreShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shoppingListChooserRecyclerview,
      @NonNull TextView shoppingListEmptyInstruction, @NonNull TextView shoppingListEmptyWarning,
      @NonNull Group shoppingListInstructionGroup) {
    this.rootView = rootView;
    this.shoppingListChooserRecyclerview = shoppingListChooserRecyclerview;
    this.shoppingListEmptyInstruction = shoppingListEmptyInstruction;
    this.shoppingListEmptyWarning = shoppingListEmptyWarning;
    this.shoppingListInstructionGroup = shoppingListInstructionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentInStoreShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. Attaching is done
    // by the explicit addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_in_store_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreShoppingListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The lookups run in a fixed order, and id is set before each one. When a break leaves the
    // block, id is the ID that was not found.
    missingId: {
      id = R.id.shoppingListChooserRecyclerview;
      RecyclerView shoppingListChooserRecyclerview = rootView.findViewById(id);
      if (shoppingListChooserRecyclerview == null) {
        break missingId;
      }

      id = R.id.shoppingListEmptyInstruction;
      TextView shoppingListEmptyInstruction = rootView.findViewById(id);
      if (shoppingListEmptyInstruction == null) {
        break missingId;
      }

      id = R.id.shoppingListEmptyWarning;
      TextView shoppingListEmptyWarning = rootView.findViewById(id);
      if (shoppingListEmptyWarning == null) {
        break missingId;
      }

      id = R.id.shoppingListInstructionGroup;
      // The found view must be a Group, or the assignment throws ClassCastException instead of the
      // missing-view error.
      Group shoppingListInstructionGroup = rootView.findViewById(id);
      if (shoppingListInstructionGroup == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A missing child is therefore reported
      // before a root that is not a ConstraintLayout.
      return new FragmentInStoreShoppingListBinding((ConstraintLayout) rootView,
          shoppingListChooserRecyclerview, shoppingListEmptyInstruction, shoppingListEmptyWarning,
          shoppingListInstructionGroup);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
