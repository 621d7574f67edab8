/*
 * Maps the two switch-management layouts to their binding classes, SwitchManageBinding and
 * SwitchManageEntryBindingImpl. It follows the same flow as the other mappers: layout id to local
 * id, then a tag check, then construction of the binding. getLayoutId and convertBrIdToString
 * serve the reverse lookups, and collectDependencies lists three other mappers.
 */
package com.garrilix.tool_switch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are 1 and 2, and 0 is left free as the not-found result of SparseIntArray.get.
   */
  private static final int LAYOUT_SWITCHMANAGEDIALOG = 1;

  private static final int LAYOUT_SWITCHMANAGELAYOUTENTRY = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_manage_dialog, LAYOUT_SWITCHMANAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_manage_layout_entry, LAYOUT_SWITCHMANAGELAYOUTENTRY);
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/switch_manage_dialog_0", R.layout.switch_manage_dialog);
      layoutIdsByTag.put("layout/switch_manage_layout_entry_0", R.layout.switch_manage_layout_entry);
    }
  }

  public static class BrNameLookup {
    /**
     * Ids 0 and 1 are literals while the other three come from BR constants. The five entries
     * exist only if those constants differ from each other and from 0 and 1, since a repeated key
     * would overwrite an earlier name.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(BR.controller, "controller");
      brNames.put(BR.ipAddress, "ipAddress");
      brNames.put(BR.port, "port");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the lookup gives 0 and the method returns null. For
    // switch_manage_layout_entry with tag "layout/switch_manage_layout_entry_0", the result is a
    // SwitchManageEntryBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SWITCHMANAGEDIALOG: {
          // A tag that is not this exact String, including a non-String object, leads to the
          // IllegalArgumentException below.
          if ("layout/switch_manage_dialog_0".equals(tag)) {
            return new tool.switchmanage.binding.SwitchManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_manage_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHMANAGELAYOUTENTRY: {
          if ("layout/switch_manage_layout_entry_0".equals(tag)) {
            return new tool.switchmanage.binding.SwitchManageEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_manage_layout_entry is invalid. Received: " + tag);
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
      // The switch is empty: once the first view's tag passes the null check, the method returns
      // null for every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns fresh instances on each call, three in all, matching the list's initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrilix.toolweblib.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }
}
