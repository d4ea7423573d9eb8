/*
 * Declares the title and description text views of the warning layout, and the static factories
 * for its binding. It has no bound variables, so nothing here sets the views' text. inflate
 * creates the layout, and bind wraps a view already inflated from it; the overloads without a
 * component use the default one.
 */
package com.bratevio.learnifieruser.auth.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_warning} layout
 */
public abstract class FragmentWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWarningTitle;
  @NonNull
  public final TextView tvWarningDescription;

  protected FragmentWarningBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvWarningTitle,
      TextView tvWarningDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWarningTitle = tvWarningTitle;
    // Both views come from the subclass constructor, which takes them from slots 1 and 2 of its
    // view array.
    this.tvWarningDescription = tvWarningDescription;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally set default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return DataBindingUtil.<FragmentWarningBinding>inflate(inflater, R.layout.fragment_warning, root, attachToRoot, bindingComponent);
  }

  public static FragmentWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWarningBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout id so the binding created matches fragment_warning.
    return (FragmentWarningBinding)bind(bindingComponent, view, R.layout.fragment_warning);
  }
}
