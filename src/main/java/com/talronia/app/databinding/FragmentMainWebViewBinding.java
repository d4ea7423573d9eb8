/*
 * Declares the main web view layout's two views, an ObservableWebView and a progress bar, with no
 * bindable state, plus the static methods that create the binding. inflate goes through
 * DataBindingUtil with R.layout.fragment_main_web_view, and bind attaches to a view already
 * inflated from that layout. The shorter overloads use DataBindingUtil's default component.
 */
package com.talronia.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import com.talronia.app.webview.ObservableWebView;

import com.talronia.app.R;

/**
 * DataBinding for the {@code fragment_main_web_view} layout
 */
public abstract class FragmentMainWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ObservableWebView webView;
  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass passes both views once, and the fields are final.
   */
  protected FragmentMainWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      ObservableWebView webView,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progress = progress;
  }

  @NonNull
  public static FragmentMainWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return DataBindingUtil.<FragmentMainWebViewBinding>inflate(inflater, R.layout.fragment_main_web_view, root, attachToRoot, bindingComponent);
  }

  public static FragmentMainWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainWebViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding that ViewDataBinding's bind returns for this layout id.
    return (FragmentMainWebViewBinding)bind(bindingComponent, view, R.layout.fragment_main_web_view);
  }
}
