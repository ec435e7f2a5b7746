/*
 * Concrete binding for the pending fulfillment summary layout that only locates views. A static
 * table maps each child view id to a slot index, and mapBindings fills an array of views by those
 * slots. The constructor hands the array entries to the base class fields. No variables or
 * observable fields are bound, so the dirty flags only record whether a bind pass is still
 * pending, and executeBindings has nothing to write.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;

public class FulfillmentSummaryPendingBindingImpl extends FulfillmentSummaryPendingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings receives null for includes.
    sIncludes = null;
    // Slot 0 is reserved for the root view, so ids take slots 1 through 18. That is why
    // mapBindings is given an array size of 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.delivery_callout, 1);
    sViewsWithIds.put(R.id.delivery_callout_icon, 2);
    sViewsWithIds.put(R.id.delivery_callout_text, 3);
    sViewsWithIds.put(R.id.fulfillment_pending_scheduling_container, 4);
    sViewsWithIds.put(R.id.fulfillment_pending_scheduling_header, 5);
    sViewsWithIds.put(R.id.fulfillment_pending_date, 6);
    sViewsWithIds.put(R.id.fulfillment_pending_time, 7);
    sViewsWithIds.put(R.id.fulfillment_pending_calendar_link, 8);
    sViewsWithIds.put(R.id.order_details_location_view, 9);
    sViewsWithIds.put(R.id.fulfillment_pending_price_label, 10);
    sViewsWithIds.put(R.id.fulfillment_pending_price_value, 11);
    sViewsWithIds.put(R.id.fulfillment_pending_savings_group, 12);
    sViewsWithIds.put(R.id.fulfillment_pending_savings_label, 13);
    sViewsWithIds.put(R.id.fulfillment_pending_savings_value, 14);
    sViewsWithIds.put(R.id.fulfillment_pending_order_date, 15);
    sViewsWithIds.put(R.id.fulfillment_pending_order_number, 16);
    sViewsWithIds.put(R.id.fulfillment_add_all_button, 17);
    sViewsWithIds.put(R.id.fulfillment_cancel_button, 18);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so a pending bind is reported even before invalidateAll runs in the
   * constructor.
   */
  private long mDirtyFlags = -1;

  public FulfillmentSummaryPendingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FulfillmentSummaryPendingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot numbers in sViewsWithIds. For example, slot 17 is
    // fulfillment_add_all_button, so bindings[17] becomes the fulfillmentAddAllButton argument.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.Button) bindings[17], (android.widget.Button) bindings[18], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (androidx.constraintlayout.widget.Group) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (com.taltelin.mobile.mypurchases.details.view.custom.PendingOrderLocationView) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried from the layout once its view has been mapped.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so later lookups on the same view find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit to mark one bind pass as pending; requestRebind then schedules that
      // pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire bind pass, after which hasPendingBindings returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
