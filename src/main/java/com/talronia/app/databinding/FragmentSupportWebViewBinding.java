/*
 * Exposes the support layout's container frame as a public final field and offers static inflate
 * and bind entry points keyed to the fragment_support_web_view layout id. The shorter overloads
 * supply DataBindingUtil's default component and forward to the wider ones.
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
import android.widget.FrameLayout;

import com.talronia.app.R;

/**
 * DataBinding for the {@code fragment_support_web_view} layout
 */
public abstract class FragmentSupportWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout supportWebViewContainer;

  protected FragmentSupportWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout supportWebViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // By this point ViewDataBinding's constructor has already run with the root and the field
    // count, and the container is stored only once.
    this.supportWebViewContainer = supportWebViewContainer;
  }

  @NonNull
  public static FragmentSupportWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root, as with LayoutInflater.
    return DataBindingUtil.<FragmentSupportWebViewBinding>inflate(inflater, R.layout.fragment_support_web_view, root, attachToRoot, bindingComponent);
  }

  public static FragmentSupportWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSupportWebViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's binding.
    return (FragmentSupportWebViewBinding)bind(bindingComponent, view, R.layout.fragment_support_web_view);
  }
}
