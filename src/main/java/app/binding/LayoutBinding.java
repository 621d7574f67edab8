package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the layout bindings written here share: one dirty flag, no observed fields, and the
 * layout's variables (where it has any) bound by the subclass in {@link #bindVariables()}.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    /**
     * Starts with every bit set, so the first executeBindings runs bindVariables; any non-zero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    protected LayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero local fields: no observable is watched, so onFieldChange never has to react.
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before binding, so an invalidateAll during
        // bindVariables marks another pass instead of being lost.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        bindVariables();
    }

    /** Binds the layout's variables to its views; a layout without variables has none. */
    protected void bindVariables() {
    }
}
