/*
 * Holds the views of the tool_dialog_privacy layout: agree and cancel buttons, the agreement
 * checkbox with its container, and the scrolling content text. A subclass resolves these views and
 * hands them to the constructor, which stores each in a final field. The plain inflate and bind
 * methods pass a null component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id; bind needs a view
 * already inflated from that layout.
 */
package ui.binding.startup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wanze.qlss.R;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
  public final ShapeTextView btnAgree;

  public final ShapeTextView btnCancel;

  public final CheckBox ckAgreement;

  public final LinearLayout layoutAgreement;

  public final ScrollView slContent;

  public final TextView tvContent;

  /**
   * Parameter order is the contract with PrivacyDialogBindingImpl, which passes bindings[6], [5],
   * [4], [3], [1], [2] in this order; reordering one side breaks its casts.
   */
  public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnAgree, ShapeTextView btnCancel, CheckBox ckAgreement,
      LinearLayout layoutAgreement, ScrollView slContent, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.ckAgreement = ckAgreement;
    this.layoutAgreement = layoutAgreement;
    this.slContent = slContent;
    this.tvContent = tvContent;
  }

  /**
   * The null component sends this to the four-argument overload, which inflates
   * tool_dialog_privacy under root.
   */
  public static PrivacyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Detached inflation: the two-argument overload passes a null parent and false for attachToRoot.
   */
  public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Works only on a view from tool_dialog_privacy, because that layout id is passed on.
   */
  public static PrivacyDialogBinding bind(View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PrivacyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, R.layout.tool_dialog_privacy, root, attachToRoot, component);
  }

  @Deprecated
  public static PrivacyDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, R.layout.tool_dialog_privacy, null, false, component);
  }

  @Deprecated
  public static PrivacyDialogBinding bind(View view, Object component) {
    // The cast assumes this layout id yields a PrivacyDialogBinding.
    return (PrivacyDialogBinding)bind(component, view, R.layout.tool_dialog_privacy);
  }
}
