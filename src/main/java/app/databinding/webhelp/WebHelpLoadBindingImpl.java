/*
 * Concrete binding for web_help_load that holds no variables or observable fields. Its constructor
 * maps the inflated views into a two-slot array, with the root ConstraintLayout at 0 and srv_tab
 * at 1. It hands slot 1 to the base class as srvTab, then marks itself dirty. executeBindings only
 * clears the dirty flag, so a rebind sets nothing on the views.
 */
package app.databinding.webhelp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

public class WebHelpLoadBindingImpl extends WebHelpLoadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is reserved for the view with id srv_tab; slot 0 holds the
        // root view.
        sViewsWithIds.put(R.id.srv_tab, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; it starts with all bits set and invalidateAll resets it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public WebHelpLoadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebHelpLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
