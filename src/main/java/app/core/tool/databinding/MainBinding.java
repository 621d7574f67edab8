/*
 * Holds the tab pager and bottom navigation of the tool main screen as typed fields. Its only
 * factory, inflate, goes through inflateInternal with the default binding component, so the data
 * binding mapper, not this class, chooses which binding to construct. The cast succeeds only when
 * that mapper builds a MainBinding for this layout.
 */
package app.core.tool.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.LayoutBinding;

import com.garrilix.tool2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/*
 * Binding for the layout tool2_activity_main (the mapper's ActivityMainBinding): the tab pager
 * and the bottom navigation; the layout has no variables.
 */
public class MainBinding extends LayoutBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.navigationView, 2);
    }

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final BottomNavigationView navigationView;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the pager at 1 and the navigation at 2, as set in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewPager = (ViewPager2) bindings[1];
        this.navigationView = (BottomNavigationView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view gets no parent layout params and is not attached
        // anywhere.
        return (MainBinding) inflateInternal(inflater, R.layout.tool2_activity_main, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
