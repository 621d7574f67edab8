/*
 * Resolves Android data binding objects for the single web_help_load layout. A layout resource id
 * is first mapped to an internal index, then the view's tag is checked against the expected tag
 * before the generated binding is built. Tags map back to layout ids and BR ids map to field
 * names, while the mappers returned by collectDependencies cover the other libraries.
 */
package com.garrilix.web_help;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
    static {
        // Index 1 selects the web_help_load case in getDataBinder; any unregistered layout reads
        // back as 0, the SparseIntArray default.
        layoutIds.put(R.layout.web_help_load, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.garrilix.toolweblib.DataBinderMapperImpl());
        dependencies.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int bindingIndex = layoutIds.get(layoutId);
        // An index of 0 means the layout is not registered here, so the method returns null.
        if (bindingIndex > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (bindingIndex) {
                case 1:
                    // Only the exact tag "layout/web_help_load_0" is accepted; any other non-null
                    // tag throws instead of returning null.
                    if ("layout/web_help_load_0".equals(tag)) {
                        return new app.databinding.webhelp.WebHelpLoadBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException("The tag for web_help_load is invalid. Received: " + tag);
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same result as an unknown tag.
            return 0;
        } else {
            Integer layoutId = DataBinderMapperImpl.LayoutIdLookup.layoutIdsByTag.get(tag);
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Ids outside 0 to 2 are not in the array, so null is returned for them.
        return DataBinderMapperImpl.BrIdLookup.brIdNames.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int bindingIndex = layoutIds.get(layoutId);
            // Only a registered layout requires the first view to carry a non-null tag.
            if (bindingIndex > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }

    // Maps BR field ids to their names.
    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(3);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "click");
            brIdNames.put(2, "controller");
        }
    }

    // Maps layout tags to layout resource ids.
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(1);

        static {
            layoutIdsByTag.put("layout/web_help_load_0", R.layout.web_help_load);
        }
    }
}
