package app.binding.tool.layouts;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.LayoutBinding;

import com.garrilix.tool2.R;

/**
 * Binding for the layout tool2_activity_replace_fragment (the fragment hosts' container: the root is {@code content}). The root carries the tag "layout/tool2_activity_replace_fragment_0".
 */
public class ActivityReplaceFragmentBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Empty: this binding keeps no child view by id, only the root.
        sViewsWithIds = new SparseIntArray();

    }



    public ActivityReplaceFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root, found through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityReplaceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        ((View) bindings[0]).setTag(null);

        // Links the root view to this binding, so DataBindingUtil.getBinding on the root returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with root for its layout params but not attached, so attachToRoot alone decides
        // whether the view is added.
        View view = inflater.inflate(R.layout.tool2_activity_replace_fragment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from tool2_activity_replace_fragment.
     */
    @NonNull
    public static ActivityReplaceFragmentBinding bind(@NonNull View view) {
        return new ActivityReplaceFragmentBinding(null, view);
    }
}
