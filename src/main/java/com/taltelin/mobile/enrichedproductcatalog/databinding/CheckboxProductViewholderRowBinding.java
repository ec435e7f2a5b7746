package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.enrichedproductcatalog.R;

/**
 * A view binding for {@code /res/layout/checkbox_product_viewholder_row.xml}.
 */
public final class CheckboxProductViewholderRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final ProductAvailabilityView productAvailabilityView;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  @NonNull
  public final LinearLayout productView;

  private CheckboxProductViewholderRowBinding(@NonNull CardView rootView,
      @NonNull CheckBox itemCheckbox, @NonNull ProductAvailabilityView productAvailabilityView,
      @NonNull LinearLayout productLeaveBehind, @NonNull ImageView productLeaveBehindImage,
      @NonNull LinearLayout productView) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.productAvailabilityView = productAvailabilityView;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
    this.productView = productView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CheckboxProductViewholderRowBinding} for the layout without a parent.
   *
   * @param inflater a {@link LayoutInflater}
   *
   * @return the inflated {@link CheckboxProductViewholderRowBinding}.
   */
  @NonNull
  public static CheckboxProductViewholderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CheckboxProductViewholderRowBinding} for the layout.
   *
   * @param inflater a {@link LayoutInflater}
   * @param parent if {@code attachToParent} is {@code true}, the parent to attach to
   * @param attachToParent {@code true} to add the inflated layout to the {@code parent}
   *
   * @return the inflated {@link CheckboxProductViewholderRowBinding}.
   */
  @NonNull
  public static CheckboxProductViewholderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching yet, so the attach
    // happens only once, below.
    View root = inflater.inflate(R.layout.checkbox_product_viewholder_row, parent, false);
    // A null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the individual child {@code View}s of the layout under the given root {@link CardView}.
   *
   * @param rootView the root {@link CardView} of the inflated layout
   *
   * @return a fully-instantiated binding class instance
   */
  @NonNull
  public static CheckboxProductViewholderRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. Every failure leaves
    // through this label to the single throw below.
    missingId: {
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.product_availability_view;
      ProductAvailabilityView productAvailabilityView = rootView.findViewById(id);
      if (productAvailabilityView == null) {
        break missingId;
      }

      id = R.id.product_leave_behind;
      LinearLayout productLeaveBehind = rootView.findViewById(id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = rootView.findViewById(id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      id = R.id.product_view;
      LinearLayout productView = rootView.findViewById(id);
      if (productView == null) {
        break missingId;
      }

      // Children may sit anywhere under rootView, but the root itself must be a CardView or this
      // cast fails.
      return new CheckboxProductViewholderRowBinding((CardView) rootView, itemCheckbox,
          productAvailabilityView, productLeaveBehind, productLeaveBehindImage, productView);
    }
    // Turns the numeric id into its resource name so the error shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
