/*
 * Fills the cost summary card from a CostSummary.ViewModel. setViewModel stores the model, sets
 * dirty bit 0 and schedules a rebind; executeBindings then reads and clears the flags under the
 * lock and writes the prices, the fee, tax and savings rows, and their visibility. The constructor
 * maps the layout's views into slots, hands them to the base class in its parameter order, and
 * calls invalidateAll so the first pass runs. No observable fields are tracked, so a change inside
 * the model shows only after setViewModel or invalidateAll is called again.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.BR;
import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.model.CostSummary;
import com.taltelin.mobile.ui.extensions.TextViewExtensionsKt;

public class MyPurchasesCostSummaryBindingImpl extends MyPurchasesCostSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings resolves only the ids in sViewsWithIds.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, which has no entry
    // here. The slots must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_summary_header, 1);
    sViewsWithIds.put(R.id.item_total_label, 2);
    sViewsWithIds.put(R.id.item_total_value, 3);
    sViewsWithIds.put(R.id.fulfillment_fee_label, 4);
    sViewsWithIds.put(R.id.fulfillment_fee_original_value, 5);
    sViewsWithIds.put(R.id.fulfillment_fee_updated_value, 6);
    sViewsWithIds.put(R.id.tax_label, 7);
    sViewsWithIds.put(R.id.tax_value, 8);
    sViewsWithIds.put(R.id.payment_summary_header, 9);
    sViewsWithIds.put(R.id.total_label, 10);
    sViewsWithIds.put(R.id.total_value, 11);
    sViewsWithIds.put(R.id.total_description, 12);
    sViewsWithIds.put(R.id.total_savings_header, 13);
    sViewsWithIds.put(R.id.total_savings_value, 14);
    sViewsWithIds.put(R.id.total_savings_description, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0 tracks viewModel and bit 1 is the initial full rebind. -1 sets every bit, so the binding
   * counts as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public MyPurchasesCostSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the root slot plus the 15 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private MyPurchasesCostSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The bindings indexes follow the base constructor's parameter order, not slot order: slot 4,
    // the fulfillment fee label, comes first and slot 11, the total value, comes last. The 0 is
    // the count of observed local fields, which fits onFieldChange always returning false.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so a later bind of the same view can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 1 is set, yet executeBindings still runs because it tests both bits: 0x2 & 0x3 =
      // 2, which is not 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any dirty bit left set means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is known; any other id changes nothing and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((CostSummary.ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CostSummary.ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the viewModel property hear of the change now, but the views themselves update
    // only in the next executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together under the lock means a setViewModel that lands during
    // this pass sets a fresh bit and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CostSummary.ViewModel viewModel = mViewModel;
    // A null view model leaves the views as they are; there is nothing to show yet.
    if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
      return;
    }
    // The header and subheader values are used as string resource ids through
    // TextView.setText(int).
    totalLabel.setText(viewModel.getTotalHeaderResource());
    totalDescription.setText(viewModel.getTotalSubheaderResource());
    TextViewExtensionsKt.setPrice(itemTotalValue, viewModel.getSubTotal(), false);
    TextViewExtensionsKt.setPrice(totalValue, viewModel.getTotal(), false);

    // The fee rows exist only for purchase types with fee text. A resource id of 0 is never set as
    // text.
    int feeVisibility = viewModel.getShouldDisplayFulfillmentFee() ? View.VISIBLE : View.GONE;
    fulfillmentFeeLabel.setVisibility(feeVisibility);
    fulfillmentFeeUpdatedValue.setVisibility(feeVisibility);
    if (viewModel.getShouldDisplayFulfillmentFee()) {
      fulfillmentFeeLabel.setText(viewModel.getFulfillmentTypeResource());
    }
    // The fee price and its colour are written even when the fee rows are hidden; only the rows'
    // visibility depends on the flag.
    TextViewExtensionsKt.setPrice(fulfillmentFeeUpdatedValue, viewModel.getServiceFee(), false);
    TextViewExtensionsKt.setTextColorAttr(fulfillmentFeeUpdatedValue, viewModel.getServiceFeeColorAttr());

    // The original fee is shown struck through next to the reduced one.
    fulfillmentFeeOriginalValue.setVisibility(
        viewModel.getShouldDisplayFulfillmentFee() && viewModel.getShouldDisplayFulfillmentFeeReduction()
            ? View.VISIBLE : View.GONE);
    // The original fee shows only when both the fee row and its reduction are shown; for example,
    // a fee shown with no reduction leaves only the updated value visible.
    TextViewExtensionsKt.setPrice(fulfillmentFeeOriginalValue, viewModel.getOldServiceFee(), false);
    // OR-ing keeps the view's other paint flags, and setting the strike flag again on later passes
    // changes nothing.
    fulfillmentFeeOriginalValue.setPaintFlags(
        fulfillmentFeeOriginalValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    // Label and value share one visibility, so the tax row appears or hides as a unit.
    int taxVisibility = viewModel.getTaxShouldBeDisplayed() ? View.VISIBLE : View.GONE;
    taxLabel.setVisibility(taxVisibility);
    taxValue.setVisibility(taxVisibility);
    TextViewExtensionsKt.setPrice(taxValue, viewModel.getTax(), false);

    // Header, amount and description share one visibility, so the savings block hides as a whole.
    int savingsVisibility = viewModel.getShouldDisplayTotalSavings() ? View.VISIBLE : View.GONE;
    totalSavingsHeader.setVisibility(savingsVisibility);
    totalSavingsValue.setVisibility(savingsVisibility);
    totalSavingsDescription.setVisibility(savingsVisibility);
    TextViewExtensionsKt.setPrice(totalSavingsValue, viewModel.getTotalSavings(), true);
  }
}
