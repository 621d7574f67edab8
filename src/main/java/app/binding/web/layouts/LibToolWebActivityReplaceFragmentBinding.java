package app.binding.web.layouts;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.LayoutBinding;

import com.garrilix.toolweblib.R;

/**
 * Binding for the layout lib_tool_web_activity_replace_fragment (the fragment hosts' container: the root is {@code content}). The root carries the tag "layout/lib_tool_web_activity_replace_fragment_0".
 */
public class LibToolWebActivityReplaceFragmentBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Empty map: this binding keeps no child views, only the root in slot 0.
        sViewsWithIds = new SparseIntArray();

    }



    public LibToolWebActivityReplaceFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 matches that single slot; binding more views of the layout means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LibToolWebActivityReplaceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        ((View) bindings[0]).setTag(null);

        // Links the root to this binding, so a later DataBindingUtil.getBinding on it returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static LibToolWebActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root without attaching gives the view root's layout params; it is attached below
        // only when asked.
        View view = inflater.inflate(R.layout.lib_tool_web_activity_replace_fragment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LibToolWebActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from lib_tool_web_activity_replace_fragment.
     */
    @NonNull
    public static LibToolWebActivityReplaceFragmentBinding bind(@NonNull View view) {
        return new LibToolWebActivityReplaceFragmentBinding(null, view);
    }
}
