/*
 * Concrete splash binding. A static table gives the four id'd children indexes 1 to 4, mapBindings
 * fills a five-slot array with the root ConstraintLayout at 0, and the private constructor
 * reorders those slots into the superclass's parameter order. Nothing is bound to variables, so
 * the dirty flag only marks a pending rebind that executeBindings clears.
 */
package ui.binding.startup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wanze.qlss.R;

import androidx.databinding.DataBindingComponent;

public class SplashBindingImpl extends SplashActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run ivSplash 1, progress 2, progressTv 3, adContainer 4; slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.ivSplash, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.progressTv, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the four indexed children plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] goes first because the superclass takes adContainer before ivSplash,
        // progress and progressTv.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.garrilix.app.common.widget.bar.StripeProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is pending once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only bit 0, replacing the all-bits-set start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
