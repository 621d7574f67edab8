/*
 * Binds an account cancellation layout and wires its confirm text view to a listener held in the
 * click variable. setClick, or setVariable with id 1, stores the listener and marks the binding
 * dirty. On the next rebind, executeBindings calls bindVariables, which sets or clears the view's
 * click listener from the stored value. Until a listener is set, the first rebind leaves the
 * confirm view with no listener.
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
 * Binding for the layout tool2_fragment_logout (the account cancellation page; variable {@code click}). The root carries the tag "layout/tool2_fragment_logout_0".
 */
public class FragmentLogoutBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the web view is found by id. The confirm view's slot 1 is filled by mapBindings
        // from that view's binding tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.webviewId, 2);
    }

    public final android.widget.TextView tvLogoutConfirm;
    public final android.webkit.WebView webviewId;

    private app.mine.logout.LogoutFragment.LogoutClickListener mClick;

    public FragmentLogoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvLogoutConfirm = (android.widget.TextView) bindings[1];
        this.webviewId = (android.webkit.WebView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.tvLogoutConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates the layout and binds it; with attachToRoot the inflated view is added to root.
     */
    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.tool2_fragment_logout, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view inflated from tool2_fragment_logout.
     */
    @NonNull
    public static FragmentLogoutBinding bind(@NonNull View view) {
        return new FragmentLogoutBinding(null, view);
    }

    public void setClick(app.mine.logout.LogoutFragment.LogoutClickListener click) {
        this.mClick = click;
        // Id 1 is the same id setVariable accepts. Observers of this binding are told the variable
        // changed before the rebind is requested.
        notifyPropertyChanged(1);
        invalidateAll();
    }

    public app.mine.logout.LogoutFragment.LogoutClickListener getClick() {
        return mClick;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setClick((app.mine.logout.LogoutFragment.LogoutClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindVariables() {
        // The listener is copied once, so the lambda calls the instance read here. A later
        // setClick marks the binding dirty again, and the next rebind replaces the view's
        // listener.
        app.mine.logout.LogoutFragment.LogoutClickListener click = mClick;
        // The confirm button calls the page's click handler.
        tvLogoutConfirm.setOnClickListener(click == null ? null : v -> click.confirm());
    }
}
