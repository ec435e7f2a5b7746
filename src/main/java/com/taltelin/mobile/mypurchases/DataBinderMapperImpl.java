/*
 * Turns an inflated layout of this module into its binding object, and answers reverse lookups
 * from a view tag to a layout resource and from a small property id to its name. A layout resource
 * id is first narrowed to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then compared with the one string that layout is expected to carry before the matching
 * binding class is built. Lookups this module cannot answer return null or 0, and
 * collectDependencies names the mappers of other modules that the library can ask next.
 */
package com.taltelin.mobile.mypurchases;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.databinding.FulfillmentSummaryPendingBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesCostSummaryBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesDetailsFulfillmentSummaryBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListPastItemBindingImpl;
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesRefundSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FULFILLMENTSUMMARYPENDING = 1;

  private static final int LAYOUT_MYPURCHASESCOSTSUMMARY = 2;

  private static final int LAYOUT_MYPURCHASESDETAILSFULFILLMENTSUMMARY = 3;

  private static final int LAYOUT_MYPURCHASESLISTPASTITEM = 4;

  private static final int LAYOUT_MYPURCHASESREFUNDSUMMARY = 5;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ constants; an absent key reads back as
   * 0, which is why those constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltelin.mobile.mypurchases.R.layout.fulfillment_summary_pending, LAYOUT_FULFILLMENTSUMMARYPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltelin.mobile.mypurchases.R.layout.my_purchases_cost_summary, LAYOUT_MYPURCHASESCOSTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltelin.mobile.mypurchases.R.layout.my_purchases_details_fulfillment_summary, LAYOUT_MYPURCHASESDETAILSFULFILLMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltelin.mobile.mypurchases.R.layout.my_purchases_list_past_item, LAYOUT_MYPURCHASESLISTPASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltelin.mobile.mypurchases.R.layout.my_purchases_refund_summary, LAYOUT_MYPURCHASESREFUNDSUMMARY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module this is 0, so the check below fails and null is returned,
    // leaving another mapper to be tried.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the exact string for this layout, for example
      // "layout/my_purchases_cost_summary_0". A null tag is an error rather than a miss because
      // the layout id has already matched here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FULFILLMENTSUMMARYPENDING: {
          if ("layout/fulfillment_summary_pending_0".equals(tag)) {
            return new FulfillmentSummaryPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fulfillment_summary_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPURCHASESCOSTSUMMARY: {
          if ("layout/my_purchases_cost_summary_0".equals(tag)) {
            return new MyPurchasesCostSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_cost_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPURCHASESDETAILSFULFILLMENTSUMMARY: {
          if ("layout/my_purchases_details_fulfillment_summary_0".equals(tag)) {
            return new MyPurchasesDetailsFulfillmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_details_fulfillment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPURCHASESLISTPASTITEM: {
          if ("layout/my_purchases_list_past_item_0".equals(tag)) {
            return new MyPurchasesListPastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_list_past_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPURCHASESREFUNDSUMMARY: {
          if ("layout/my_purchases_refund_summary_0".equals(tag)) {
            return new MyPurchasesRefundSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_purchases_refund_summary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this multi-root variant every path returns null; the first view's tag is checked only
    // when the layout is one this module knows.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown and null tags both give 0, the same no-match value that getDataBinder relies on.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so any id outside 0 to 10 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds four mappers from other modules, so bindings and property ids outside this
    // module can still be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltelin.design.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.core.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so it is filled only when convertBrIdToString first touches
   * it; it maps ids 0 to 10 to property names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fulfillmentSummary");
      sKeys.put(2, "header");
      sKeys.put(3, "subheader");
      sKeys.put(4, "subtotal");
      sKeys.put(5, "subtotalTitle");
      sKeys.put(6, "tax");
      sKeys.put(7, "taxTitle");
      sKeys.put(8, "total");
      sKeys.put(9, "totalTitle");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * This is the reverse of the tags checked in getDataBinder: each expected root tag maps back to
   * its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fulfillment_summary_pending_0", com.taltelin.mobile.mypurchases.R.layout.fulfillment_summary_pending);
      sKeys.put("layout/my_purchases_cost_summary_0", com.taltelin.mobile.mypurchases.R.layout.my_purchases_cost_summary);
      sKeys.put("layout/my_purchases_details_fulfillment_summary_0", com.taltelin.mobile.mypurchases.R.layout.my_purchases_details_fulfillment_summary);
      sKeys.put("layout/my_purchases_list_past_item_0", com.taltelin.mobile.mypurchases.R.layout.my_purchases_list_past_item);
      sKeys.put("layout/my_purchases_refund_summary_0", com.taltelin.mobile.mypurchases.R.layout.my_purchases_refund_summary);
    }
  }
}
