/*
 * Maps Android layout resource ids and view tags to this package's binding classes for the
 * androidx data binding library. Three static tables work together. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a resource id into a small local number for the switch in getDataBinder.
 * InnerLayoutIdLookup turns a tag string back into a resource id, and InnerBrLookup turns a
 * numeric binding variable id into its name. getDataBinder checks the root view's tag against the
 * single tag expected for that layout before building a binding, so resource id and tag must
 * agree; collectDependencies hands the library seven further mappers for everything not listed
 * here.
 */
package com.taltelin.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.databinding.AllowSubstitutionsHeaderBindingImpl;
import com.taltelin.mobile.databinding.FragmentOhFreshDealsDeptBindingImpl;
import com.taltelin.mobile.databinding.RowCakeIngredientBindingImpl;
import com.taltelin.mobile.databinding.RowCakeIngredientGroupBindingImpl;
import com.taltelin.mobile.databinding.RowCartDepartmentGroupBindingImpl;
import com.taltelin.mobile.databinding.RowCartProductBindingImpl;
import com.taltelin.mobile.databinding.RowFreshDealDepartmentProductBindingImpl;
import com.taltelin.mobile.databinding.RowFreshDealProductListBindingImpl;
import com.taltelin.mobile.databinding.RowFreshDealsDeptBindingImpl;
import com.taltelin.mobile.databinding.RowIngredientGroupBindingImpl;
import com.taltelin.mobile.databinding.RowIngredientMultiSelectBindingImpl;
import com.taltelin.mobile.databinding.RowIngredientSingleSelectBindingImpl;
import com.taltelin.mobile.databinding.RowLoaderBindingImpl;
import com.taltelin.mobile.databinding.RowOhOrderConfirmationBindingImpl;
import com.taltelin.mobile.databinding.RowOrderCartProductBindingImpl;
import com.taltelin.mobile.databinding.RowProductBindingImpl;
import com.taltelin.mobile.databinding.RowProductListBindingImpl;
import com.taltelin.mobile.databinding.RowRecentOrdersBindingImpl;
import com.taltelin.mobile.databinding.RowThicknessBindingImpl;
import com.taltelin.mobile.databinding.RowUnavailableCartProductBindingImpl;
import com.taltelin.mobile.databinding.ScanHistoryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, so instances hold nothing of their own
 * and every instance reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 21 layouts run from 1 to 21 with no gaps, and none may be 0, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder reads 0 as "not one of
   * ours". Adding a layout means a new number here, a put in each layout table below and a new
   * case in the switch.
   */
  private static final int LAYOUT_ALLOWSUBSTITUTIONSHEADER = 1;

  private static final int LAYOUT_FRAGMENTOHFRESHDEALSDEPT = 2;

  private static final int LAYOUT_ROWCAKEINGREDIENT = 3;

  private static final int LAYOUT_ROWCAKEINGREDIENTGROUP = 4;

  private static final int LAYOUT_ROWCARTDEPARTMENTGROUP = 5;

  private static final int LAYOUT_ROWCARTPRODUCT = 6;

  private static final int LAYOUT_ROWFRESHDEALDEPARTMENTPRODUCT = 7;

  private static final int LAYOUT_ROWFRESHDEALPRODUCTLIST = 8;

  private static final int LAYOUT_ROWFRESHDEALSDEPT = 9;

  private static final int LAYOUT_ROWINGREDIENTGROUP = 10;

  private static final int LAYOUT_ROWINGREDIENTMULTISELECT = 11;

  private static final int LAYOUT_ROWINGREDIENTSINGLESELECT = 12;

  private static final int LAYOUT_ROWLOADER = 13;

  private static final int LAYOUT_ROWOHORDERCONFIRMATION = 14;

  private static final int LAYOUT_ROWORDERCARTPRODUCT = 15;

  private static final int LAYOUT_ROWPRODUCT = 16;

  private static final int LAYOUT_ROWPRODUCTLIST = 17;

  private static final int LAYOUT_ROWRECENTORDERS = 18;

  private static final int LAYOUT_ROWTHICKNESS = 19;

  private static final int LAYOUT_ROWUNAVAILABLECARTPRODUCT = 20;

  private static final int LAYOUT_SCANHISTORYITEM = 21;

  /**
   * Initial capacity 21 matches the number of layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are R.layout resource ids and values are the local numbers above; for example
    // R.layout.row_loader maps to 13, which selects the row_loader case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.allow_substitutions_header, LAYOUT_ALLOWSUBSTITUTIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oh_fresh_deals_dept, LAYOUT_FRAGMENTOHFRESHDEALSDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cake_ingredient, LAYOUT_ROWCAKEINGREDIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cake_ingredient_group, LAYOUT_ROWCAKEINGREDIENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cart_department_group, LAYOUT_ROWCARTDEPARTMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cart_product, LAYOUT_ROWCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fresh_deal_department_product, LAYOUT_ROWFRESHDEALDEPARTMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fresh_deal_product_list, LAYOUT_ROWFRESHDEALPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fresh_deals_dept, LAYOUT_ROWFRESHDEALSDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ingredient_group, LAYOUT_ROWINGREDIENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ingredient_multi_select, LAYOUT_ROWINGREDIENTMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ingredient_single_select, LAYOUT_ROWINGREDIENTSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_loader, LAYOUT_ROWLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_oh_order_confirmation, LAYOUT_ROWOHORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_cart_product, LAYOUT_ROWORDERCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product, LAYOUT_ROWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_list, LAYOUT_ROWPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recent_orders, LAYOUT_ROWRECENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_thickness, LAYOUT_ROWTHICKNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_unavailable_cart_product, LAYOUT_ROWUNAVAILABLECARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_history_item, LAYOUT_SCANHISTORYITEM);
  }

  /**
   * Builds the binding for a single-root layout: the resource id is translated to a local number,
   * the root view must carry a tag, and the one case for that number checks the tag string before
   * passing the component and view to the binding class's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table, such as a layout belonging to another module, yields 0, so the
    // method skips everything and returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, and a view with no tag at all fails with
      // RuntimeException rather than getting a null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by equals against exactly one literal; for example layoutId
      // R.layout.row_product gives 16, and only the tag "layout/row_product_0" yields a
      // RowProductBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ALLOWSUBSTITUTIONSHEADER: {
          if ("layout/allow_substitutions_header_0".equals(tag)) {
            return new AllowSubstitutionsHeaderBindingImpl(component, view);
          }
          // Reached when resource id and tag disagree, for example layoutId
          // R.layout.allow_substitutions_header with tag "layout/row_loader_0"; the message
          // carries the received tag. Every case ends this way, so a known layout never gets null
          // back.
          throw new IllegalArgumentException("The tag for allow_substitutions_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOHFRESHDEALSDEPT: {
          if ("layout/fragment_oh_fresh_deals_dept_0".equals(tag)) {
            return new FragmentOhFreshDealsDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oh_fresh_deals_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCAKEINGREDIENT: {
          if ("layout/row_cake_ingredient_0".equals(tag)) {
            return new RowCakeIngredientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cake_ingredient is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCAKEINGREDIENTGROUP: {
          if ("layout/row_cake_ingredient_group_0".equals(tag)) {
            return new RowCakeIngredientGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cake_ingredient_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTDEPARTMENTGROUP: {
          if ("layout/row_cart_department_group_0".equals(tag)) {
            return new RowCartDepartmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_department_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTPRODUCT: {
          if ("layout/row_cart_product_0".equals(tag)) {
            return new RowCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFRESHDEALDEPARTMENTPRODUCT: {
          if ("layout/row_fresh_deal_department_product_0".equals(tag)) {
            return new RowFreshDealDepartmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fresh_deal_department_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFRESHDEALPRODUCTLIST: {
          if ("layout/row_fresh_deal_product_list_0".equals(tag)) {
            return new RowFreshDealProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fresh_deal_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFRESHDEALSDEPT: {
          if ("layout/row_fresh_deals_dept_0".equals(tag)) {
            return new RowFreshDealsDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fresh_deals_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINGREDIENTGROUP: {
          if ("layout/row_ingredient_group_0".equals(tag)) {
            return new RowIngredientGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ingredient_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINGREDIENTMULTISELECT: {
          if ("layout/row_ingredient_multi_select_0".equals(tag)) {
            return new RowIngredientMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ingredient_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINGREDIENTSINGLESELECT: {
          if ("layout/row_ingredient_single_select_0".equals(tag)) {
            return new RowIngredientSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ingredient_single_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOADER: {
          if ("layout/row_loader_0".equals(tag)) {
            return new RowLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOHORDERCONFIRMATION: {
          if ("layout/row_oh_order_confirmation_0".equals(tag)) {
            return new RowOhOrderConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_oh_order_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERCARTPRODUCT: {
          if ("layout/row_order_cart_product_0".equals(tag)) {
            return new RowOrderCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCT: {
          if ("layout/row_product_0".equals(tag)) {
            return new RowProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTLIST: {
          if ("layout/row_product_list_0".equals(tag)) {
            return new RowProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECENTORDERS: {
          if ("layout/row_recent_orders_0".equals(tag)) {
            return new RowRecentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recent_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTHICKNESS: {
          if ("layout/row_thickness_0".equals(tag)) {
            return new RowThicknessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_thickness is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUNAVAILABLECARTPRODUCT: {
          if ("layout/row_unavailable_cart_product_0".equals(tag)) {
            return new RowUnavailableCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_unavailable_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANHISTORYITEM: {
          if ("layout/scan_history_item_0".equals(tag)) {
            return new ScanHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_history_item is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach here, since every local number from 1 to 21 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once, and a layout known to this
   * mapper still requires a tag on views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, where 0 means the layout is not in this mapper
    // and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined, and a missing tag throws even though no binding is
      // built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several roots, so every path that does not throw ends
    // with null.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as "layout/row_thickness_0" becomes
   * R.layout.row_thickness.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table, so callers cannot tell
    // the two apart.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so its static block runs at that
    // moment rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit 0 for unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id; for example 19 gives "viewModel" and 0
   * gives "_all", while ids outside 0 to 19 give null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call holding seven mappers: the androidx base adapters mapper
   * plus six from other com.taltelin packages, which the data binding library can consult for
   * layouts and ids this class does not map.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltelin.design.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.alerts.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.core.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.mypurchases.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.tiprate.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 matches the ids 0 through 19 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Keys are dense from 0 to 19, each with its own name, and this table is the only source
      // convertBrIdToString reads.
      sKeys.put(0, "_all");
      sKeys.put(1, "cartDepartmentGroup");
      sKeys.put(2, "cartProduct");
      sKeys.put(3, "fulfillmentSummary");
      sKeys.put(4, "header");
      sKeys.put(5, "ingredient");
      sKeys.put(6, "ingredientGroup");
      sKeys.put(7, "isReorder");
      sKeys.put(8, "onCLick");
      sKeys.put(9, "order");
      sKeys.put(10, "subheader");
      sKeys.put(11, "subtotal");
      sKeys.put(12, "subtotalTitle");
      sKeys.put(13, "tax");
      sKeys.put(14, "taxTitle");
      sKeys.put(15, "thickness");
      sKeys.put(16, "tipRateData");
      sKeys.put(17, "total");
      sKeys.put(18, "totalTitle");
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Holder class for getLayoutId, built lazily on first use in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, covering the same 21 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key equals the literal checked in the matching getDataBinder case, so a tag resolved
      // here yields the layout whose case accepts that same tag; a key spelled differently from
      // its case would break that round trip.
      sKeys.put("layout/allow_substitutions_header_0", com.taltelin.mobile.R.layout.allow_substitutions_header);
      sKeys.put("layout/fragment_oh_fresh_deals_dept_0", com.taltelin.mobile.R.layout.fragment_oh_fresh_deals_dept);
      sKeys.put("layout/row_cake_ingredient_0", com.taltelin.mobile.R.layout.row_cake_ingredient);
      sKeys.put("layout/row_cake_ingredient_group_0", com.taltelin.mobile.R.layout.row_cake_ingredient_group);
      sKeys.put("layout/row_cart_department_group_0", com.taltelin.mobile.R.layout.row_cart_department_group);
      sKeys.put("layout/row_cart_product_0", com.taltelin.mobile.R.layout.row_cart_product);
      sKeys.put("layout/row_fresh_deal_department_product_0", com.taltelin.mobile.R.layout.row_fresh_deal_department_product);
      sKeys.put("layout/row_fresh_deal_product_list_0", com.taltelin.mobile.R.layout.row_fresh_deal_product_list);
      sKeys.put("layout/row_fresh_deals_dept_0", com.taltelin.mobile.R.layout.row_fresh_deals_dept);
      sKeys.put("layout/row_ingredient_group_0", com.taltelin.mobile.R.layout.row_ingredient_group);
      sKeys.put("layout/row_ingredient_multi_select_0", com.taltelin.mobile.R.layout.row_ingredient_multi_select);
      sKeys.put("layout/row_ingredient_single_select_0", com.taltelin.mobile.R.layout.row_ingredient_single_select);
      sKeys.put("layout/row_loader_0", com.taltelin.mobile.R.layout.row_loader);
      sKeys.put("layout/row_oh_order_confirmation_0", com.taltelin.mobile.R.layout.row_oh_order_confirmation);
      sKeys.put("layout/row_order_cart_product_0", com.taltelin.mobile.R.layout.row_order_cart_product);
      sKeys.put("layout/row_product_0", com.taltelin.mobile.R.layout.row_product);
      sKeys.put("layout/row_product_list_0", com.taltelin.mobile.R.layout.row_product_list);
      sKeys.put("layout/row_recent_orders_0", com.taltelin.mobile.R.layout.row_recent_orders);
      sKeys.put("layout/row_thickness_0", com.taltelin.mobile.R.layout.row_thickness);
      sKeys.put("layout/row_unavailable_cart_product_0", com.taltelin.mobile.R.layout.row_unavailable_cart_product);
      sKeys.put("layout/scan_history_item_0", com.taltelin.mobile.R.layout.scan_history_item);
    }
  }
}
