/*
 * Gives typed access to the product_view_in_store layout, whose root is a LinearLayout, through
 * inflate or bind. It has one required child, product_availability, and the root itself is exposed
 * as productView as well as through getRoot.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.enrichedproductcatalog.R;

/**
 * A view binding providing inflation access to the {@link com.taltelin.mobile.enrichedproductcatalog.R.layout#product_view_in_store}.
 * @see R
 */
public final class ProductViewInStoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProductAvailabilityView productAvailability;

    /**
     * The root itself, cast in bind; it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout productView;

    private ProductViewInStoreBinding(@NonNull LinearLayout rootView,
            @NonNull ProductAvailabilityView productAvailability, @NonNull LinearLayout productView) {
        this.rootView = rootView;
        this.productAvailability = productAvailability;
        this.productView = productView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductViewInStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductViewInStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.product_view_in_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root containing product_availability. Otherwise bind throws
     * NullPointerException for the missing ID, or ClassCastException at the cast.
     */
    @NonNull
    public static ProductViewInStoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID.
        int id;
        // With a single lookup, a break always reports product_availability.
        missingId: {
            id = R.id.product_availability;
            ProductAvailabilityView productAvailability = rootView.findViewById(id);
            if (productAvailability == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeds, so a missing child is reported before
            // a wrong root type.
            LinearLayout productView = (LinearLayout) rootView;

            return new ProductViewInStoreBinding((LinearLayout) rootView, productAvailability,
                    productView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
