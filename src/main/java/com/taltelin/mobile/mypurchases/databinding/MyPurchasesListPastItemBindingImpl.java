/*
 * Binds one past-purchase list row. The header and subheader strings go to two text views, and the
 * numeric total goes through the shared price formatter into a third; the icon view is only handed
 * to the superclass. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, then rewrites only the
 * views whose bit, or the full-rebind bit, is set.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.BR;
import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.ui.extensions.TextViewExtensionsKt;

public class MyPurchasesListPastItemBindingImpl extends MyPurchasesListPastItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    // Each number is a slot in the array that mapBindings returns. The private constructor casts
    // by these same slots, so a change here must be matched by the casts there.
    sViewsWithIds.put(R.id.my_purchase_list_icon, 1);
    sViewsWithIds.put(R.id.my_purchase_list_header, 2);
    sViewsWithIds.put(R.id.my_purchase_list_sub_header, 3);
    sViewsWithIds.put(R.id.my_purchase_list_total, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits 0 to 2 track header, subheader and total. Bit 3 is the initial full rebind.
   */
  private long mDirtyFlags = -1;

  public MyPurchasesListPastItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0, plus the four IDs mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MyPurchasesListPastItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes header, icon, subheader and total in that order, which is why slot 2
    // comes before slot 1. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Without this call, the views would stay blank until some setter ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning is enough here, with no need to OR, because every mask in executeBindings
      // includes 0x8.
      mDirtyFlags = 0x8L;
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
    // Returns false for an ID this layout does not declare. A value of the wrong type throws
    // ClassCastException.
    if (BR.header == variableId) {
      setHeader((String) variable);
    } else if (BR.subheader == variableId) {
      setSubheader((String) variable);
    } else if (BR.total == variableId) {
      // A null total is unboxed as 0.0.
      setTotal(variable == null ? 0.0 : (Double) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(@Nullable String Header) {
    this.mHeader = Header;
    synchronized(this) {
      // The view is not touched here. The text changes only when the requested rebind runs
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.header);
    super.requestRebind();
  }

  @Override
  public void setSubheader(@Nullable String Subheader) {
    this.mSubheader = Subheader;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subheader);
    super.requestRebind();
  }

  @Override
  public void setTotal(double Total) {
    this.mTotal = Total;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.total);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setter that runs during a pass sets its
      // bit for the next pass instead of having it lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x9 is the header bit 0x1 plus the full-rebind bit 0x8. After only setTotal, the flags are
    // 0x4, so this check and the next one fail and only the price is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      myPurchaseListHeader.setText(mHeader);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      myPurchaseListSubHeader.setText(mSubheader);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewExtensionsKt.setPrice(myPurchaseListTotal, mTotal, false);
    }
  }
}
