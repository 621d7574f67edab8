/*
 * Binds the scan screen layout: it finds four views by id, exposes them as fields, and ties the
 * back view's click to the ctrl variable. The ctrl arrives through setCtrl or through setVariable
 * with id 1. Either path stores it and calls invalidateAll, and bindVariables turns the stored
 * ctrl into the click listener.
 */
package app.scan.databinding.impl;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.LayoutBinding;

import com.garrilix.lib_scan.LibScanActivity;
import com.garrilix.lib_scan.R;
import com.garrilix.lib_scan.common.widget.DrawableTextView;
import com.garrilix.lib_scan.common.widget.StatusBarHeightView;

/**
 * Binding for libscan_activity_scan; variable ctrl (BR id 1) drives the back button.
 */
public class ActivityScanBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; for example R.id.tvBack maps to
        // slot 3, which the constructor casts to tvBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutScan, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.tvBack, 3);
        sViewsWithIds.put(R.id.tvScanTitle, 4);
    }

    public final FrameLayout layoutScan;
    public final StatusBarHeightView statusBar;
    public final DrawableTextView tvBack;
    public final TextView tvScanTitle;
    @Nullable
    private LibScanActivity.Ctrl mCtrl;

    public ActivityScanBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slot 0 for the root plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.layoutScan = (FrameLayout) bindings[1];
        this.statusBar = (StatusBarHeightView) bindings[2];
        this.tvBack = (DrawableTextView) bindings[3];
        this.tvScanTitle = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates the layout without a parent and binds it. */
    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return new ActivityScanBinding(null, inflater.inflate(R.layout.libscan_activity_scan, null, false));
    }

    public void setCtrl(@Nullable LibScanActivity.Ctrl ctrl) {
        // mCtrl is stored before invalidateAll, so any rebind that call starts reads the new ctrl.
        this.mCtrl = ctrl;
        invalidateAll();
    }

    @Nullable
    public LibScanActivity.Ctrl getCtrl() {
        return mCtrl;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and changes nothing; a value that is not a Ctrl throws
        // ClassCastException, while null clears the ctrl.
        if (variableId == 1) {
            setCtrl((LibScanActivity.Ctrl) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindVariables() {
        final LibScanActivity.Ctrl ctrl = mCtrl;
        // The ctrl is copied to a final local, so the lambda keeps the one present at bind time;
        // with no ctrl the listener is removed.
        tvBack.setOnClickListener(ctrl == null ? null : v -> ctrl.back());
    }
}
