/*
 * Base data-binding class for the web_help_load layout, exposing its ShimmerRecyclerView as the
 * final field srvTab. Every inflate and bind overload passes the layout id R.layout.web_help_load
 * to ViewDataBinding's inflateInternal or bind and casts the result. Callers therefore get a typed
 * binding, while a concrete subclass supplies the update logic. The overloads without a component
 * argument delegate to the deprecated ones with a null component.
 */
package app.databinding.webhelp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.garrilix.tool2.R;

/*
 * Base binding class for the layout web_help_load.
 */
public abstract class WebHelpLoadBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass mapped for the srv_tab id.
     */
    public final ShimmerRecyclerView srvTab;

    public WebHelpLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShimmerRecyclerView srvTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srvTab = srvTab;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is
     * returned unattached.
     */
    public static WebHelpLoadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static WebHelpLoadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((WebHelpLoadBinding)inflateInternal(inflater, R.layout.web_help_load, root, attachToRoot, component));
    }
    public static WebHelpLoadBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static WebHelpLoadBinding inflate(LayoutInflater inflater, Object component) {
        return ((WebHelpLoadBinding)inflateInternal(inflater, R.layout.web_help_load, null, false, component));
    }

    public static WebHelpLoadBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WebHelpLoadBinding bind(View view, Object component) {
        return (WebHelpLoadBinding)bind(component, view, R.layout.web_help_load);
    }

}
