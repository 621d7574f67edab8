/*
 * Binds the default scan overlay layout: it finds three views by id, exposes them as fields, and
 * ties the shutter view's click to the ctrl variable. The ctrl arrives through setCtrl or
 * setVariable with id 1. Both store it and call invalidateAll, and bindVariables builds the click
 * listener from the stored ctrl.
 */
package app.scan.databinding.impl;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.LayoutBinding;

import com.garrilix.lib_scan.LibScanActivity;
import com.garrilix.lib_scan.R;
import com.garrilix.lib_scan.common.widget.DrawableTextView;

/**
 * Binding for libscan_view_default_scan_view; variable ctrl (BR id 1) drives the shutter.
 */
public class ViewDefaultScanViewBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a bindings slot; R.id.tvShoot maps to slot 3, so the constructor
        // casts bindings[3] to tvShoot.
        sViewsWithIds.put(R.id.viewScanFrame, 1);
        sViewsWithIds.put(R.id.tvScanHint, 2);
        sViewsWithIds.put(R.id.tvShoot, 3);
    }

    public final View viewScanFrame;
    public final TextView tvScanHint;
    public final DrawableTextView tvShoot;
    @Nullable
    private LibScanActivity.Ctrl mCtrl;

    public ViewDefaultScanViewBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers slot 0 for the root plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewDefaultScanViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewScanFrame = (View) bindings[1];
        this.tvScanHint = (TextView) bindings[2];
        this.tvShoot = (DrawableTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates the layout, adds it to parent when attachToParent, and binds it. */
    public static ViewDefaultScanViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so layout parameters are built for it, and the
        // view is added by hand after that. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.libscan_view_default_scan_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewDefaultScanViewBinding(null, root);
    }

    public void setCtrl(@Nullable LibScanActivity.Ctrl ctrl) {
        this.mCtrl = ctrl;
        invalidateAll();
    }

    @Nullable
    public LibScanActivity.Ctrl getCtrl() {
        return mCtrl;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and changes nothing; a non-Ctrl value throws
        // ClassCastException, and null clears the ctrl.
        if (variableId == 1) {
            setCtrl((LibScanActivity.Ctrl) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindVariables() {
        final LibScanActivity.Ctrl ctrl = mCtrl;
        // The lambda captures the ctrl present at bind time; with no ctrl the click listener is
        // removed.
        tvShoot.setOnClickListener(ctrl == null ? null : v -> ctrl.shoot());
    }
}
