/*
 * Data-binding implementation for the product row: a CardView root with an image, a price
 * FlexboxLayout holding a KdsPrice and a unit TextView, plus name and calorie TextViews. The
 * static ID-to-slot table tells mapBindings where to place each view, and the private constructor
 * hands those slots to the superclass. Like the loader row, it has no variables, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test mDirtyFlags.
 */
package com.taltelin.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

public class RowProductBindingImpl extends RowProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID is given a slot from 1 to 6 and mapBindings is asked for 7, slot 0 being the
        // root. For example, the view with tv_product_name lands in bindings[5].
        sViewsWithIds.put(R.id.iv_product_image, 1);
        sViewsWithIds.put(R.id.fl_price, 2);
        sViewsWithIds.put(com.bakersplus.mobile.R.id.product_price, 3);
        sViewsWithIds.put(R.id.tv_price_unit, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.tv_product_calories, 6);
    }

    public RowProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[2] (fl_price) comes before bindings[1], and bindings[6] before bindings[5].
        // Swapping the two TextView entries would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FlexboxLayout) bindings[2]
            , (ImageView) bindings[1]
            , (KdsPrice) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The view tag on cvMain is cleared before setRootTag records this binding on root.
        this.cvMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit and requesting a rebind schedules executeBindings,
                // which is the only place the flag is cleared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set and the value is ignored, since this layout binds
        // nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated; clearing the flag under the lock is what makes
        // hasPendingBindings return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initial value marks the binding dirty until the constructor's invalidateAll
     * narrows it to 1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
