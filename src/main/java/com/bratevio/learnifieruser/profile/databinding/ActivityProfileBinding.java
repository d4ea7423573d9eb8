/*
 * Declares the single content frame of the profile activity layout, and the static factories for
 * its binding. The inflate overloads create the layout through DataBindingUtil, and the bind
 * overloads wrap a view already inflated from it. The forms without a component pass the default
 * one. There are no bound variables.
 */
package com.bratevio.learnifieruser.profile.databinding;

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

import com.bratevio.learnifieruser.profile.R;

/**
 * DataBinding for the {@code activity_profile} layout
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    // The frame comes from the subclass constructor, which takes it from slot 1 of its view array.
    this.content = content;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root.
    return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id selecting this layout's binding.
    return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
