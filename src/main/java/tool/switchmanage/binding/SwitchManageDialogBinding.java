/*
 * Holds the views and bindable values of the switch_manage_dialog layout: final references to its
 * two edit fields, two radio buttons and radio groups, scroll view and nine text views, plus port,
 * controller and IP address values. A subclass resolves the views and passes them to the
 * constructor, and implements the three abstract setters; the getters here only read the m-fields.
 * The plain inflate and bind methods pass a null component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package tool.switchmanage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_switch.R;
import com.garrilix.tool_switch.ui.dialog.SwitchManageDialog;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class SwitchManageDialogBinding extends ViewDataBinding {
  public final AppCompatEditText etIpAddress;

  public final AppCompatEditText etPort;

  public final RadioButton rbHost;

  public final RadioButton rbTest;

  public final RadioGroup rgChannel;

  public final RadioGroup rgHost;

  public final ScrollView svChannel;

  public final AppCompatTextView tvCurChannel;

  public final AppCompatTextView tvCurChannelTip;

  public final AppCompatTextView tvCurHost;

  public final AppCompatTextView tvIpAddress;

  public final AppCompatTextView tvLaunchApp;

  public final AppCompatTextView tvPort;

  public final AppCompatTextView tvReload;

  public final AppCompatTextView tvTitle;

  /**
   * Read by getPort; no code in this class assigns it, so it stays null unless a subclass writes
   * it.
   */
  public String mPort;

  /**
   * Read by getController and, like mPort, assigned only from outside this class.
   */
  public SwitchManageDialog.Controller mController;

  public String mIpAddress;

  /**
   * Each view arrives already resolved from the layout, and the subclass must pass them in this
   * parameter order; _localFieldCount goes straight to ViewDataBinding.
   */
  public SwitchManageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etIpAddress, AppCompatEditText etPort, RadioButton rbHost,
      RadioButton rbTest, RadioGroup rgChannel, RadioGroup rgHost, ScrollView svChannel,
      AppCompatTextView tvCurChannel, AppCompatTextView tvCurChannelTip,
      AppCompatTextView tvCurHost, AppCompatTextView tvIpAddress, AppCompatTextView tvLaunchApp,
      AppCompatTextView tvPort, AppCompatTextView tvReload, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIpAddress = etIpAddress;
    this.etPort = etPort;
    this.rbHost = rbHost;
    this.rbTest = rbTest;
    this.rgChannel = rgChannel;
    this.rgHost = rgHost;
    this.svChannel = svChannel;
    this.tvCurChannel = tvCurChannel;
    this.tvCurChannelTip = tvCurChannelTip;
    this.tvCurHost = tvCurHost;
    this.tvIpAddress = tvIpAddress;
    this.tvLaunchApp = tvLaunchApp;
    this.tvPort = tvPort;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how a port value reaches the layout is up to the implementation; getPort returns
   * only what sits in mPort.
   */
  public abstract void setPort(String port);

  public String getPort() {
    return mPort;
  }

  public abstract void setController(SwitchManageDialog.Controller controller);

  public SwitchManageDialog.Controller getController() {
    return mController;
  }

  public abstract void setIpAddress(String ipAddress);

  public String getIpAddress() {
    return mIpAddress;
  }

  /**
   * The null component sends this to the four-argument overload, which inflates
   * switch_manage_dialog under root.
   */
  public static SwitchManageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent, since the two-argument overload passes a null root and false for
   * attachToRoot.
   */
  public static SwitchManageDialogBinding inflate(LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The view must come from switch_manage_dialog, because the two-argument bind passes that layout
   * id along.
   */
  public static SwitchManageDialogBinding bind(View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SwitchManageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The type argument fixes the return type of inflateInternal, which inflates the given layout
    // id through the inflater.
    return ViewDataBinding.<SwitchManageDialogBinding>inflateInternal(inflater, R.layout.switch_manage_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static SwitchManageDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SwitchManageDialogBinding>inflateInternal(inflater, R.layout.switch_manage_dialog, null, false, component);
  }

  @Deprecated
  public static SwitchManageDialogBinding bind(View view, Object component) {
    // The cast assumes the binding made for this layout id is a SwitchManageDialogBinding.
    return (SwitchManageDialogBinding)bind(component, view, R.layout.switch_manage_dialog);
  }
}
