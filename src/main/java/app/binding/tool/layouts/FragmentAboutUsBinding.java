/*
 * Binds an about page layout's logo image and three text views to typed fields; it has no
 * variables to bind. The public constructor runs mapBindings over the tree. The private one casts
 * each slot, clears the root's layout tag, stores this binding on the root and requests a rebind.
 * The static inflate methods inflate the layout and hand the view to bind, which passes no binding
 * component.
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
 * Binding for the layout tool2_fragment_about_us. The root carries the tag "layout/tool2_fragment_about_us_0".
 */
public class FragmentAboutUsBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
        sViewsWithIds.put(R.id.tvVersion, 3);
        sViewsWithIds.put(R.id.tvBeian, 4);
    }

    public final android.widget.ImageView ivLogo;
    public final android.widget.TextView tvAppName;
    public final android.widget.TextView tvVersion;
    public final android.widget.TextView tvBeian;

    public FragmentAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4. A view missing from the
        // layout leaves its slot null, so the matching field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivLogo = (android.widget.ImageView) bindings[1];
        this.tvAppName = (android.widget.TextView) bindings[2];
        this.tvVersion = (android.widget.TextView) bindings[3];
        this.tvBeian = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets root supply layout params. The view is
        // added by hand only when asked and when root exists, so a true flag with a null root
        // returns an unattached view.
        View view = inflater.inflate(R.layout.tool2_fragment_about_us, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from tool2_fragment_about_us.
     */
    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View view) {
        return new FragmentAboutUsBinding(null, view);
    }
}
