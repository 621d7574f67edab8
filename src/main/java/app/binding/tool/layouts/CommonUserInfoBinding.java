/*
 * Binds the three views of a user header layout to typed fields. mapBindings walks the inflated
 * tree once, putting the root at index 0 and each view whose id is in sViewsWithIds at that id's
 * index; the private constructor then casts those slots into the fields. The layout has no
 * variables, so a rebind only clears the dirty flag. The static inflate and bind methods build it,
 * and so does FragmentMineBinding, which passes in the included view.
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
 * Binding for the layout tool2_common_user_info (the user shown at the top of the mine page). The root carries the tag "layout/tool2_common_user_info_0".
 */
public class CommonUserInfoBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id to a slot, so the view with id tvUserId lands in bindings[3]. Slot 0 is
        // kept for the root, which makes the size given to mapBindings the largest index plus one,
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvUserId, 3);
    }

    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserId;

    public CommonUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CommonUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.tvUserId = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);

        // The root's layout tag is cleared first, then setRootTag stores this binding on the root,
        // and invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.tool2_common_user_info, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from tool2_common_user_info.
     */
    @NonNull
    public static CommonUserInfoBinding bind(@NonNull View view) {
        return new CommonUserInfoBinding(null, view);
    }
}
