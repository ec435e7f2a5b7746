/*
 * Binds the subs_product_card layout, a CardView root that holds one included item node under the
 * ID content. bind finds that included view and passes it to SubsActionItemNodeBinding.bind. As a
 * result, a product card binding exists only when the nested node and its six children are present
 * as well.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class SubsProductCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SubsActionItemNodeBinding content;

  @NonNull
  public final CardView orderedItemCardView;

  private SubsProductCardBinding(@NonNull CardView rootView,
      @NonNull SubsActionItemNodeBinding content, @NonNull CardView orderedItemCardView) {
    this.rootView = rootView;
    this.content = content;
    this.orderedItemCardView = orderedItemCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsProductCardBinding bind(@NonNull View rootView) {
    // Looks up the included content view; if it is missing, it is reported by its ID.
    int id;
    // Only content is checked at this level. A child missing inside the included node is reported
    // by the nested bind under that child's own ID.
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested bind also requires the included view to be a ConstraintLayout.
      SubsActionItemNodeBinding binding_content = SubsActionItemNodeBinding.bind(content);

      // This field is the root itself, so orderedItemCardView and getRoot return the same CardView
      // object.
      CardView orderedItemCardView = (CardView) rootView;

      return new SubsProductCardBinding((CardView) rootView, binding_content, orderedItemCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
