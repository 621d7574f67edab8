/*
 * Holds the views of the tool_activity_splash layout: an ad container, the splash image, a
 * StripeProgressBar and its text label. The constructor stores the views that SplashBindingImpl
 * resolves and passes in. The no-component inflate and bind methods pass a null component to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id.
 */
package ui.binding.startup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.app.common.widget.bar.StripeProgressBar;
import com.wanze.qlss.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ImageView ivSplash;

  public final StripeProgressBar progress;

  public final TextView progressTv;

  /**
   * Argument order must match SplashBindingImpl's call: adContainer comes first here though it
   * sits at index 4 in that class's id table.
   */
  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivSplash, StripeProgressBar progress, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivSplash = ivSplash;
    this.progress = progress;
    this.progressTv = progressTv;
  }

  /**
   * The null component sends this to the four-argument overload, which inflates
   * tool_activity_splash under root.
   */
  public static SplashActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Detached inflation: the two-argument overload uses a null parent and false for attachToRoot.
   */
  public static SplashActivityBinding inflate(LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The view must come from tool_activity_splash, since that layout id is passed on.
   */
  public static SplashActivityBinding bind(View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SplashActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.tool_activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  public static SplashActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.tool_activity_splash, null, false, component);
  }

  @Deprecated
  public static SplashActivityBinding bind(View view, Object component) {
    // The cast assumes this layout id yields a SplashActivityBinding.
    return (SplashActivityBinding)bind(component, view, R.layout.tool_activity_splash);
  }
}
