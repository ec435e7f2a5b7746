/*
 * Implements the fulfillment summary binding on top of the data binding runtime. The constructor
 * maps the inflated tree into a slot array through the id table, passes the typed views to the
 * base class, tags the root and marks the binding dirty. setFulfillmentSummary stores the value,
 * sets dirty bit 0 and requests a rebind. The runtime then calls executeBindings, which takes and
 * clears the flags under a lock and shows either the pending or the past summary view. mDirtyFlags
 * is the shared state, guarded by synchronizing on this.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.BR;
import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.model.FulfillmentSummary;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPastView;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPendingView;

public class MyPurchasesDetailsFulfillmentSummaryBindingImpl extends MyPurchasesDetailsFulfillmentSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings has no include entries to resolve.
    sIncludes = null;
    // Slot 0 is the root, which has no entry here. The slots must match the casts in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fulfillment_summary_pending, 1);
    sViewsWithIds.put(R.id.fulfillment_summary_past, 2);
    sViewsWithIds.put(R.id.allow_substitutions_header, 3);
    sViewsWithIds.put(R.id.checkbox_allow_all_substitutes, 4);
    sViewsWithIds.put(R.id.allow_substitutes_info_img, 5);
    sViewsWithIds.put(R.id.my_purchases_shipment_message_alert_layout, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0 tracks fulfillmentSummary and bit 1 is the initial full rebind.
   */
  private long mDirtyFlags = -1;

  public MyPurchasesDetailsFulfillmentSummaryBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root slot plus the six ids in the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MyPurchasesDetailsFulfillmentSummaryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's alphabetical order, not slot order. For example,
    // slot 5, the info image, comes first, and slot 1, the pending view, comes fifth.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[3], (CheckBox) bindings[4], (FulfillmentSummaryPastView) bindings[2], (FulfillmentSummaryPendingView) bindings[1], (LinearLayout) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the starting -1 with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are overwritten rather than OR-ed, but nothing is lost: 0x2 & 0x3 = 2, which is
      // nonzero, so the next executeBindings still runs in full.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the starting -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller can tell that the variable does not
    // belong to this layout.
    if (BR.fulfillmentSummary == variableId) {
      setFulfillmentSummary((FulfillmentSummary) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFulfillmentSummary(@Nullable FulfillmentSummary FulfillmentSummary) {
    // There is no equality check, so setting the same summary again still marks the binding dirty
    // and rebinds.
    this.mFulfillmentSummary = FulfillmentSummary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fulfillmentSummary);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding observes no fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setter call during the rebind
      // sets fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FulfillmentSummary fulfillmentSummary = mFulfillmentSummary;
    // Example: after only setFulfillmentSummary, the flags are 0x1, and 0x1 & 0x3 = 1, so binding
    // goes on. A null summary returns here and leaves both views' visibility as it was.
    if ((dirtyFlags & 0x3L) == 0 || fulfillmentSummary == null) {
      return;
    }
    // A pending order shows the pending summary and every other status shows the past summary.
    // Only the view on show is filled.
    boolean pending = fulfillmentSummary.isPending();
    fulfillmentSummaryPending.setVisibility(pending ? View.VISIBLE : View.GONE);
    fulfillmentSummaryPast.setVisibility(pending ? View.GONE : View.VISIBLE);
    if (pending) {
      // The hidden view is not cleared and keeps whatever it last showed.
      fulfillmentSummaryPending.setFulfillmentSummary(fulfillmentSummary);
    } else {
      fulfillmentSummaryPast.setFulfillmentSummary(fulfillmentSummary);
    }
  }
}
