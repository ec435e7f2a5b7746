package com.taltelin.mobile.tiprate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.tiprate.databinding.TipRateFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the tip and rate module's one data-binding layout, tip_rate_fragment, to its binding
 * class. A null or 0 result means this mapper does not handle the layout or tag it was given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TIPRATEFRAGMENT = 1;

  /**
   * Turns R.layout ids into the constant used by the switch below. SparseIntArray.get returns 0
   * for a missing key, so the constant must stay above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltelin.mobile.tiprate.R.layout.tip_rate_fragment, LAYOUT_TIPRATEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 here means the layout does not belong to this module, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TIPRATEFRAGMENT: {
          if ("layout/tip_rate_fragment_0".equals(tag)) {
            return new TipRateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_rate_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries whose layouts this module also binds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltelin.design.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.core.DataBinderMapperImpl());
    result.add(new com.taltelin.mobile.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names keyed by local id, in alphabetical order after _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(16, "tipRateData");
    }
  }

  /**
   * Each key here must be the same string the matching case in getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/tip_rate_fragment_0", com.taltelin.mobile.tiprate.R.layout.tip_rate_fragment);
    }
  }
}
