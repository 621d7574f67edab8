/*
 * Binds a mine page layout made of an included user header and two recycler views. The included
 * view found by the userInfo id goes to a CommonUserInfoBinding, which runs its own mapBindings on
 * that subtree, so the header's fields are reached through userInfo. Like the other bindings here
 * it has no variables, and inflate and bind build it with no binding component.
 */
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
 * Binding for the layout tool2_fragment_mine. The root carries the tag "layout/tool2_fragment_mine_0".
 */
public class FragmentMineBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userInfo, 1);
        sViewsWithIds.put(R.id.rvUser, 2);
        sViewsWithIds.put(R.id.rvAbout, 3);
    }

    /** The included tool2_common_user_info. */
    public final CommonUserInfoBinding userInfo;
    public final androidx.recyclerview.widget.RecyclerView rvUser;
    public final androidx.recyclerview.widget.RecyclerView rvAbout;

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the included header's root view, and the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // bindings[1] holds a plain view rather than a binding because mapBindings is given no
        // include data. The nested binding gets the same component, keeps its own dirty flag and
        // sets its own root tag on the included view.
        this.userInfo = new CommonUserInfoBinding(bindingComponent, (View) bindings[1]);
        this.rvUser = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rvAbout = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.tool2_fragment_mine, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from tool2_fragment_mine.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return new FragmentMineBinding(null, view);
    }
}
