/*
 * Resolves this module's data binding lookups. A layout resource ID is first mapped through
 * layoutIds to a small local ID, and the view's tag must then equal that layout's tag string
 * before the matching binding class is built. getLayoutId maps a tag back to its layout resource
 * through LayoutTagMap, and convertBrIdToString maps binding variable IDs to names through
 * BrIdNames. collectDependencies returns the base-adapters mapper as the only dependency.
 */
package com.garrilix.lib_scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * BrId ID 与 dataBinding 中 vairable 的 name 的映射
     */
    public static class BrIdNames {
        /**
         * Index 0 is the catch-all "_all" entry and 1 is the "ctrl" variable; the capacity of 2
         * matches these two puts.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(2);
        static{
            brIdNames.put(0, "_all");
            brIdNames.put(1, "ctrl");
        }
    }

    /**
     * 布局 tag 与布局 ID 的映射
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(2);
        static{
            layoutTags.put("layout/libscan_activity_scan_0", R.layout.libscan_activity_scan);
            layoutTags.put("layout/libscan_view_default_scan_view_0", R.layout.libscan_view_default_scan_view);
        }
    }

    /**
     * Local IDs start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder treats as a layout this mapper does not handle.
     */
    private static final int ID_libscan_activity_scan = 1;
    private static final int ID_libscan_view_default_scan_view = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.libscan_activity_scan, ID_libscan_activity_scan);
        layoutIds.put(R.layout.libscan_view_default_scan_view, ID_libscan_view_default_scan_view);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any ID other than 0 or 1.
        return BrIdNames.brIdNames.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not in layoutIds gives 0, so the method returns null without looking at the
        // view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout with an untagged view throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case ID_libscan_activity_scan: 
                {
                    // For example, tag "layout/libscan_activity_scan_0" builds
                    // ActivityScanBinding; any other tag for this layout throws.
                    if ("layout/libscan_activity_scan_0".equals(tag)) {
                        return new app.scan.databinding.impl.ActivityScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for libscan_activity_scan is invalid. Received: " + tag);
                }
                case ID_libscan_view_default_scan_view: 
                {
                    if ("layout/libscan_view_default_scan_view_0".equals(tag)) {
                        return new app.scan.databinding.impl.ViewDefaultScanViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for libscan_view_default_scan_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        return (tmpVal == null) ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId;
        // Null or empty views, or an unmapped layout, return null before any tag is read.
        if (views == null || views.length == 0 || (localizedLayoutId = layoutIds.get(layoutId)) <= 0) {
            return null;
        }
        // Only the first view's tag is checked.
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
