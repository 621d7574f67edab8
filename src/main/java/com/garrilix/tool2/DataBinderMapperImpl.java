/*
 * Maps the tool2 module's six layouts to their generated binding classes for Android data binding.
 * A layout resource id is first turned into a small local id (1 to 6) by
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then picks the binding class for that
 * local id, but only after the view's tag matches the expected "layout/<name>_0" string.
 * getLayoutId runs the other way, from tag string to layout id, and convertBrIdToString gives
 * names for binding variable ids. collectDependencies hands back the mappers of the other modules
 * this one relies on.
 */
package com.garrilix.tool2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.core.tool.databinding.MainBinding;
import app.binding.tool.layouts.ActivityReplaceFragmentBinding;
import app.binding.tool.layouts.FragmentAboutUsBinding;
import app.binding.tool.layouts.CommonUserInfoBinding;
import app.binding.tool.layouts.FragmentLogoutBinding;
import app.binding.tool.layouts.FragmentMineBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because 0 is what SparseIntArray.get returns for an unknown layout. Each
   * one must match a put in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_TOOL2ACTIVITYMAIN = 1;

  private static final int LAYOUT_TOOL2ACTIVITYREPLACEFRAGMENT = 2;

  private static final int LAYOUT_TOOL2COMMONUSERINFO = 3;

  private static final int LAYOUT_TOOL2FRAGMENTABOUTUS = 4;

  private static final int LAYOUT_TOOL2FRAGMENTLOGOUT = 5;

  private static final int LAYOUT_TOOL2FRAGMENTMINE = 6;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool2_activity_main, LAYOUT_TOOL2ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool2_activity_replace_fragment, LAYOUT_TOOL2ACTIVITYREPLACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool2_common_user_info, LAYOUT_TOOL2COMMONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool2_fragment_about_us, LAYOUT_TOOL2FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool2_fragment_logout, LAYOUT_TOOL2FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool2_fragment_mine, LAYOUT_TOOL2FRAGMENTMINE);
  }

  public static class LayoutIdLookup {
    /**
     * Each key here is the same tag string that getDataBinder compares against for that layout, so
     * a layout renamed in one place must be renamed in both.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdsByTag.put("layout/tool2_activity_main_0", R.layout.tool2_activity_main);
      layoutIdsByTag.put("layout/tool2_activity_replace_fragment_0", R.layout.tool2_activity_replace_fragment);
      layoutIdsByTag.put("layout/tool2_common_user_info_0", R.layout.tool2_common_user_info);
      layoutIdsByTag.put("layout/tool2_fragment_about_us_0", R.layout.tool2_fragment_about_us);
      layoutIdsByTag.put("layout/tool2_fragment_logout_0", R.layout.tool2_fragment_logout);
      layoutIdsByTag.put("layout/tool2_fragment_mine_0", R.layout.tool2_fragment_mine);
    }
  }

  public static class BrNameLookup {
    /**
     * Ids 0 to 3 are written as literals rather than read from BR constants, so the names are
     * right only while those constants keep these values.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "controller");
      brNames.put(3, "ctrl");
    }
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tool2_fragment_mine maps to 6, and a view tagged
    // "layout/tool2_fragment_mine_0" yields a FragmentMineBinding. An unknown layout id gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a layout owned by this mapper but inflated
      // without a tag fails with RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOL2ACTIVITYMAIN: {
          // equals on the literal also rejects a tag that is not a String, so any other tag value
          // ends in the exception below, with the tag in its message.
          if ("layout/tool2_activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool2_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOL2ACTIVITYREPLACEFRAGMENT: {
          if ("layout/tool2_activity_replace_fragment_0".equals(tag)) {
            return new ActivityReplaceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool2_activity_replace_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOL2COMMONUSERINFO: {
          if ("layout/tool2_common_user_info_0".equals(tag)) {
            return new CommonUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool2_common_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOL2FRAGMENTABOUTUS: {
          if ("layout/tool2_fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool2_fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOL2FRAGMENTLOGOUT: {
          if ("layout/tool2_fragment_logout_0".equals(tag)) {
            return new FragmentLogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool2_fragment_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOL2FRAGMENTMINE: {
          if ("layout/tool2_fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tool2_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so for a layout id this mapper knows and a tagged first view the method
      // still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag missing from layoutIdsByTag give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in brNames, for example 4 here.
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, matching the initial capacity, and each call builds new instances
    // rather than reusing them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.garrilix.common2.DataBinderMapperImpl());
    result.add(new com.garrilix.lib_scan.DataBinderMapperImpl());
    result.add(new com.garrilix.toolweblib.DataBinderMapperImpl());
    result.add(new com.garrilix.web_help.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }
}
