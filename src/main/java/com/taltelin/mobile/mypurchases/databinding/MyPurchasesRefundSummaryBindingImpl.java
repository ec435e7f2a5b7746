/*
 * Implements the refund summary binding for three rows: subtotal, tax and total, each with a title
 * and an amount. Every setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the matching views.
 * Amounts go through the price formatter and titles go straight to setText. The constructor maps
 * seven view slots and calls invalidateAll, so the first pass fills all six views.
 */
package com.taltelin.mobile.mypurchases.databinding;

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
import com.taltelin.mobile.ui.extensions.TextViewExtensionsKt;

public class MyPurchasesRefundSummaryBindingImpl extends MyPurchasesRefundSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are the indices that the private constructor casts from, so the two places must
    // match.
    sViewsWithIds.put(R.id.refund_subtotal_title, 1);
    sViewsWithIds.put(R.id.refund_subtotal_value, 2);
    sViewsWithIds.put(R.id.refund_tax_title, 3);
    sViewsWithIds.put(R.id.refund_tax_value, 4);
    sViewsWithIds.put(R.id.refund_total_title, 5);
    sViewsWithIds.put(R.id.refund_total_value, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits 0 to 5 track subtotal, subtotalTitle, tax, taxTitle, total and totalTitle. Bit 6 is the
   * initial full rebind.
   */
  private long mDirtyFlags = -1;

  public MyPurchasesRefundSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, plus the six mapped IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MyPurchasesRefundSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views go to the superclass in its parameter order, which here matches slots 1 to 6 directly.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 appears in every mask in executeBindings, so this single bit makes the next pass
      // rewrite all six views.
      mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An amount arrives boxed. A null becomes 0.0 rather than failing on unboxing, and a
    // non-Double value throws ClassCastException.
    if (BR.subtotal == variableId) {
      setSubtotal(variable == null ? 0.0 : (Double) variable);
    } else if (BR.subtotalTitle == variableId) {
      setSubtotalTitle((String) variable);
    } else if (BR.tax == variableId) {
      setTax(variable == null ? 0.0 : (Double) variable);
    } else if (BR.taxTitle == variableId) {
      setTaxTitle((String) variable);
    } else if (BR.total == variableId) {
      setTotal(variable == null ? 0.0 : (Double) variable);
    } else if (BR.totalTitle == variableId) {
      setTotalTitle((String) variable);
    } else {
      // Unknown IDs are reported with false rather than ignored silently.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtotal(double Subtotal) {
    this.mSubtotal = Subtotal;
    synchronized(this) {
      // The bits by variable: subtotal 0x1, subtotalTitle 0x2, tax 0x4, taxTitle 0x8, total 0x10
      // and totalTitle 0x20.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subtotal);
    super.requestRebind();
  }

  @Override
  public void setSubtotalTitle(@Nullable String SubtotalTitle) {
    this.mSubtotalTitle = SubtotalTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtotalTitle);
    super.requestRebind();
  }

  @Override
  public void setTax(double Tax) {
    this.mTax = Tax;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.tax);
    super.requestRebind();
  }

  @Override
  public void setTaxTitle(@Nullable String TaxTitle) {
    this.mTaxTitle = TaxTitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.taxTitle);
    super.requestRebind();
  }

  @Override
  public void setTotal(double Total) {
    this.mTotal = Total;
    synchronized(this) {
      // The total is not derived from subtotal and tax here. Callers must set it themselves, or it
      // stays at its last value.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.total);
    super.requestRebind();
  }

  @Override
  public void setTotalTitle(@Nullable String TotalTitle) {
    this.mTotalTitle = TotalTitle;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.totalTitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the same lock the setters use means no dirty bit set by a concurrent setter
      // is lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Amounts go through the shared price format; a negative amount gets the negative format.
    if ((dirtyFlags & 0x41L) != 0) {
      TextViewExtensionsKt.setPrice(refundSubtotalValue, mSubtotal, false);
    }
    // 0x42 is the subtotal title bit 0x2 plus the full-rebind bit 0x40. For example, after only
    // setTax(2.5), the flags are 0x4, so only the tax value check passes.
    if ((dirtyFlags & 0x42L) != 0) {
      refundSubtotalTitle.setText(mSubtotalTitle);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      TextViewExtensionsKt.setPrice(refundTaxValue, mTax, false);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      refundTaxTitle.setText(mTaxTitle);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // 0x50 is the total bit 0x10 plus 0x40. Changing the subtotal or tax does not refresh the
      // shown total.
      TextViewExtensionsKt.setPrice(refundTotalValue, mTotal, false);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // 0x60 is the totalTitle bit 0x20 plus 0x40.
      refundTotalTitle.setText(mTotalTitle);
    }
  }
}
