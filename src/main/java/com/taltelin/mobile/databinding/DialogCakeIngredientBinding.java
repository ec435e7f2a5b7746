/*
 * Binds the dialog_cake_ingredient layout, whose root is a ConstraintLayout, to typed fields for a
 * divider, a RecyclerView, a tag component and a group-name TextView. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each child by id in order and throws on
 * the first one absent. The divider id belongs to the design component library and the other ids
 * to this app's R, so the layout must use both.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

public final class DialogCakeIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider divider;

  /**
   * The binding only holds the RecyclerView; the caller must still supply its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvIngredients;

  @NonNull
  public final KdsTags tagIngredientSelection;

  @NonNull
  public final TextView tvIngredientGroupName;

  private DialogCakeIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider divider, @NonNull RecyclerView rvIngredients,
      @NonNull KdsTags tagIngredientSelection, @NonNull TextView tvIngredientGroupName) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvIngredients = rvIngredients;
    this.tagIngredientSelection = tagIngredientSelection;
    this.tvIngredientGroupName = tvIngredientGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCakeIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is applied manually after inflating so that root is always the layout's root;
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_cake_ingredient, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCakeIngredientBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This id comes from com.taltelin.design.R, not this package's R, so the layout must use that
      // library id.
      id = com.taltelin.design.R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Checked after the divider, so a layout missing both reports the divider id, not
      // rv_ingredients.
      id = R.id.rv_ingredients;
      RecyclerView rvIngredients = rootView.findViewById(id);
      if (rvIngredients == null) {
        break missingId;
      }

      id = R.id.tag_ingredient_selection;
      KdsTags tagIngredientSelection = rootView.findViewById(id);
      if (tagIngredientSelection == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_group_name;
      TextView tvIngredientGroupName = rootView.findViewById(id);
      if (tvIngredientGroupName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-view exception.
      return new DialogCakeIngredientBinding((ConstraintLayout) rootView, divider, rvIngredients,
          tagIngredientSelection, tvIngredientGroupName);
    }
    // The resource name is resolved from whichever R class supplied id, so the message shows the
    // design library's divider entry when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
