/*
 * Binds the switch_manage_layout_entry layout, which exposes no child views and no variables, only
 * the root and local field count handed to the constructor. The three plain factories pass a null
 * component to the deprecated overloads, and those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package tool.switchmanage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_switch.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class SwitchManageEntryBinding extends ViewDataBinding {
  /**
   * With no view fields to store, the constructor only forwards to ViewDataBinding.
   */
  public SwitchManageEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SwitchManageEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Detached inflation: the two-argument overload uses a null parent and false for attachToRoot.
   */
  public static SwitchManageEntryBinding inflate(LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The view must have been inflated from switch_manage_layout_entry, since that layout id is
   * passed on.
   */
  public static SwitchManageEntryBinding bind(View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SwitchManageEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SwitchManageEntryBinding>inflateInternal(inflater, R.layout.switch_manage_layout_entry, root, attachToRoot, component);
  }

  @Deprecated
  public static SwitchManageEntryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SwitchManageEntryBinding>inflateInternal(inflater, R.layout.switch_manage_layout_entry, null, false, component);
  }

  @Deprecated
  public static SwitchManageEntryBinding bind(View view, Object component) {
    // The cast relies on the layout id yielding a SwitchManageEntryBinding subtype.
    return (SwitchManageEntryBinding)bind(component, view, R.layout.switch_manage_layout_entry);
  }
}
