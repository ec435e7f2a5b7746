package com.taltelin.mobile.tiprate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.tiprate.BR;
import com.taltelin.mobile.tiprate.R;
import com.taltelin.mobile.tiprate.TipRateViewModel;

/**
 * Data binding for the tip and rate screen. Its one variable, tipRateData, is the screen's view
 * model: the heading (tagged binding_16) shows its tip string, and its order total shows either
 * the dollar or the percent tags; the fragment wires the tags and rows itself.
 */
public class TipRateFragmentBindingImpl extends TipRateFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, in layout order. Slot 0 is the root,
    // which has no entry here. The slots must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tipRateTagNone, 1);
    sViewsWithIds.put(R.id.tip_rate_dollar_tags, 2);
    sViewsWithIds.put(R.id.tipRateTagTwoDollar, 3);
    sViewsWithIds.put(R.id.tipRateTagThreeDollar, 4);
    sViewsWithIds.put(R.id.tipRateTagFourDollar, 5);
    sViewsWithIds.put(R.id.tipRateTagFiveDollar, 6);
    sViewsWithIds.put(R.id.tip_rate_percent_tags, 7);
    sViewsWithIds.put(R.id.tipRateTag5Percent, 8);
    sViewsWithIds.put(R.id.tipRateTag10Percent, 9);
    sViewsWithIds.put(R.id.tipRateTag15Percent, 10);
    sViewsWithIds.put(R.id.tipRateTag20Percent, 11);
    sViewsWithIds.put(R.id.tipRateTagOther, 12);
    sViewsWithIds.put(R.id.clReportProblems, 13);
    sViewsWithIds.put(R.id.clLeaveComments, 14);
    sViewsWithIds.put(R.id.clReportPoorService, 15);
  }

  @NonNull
  private final ScrollView mboundView0;

  @NonNull
  private final TextView mboundView16;

  /**
   * Bit 0 tracks tipRateData.tipString, bit 1 tipRateData and bit 2 is the initial full rebind. -1
   * sets every bit, so the binding counts as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public TipRateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the root slot, the 15 ids above and the tagged heading.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TipRateFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical fields), not slot order.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[13], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (KdsTags) bindings[9], (KdsTags) bindings[10], (KdsTags) bindings[11], (KdsTags) bindings[8], (KdsTags) bindings[6], (KdsTags) bindings[5], (KdsTags) bindings[1], (KdsTags) bindings[12], (KdsTags) bindings[4], (KdsTags) bindings[3]);
    // The root has no id, so it is read from slot 0. Its tag is then cleared before setRootTag
    // attaches this binding to it.
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.tipRateData == variableId) {
      setTipRateData((TipRateViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTipRateData(@Nullable TipRateViewModel TipRateData) {
    this.mTipRateData = TipRateData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tipRateData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is tipRateData.tipString.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TipRateViewModel tipRateData = mTipRateData;
    LiveData<String> tipString = tipRateData == null ? null : tipRateData.getTipString();
    updateLiveDataRegistration(0, tipString);
    mboundView16.setText(tipString == null ? null : tipString.getValue());
    // Orders over 40 are tipped in dollars, the others in percent: one row of tags shows once the
    // order is loaded; until then both stay hidden.
    if ((dirtyFlags & 0x6L) != 0 && tipRateData != null && !tipRateData.isFirstLoad()) {
      boolean over40 = tipRateData.isOrderOver40();
      tipRateDollarTags.setVisibility(over40 ? View.VISIBLE : View.GONE);
      tipRatePercentTags.setVisibility(over40 ? View.GONE : View.VISIBLE);
    }
  }
}
