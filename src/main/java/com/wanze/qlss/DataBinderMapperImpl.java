/*
 * Resolves the app module's two layouts, the splash and the privacy dialog, to their binding
 * classes for the data binding runtime. getDataBinder first turns a layout resource id into a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then name that same layout
 * before its binding is built. getLayoutId goes the other way, from a tag to the resource id. Of
 * the variable ids, only 0 ("_all") has a name here.
 */
package com.wanze.qlss;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import ui.binding.startup.PrivacyDialogBindingImpl;
import ui.binding.startup.SplashBindingImpl;

/**
 * Maps the app module's own layouts (the splash and the privacy dialog) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, so the 0 that SparseIntArray.get returns for an unknown key can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_TOOLACTIVITYSPLASH = 1;

  private static final int LAYOUT_TOOLDIALOGPRIVACY = 2;

  /**
   * Takes resource ids from R.layout to the local ids; 0 means "not a layout of this module".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_activity_splash, LAYOUT_TOOLACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_dialog_privacy, LAYOUT_TOOLDIALOGPRIVACY);
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/tool_activity_splash_0", R.layout.tool_activity_splash);
      layoutIdsByTag.put("layout/tool_dialog_privacy_0", R.layout.tool_dialog_privacy);
    }
  }

  public static class BrNameLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from any other module gives 0 here, skips the switch and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is the only thing that tells which layout the root came from, so an untagged
        // root cannot be given a binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLACTIVITYSPLASH: {
          // Only the "_0" tag is registered for each layout, so any other tag throws rather than
          // building a binding for a view it doesn't fit.
          if ("layout/tool_activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLDIALOGPRIVACY: {
          if ("layout/tool_dialog_privacy_0".equals(tag)) {
            return new PrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_dialog_privacy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is looked up as a multi-root binding, so this form returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // An unknown tag gives 0, the same "not found" value the layout lookup in getDataBinder uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null from the SparseArray.
    return BrNameLookup.brNames.get(localId);
  }
}
