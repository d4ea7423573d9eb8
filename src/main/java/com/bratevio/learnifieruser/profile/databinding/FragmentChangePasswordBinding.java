/*
 * Declares the views and three bound variables of the change-password layout, and the static
 * factories that create its binding. The view state and two int values sit in protected fields
 * that subclasses set through the abstract setters. The getters return whatever was last stored.
 * inflate builds the layout through DataBindingUtil, and bind wraps a view already inflated from
 * it; the one-argument forms use the default component.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bratevio.learnifieruser.profile.ui.password.SetUpPasswordView;

import com.bratevio.learnifieruser.profile.R;

/**
 * DataBinding for the {@code fragment_change_password} layout
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final EditText etReTypePassword;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final Button btnSetPassword;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView tvSupport;

  @Bindable
  protected SetUpPasswordView.State mViewState;

  @Bindable
  protected int mPasswordColorRes;

  @Bindable
  protected int mConfirmColorRes;

  protected FragmentChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etPassword,
      EditText etReTypePassword,
      TextView tvError,
      Button btnSetPassword,
      ProgressBar progress,
      TextView tvSupport) {
    // The six views arrive from the subclass constructor and are kept as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etReTypePassword = etReTypePassword;
    this.tvError = tvError;
    this.btnSetPassword = btnSetPassword;
    this.progress = progress;
    this.tvSupport = tvSupport;
  }

  public abstract void setViewState(SetUpPasswordView.State viewState);

  public SetUpPasswordView.State getViewState() {
    return mViewState;
  }

  public abstract void setPasswordColorRes(int passwordColorRes);

  public int getPasswordColorRes() {
    return mPasswordColorRes;
  }

  public abstract void setConfirmColorRes(int confirmColorRes);

  public int getConfirmColorRes() {
    return mConfirmColorRes;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id given makes the framework create this layout's binding for the view.
    return (FragmentChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
  }
}
