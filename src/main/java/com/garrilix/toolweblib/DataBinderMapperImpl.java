/*
 * Maps the two lib_tool_web layouts to LibToolWebActivityReplaceFragmentBinding and
 * LibToolWebDialogRecallAuthBinding. getDataBinder turns a layout id into a local id, requires the
 * root view's tag to equal "layout/<name>_0", and then builds the matching binding. getLayoutId
 * goes from that tag back to the layout id, and convertBrIdToString gives names for variable ids 0
 * to 2.
 */
package com.garrilix.toolweblib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.web.layouts.LibToolWebActivityReplaceFragmentBinding;
import app.binding.web.layouts.LibToolWebDialogRecallAuthBinding;

/**
 * Binding mapper for the lib_tool_web layouts (the unused lib_tool_web_fragment_logout is not
 * built); it depends only on the base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBTOOLWEBACTIVITYREPLACEFRAGMENT = 1;

  private static final int LAYOUT_LIBTOOLWEBDIALOGRECALLAUTH = 2;

  /**
   * Takes R.layout ids to the local ids 1 and 2. 0 is kept for "missing", since SparseIntArray.get
   * returns 0 for absent keys.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_tool_web_activity_replace_fragment, LAYOUT_LIBTOOLWEBACTIVITYREPLACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_tool_web_dialog_recall_auth, LAYOUT_LIBTOOLWEBDIALOGRECALLAUTH);
  }

  public static class LayoutIdLookup {
    /**
     * Each key is the same tag string getDataBinder checks for that layout, so both places must
     * change together.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/lib_tool_web_activity_replace_fragment_0", R.layout.lib_tool_web_activity_replace_fragment);
      layoutIdsByTag.put("layout/lib_tool_web_dialog_recall_auth_0", R.layout.lib_tool_web_dialog_recall_auth);
    }
  }

  public static class BrNameLookup {
    /**
     * Ids are hard-coded literals 0 to 2, not read from BR constants, and an id outside them gives
     * null from convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "controller");
    }
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.lib_tool_web_dialog_recall_auth maps to 2. With tag
    // "layout/lib_tool_web_dialog_recall_auth_0" a LibToolWebDialogRecallAuthBinding is returned,
    // and with any other tag an IllegalArgumentException is thrown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so an untagged root of either owned layout throws
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBTOOLWEBACTIVITYREPLACEFRAGMENT: {
          if ("layout/lib_tool_web_activity_replace_fragment_0".equals(tag)) {
            return new LibToolWebActivityReplaceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_tool_web_activity_replace_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBTOOLWEBDIALOGRECALLAUTH: {
          if ("layout/lib_tool_web_dialog_recall_auth_0".equals(tag)) {
            return new LibToolWebDialogRecallAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_tool_web_dialog_recall_auth is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0], so null or empty arrays return null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases, so for an owned layout with a tagged first view the result is still null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags not in layoutIdsByTag both return 0, the same value that marks a missing
    // layout in INTERNAL_LAYOUT_ID_LOOKUP.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
