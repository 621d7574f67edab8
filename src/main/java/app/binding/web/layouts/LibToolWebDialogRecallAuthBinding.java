/*
 * Binds a withdraw-consent popup layout and routes its cancel and confirm views to a controller
 * held in the controller variable. setController, or setVariable with id 2, stores the controller
 * and requests a rebind. bindVariables then attaches listeners that call the controller's cancel
 * or confirm. The title is only exposed as a field; nothing here writes to it.
 */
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
 * Binding for the layout lib_tool_web_dialog_recall_auth (the withdraw-consent popup; variable {@code controller}). The root carries the tag "layout/lib_tool_web_dialog_recall_auth_0".
 */
public class LibToolWebDialogRecallAuthBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title is looked up by id, at slot 3. Slots 1 and 2 are filled from the two
        // buttons' binding tags, so mapBindings is given a size of 4.
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvTitle;

    private com.garrilix.toolweblib.ui.recall.RecallAuthDialog.AuthController mController;

    public LibToolWebDialogRecallAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LibToolWebDialogRecallAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static LibToolWebDialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.lib_tool_web_dialog_recall_auth, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LibToolWebDialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from lib_tool_web_dialog_recall_auth.
     */
    @NonNull
    public static LibToolWebDialogRecallAuthBinding bind(@NonNull View view) {
        return new LibToolWebDialogRecallAuthBinding(null, view);
    }

    public void setController(com.garrilix.toolweblib.ui.recall.RecallAuthDialog.AuthController controller) {
        this.mController = controller;
        // Id 2 matches the one setVariable accepts. A null controller is accepted too and makes
        // the next rebind remove both click listeners.
        notifyPropertyChanged(2);
        invalidateAll();
    }

    public com.garrilix.toolweblib.ui.recall.RecallAuthDialog.AuthController getController() {
        return mController;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is reported as false, as the base class does for every id.
        if (2 == variableId) {
            setController((com.garrilix.toolweblib.ui.recall.RecallAuthDialog.AuthController) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindVariables() {
        // The controller is read once into a local, so both lambdas use the same instance. A
        // setController call made before a click takes effect only at the following rebind.
        com.garrilix.toolweblib.ui.recall.RecallAuthDialog.AuthController controller = mController;
        // Cancel and confirm go to the popup's controller.
        tvCancel.setOnClickListener(controller == null ? null : v -> controller.cancel());
        tvConfirm.setOnClickListener(controller == null ? null : v -> controller.confirm());
    }
}
